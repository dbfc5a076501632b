/*
 * Lets Rust ask Kotlin code to load and store a client's Session. A ClientSessionDelegate is
 * lowered by putting it in handleMap and passing the Long handle, and lifting looks the handle up
 * again. Inside buffers, write and read carry the handle as an 8-byte long. The two callback
 * interfaces give the native shape of the delegate's methods, and the vtable structure fixes their
 * order next to the free and clone callbacks for JNA.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Stores and restores sessions for a client.
 */
interface ClientSessionDelegate {
    // May throw ClientException, which Rust receives as the declared error.
    fun `retrieveSessionFromKeychain`(`userId`: kotlin.String): Session

    fun `saveSessionInKeychain`(`session`: Session)

    companion object
}

/**
 * Hands ClientSessionDelegate implementations to Rust as handles into [handleMap].
 */
object FfiConverterTypeClientSessionDelegate : FfiConverter<ClientSessionDelegate, Long> {
    /**
     * Registry behind every handle this converter deals in; lift can only resolve handles that
     * lower stored here.
     */
    internal val handleMap = UniffiHandleMap<ClientSessionDelegate>()

    override fun lift(value: Long): ClientSessionDelegate = handleMap.get(value)

    override fun lower(value: ClientSessionDelegate): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): ClientSessionDelegate = lift(buf.getLong())

    /**
     * Fixed at 8 bytes because the handle is written with putLong.
     */
    override fun allocationSize_I7RO_PI(value: ClientSessionDelegate): Long = 8L

    /**
     * Goes through lower, so each write adds the delegate to handleMap.
     */
    override fun write(value: ClientSessionDelegate, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): ClientSessionDelegate =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: ClientSessionDelegate): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

internal interface UniffiCallbackInterfaceClientSessionDelegateMethod0 : Callback {
    /**
     * userId arrives as a serialized string buffer, and the Session result goes back through the
     * RustBuffer out slot rather than a bare Pointer.
     */
    fun callback(`uniffiHandle`: Long, `userId`: RustBuffer.ByValue, `uniffiOutReturn`: RustBuffer, uniffiCallStatus: UniffiRustCallStatus)
}

internal interface UniffiCallbackInterfaceClientSessionDelegateMethod1 : Callback {
    /**
     * saveSessionInKeychain returns Unit, so its out slot is a bare Pointer, as with the
     * ClientDelegate callbacks that return nothing.
     */
    fun callback(`uniffiHandle`: Long, `session`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * JNA uses this field order as the memory layout, so moving a name changes which native slot each
 * callback fills.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "retrieveSessionFromKeychain", "saveSessionInKeychain")
internal open class UniffiVTableCallbackInterfaceClientSessionDelegate(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `retrieveSessionFromKeychain`: UniffiCallbackInterfaceClientSessionDelegateMethod0? = null,
    @JvmField internal var `saveSessionInKeychain`: UniffiCallbackInterfaceClientSessionDelegateMethod1? = null,
) : Structure() {
    /**
     * By-value form of the same vtable, for calls that take the structure itself and not a pointer
     * to it.
     */
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `retrieveSessionFromKeychain`: UniffiCallbackInterfaceClientSessionDelegateMethod0? = null,
        `saveSessionInKeychain`: UniffiCallbackInterfaceClientSessionDelegateMethod1? = null,
    ) : UniffiVTableCallbackInterfaceClientSessionDelegate(`uniffiFree`, `uniffiClone`, `retrieveSessionFromKeychain`, `saveSessionInKeychain`), Structure.ByValue
}
