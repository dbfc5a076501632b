/*
 * Binds the native library's exported functions to Java methods through JNA direct mapping and
 * exposes a lazily created cleaner. The static initializer creates the singleton, prepares the
 * lazy cleaner, then registers the native methods against the name from findLibraryName. Most
 * bindings act on a future handle through poll, complete, cancel and free families. Four
 * rustbuffer functions allocate, grow, copy and release native buffers. The last three clone, free
 * and query an authorization-data object by pointer.
 */
package uniffi.matrix_sdk;

import com.sun.jna.Native;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class UniffiLib {
    public static final UniffiLib INSTANCE;
    /**
     * Lazy holder for the cleaner; its function runs create only when the getter is first called,
     * which defers the API-level check until then.
     */
    private static final Lazy CLEANER$delegate;

    private UniffiLib() {
    }

    static {
        INSTANCE = new UniffiLib();
        CLEANER$delegate = LazyKt.lazy(UniffiLib$CLEANER$2.INSTANCE);
        // Registration binds every native method declared below, so it must complete before any of
        // them is called. It fails here if the named library cannot be loaded.
        Native.register(UniffiLib.class, Matrix_sdkKt.findLibraryName("matrix_sdk"));
    }

    public final UniffiCleaner getCLEANER$sdk_android_release() {
        // Once initialized, the lazy value returns the same cleaner instance on every call.
        return (UniffiCleaner) CLEANER$delegate.getValue();
    }

    /**
     * Each future operation has twelve variants, one per result type: eight integer widths, two
     * float widths, a buffer and void.
     */
    public final native void ffi_matrix_sdk_rust_future_cancel_f32(long handle);

    public final native void ffi_matrix_sdk_rust_future_cancel_f64(long handle);

    public final native void ffi_matrix_sdk_rust_future_cancel_i16(long handle);

    public final native void ffi_matrix_sdk_rust_future_cancel_i32(long handle);

    public final native void ffi_matrix_sdk_rust_future_cancel_i64(long handle);

    public final native void ffi_matrix_sdk_rust_future_cancel_i8(long handle);

    public final native void ffi_matrix_sdk_rust_future_cancel_rust_buffer(long handle);

    public final native void ffi_matrix_sdk_rust_future_cancel_u16(long handle);

    public final native void ffi_matrix_sdk_rust_future_cancel_u32(long handle);

    public final native void ffi_matrix_sdk_rust_future_cancel_u64(long handle);

    public final native void ffi_matrix_sdk_rust_future_cancel_u8(long handle);

    public final native void ffi_matrix_sdk_rust_future_cancel_void(long handle);

    /**
     * Completion returns the future's value directly and reports failure through the status
     * argument, which the caller checks as with any other native call.
     */
    public final native float ffi_matrix_sdk_rust_future_complete_f32(long handle, UniffiRustCallStatus uniffi_out_err);

    public final native double ffi_matrix_sdk_rust_future_complete_f64(long handle, UniffiRustCallStatus uniffi_out_err);

    public final native short ffi_matrix_sdk_rust_future_complete_i16(long handle, UniffiRustCallStatus uniffi_out_err);

    public final native int ffi_matrix_sdk_rust_future_complete_i32(long handle, UniffiRustCallStatus uniffi_out_err);

    public final native long ffi_matrix_sdk_rust_future_complete_i64(long handle, UniffiRustCallStatus uniffi_out_err);

    public final native byte ffi_matrix_sdk_rust_future_complete_i8(long handle, UniffiRustCallStatus uniffi_out_err);

    public final native RustBuffer.ByValue ffi_matrix_sdk_rust_future_complete_rust_buffer(long handle, UniffiRustCallStatus uniffi_out_err);

    public final native short ffi_matrix_sdk_rust_future_complete_u16(long handle, UniffiRustCallStatus uniffi_out_err);

    public final native int ffi_matrix_sdk_rust_future_complete_u32(long handle, UniffiRustCallStatus uniffi_out_err);

    public final native long ffi_matrix_sdk_rust_future_complete_u64(long handle, UniffiRustCallStatus uniffi_out_err);

    public final native byte ffi_matrix_sdk_rust_future_complete_u8(long handle, UniffiRustCallStatus uniffi_out_err);

    public final native void ffi_matrix_sdk_rust_future_complete_void(long handle, UniffiRustCallStatus uniffi_out_err);

    /**
     * Free releases the native future behind a handle and, unlike complete, takes no status
     * argument.
     */
    public final native void ffi_matrix_sdk_rust_future_free_f32(long handle);

    public final native void ffi_matrix_sdk_rust_future_free_f64(long handle);

    public final native void ffi_matrix_sdk_rust_future_free_i16(long handle);

    public final native void ffi_matrix_sdk_rust_future_free_i32(long handle);

    public final native void ffi_matrix_sdk_rust_future_free_i64(long handle);

    public final native void ffi_matrix_sdk_rust_future_free_i8(long handle);

    public final native void ffi_matrix_sdk_rust_future_free_rust_buffer(long handle);

    public final native void ffi_matrix_sdk_rust_future_free_u16(long handle);

    public final native void ffi_matrix_sdk_rust_future_free_u32(long handle);

    public final native void ffi_matrix_sdk_rust_future_free_u64(long handle);

    public final native void ffi_matrix_sdk_rust_future_free_u8(long handle);

    public final native void ffi_matrix_sdk_rust_future_free_void(long handle);

    /**
     * Poll takes a continuation callback together with callback_data, a long value supplied by the
     * caller next to that callback.
     */
    public final native void ffi_matrix_sdk_rust_future_poll_f32(long handle, UniffiRustFutureContinuationCallback callback, long callback_data);

    public final native void ffi_matrix_sdk_rust_future_poll_f64(long handle, UniffiRustFutureContinuationCallback callback, long callback_data);

    public final native void ffi_matrix_sdk_rust_future_poll_i16(long handle, UniffiRustFutureContinuationCallback callback, long callback_data);

    public final native void ffi_matrix_sdk_rust_future_poll_i32(long handle, UniffiRustFutureContinuationCallback callback, long callback_data);

    public final native void ffi_matrix_sdk_rust_future_poll_i64(long handle, UniffiRustFutureContinuationCallback callback, long callback_data);

    public final native void ffi_matrix_sdk_rust_future_poll_i8(long handle, UniffiRustFutureContinuationCallback callback, long callback_data);

    public final native void ffi_matrix_sdk_rust_future_poll_rust_buffer(long handle, UniffiRustFutureContinuationCallback callback, long callback_data);

    public final native void ffi_matrix_sdk_rust_future_poll_u16(long handle, UniffiRustFutureContinuationCallback callback, long callback_data);

    public final native void ffi_matrix_sdk_rust_future_poll_u32(long handle, UniffiRustFutureContinuationCallback callback, long callback_data);

    public final native void ffi_matrix_sdk_rust_future_poll_u64(long handle, UniffiRustFutureContinuationCallback callback, long callback_data);

    public final native void ffi_matrix_sdk_rust_future_poll_u8(long handle, UniffiRustFutureContinuationCallback callback, long callback_data);

    public final native void ffi_matrix_sdk_rust_future_poll_void(long handle, UniffiRustFutureContinuationCallback callback, long callback_data);

    /**
     * Buffer primitives: alloc creates a buffer of the requested size, and from_bytes copies
     * foreign bytes into a new one. reserve returns a buffer with room for additional bytes, and
     * free releases one. All four report failure through the status.
     */
    public final native RustBuffer.ByValue ffi_matrix_sdk_rustbuffer_alloc(long size, UniffiRustCallStatus uniffi_out_err);

    public final native void ffi_matrix_sdk_rustbuffer_free(RustBuffer.ByValue buf, UniffiRustCallStatus uniffi_out_err);

    public final native RustBuffer.ByValue ffi_matrix_sdk_rustbuffer_from_bytes(ForeignBytes.ByValue bytes, UniffiRustCallStatus uniffi_out_err);

    public final native RustBuffer.ByValue ffi_matrix_sdk_rustbuffer_reserve(RustBuffer.ByValue buf, long additional, UniffiRustCallStatus uniffi_out_err);

    /**
     * Object calls take the raw pointer as a long. Clone returns a new pointer, free releases the
     * object, and login_url returns its result as a serialized buffer.
     */
    public final native long uniffi_matrix_sdk_fn_clone_oauthauthorizationdata(long ptr, UniffiRustCallStatus uniffi_out_err);

    public final native void uniffi_matrix_sdk_fn_free_oauthauthorizationdata(long ptr, UniffiRustCallStatus uniffi_out_err);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_fn_method_oauthauthorizationdata_login_url(long ptr, UniffiRustCallStatus uniffi_out_err);
}
