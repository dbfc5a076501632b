/*
 * Declares the end-to-end encryption operations: key backups, recovery, dehydrated devices,
 * identity reset, user identities and verification state. Most of the methods are suspend
 * functions. Each current-state getter such as backupState pairs with a registration method whose
 * name ends in Listener, and all four of those return a TaskHandle.
 */
package org.gallarel.rustcomponents.sdk

interface EncryptionInterface {
    @Throws(ClientException::class)
    suspend fun `backupExistsOnServer`(): kotlin.Boolean

    fun `backupState`(): BackupState

    /**
     * Registers the listener and returns a TaskHandle. The three other Listener methods follow the
     * same pattern.
     */
    fun `backupStateListener`(`listener`: BackupStateListener): TaskHandle

    @Throws(DehydratedDeviceException::class)
    suspend fun `createDehydratedDevice`(`displayName`: kotlin.String?, `pickleKey`: kotlin.String): kotlin.String

    /**
     * Returns a nullable key string, as ed25519Key also does, so callers must handle null.
     */
    suspend fun `curve25519Key`(): kotlin.String?

    fun `dehydratedDeviceEventListener`(`listener`: DehydratedDeviceEventListener): TaskHandle

    @Throws(DehydratedDeviceException::class)
    suspend fun `deleteDehydratedDevice`()

    suspend fun `disableRecovery`()

    suspend fun `ed25519Key`(): kotlin.String?

    @Throws(RecoveryException::class)
    suspend fun `enableBackups`()

    /**
     * The listener is told of progress while this suspends. waitForBackupsToUpload and the
     * optional passphrase are passed through, and a String comes back on success.
     */
    @Throws(RecoveryException::class)
    suspend fun `enableRecovery`(`waitForBackupsToUpload`: kotlin.Boolean, `passphrase`: kotlin.String?, `listener`: EnableRecoveryProgressListener): kotlin.String

    @Throws(ClientException::class)
    suspend fun `hasDevicesToVerifyAgainst`(): kotlin.Boolean

    suspend fun `importSecretsBundle`(`id`: SecretsBundleWithUserId)

    @Throws(DehydratedDeviceException::class)
    suspend fun `isDehydratedDeviceSupported`(): kotlin.Boolean

    @Throws(RecoveryException::class)
    suspend fun `isLastDevice`(): kotlin.Boolean

    @Throws(RecoveryException::class)
    suspend fun `recover`(`recoveryKey`: kotlin.String)

    @Throws(RecoveryException::class)
    suspend fun `recoverAndFixBackup`(`recoveryKey`: kotlin.String)

    @Throws(RecoveryException::class)
    suspend fun `recoverAndReset`(`recoveryKey`: kotlin.String): kotlin.String

    fun `recoveryState`(): RecoveryState

    fun `recoveryStateListener`(`listener`: RecoveryStateListener): TaskHandle

    @Throws(DehydratedDeviceException::class)
    suspend fun `rehydrateDehydratedDevice`(`pickleKey`: kotlin.String): kotlin.String

    /**
     * May return null as well as throw ClientException, so callers must handle both.
     */
    @Throws(ClientException::class)
    suspend fun `resetIdentity`(): IdentityResetHandle?

    @Throws(RecoveryException::class)
    suspend fun `resetRecoveryKey`(): kotlin.String

    @Throws(DehydratedDeviceException::class)
    suspend fun `startDehydratedDevices`(`pickleKey`: kotlin.String, `settings`: StartDehydratedDevicesSettings)

    fun `stopDehydratedDevices`()

    @Throws(ClientException::class)
    suspend fun `userIdentity`(`userId`: kotlin.String, `fallbackToServer`: kotlin.Boolean): UserIdentity?

    fun `verificationState`(): VerificationState

    fun `verificationStateListener`(`listener`: VerificationStateListener): TaskHandle

    /**
     * listener is nullable, so passing null is allowed.
     */
    @Throws(SteadyStateException::class)
    suspend fun `waitForBackupUploadSteadyState`(`listener`: BackupSteadyStateListener?)

    suspend fun `waitForE2eeInitializationTasks`()

    companion object
}
