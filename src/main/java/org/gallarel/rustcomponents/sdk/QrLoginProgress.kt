/*
 * Progress steps of logging in through a QR code. Starting, SyncingSecrets and Done carry no data,
 * while two steps carry values to show the user: a check code and a user code.
 */
package org.gallarel.rustcomponents.sdk

sealed class QrLoginProgress{
    
    object Starting : QrLoginProgress()
    
    data class EstablishingSecureChannel(
        val checkCode: UByte, 
        val checkCodeString: kotlin.String) : QrLoginProgress() {
        companion object
    }
    
    data class WaitingForToken(
        val userCode: kotlin.String) : QrLoginProgress() {
        companion object
    }
    
    object SyncingSecrets : QrLoginProgress()
    
    object Done : QrLoginProgress()
    

    companion object
}
