/*
 * Binds the native crypto library's exported functions to Java methods through JNA direct mapping.
 * Loading the class registers the library, so any access to INSTANCE must happen before a native
 * call. Natives come in groups: async future control (poll, complete, cancel, free, one set per
 * result type), buffer management, and clone/free for object handles. Every call that can fail
 * takes a UniffiRustCallStatus, which the native side fills in and callers then check with
 * uniffiCheckCallStatus. The cleaner used to release handles is built lazily, on first request.
 */
package uniffi.matrix_sdk_crypto;

import com.sun.jna.Native;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class UniffiLib {
    public static final UniffiLib INSTANCE;
    /**
     * Resolved once, on the first getCLEANER call, so the platform check in create runs only then.
     */
    private static final Lazy cleanerDelegate;

    static {
        UniffiLib uniffiLib = new UniffiLib();
        INSTANCE = uniffiLib;
        cleanerDelegate = LazyKt.lazy(UniffiLibCleaner.INSTANCE);
        // Native.register binds each native method below to the library symbol of the same name.
        // If loading fails, class initialisation fails and every later access to UniffiLib fails
        // as well. The library name can be redirected with the libraryOverride system property.
        Native.register(UniffiLib.class, Matrix_sdk_cryptoKt.findLibraryName("matrix_sdk_crypto"));
    }

    private UniffiLib() {
    }

    /**
     * Shared by all handle wrappers. The first call builds the cleaner, and later calls return
     * that same instance.
     */
    public final UniffiCleaner getCLEANER$sdk_android_release() {
        return (UniffiCleaner) cleanerDelegate.getValue();
    }

    /**
     * Cancel requests stop the future behind the handle. Under the UniFFI future protocol a
     * cancelled future still needs its matching free.
     */
    public final native void ffi_matrix_sdk_crypto_rust_future_cancel_f32(long handle);

    public final native void ffi_matrix_sdk_crypto_rust_future_cancel_f64(long handle);

    public final native void ffi_matrix_sdk_crypto_rust_future_cancel_i16(long handle);

    public final native void ffi_matrix_sdk_crypto_rust_future_cancel_i32(long handle);

    public final native void ffi_matrix_sdk_crypto_rust_future_cancel_i64(long handle);

    public final native void ffi_matrix_sdk_crypto_rust_future_cancel_i8(long handle);

    public final native void ffi_matrix_sdk_crypto_rust_future_cancel_rust_buffer(long handle);

    public final native void ffi_matrix_sdk_crypto_rust_future_cancel_u16(long handle);

    public final native void ffi_matrix_sdk_crypto_rust_future_cancel_u32(long handle);

    public final native void ffi_matrix_sdk_crypto_rust_future_cancel_u64(long handle);

    public final native void ffi_matrix_sdk_crypto_rust_future_cancel_u8(long handle);

    public final native void ffi_matrix_sdk_crypto_rust_future_cancel_void(long handle);

    /**
     * Complete reads a finished future's result and reports failure through the status. Unsigned
     * 8- and 16-bit results come back in a wider int. Void futures only set the status.
     */
    public final native float ffi_matrix_sdk_crypto_rust_future_complete_f32(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    public final native double ffi_matrix_sdk_crypto_rust_future_complete_f64(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    public final native short ffi_matrix_sdk_crypto_rust_future_complete_i16(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    public final native int ffi_matrix_sdk_crypto_rust_future_complete_i32(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long ffi_matrix_sdk_crypto_rust_future_complete_i64(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    public final native byte ffi_matrix_sdk_crypto_rust_future_complete_i8(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    public final native RustBuffer.ByValue ffi_matrix_sdk_crypto_rust_future_complete_rust_buffer(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    public final native short ffi_matrix_sdk_crypto_rust_future_complete_u16(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    public final native int ffi_matrix_sdk_crypto_rust_future_complete_u32(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long ffi_matrix_sdk_crypto_rust_future_complete_u64(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    public final native byte ffi_matrix_sdk_crypto_rust_future_complete_u8(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void ffi_matrix_sdk_crypto_rust_future_complete_void(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Free releases the native future. The handle must not be used after this call.
     */
    public final native void ffi_matrix_sdk_crypto_rust_future_free_f32(long handle);

    public final native void ffi_matrix_sdk_crypto_rust_future_free_f64(long handle);

    public final native void ffi_matrix_sdk_crypto_rust_future_free_i16(long handle);

    public final native void ffi_matrix_sdk_crypto_rust_future_free_i32(long handle);

    public final native void ffi_matrix_sdk_crypto_rust_future_free_i64(long handle);

    public final native void ffi_matrix_sdk_crypto_rust_future_free_i8(long handle);

    public final native void ffi_matrix_sdk_crypto_rust_future_free_rust_buffer(long handle);

    public final native void ffi_matrix_sdk_crypto_rust_future_free_u16(long handle);

    public final native void ffi_matrix_sdk_crypto_rust_future_free_u32(long handle);

    public final native void ffi_matrix_sdk_crypto_rust_future_free_u64(long handle);

    public final native void ffi_matrix_sdk_crypto_rust_future_free_u8(long handle);

    public final native void ffi_matrix_sdk_crypto_rust_future_free_void(long handle);

    /**
     * Poll asks the future to make progress. The native side invokes the continuation callback
     * with callbackData once the caller should poll again or complete. The suffix must match the
     * one used for complete and free.
     */
    public final native void ffi_matrix_sdk_crypto_rust_future_poll_f32(long handle, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData);

    public final native void ffi_matrix_sdk_crypto_rust_future_poll_f64(long handle, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData);

    public final native void ffi_matrix_sdk_crypto_rust_future_poll_i16(long handle, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData);

    public final native void ffi_matrix_sdk_crypto_rust_future_poll_i32(long handle, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData);

    public final native void ffi_matrix_sdk_crypto_rust_future_poll_i64(long handle, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData);

    public final native void ffi_matrix_sdk_crypto_rust_future_poll_i8(long handle, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData);

    public final native void ffi_matrix_sdk_crypto_rust_future_poll_rust_buffer(long handle, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData);

    public final native void ffi_matrix_sdk_crypto_rust_future_poll_u16(long handle, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData);

    public final native void ffi_matrix_sdk_crypto_rust_future_poll_u32(long handle, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData);

    public final native void ffi_matrix_sdk_crypto_rust_future_poll_u64(long handle, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData);

    public final native void ffi_matrix_sdk_crypto_rust_future_poll_u8(long handle, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData);

    public final native void ffi_matrix_sdk_crypto_rust_future_poll_void(long handle, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData);

    /**
     * Allocates a native buffer of the given size. Buffers from these functions are owned by the
     * caller until passed to rustbuffer_free.
     */
    public final native RustBuffer.ByValue ffi_matrix_sdk_crypto_rustbuffer_alloc(long size, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void ffi_matrix_sdk_crypto_rustbuffer_free(RustBuffer.ByValue byValue, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Copies Java-owned bytes into a new native buffer.
     */
    public final native RustBuffer.ByValue ffi_matrix_sdk_crypto_rustbuffer_from_bytes(ForeignBytes.ByValue byValue, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Returns a buffer with at least the extra capacity requested. The buffer that was passed in
     * should then be treated as replaced by the returned one.
     */
    public final native RustBuffer.ByValue ffi_matrix_sdk_crypto_rustbuffer_reserve(RustBuffer.ByValue byValue, long additional, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Each clone returns a new handle that must be freed separately from the original.
     */
    public final native long uniffi_matrix_sdk_crypto_fn_clone_backupsecrets(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_crypto_fn_clone_crosssigningsecrets(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_crypto_fn_clone_secretsbundle(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Each free releases the object behind its handle. A handle must be freed once and then not
     * reused.
     */
    public final native void uniffi_matrix_sdk_crypto_fn_free_backupsecrets(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_crypto_fn_free_crosssigningsecrets(long handle, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_crypto_fn_free_secretsbundle(long handle, UniffiRustCallStatus uniffiRustCallStatus);
}
