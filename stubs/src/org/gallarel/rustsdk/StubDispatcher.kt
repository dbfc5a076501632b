package org.gallarel.rustsdk

import com.sun.jna.Callback
import com.sun.jna.Function
import com.sun.jna.Library
import com.sun.jna.Memory
import com.sun.jna.Native
import com.sun.jna.Pointer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import org.gallarel.rustcomponents.sdk.FfiConverterOptionalString
import org.gallarel.rustcomponents.sdk.FfiConverterString
import org.gallarel.rustcomponents.sdk.RustBuffer
import org.gallarel.rustcomponents.sdk.UniffiRustCallStatus

// Stand-in for the native library matrix_sdk_ffi. Every symbol of the generated C library hands
// its arguments here; runtime symbols (buffers, futures, handles, vtables, checks) are served by
// this file, SDK behaviour by StubSdk. A symbol that nothing serves fails through its call status.

/** One call of a native symbol: arguments are 64-bit slots, structs passed by address. */
class StubCall(val name: String, private val args: Pointer, val argCount: Int, private val statusIndex: Int, private val ret: Pointer) {
    fun long(i: Int): Long = args.getLong(i * 8L)
    fun int(i: Int): Int = long(i).toInt()
    fun byte(i: Int): Byte = long(i).toByte()
    fun pointer(i: Int): Pointer? = long(i).let { if (it == 0L) null else Pointer(it) }

    /** A RustBuffer argument; it still belongs to the caller. */
    fun buffer(i: Int): RustBuffer.ByValue {
        val p = Pointer(long(i))
        return RustBuffer.ByValue().apply {
            capacity = p.getLong(0)
            len = p.getLong(8)
            data = p.getPointer(16)
        }
    }

    fun string(i: Int): String = FfiConverterString.INSTANCE.lift(buffer(i))

    fun optionalString(i: Int): String? = FfiConverterOptionalString.INSTANCE.lift(buffer(i))

    /** The object behind the handle in argument 0 (the method's receiver). */
    fun <T> self(): T = StubDispatcher.handle(long(0))

    fun returnString(value: String) = returnBuffer(FfiConverterString.INSTANCE.lower(value))

    fun returnBool(value: Boolean) = returnByte(if (value) 1 else 0)

    fun returnLong(value: Long) = ret.setLong(0, value)
    fun returnInt(value: Int) = ret.setLong(0, value.toLong())
    fun returnShort(value: Short) = ret.setLong(0, value.toLong())
    fun returnByte(value: Byte) = ret.setLong(0, value.toLong())
    fun returnDouble(value: Double) = ret.setDouble(0, value)
    fun returnFloat(value: Float) = ret.setFloat(0, value)

    fun returnBuffer(buf: RustBuffer) {
        ret.setLong(0, buf.capacity)
        ret.setLong(8, buf.len)
        ret.setPointer(16, buf.data)
    }

    val hasStatus: Boolean get() = statusIndex >= 0

    /** Writes code 1 (the declared error, in errorBuf) or 2 (a panic with a message). */
    fun fail(code: Byte, errorBuf: RustBuffer) {
        val status = Pointer(long(statusIndex))
        status.setByte(0, code)
        status.setLong(8, errorBuf.capacity)
        status.setLong(16, errorBuf.len)
        status.setPointer(24, errorBuf.data)
    }
}

/** What a finished future holds: a value, or the call-status code and error buffer. */
private class FutureResult(val value: Any?, val errorCode: Byte = 0, val error: RustBuffer.ByValue? = null)

object StubDispatcher {
    private interface DispatchFn : Callback {
        fun invoke(name: String, args: Pointer, argCount: Int, statusIndex: Int, ret: Pointer)
    }

    private interface StubLibrary : Library {
        fun poppy_stub_install(fn: DispatchFn)
    }

    private val dispatchFn = object : DispatchFn {
        override fun invoke(name: String, args: Pointer, argCount: Int, statusIndex: Int, ret: Pointer) {
            dispatch(StubCall(name, args, argCount, statusIndex, ret))
        }
    }

    @Volatile
    private var installed = false

    @Synchronized
    fun install() {
        if (installed) return
        Native.load("matrix_sdk_ffi", StubLibrary::class.java).poppy_stub_install(dispatchFn)
        installed = true
    }

    // Objects handed to the bindings as handles. A clone is a new handle to the same object.
    private val handles = ConcurrentHashMap<Long, Any>()
    private val nextHandle = AtomicLong(2)

    fun newHandle(obj: Any): Long = nextHandle.getAndAdd(2).also { handles[it] = obj }

    /** The object behind [handle], an argument that the call consumes. */
    fun <T> take(handle: Long): T = handle<T>(handle).also { handles.remove(handle) }

