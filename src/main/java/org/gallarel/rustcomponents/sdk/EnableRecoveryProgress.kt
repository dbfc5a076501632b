package org.gallarel.rustcomponents.sdk

/**
 * Not Disposable, since every variant holds only plain values. In BackingUp both counts are
 * unsigned, so 40 of 100 keys is backedUpCount 40 and totalCount 100.
 */
sealed class EnableRecoveryProgress {
    
    // Recovery setup is starting.
    object Starting : EnableRecoveryProgress()
    
    // The backup is in the process of being created.
    object CreatingBackup : EnableRecoveryProgress()
    
    // A new recovery key is being created.
    object CreatingRecoveryKey : EnableRecoveryProgress()
    
    // Room keys are being backed up.
    data class BackingUp(
            val `backedUpCount`: kotlin.UInt, 
            val `totalCount`: kotlin.UInt) : EnableRecoveryProgress()  {
        companion object
    }
    
    // An error happened while uploading room keys.
    object RoomKeyUploadError : EnableRecoveryProgress()
    
    // Recovery has been successfully enabled.
    data class Done(
            val `recoveryKey`: kotlin.String) : EnableRecoveryProgress()  {
        companion object
    }
    
    companion object
}
