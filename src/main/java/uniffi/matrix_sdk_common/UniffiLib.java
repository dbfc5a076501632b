/*
 * JNA direct-mapped declarations for the native matrix_sdk_common library, bound once when the
 * class is initialized. The static block creates INSTANCE and then registers every native method
 * against the library name resolved by findLibraryName. Four methods manage RustBuffers (alloc,
 * from_bytes, free, reserve); each takes a status object the native side fills in with the call's
 * outcome. The rest are one family per result type (integer widths, floats, RustBuffer, void),
 * each with poll, cancel, free and complete over a long future handle. In the UniFFI future
 * protocol a caller polls until the continuation callback reports ready, calls complete to get the
 * value and status, then frees the handle.
 */
package uniffi.matrix_sdk_common;

import com.sun.jna.Native;

// JNA direct-mapped bindings to the native matrix_sdk_common library.
public final class UniffiLib {
    /**
     * Private so that the INSTANCE built in the static initializer is the only object; the native
     * methods are instance methods, so callers reach them through it.
     */
    private UniffiLib() {}

    /**
     * Assigned in the static block before registration, so it is set by the time any code outside
     * the class can read it.
     */
    public static final UniffiLib INSTANCE;

    /**
     * Asks the native side for a buffer of size bytes; failures are reported through status rather
     * than a Java exception from this call.
     */
    public native RustBuffer.ByValue ffi_matrix_sdk_common_rustbuffer_alloc(
        long size,
        UniffiRustCallStatus status
    );

    /**
     * Builds a RustBuffer from a ForeignBytes view of memory on the calling side.
     */
    public native RustBuffer.ByValue ffi_matrix_sdk_common_rustbuffer_from_bytes(
        ForeignBytes.ByValue bytes,
        UniffiRustCallStatus status
    );

    /**
     * Releases a buffer obtained from this library; the RustBuffer must not be read or freed again
     * afterwards.
     */
    public native void ffi_matrix_sdk_common_rustbuffer_free(
        RustBuffer.ByValue buf,
        UniffiRustCallStatus status
    );

    /**
     * Returns a buffer with room for additional more bytes; callers keep the returned value and
     * stop using the one passed in.
     */
    public native RustBuffer.ByValue ffi_matrix_sdk_common_rustbuffer_reserve(
        RustBuffer.ByValue buf,
        long additional,
        UniffiRustCallStatus status
    );

    /**
     * The continuation handle passed here is handed back to continuationCallback, letting the
     * caller match a wake-up to the future it polled.
     */
    public native void ffi_matrix_sdk_common_rust_future_poll_u8(
        long handle,
        UniffiRustFutureContinuationCallback continuationCallback,
        long continuationHandle
    );

    /**
     * Asks the native future to stop; the handle still needs a call to the matching free.
     */
    public native void ffi_matrix_sdk_common_rust_future_cancel_u8(long handle);

    /**
     * Releases the future behind the handle; the handle is unusable afterwards.
     */
    public native void ffi_matrix_sdk_common_rust_future_free_u8(long handle);

    /**
     * u8 comes back as the one byte the native side returns; read it as unsigned (& 0xFF).
     */
    public native byte ffi_matrix_sdk_common_rust_future_complete_u8(
        long handle,
        UniffiRustCallStatus status
    );

    public native void ffi_matrix_sdk_common_rust_future_poll_i8(
        long handle,
        UniffiRustFutureContinuationCallback continuationCallback,
        long continuationHandle
    );

    public native void ffi_matrix_sdk_common_rust_future_cancel_i8(long handle);

    public native void ffi_matrix_sdk_common_rust_future_free_i8(long handle);

    /**
     * i8 fits Java's signed byte directly, so no masking is needed here, unlike u8.
     */
    public native byte ffi_matrix_sdk_common_rust_future_complete_i8(
        long handle,
        UniffiRustCallStatus status
    );

    public native void ffi_matrix_sdk_common_rust_future_poll_u16(
        long handle,
        UniffiRustFutureContinuationCallback continuationCallback,
        long continuationHandle
    );

    public native void ffi_matrix_sdk_common_rust_future_cancel_u16(long handle);

    public native void ffi_matrix_sdk_common_rust_future_free_u16(long handle);

    /**
     * u16 likewise comes back as its two bytes; read it as unsigned (& 0xFFFF).
     */
    public native short ffi_matrix_sdk_common_rust_future_complete_u16(
        long handle,
        UniffiRustCallStatus status
    );

    public native void ffi_matrix_sdk_common_rust_future_poll_i16(
        long handle,
        UniffiRustFutureContinuationCallback continuationCallback,
        long continuationHandle
    );

    public native void ffi_matrix_sdk_common_rust_future_cancel_i16(long handle);

    public native void ffi_matrix_sdk_common_rust_future_free_i16(long handle);

    public native short ffi_matrix_sdk_common_rust_future_complete_i16(
        long handle,
        UniffiRustCallStatus status
    );