    @Suppress("UNCHECKED_CAST")
    fun <T> handle(handle: Long): T = (handles[handle] ?: throw IllegalStateException("no object behind handle $handle")) as T

    // The callback vtables that the bindings register, by interface (e.g. "roomlistentrieslistener").
    // Each is a struct of function pointers: uniffiFree, uniffiClone, then the interface's methods.
    private val vtables = ConcurrentHashMap<String, Pointer>()

    private fun vtableEntry(iface: String, index: Int): Function =
        Function.getFunction((vtables[iface] ?: throw IllegalStateException("no vtable registered for $iface")).getPointer(8L * index))

    /**
     * Calls method [method] of the foreign object [handle] of interface [iface], with [args] as
     * lowered (a RustBuffer.ByValue travels by value; the foreign side frees it when lifting).
     * A failure of the foreign method is not the caller's: its error buffer is dropped.
     */
    fun callForeign(iface: String, handle: Long, method: Int, vararg args: Any) {
        val status = UniffiRustCallStatus()
        vtableEntry(iface, 2 + method).invoke(Void.TYPE, arrayOf(handle, *args, Memory(16), status))
        if (status.code.toInt() != 0) free(status.error_buf)
    }

    /** As [callForeign], for a method that returns a RustBuffer: the returned buffer, now the caller's. */
    fun callForeignReturning(iface: String, handle: Long, method: Int, vararg args: Any): RustBuffer.ByValue {
        val status = UniffiRustCallStatus()
        val out = Memory(24).apply { clear() }
        vtableEntry(iface, 2 + method).invoke(Void.TYPE, arrayOf(handle, *args, out, status))
        if (status.code.toInt() != 0) {
            val message = runCatching { FfiConverterString.INSTANCE.lift(status.error_buf) }.getOrDefault("")
            throw IllegalStateException("$iface method $method failed: $message")
        }
        return RustBuffer.ByValue().apply { capacity = out.getLong(0); len = out.getLong(8); data = out.getPointer(16) }
    }

    /** Drops the stand-in's reference to a foreign object, as the SDK drops a listener it holds. */
    fun freeForeign(iface: String, handle: Long) {
        vtableEntry(iface, 0).invoke(Void.TYPE, arrayOf<Any>(handle))
    }

    private val futures = ConcurrentHashMap<Long, FutureResult>()

    /** A future that is already done with [value] (a Long, Byte, RustBuffer or Unit). */
    fun future(value: Any?): Long = nextHandle.getAndAdd(2).also { futures[it] = FutureResult(value) }

    /** A future that fails with the declared error, lowered into [error]. */
    fun failedFuture(error: RustBuffer.ByValue): Long = nextHandle.getAndAdd(2).also { futures[it] = FutureResult(null, 1, error) }

    // Futures that finish later (a widget driver's run, a handle's recv): the waker that poll left, if any.
    private val pending = HashMap<Long, LongArray>()

    /** A future that is not done yet; [finish] ends it. */
    fun pendingFuture(): Long = nextHandle.getAndAdd(2).also { synchronized(pending) { pending[it] = LongArray(2) } }

    /** Ends the pending [future] with [value] and wakes its poller; nothing for a future already freed. */
    fun finish(future: Long, value: Any?) {
        val waker = synchronized(pending) { pending.remove(future)?.also { futures[future] = FutureResult(value) } } ?: return
        if (waker[0] != 0L) Function.getFunction(Pointer(waker[0])).invoke(arrayOf<Any>(waker[1], 0.toByte()))
    }

    /** An object told when the last handle to it is freed, as a Rust object is dropped. */
    fun interface Droppable {
        fun dropped()
    }

    private fun freed(obj: Any?) {
        if (obj is Droppable && !handles.containsValue(obj)) obj.dropped()
    }

    private fun panicFuture(message: String): Long =
        nextHandle.getAndAdd(2).also { futures[it] = FutureResult(null, 2, FfiConverterString.INSTANCE.lower(message)) }

    // Contract version and API checksums that the bindings check when they load.
    private const val CONTRACT_VERSION = 30
    private val checksums = mapOf(
        "uniffi_matrix_sdk_checksum_method_oauthauthorizationdata_login_url" to 7277,
        "uniffi_ruma_events_checksum_func_ephemeral_room_event_type_from_string" to 51810,
        "uniffi_ruma_events_checksum_func_global_account_data_event_type_from_string" to 52367,
        "uniffi_ruma_events_checksum_func_message_like_event_type_from_string" to 24196,
        "uniffi_ruma_events_checksum_func_room_account_data_event_type_from_string" to 53674,
        "uniffi_ruma_events_checksum_func_state_event_type_from_string" to 63281,
        "uniffi_ruma_events_checksum_func_timeline_event_type_from_string" to 30144,
        "uniffi_ruma_events_checksum_func_to_device_event_type_from_string" to 26044,
    )

