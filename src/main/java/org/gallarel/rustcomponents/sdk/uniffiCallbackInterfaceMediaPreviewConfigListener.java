/*
 * Lets native code call Kotlin MediaPreviewConfigListener objects through a table of three
 * function entries: free, clone and onChange. Each entry receives a long handle and resolves it
 * through the handle map held by FfiConverterTypeMediaPreviewConfigListener, so that map is the
 * state they share. register hands the table in the static field to the library, and a table set
 * later with setVtable is only passed on by a further register call. onChange wraps decoding and
 * the listener call in a deferred function, runs it, and turns any Exception into an error status
 * with the stack trace as its message.
 */
package org.gallarel.rustcomponents.sdk;

import com.sun.jna.Pointer;

import kotlin.ExceptionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class uniffiCallbackInterfaceMediaPreviewConfigListener {
   public static final uniffiCallbackInterfaceMediaPreviewConfigListener INSTANCE = new uniffiCallbackInterfaceMediaPreviewConfigListener();
   /**
    * The table is created at class initialisation, with its arguments in the constructor's order:
    * free, clone, then onChange.
    */
   private static UniffiVTableCallbackInterfaceMediaPreviewConfigListener.UniffiByValue vtable = new UniffiVTableCallbackInterfaceMediaPreviewConfigListener.UniffiByValue(
      uniffiFree.INSTANCE,
      uniffiClone.INSTANCE,
      onChange.INSTANCE
   );

   private uniffiCallbackInterfaceMediaPreviewConfigListener() {
   }

   public final UniffiVTableCallbackInterfaceMediaPreviewConfigListener.UniffiByValue getVtable$sdk_android_release() {
      return vtable;
   }

   public final void register$sdk_android_release(UniffiLib lib) {
      // Registers whatever table the static field holds when this runs.
      lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_mediapreviewconfiglistener(vtable);
   }

   public final void setVtable$sdk_android_release(UniffiVTableCallbackInterfaceMediaPreviewConfigListener.UniffiByValue vtable) {
      // Affects only later getVtable and register calls, not any table already handed over.
      uniffiCallbackInterfaceMediaPreviewConfigListener.vtable = vtable;
   }

   public static final class onChange implements UniffiCallbackInterfaceMediaPreviewConfigListenerMethod0 {
      public static final uniffiCallbackInterfaceMediaPreviewConfigListener.onChange INSTANCE = new uniffiCallbackInterfaceMediaPreviewConfigListener.onChange();

      private onChange() {
      }

      @Override
      public void callback(long uniffiHandle, RustBuffer.ByValue mediaPreviewConfig, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
         // Resolving the handle and casting to the listener type happen before the try, so
         // failures here propagate rather than being written to the call status.
         Object uniffiObj = FfiConverterTypeMediaPreviewConfigListener.INSTANCE.getHandleMap$sdk_android_release().get(uniffiHandle);
         Function0 makeCall = new uniffiCallbackInterfaceMediaPreviewConfigListener$onChange$callback$makeCall$1((MediaPreviewConfigListener)uniffiObj, mediaPreviewConfig);
         Function1 writeReturn = uniffiCallbackInterfaceMediaPreviewConfigListener$onChange$callback$writeReturn$1.INSTANCE;

         try {
            // The listener's own exceptions and failures in decoding the config buffer both
            // surface from makeCall and are caught below.
            writeReturn.invoke(makeCall.invoke());
         } catch (Exception e) {
            String error_msg;
            // Guarded separately so a failure while building the trace text still lets the error
            // status be written.
            try {
               error_msg = ExceptionsKt.stackTraceToString(e);
            } catch (Throwable ignored) {
               error_msg = "";
            }

            // Report the failure back to Rust as an unexpected error
            uniffiCallStatus.code = (byte)2;
            uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(error_msg);
         }
      }
   }

   public static final class uniffiClone implements UniffiCallbackInterfaceClone {
      public static final uniffiCallbackInterfaceMediaPreviewConfigListener.uniffiClone INSTANCE = new uniffiCallbackInterfaceMediaPreviewConfigListener.uniffiClone();

      private uniffiClone() {
      }

      @Override
      public long callback(long handle) throws InternalException {
         // Delegates to the handle map's clone for the same listener and returns the handle it
         // produces.
         return FfiConverterTypeMediaPreviewConfigListener.INSTANCE.getHandleMap$sdk_android_release().clone(handle);
      }
   }

   public static final class uniffiFree implements UniffiCallbackInterfaceFree {
      public static final uniffiCallbackInterfaceMediaPreviewConfigListener.uniffiFree INSTANCE = new uniffiCallbackInterfaceMediaPreviewConfigListener.uniffiFree();

      private uniffiFree() {
      }

      @Override
      public void callback(long handle) {
         // Removes the handle from the map shared with onChange and uniffiClone; neither should be
         // called with this handle afterwards.
         FfiConverterTypeMediaPreviewConfigListener.INSTANCE.getHandleMap$sdk_android_release().remove(handle);
      }
   }
}
