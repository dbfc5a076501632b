/*
 * Declares two ways to start granting a login by QR code, generating one or scanning one, and each
 * returns a GrantLoginWithQrCodeTask.
 */
package org.gallarel.rustcomponents.sdk

interface GrantLoginWithQrCodeHandlerInterface {
    @Throws(HumanQrGrantLoginException::class)
    fun `generate`(`progressListener`: GrantGeneratedQrLoginProgressListener): GrantLoginWithQrCodeTask

    @Throws(HumanQrGrantLoginException::class)
    fun `scan`(`qrCodeData`: QrCodeData, `progressListener`: GrantQrLoginProgressListener): GrantLoginWithQrCodeTask

    companion object
}
