/*
 * Models the stages of granting a login through a generated QR code, from starting through QR
 * ready, scanned, waiting for authorization and syncing secrets to done. Only the data stages
 * carry values, and destroy releases those values.
 */
package org.gallarel.rustcomponents.sdk

sealed class GrantGeneratedQrLoginProgress: Disposable  {
    
    object Starting : GrantGeneratedQrLoginProgress()
    
    data class QrReady(
        val qrCode: QrCodeData
    ) : GrantGeneratedQrLoginProgress() {
        companion object
    }
    
    data class QrScanned(
        val checkCodeSender: CheckCodeSender
    ) : GrantGeneratedQrLoginProgress() {
        companion object
    }
    
    data class WaitingForAuth(
        val verificationUri: kotlin.String, 
        val continuationSender: ContinuationMessageSender
    ) : GrantGeneratedQrLoginProgress() {
        companion object
    }
    
    object SyncingSecrets : GrantGeneratedQrLoginProgress()
    
    object Done : GrantGeneratedQrLoginProgress()
        
    /**
     * The object stages hold nothing and return at once. Each data stage passes its fields to
     * Disposable.destroy, and WaitingForAuth passes its URI string along with its sender.
     */
    override fun destroy() {
        when(this) {
            is Starting -> return
            is QrReady -> Disposable.destroy(
                this.qrCode
            )
            is QrScanned -> Disposable.destroy(
                this.checkCodeSender
            )
            is WaitingForAuth -> Disposable.destroy(
                this.verificationUri, 
                this.continuationSender
            )
            is SyncingSecrets -> return
            is Done -> return
        }
    }
    
    companion object
}
