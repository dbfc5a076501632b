package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback

/**
 * Called by Rust when it drops its handle to a foreign callback object.
 */
internal interface UniffiCallbackInterfaceFree : Callback {
    fun callback(`handle`: Long)
}

/**
 * Called by Rust to get a new handle to the same foreign callback object.
 */
internal interface UniffiCallbackInterfaceClone : Callback {
    @Throws(InternalException::class)
    fun callback(`handle`: Long): Long
}
