/*
 * Binds Java methods to functions of the native library through JNA direct mapping: the static
 * block registers each native method of this class, so the first access to the class loads the
 * library. Most methods form one family per result type, each working on a future identified by a
 * long handle. The future is polled with a continuation callback, completed to take its result and
 * fill a UniffiRustCallStatus, and then freed; cancel stops it early. The rustbuffer functions
 * allocate, wrap, grow and free byte buffers through the native library.
 */
package uniffi.matrix_sdk_ui;

import com.sun.jna.Native;

import uniffi.ruma_events.Ruma_eventsKt;

public final class UniffiLib {
   /**
    * Set before the static block below runs, but any access from another class waits for full
    * class initialization, registration included.
    */
   public static final UniffiLib INSTANCE = new UniffiLib();

   private UniffiLib() {
   }

   /**
    * The callback is invoked when the future can make progress. Poll again after it fires until
    * the future is ready, then call the matching complete function.
    */
   public final native void ffi_matrix_sdk_ui_rust_future_poll_u8(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

   public final native void ffi_matrix_sdk_ui_rust_future_cancel_u8(long handle);

   /**
    * Free with the same handle used to poll; the handle must not be passed to any of these
    * functions afterward.
    */
   public final native void ffi_matrix_sdk_ui_rust_future_free_u8(long handle);

   /**
    * Unsigned 8-bit results come back as the one byte they are; Java has no unsigned byte, so read them with & 0xFF.
    */
   public final native byte ffi_matrix_sdk_ui_rust_future_complete_u8(long handle, UniffiRustCallStatus status);

   public final native void ffi_matrix_sdk_ui_rust_future_poll_i8(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

   public final native void ffi_matrix_sdk_ui_rust_future_cancel_i8(long handle);

   public final native void ffi_matrix_sdk_ui_rust_future_free_i8(long handle);

   /**
    * Signed 8-bit results fit Java's byte as they are, so no masking is needed, unlike the u8
    * variant.
    */
   public final native byte ffi_matrix_sdk_ui_rust_future_complete_i8(long handle, UniffiRustCallStatus status);

   public final native void ffi_matrix_sdk_ui_rust_future_poll_u16(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

   public final native void ffi_matrix_sdk_ui_rust_future_cancel_u16(long handle);

   public final native void ffi_matrix_sdk_ui_rust_future_free_u16(long handle);

   /**
    * Unsigned 16-bit results likewise come back as a short.
    */
   public final native short ffi_matrix_sdk_ui_rust_future_complete_u16(long handle, UniffiRustCallStatus status);

   public final native void ffi_matrix_sdk_ui_rust_future_poll_i16(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

   public final native void ffi_matrix_sdk_ui_rust_future_cancel_i16(long handle);

   public final native void ffi_matrix_sdk_ui_rust_future_free_i16(long handle);

   public final native short ffi_matrix_sdk_ui_rust_future_complete_i16(long handle, UniffiRustCallStatus status);

   public final native void ffi_matrix_sdk_ui_rust_future_poll_u32(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

   public final native void ffi_matrix_sdk_ui_rust_future_cancel_u32(long handle);

   public final native void ffi_matrix_sdk_ui_rust_future_free_u32(long handle);

   /**
    * Unsigned 32-bit results come back as an int, so values above Integer.MAX_VALUE look negative.
    * For example, 4294967295 arrives as -1; widen with Integer.toUnsignedLong.
    */
   public final native int ffi_matrix_sdk_ui_rust_future_complete_u32(long handle, UniffiRustCallStatus status);

   public final native void ffi_matrix_sdk_ui_rust_future_poll_i32(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

   public final native void ffi_matrix_sdk_ui_rust_future_cancel_i32(long handle);

   public final native void ffi_matrix_sdk_ui_rust_future_free_i32(long handle);

   public final native int ffi_matrix_sdk_ui_rust_future_complete_i32(long handle, UniffiRustCallStatus status);

   public final native void ffi_matrix_sdk_ui_rust_future_poll_u64(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

   public final native void ffi_matrix_sdk_ui_rust_future_cancel_u64(long handle);

   public final native void ffi_matrix_sdk_ui_rust_future_free_u64(long handle);

   /**
    * Unsigned 64-bit results share Java's signed long, so values from 2^63 up appear negative; use
    * Long's unsigned helpers to print or compare them.
    */
   public final native long ffi_matrix_sdk_ui_rust_future_complete_u64(long handle, UniffiRustCallStatus status);

   public final native void ffi_matrix_sdk_ui_rust_future_poll_i64(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

   public final native void ffi_matrix_sdk_ui_rust_future_cancel_i64(long handle);

   public final native void ffi_matrix_sdk_ui_rust_future_free_i64(long handle);

   public final native long ffi_matrix_sdk_ui_rust_future_complete_i64(long handle, UniffiRustCallStatus status);

   public final native void ffi_matrix_sdk_ui_rust_future_poll_f32(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

   public final native void ffi_matrix_sdk_ui_rust_future_cancel_f32(long handle);

   public final native void ffi_matrix_sdk_ui_rust_future_free_f32(long handle);

   /**
    * The two floating-point families return Java float and double directly.
    */
   public final native float ffi_matrix_sdk_ui_rust_future_complete_f32(long handle, UniffiRustCallStatus status);

   public final native void ffi_matrix_sdk_ui_rust_future_poll_f64(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

   public final native void ffi_matrix_sdk_ui_rust_future_cancel_f64(long handle);

   public final native void ffi_matrix_sdk_ui_rust_future_free_f64(long handle);

   public final native double ffi_matrix_sdk_ui_rust_future_complete_f64(long handle, UniffiRustCallStatus status);

   public final native void ffi_matrix_sdk_ui_rust_future_poll_rust_buffer(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

   public final native void ffi_matrix_sdk_ui_rust_future_cancel_rust_buffer(long handle);

   public final native void ffi_matrix_sdk_ui_rust_future_free_rust_buffer(long handle);

   /**
    * Returns the buffer struct itself rather than a pointer, which is why the ByValue type is
    * used.
    */
   public final native RustBuffer.ByValue ffi_matrix_sdk_ui_rust_future_complete_rust_buffer(long handle, UniffiRustCallStatus status);

   public final native void ffi_matrix_sdk_ui_rust_future_poll_void(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

   public final native void ffi_matrix_sdk_ui_rust_future_cancel_void(long handle);

   public final native void ffi_matrix_sdk_ui_rust_future_free_void(long handle);

   /**
    * No value comes back, so success or failure is seen only through status.
    */
   public final native void ffi_matrix_sdk_ui_rust_future_complete_void(long handle, UniffiRustCallStatus status);

   /**
    * size is the byte capacity to request. A failure is reported in status rather than thrown.
    */
   public final native RustBuffer.ByValue ffi_matrix_sdk_ui_rustbuffer_alloc(long size, UniffiRustCallStatus status);

   /**
    * Builds a RustBuffer from the bytes described by a ForeignBytes struct.
    */
   public final native RustBuffer.ByValue ffi_matrix_sdk_ui_rustbuffer_from_bytes(ForeignBytes.ByValue bytes, UniffiRustCallStatus status);

   public final native void ffi_matrix_sdk_ui_rustbuffer_free(RustBuffer.ByValue buffer, UniffiRustCallStatus status);

   /**
    * Use the returned buffer afterward: the argument is passed as a by-value copy of the struct,
    * so its fields here are not updated.
    */
   public final native RustBuffer.ByValue ffi_matrix_sdk_ui_rustbuffer_reserve(RustBuffer.ByValue buffer, long additional, UniffiRustCallStatus status);

   static {
      // Resolves the library name, honoring the uniffi.component.matrix_sdk_ui.libraryOverride
      // system property. It then binds each native method above to the library symbol of the same
      // name.
      Native.register(
         UniffiLib.class,
         Matrix_sdk_uiKt.findLibraryName("matrix_sdk_ui")
      );
      // Runs after registration, so loading this class also initializes the ruma_events bindings.
      Ruma_eventsKt.uniffiEnsureInitialized();
   }
}