    public native void ffi_matrix_sdk_common_rust_future_poll_u32(
        long handle,
        UniffiRustFutureContinuationCallback continuationCallback,
        long continuationHandle
    );

    public native void ffi_matrix_sdk_common_rust_future_cancel_u32(long handle);

    public native void ffi_matrix_sdk_common_rust_future_free_u32(long handle);

    /**
     * u32 arrives in a signed int, so values above Integer.MAX_VALUE look negative: 3000000000
     * reads as -1294967296, and & 0xFFFFFFFFL restores it.
     */
    public native int ffi_matrix_sdk_common_rust_future_complete_u32(
        long handle,
        UniffiRustCallStatus status
    );

    public native void ffi_matrix_sdk_common_rust_future_poll_i32(
        long handle,
        UniffiRustFutureContinuationCallback continuationCallback,
        long continuationHandle
    );

    public native void ffi_matrix_sdk_common_rust_future_cancel_i32(long handle);

    public native void ffi_matrix_sdk_common_rust_future_free_i32(long handle);

    public native int ffi_matrix_sdk_common_rust_future_complete_i32(
        long handle,
        UniffiRustCallStatus status
    );

    public native void ffi_matrix_sdk_common_rust_future_poll_u64(
        long handle,
        UniffiRustFutureContinuationCallback continuationCallback,
        long continuationHandle
    );

    public native void ffi_matrix_sdk_common_rust_future_cancel_u64(long handle);

    public native void ffi_matrix_sdk_common_rust_future_free_u64(long handle);

    /**
     * u64 arrives in a signed long, so values above Long.MAX_VALUE look negative;
     * Long.toUnsignedString or Long.compareUnsigned read it as unsigned.
     */
    public native long ffi_matrix_sdk_common_rust_future_complete_u64(
        long handle,
        UniffiRustCallStatus status
    );

    public native void ffi_matrix_sdk_common_rust_future_poll_i64(
        long handle,
        UniffiRustFutureContinuationCallback continuationCallback,
        long continuationHandle
    );

    public native void ffi_matrix_sdk_common_rust_future_cancel_i64(long handle);

    public native void ffi_matrix_sdk_common_rust_future_free_i64(long handle);

    public native long ffi_matrix_sdk_common_rust_future_complete_i64(
        long handle,
        UniffiRustCallStatus status
    );

    public native void ffi_matrix_sdk_common_rust_future_poll_f32(
        long handle,
        UniffiRustFutureContinuationCallback continuationCallback,
        long continuationHandle
    );

    public native void ffi_matrix_sdk_common_rust_future_cancel_f32(long handle);

    public native void ffi_matrix_sdk_common_rust_future_free_f32(long handle);

    /**
     * f32 and f64 map directly to float and double with no conversion.
     */
    public native float ffi_matrix_sdk_common_rust_future_complete_f32(
        long handle,
        UniffiRustCallStatus status
    );

    public native void ffi_matrix_sdk_common_rust_future_poll_f64(
        long handle,
        UniffiRustFutureContinuationCallback continuationCallback,
        long continuationHandle
    );

    public native void ffi_matrix_sdk_common_rust_future_cancel_f64(long handle);

    public native void ffi_matrix_sdk_common_rust_future_free_f64(long handle);

    public native double ffi_matrix_sdk_common_rust_future_complete_f64(
        long handle,
        UniffiRustCallStatus status
    );

    public native void ffi_matrix_sdk_common_rust_future_poll_rust_buffer(
        long handle,
        UniffiRustFutureContinuationCallback continuationCallback,
        long continuationHandle
    );

    public native void ffi_matrix_sdk_common_rust_future_cancel_rust_buffer(long handle);

    public native void ffi_matrix_sdk_common_rust_future_free_rust_buffer(long handle);

    /**
     * The result here is a RustBuffer whose contents a converter must lift.
     */
    public native RustBuffer.ByValue ffi_matrix_sdk_common_rust_future_complete_rust_buffer(
        long handle,
        UniffiRustCallStatus status
    );

    public native void ffi_matrix_sdk_common_rust_future_poll_void(
        long handle,
        UniffiRustFutureContinuationCallback continuationCallback,
        long continuationHandle
    );

    public native void ffi_matrix_sdk_common_rust_future_cancel_void(long handle);

    public native void ffi_matrix_sdk_common_rust_future_free_void(long handle);

    /**
     * Returns no value, but status still carries any error the future produced, so callers check
     * it as for the other complete methods.
     */
    public native void ffi_matrix_sdk_common_rust_future_complete_void(
        long handle,
        UniffiRustCallStatus status
    );

    static {
        INSTANCE = new UniffiLib();
        // Binds the native methods of UniffiLib to the named library; if loading fails, class
        // initialization fails and later uses of UniffiLib fail with it.
        Native.register(
            UniffiLib.class,
            Matrix_sdk_commonKt.findLibraryName("matrix_sdk_common")
        );
    }
}
