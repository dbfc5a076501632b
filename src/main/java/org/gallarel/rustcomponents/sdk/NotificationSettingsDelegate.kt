/*
 * Lets Kotlin code register a listener that is told when notification settings change. Delegates
 * do not cross into native code as objects: lower stores the delegate in handleMap and passes the
 * returned Long. Incoming Longs are looked up there again by lift. The vtable structure lays out
 * the free, clone and settingsDidChange callbacks in the field order the native side reads. The
 * optional converter wraps this converter so that a null delegate can be passed.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Told when the notification settings changed.
 */
interface NotificationSettingsDelegate {
    fun `settingsDidChange`()

    companion object
}

/**
 * Hands NotificationSettingsDelegate implementations to Rust as handles into [handleMap].
 */
object FfiConverterTypeNotificationSettingsDelegate : FfiConverter<NotificationSettingsDelegate, Long> {
    /**
     * Maps Long handles to live delegate objects, and is shared by every lower and lift on this
     * converter.
     */
    internal val handleMap = UniffiHandleMap<NotificationSettingsDelegate>()

    override fun lift(value: Long): NotificationSettingsDelegate = handleMap.get(value)

    /**
     * Each call inserts the delegate again and returns the handle from insert, so lowering the
     * same delegate twice goes through insert twice.
     */
    override fun lower(value: NotificationSettingsDelegate): Long = handleMap.insert(value)

    /**
     * In a buffer a delegate is just its 8-byte handle, which is why allocationSize is always 8.
     */
    override fun read(buf: ByteBuffer): NotificationSettingsDelegate = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: NotificationSettingsDelegate): Long = 8L

    override fun write(value: NotificationSettingsDelegate, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): NotificationSettingsDelegate =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: NotificationSettingsDelegate): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * The callback gets the delegate's handle, an out-return pointer and a call status.
 */
internal interface UniffiCallbackInterfaceNotificationSettingsDelegateMethod0 : Callback {
    fun callback(`uniffiHandle`: Long, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * Structure.FieldOrder fixes the memory layout as free, clone, then settingsDidChange; reordering
 * these names changes which slot each callback occupies.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "settingsDidChange")
internal open class UniffiVTableCallbackInterfaceNotificationSettingsDelegate(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `settingsDidChange`: UniffiCallbackInterfaceNotificationSettingsDelegateMethod0? = null,
) : Structure() {
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `settingsDidChange`: UniffiCallbackInterfaceNotificationSettingsDelegateMethod0? = null,
    ) : UniffiVTableCallbackInterfaceNotificationSettingsDelegate(`uniffiFree`, `uniffiClone`, `settingsDidChange`), Structure.ByValue
}

/**
 * Wraps the delegate converter so that setDelegate can take null.
 */
object FfiConverterOptionalTypeNotificationSettingsDelegate : FfiConverterOptional<NotificationSettingsDelegate>(FfiConverterTypeNotificationSettingsDelegate)
