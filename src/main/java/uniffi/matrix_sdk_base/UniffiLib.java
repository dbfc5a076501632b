/*
 * JNA direct-mapped declarations for the native runtime's entry points: asynchronous future
 * operations, one set for each result type, plus buffer management. Loading the class binds every
 * native method, so uniffiEnsureInitialized touching INSTANCE is what makes them callable. Each
 * future operation takes a long handle. Only the complete functions take a status object, so they
 * are the only future operations that can report failure back to Java.
 */
package uniffi.matrix_sdk_base;

import com.sun.jna.Native;

public final class UniffiLib {
    public static final UniffiLib INSTANCE = new UniffiLib();

    static {
        // Binds each native method of this class to the symbol with the same name in the library
        // chosen by findLibraryName. This runs once, at class initialization. If the library
        // cannot be loaded, initialization fails and later uses of UniffiLib fail too.
        Native.register(UniffiLib.class, Matrix_sdk_baseKt.findLibraryName("matrix_sdk_base"));
    }

    /**
     * Private, so INSTANCE is the only instance and its loading is the single point where
     * registration runs.
     */
    private UniffiLib() {
    }

    /**
     * The cancel functions take only the handle and return nothing, so Java gets no status or
     * result from a cancel.
     */
    public final native void ffi_matrix_sdk_base_rust_future_cancel_f32(long handle);

    public final native void ffi_matrix_sdk_base_rust_future_cancel_f64(long handle);

    public final native void ffi_matrix_sdk_base_rust_future_cancel_i16(long handle);

    public final native void ffi_matrix_sdk_base_rust_future_cancel_i32(long handle);

    public final native void ffi_matrix_sdk_base_rust_future_cancel_i64(long handle);

    public final native void ffi_matrix_sdk_base_rust_future_cancel_i8(long handle);

    public final native void ffi_matrix_sdk_base_rust_future_cancel_rust_buffer(long handle);

    public final native void ffi_matrix_sdk_base_rust_future_cancel_u16(long handle);

    public final native void ffi_matrix_sdk_base_rust_future_cancel_u32(long handle);

    public final native void ffi_matrix_sdk_base_rust_future_cancel_u64(long handle);

    public final native void ffi_matrix_sdk_base_rust_future_cancel_u8(long handle);

    public final native void ffi_matrix_sdk_base_rust_future_cancel_void(long handle);

    /**
     * The complete functions return the result as a Java primitive and fill the status. Check the
     * status with uniffiCheckCallStatus before using the returned value.
     */
    public final native float ffi_matrix_sdk_base_rust_future_complete_f32(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    public final native double ffi_matrix_sdk_base_rust_future_complete_f64(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    public final native short ffi_matrix_sdk_base_rust_future_complete_i16(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    public final native int ffi_matrix_sdk_base_rust_future_complete_i32(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long ffi_matrix_sdk_base_rust_future_complete_i64(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    public final native byte ffi_matrix_sdk_base_rust_future_complete_i8(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * The result arrives as a RustBuffer by value, to be lifted by a converter such as
     * FfiConverterULong.liftFromRustBuffer.
     */
    public final native RustBuffer.ByValue ffi_matrix_sdk_base_rust_future_complete_rust_buffer(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    public final native short ffi_matrix_sdk_base_rust_future_complete_u16(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    public final native int ffi_matrix_sdk_base_rust_future_complete_u32(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long ffi_matrix_sdk_base_rust_future_complete_u64(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    public final native byte ffi_matrix_sdk_base_rust_future_complete_u8(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void ffi_matrix_sdk_base_rust_future_complete_void(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Like cancel, the free functions take no status object, so a failure while freeing cannot be
     * reported to Java.
     */
    public final native void ffi_matrix_sdk_base_rust_future_free_f32(long handle);

    public final native void ffi_matrix_sdk_base_rust_future_free_f64(long handle);

    public final native void ffi_matrix_sdk_base_rust_future_free_i16(long handle);

    public final native void ffi_matrix_sdk_base_rust_future_free_i32(long handle);

    public final native void ffi_matrix_sdk_base_rust_future_free_i64(long handle);

    public final native void ffi_matrix_sdk_base_rust_future_free_i8(long handle);

    public final native void ffi_matrix_sdk_base_rust_future_free_rust_buffer(long handle);

    public final native void ffi_matrix_sdk_base_rust_future_free_u16(long handle);

    public final native void ffi_matrix_sdk_base_rust_future_free_u32(long handle);

    public final native void ffi_matrix_sdk_base_rust_future_free_u64(long handle);

    public final native void ffi_matrix_sdk_base_rust_future_free_u8(long handle);

    public final native void ffi_matrix_sdk_base_rust_future_free_void(long handle);

    /**
     * The poll functions pass a continuation callback together with callbackData. That opaque long
     * is kept with the callback so Java can tell which waiting call a notification belongs to.
     */
    public final native void ffi_matrix_sdk_base_rust_future_poll_f32(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    public final native void ffi_matrix_sdk_base_rust_future_poll_f64(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    public final native void ffi_matrix_sdk_base_rust_future_poll_i16(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    public final native void ffi_matrix_sdk_base_rust_future_poll_i32(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    public final native void ffi_matrix_sdk_base_rust_future_poll_i64(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    public final native void ffi_matrix_sdk_base_rust_future_poll_i8(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    public final native void ffi_matrix_sdk_base_rust_future_poll_rust_buffer(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    public final native void ffi_matrix_sdk_base_rust_future_poll_u16(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    public final native void ffi_matrix_sdk_base_rust_future_poll_u32(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    public final native void ffi_matrix_sdk_base_rust_future_poll_u64(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    public final native void ffi_matrix_sdk_base_rust_future_poll_u8(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    public final native void ffi_matrix_sdk_base_rust_future_poll_void(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    /**
     * Allocates a buffer of the given size. Failure is reported through the status, not by a null
     * return.
     */
    public final native RustBuffer.ByValue ffi_matrix_sdk_base_rustbuffer_alloc(long size, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Releases a buffer. UniffiNullRustCallStatusErrorHandler uses this route, through
     * RustBuffer.Companion, for error buffers it discards.
     */
    public final native void ffi_matrix_sdk_base_rustbuffer_free(RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Builds a RustBuffer from a ForeignBytes struct passed by value.
     */
    public final native RustBuffer.ByValue ffi_matrix_sdk_base_rustbuffer_from_bytes(ForeignBytes.ByValue bytes, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Because the buffer is passed by value, the caller's struct is not updated. Only the returned
     * buffer reflects the reserved extra capacity.
     */
    public final native RustBuffer.ByValue ffi_matrix_sdk_base_rustbuffer_reserve(RustBuffer.ByValue buffer, long additional, UniffiRustCallStatus uniffiRustCallStatus);
}
