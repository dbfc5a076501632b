/*
 * Lets native code call Kotlin LiveLocationsListener objects through a table of three function
 * entries: free, clone and onUpdate. Native code refers to each listener by a long handle, and all
 * three entries resolve it through the handle map held by FfiConverterTypeLiveLocationsListener,
 * which is their shared state. register passes the table currently held in the static field to the
 * library, so a table swapped in with setVtable only reaches the library through a later register
 * call. onUpdate builds a deferred call that decodes the updates and calls the listener, then
 * records any Exception in the call status instead of throwing it.
 */
package org.gallarel.rustcomponents.sdk;

import com.sun.jna.Pointer;

import kotlin.ExceptionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class uniffiCallbackInterfaceLiveLocationsListener {
   public static final uniffiCallbackInterfaceLiveLocationsListener INSTANCE = new uniffiCallbackInterfaceLiveLocationsListener();
   /**
    * The table is built once, when the class is initialised; its arguments follow the
    * constructor's order: free, clone, then the onUpdate method.
    */
   private static UniffiVTableCallbackInterfaceLiveLocationsListener.UniffiByValue vtable = new UniffiVTableCallbackInterfaceLiveLocationsListener.UniffiByValue(
      uniffiFree.INSTANCE,
      uniffiClone.INSTANCE,
      onUpdate.INSTANCE
   );

   private uniffiCallbackInterfaceLiveLocationsListener() {
   }

   public final UniffiVTableCallbackInterfaceLiveLocationsListener.UniffiByValue getVtable$sdk_android_release() {
      return vtable;
   }

   public final void register$sdk_android_release(UniffiLib lib) {
      // Passes whatever table the static field holds at the moment of the call.
      lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_livelocationslistener(vtable);
   }

   public final void setVtable$sdk_android_release(UniffiVTableCallbackInterfaceLiveLocationsListener.UniffiByValue vtable) {
      // Replaces the table for later getVtable and register calls only.
      uniffiCallbackInterfaceLiveLocationsListener.vtable = vtable;
   }

   public static final class onUpdate implements UniffiCallbackInterfaceLiveLocationsListenerMethod0 {
      public static final uniffiCallbackInterfaceLiveLocationsListener.onUpdate INSTANCE = new uniffiCallbackInterfaceLiveLocationsListener.onUpdate();

      private onUpdate() {
      }

      @Override
      public void callback(long uniffiHandle, RustBuffer.ByValue updates, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
         // The lookup and the cast below sit outside the try, so a failure here is not turned into
         // a call status and propagates out of callback.
         Object uniffiObj = FfiConverterTypeLiveLocationsListener.INSTANCE.getHandleMap$sdk_android_release().get(uniffiHandle);
         Function0 makeCall = new uniffiCallbackInterfaceLiveLocationsListener$onUpdate$callback$makeCall$1((LiveLocationsListener)uniffiObj, updates);
         Function1 writeReturn = uniffiCallbackInterfaceLiveLocationsListener$onUpdate$callback$writeReturn$1.INSTANCE;

         try {
            // makeCall both decodes the buffer and calls the listener, so decoding errors and
            // listener errors alike land in the catch; writeReturn then discards the Unit.
            writeReturn.invoke(makeCall.invoke());
         } catch (Exception e) {
            String error_msg;
            // Formatting the trace is guarded on its own so that the status below is still set if
            // stackTraceToString fails.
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
      public static final uniffiCallbackInterfaceLiveLocationsListener.uniffiClone INSTANCE = new uniffiCallbackInterfaceLiveLocationsListener.uniffiClone();

      private uniffiClone() {
      }

      @Override
      public long callback(long handle) throws InternalException {
         // Delegates to the handle map's clone and returns the handle it yields to the native
         // caller.
         return FfiConverterTypeLiveLocationsListener.INSTANCE.getHandleMap$sdk_android_release().clone(handle);
      }
   }

   public static final class uniffiFree implements UniffiCallbackInterfaceFree {
      public static final uniffiCallbackInterfaceLiveLocationsListener.uniffiFree INSTANCE = new uniffiCallbackInterfaceLiveLocationsListener.uniffiFree();

      private uniffiFree() {
      }

      @Override
      public void callback(long handle) {
         // Removes the handle from the map that onUpdate and uniffiClone also read, so neither
         // should be called with it afterwards.
         FfiConverterTypeLiveLocationsListener.INSTANCE.getHandleMap$sdk_android_release().remove(handle);
      }
   }
}
