/*
 * Lets native code call Kotlin PaginationStatusListener objects through a table of three function
 * entries: free, clone and onUpdate. Each entry resolves the native long handle through the handle
 * map held by FfiConverterTypePaginationStatusListener, which is their shared state. register
 * passes the table stored in the static field to the library, so a table set later with setVtable
 * only reaches it through another register call. onUpdate receives its status as a buffer typed in
 * the uniffi.matrix_sdk package. It decodes that buffer and calls the listener inside a deferred
 * function, turning any Exception into an error status with the stack trace text.
 */
package org.gallarel.rustcomponents.sdk;

import com.sun.jna.Pointer;

import kotlin.ExceptionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class uniffiCallbackInterfacePaginationStatusListener {
   public static final uniffiCallbackInterfacePaginationStatusListener INSTANCE = new uniffiCallbackInterfacePaginationStatusListener();
   /**
    * Created at class initialisation, with its arguments in the constructor's order: free, clone,
    * then onUpdate.
    */
   private static UniffiVTableCallbackInterfacePaginationStatusListener.UniffiByValue vtable = new UniffiVTableCallbackInterfacePaginationStatusListener.UniffiByValue(
      uniffiFree.INSTANCE,
      uniffiClone.INSTANCE,
      onUpdate.INSTANCE
   );

   private uniffiCallbackInterfacePaginationStatusListener() {
   }

   public final UniffiVTableCallbackInterfacePaginationStatusListener.UniffiByValue getVtable$sdk_android_release() {
      return vtable;
   }

   public final void register$sdk_android_release(UniffiLib lib) {
      // Passes the table currently held in the static field.
      lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_paginationstatuslistener(vtable);
   }

   public final void setVtable$sdk_android_release(UniffiVTableCallbackInterfacePaginationStatusListener.UniffiByValue vtable) {
      // Affects only later getVtable and register calls.
      uniffiCallbackInterfacePaginationStatusListener.vtable = vtable;
   }

   public static final class onUpdate implements UniffiCallbackInterfacePaginationStatusListenerMethod0 {
      public static final uniffiCallbackInterfacePaginationStatusListener.onUpdate INSTANCE = new uniffiCallbackInterfacePaginationStatusListener.onUpdate();

      private onUpdate() {
      }

      @Override
      public void callback(long uniffiHandle, uniffi.matrix_sdk.RustBuffer.ByValue status, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
         // The handle lookup and cast are outside the try, so failures here propagate instead of
         // being written to the call status.
         Object uniffiObj = FfiConverterTypePaginationStatusListener.INSTANCE.getHandleMap$sdk_android_release().get(uniffiHandle);
         Function0 makeCall = new uniffiCallbackInterfacePaginationStatusListener$onUpdate$callback$makeCall$1((PaginationStatusListener)uniffiObj, status);
         Function1 writeReturn = uniffiCallbackInterfacePaginationStatusListener$onUpdate$callback$writeReturn$1.INSTANCE;

         try {
            // Decoding the status and calling the listener both happen inside makeCall, so an
            // Exception from either is caught below.
            writeReturn.invoke(makeCall.invoke());
         } catch (Exception e) {
            String error_msg;
            // Guarded separately so that a failure while formatting the trace still lets the error
            // status be written.
            try {
               error_msg = ExceptionsKt.stackTraceToString(e);
            } catch (Throwable ignored) {
               error_msg = "";
            }

            // Report the failure back to Rust as an unexpected error
            uniffiCallStatus.code = (byte)2;
            // The message is encoded with this package's FfiConverterString, even though the
            // status argument arrived as a uniffi.matrix_sdk buffer.
            uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(error_msg);
         }
      }
   }

   public static final class uniffiClone implements UniffiCallbackInterfaceClone {
      public static final uniffiCallbackInterfacePaginationStatusListener.uniffiClone INSTANCE = new uniffiCallbackInterfacePaginationStatusListener.uniffiClone();

      private uniffiClone() {
      }

      @Override
      public long callback(long handle) throws InternalException {
         // Delegates to the handle map's clone for this listener and returns the handle it
         // produces.
         return FfiConverterTypePaginationStatusListener.INSTANCE.getHandleMap$sdk_android_release().clone(handle);
      }
   }

   public static final class uniffiFree implements UniffiCallbackInterfaceFree {
      public static final uniffiCallbackInterfacePaginationStatusListener.uniffiFree INSTANCE = new uniffiCallbackInterfacePaginationStatusListener.uniffiFree();

      private uniffiFree() {
      }

      @Override
      public void callback(long handle) {
         // Removes the handle from the map shared with onUpdate and uniffiClone; neither should be
         // called with it afterwards.
         FfiConverterTypePaginationStatusListener.INSTANCE.getHandleMap$sdk_android_release().remove(handle);
      }
   }
}