    private fun dispatch(call: StubCall) {
        val name = call.name
        try {
            when {
                name.endsWith("_uniffi_contract_version") -> call.returnInt(CONTRACT_VERSION)
                name in checksums -> call.returnShort(checksums.getValue(name).toShort())
                name.endsWith("_rustbuffer_alloc") -> call.returnBuffer(alloc(call.long(0)))
                name.endsWith("_rustbuffer_free") -> free(call.buffer(0))
                name.endsWith("_rustbuffer_from_bytes") -> call.returnBuffer(fromBytes(Pointer(call.long(0))))
                name.endsWith("_rustbuffer_reserve") -> call.returnBuffer(reserve(call.buffer(0), call.long(1)))
                name.contains("_rust_future_poll_") -> poll(call)
                name.contains("_rust_future_complete_") -> complete(call)
                name.contains("_rust_future_free_") -> { futures.remove(call.long(0)); synchronized(pending) { pending.remove(call.long(0)) } }
                name.contains("_rust_future_cancel_") -> Unit
                name.contains("_fn_init_callback_vtable_") -> vtables[name.substringAfter("_fn_init_callback_vtable_")] = Pointer(call.long(0))
                name.contains("_fn_clone_") -> call.returnLong(newHandle(handle<Any>(call.long(0))))
                name.contains("_fn_free_") -> freed(handles.remove(call.long(0)))
                else -> {
                    val served = StubSdk.serve(call)
                    if (served) StubSdk.log(name) else unserved(call)
                    // A method's receiver is a clone of the caller's handle, which the call consumes.
                    if (name.contains("_fn_method_")) handles.remove(call.long(0))
                }
            }
        } catch (e: Throwable) {
            // A failure of the stand-in itself reaches the bindings as a panic (of the future, for
            // the async calls, which have no status).
            val message = "stand-in failure in $name: $e"
            if (call.hasStatus) call.fail(2, FfiConverterString.INSTANCE.lower(message)) else call.returnLong(panicFuture(message))
        }
    }

    private fun unserved(call: StubCall) {
        val message = "the matrix_sdk_ffi stand-in does not serve ${call.name}"
        if (call.hasStatus) {
            call.fail(2, FfiConverterString.INSTANCE.lower(message))
        } else {
            // Calls without a status are the async ones: their future fails.
            call.returnLong(panicFuture(message))
        }
    }

    private fun poll(call: StubCall) {
        // A pending future keeps the waker for [finish]; every other future is done: report READY (0) at once.
        synchronized(pending) { pending[call.long(0)]?.let { it[0] = call.long(1); it[1] = call.long(2); return } }
        Function.getFunction(Pointer(call.long(1))).invoke(arrayOf<Any>(call.long(2), 0.toByte()))
    }

    private fun complete(call: StubCall) {
        val result = futures[call.long(0)] ?: throw IllegalStateException("unknown future ${call.long(0)}")
        if (result.error != null) {
            call.fail(result.errorCode, result.error)
            return
        }
        when (val value = result.value) {
            is RustBuffer -> call.returnBuffer(value)
            is Long -> call.returnLong(value)
            is Int -> call.returnInt(value)
            is Short -> call.returnShort(value)
            is Byte -> call.returnByte(value)
            is Boolean -> call.returnByte(if (value) 1 else 0)
            is Double -> call.returnDouble(value)
            is Float -> call.returnFloat(value)
        }
    }

    private fun alloc(size: Long): RustBuffer.ByValue = RustBuffer.ByValue().apply {
        capacity = size
        len = size
        data = Pointer(Native.malloc(maxOf(size, 1L)))
    }

    fun free(buf: RustBuffer) {
        buf.data?.let { Native.free(Pointer.nativeValue(it)) }
    }

    private fun fromBytes(foreignBytes: Pointer): RustBuffer.ByValue {
        val len = foreignBytes.getInt(0)
        val data = foreignBytes.getPointer(8)
        return alloc(len.toLong()).also { buf ->
            if (len > 0) buf.data!!.write(0, data!!.getByteArray(0, len), 0, len)
        }
    }

    private fun reserve(buf: RustBuffer, additional: Long): RustBuffer.ByValue {
        val grown = alloc(buf.len + additional)
        if (buf.len > 0) grown.data!!.write(0, buf.data!!.getByteArray(0, buf.len.toInt()), 0, buf.len.toInt())
        grown.len = buf.len
        free(buf)
        return grown
    }
}
