package org.gallarel.rustcomponents.sdk

import uniffi.matrix_sdk_crypto.UtdCause

/**
 * Only MegolmV1AesSha2 carries a UtdCause; the Olm variant holds just the sender key, and Unknown
 * holds nothing.
 */
sealed class EncryptedMessage {
    
    // An `m.olm.v1.curve25519-aes-sha2` encrypted event.
    data class OlmV1Curve25519AesSha2(
            val `senderKey`: kotlin.String) : EncryptedMessage()  {
        companion object
    }
    
    // An `m.megolm.v1.aes-sha2` encrypted event.
    data class MegolmV1AesSha2(
            val `sessionId`: kotlin.String, 
            val `cause`: UtdCause) : EncryptedMessage()  {
        companion object
    }
    
    // An encrypted event of an unknown type.
    object Unknown : EncryptedMessage()
    
    companion object
}
