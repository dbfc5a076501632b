/*
 * Connects native calls for the DehydratedDeviceEventListener callback interface to the Kotlin
 * listener registered under a handle. A static vtable of free, clone and a single onEvent entry is
 * handed to the native library by register. onEvent fetches the listener from the handle map
 * shared with FfiConverterTypeDehydratedDeviceEventListener and runs the call. On any Exception it
 * sets status code 2 with the stack trace as a string. Clone and free copy and drop handles in
 * that same map.
 */
package org.gallarel.rustcomponents.sdk;

import com.sun.jna.Pointer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.ExceptionsKt;

public final class uniffiCallbackInterfaceDehydratedDeviceEventListener {
   public static final uniffiCallbackInterfaceDehydratedDeviceEventListener INSTANCE = new uniffiCallbackInterfaceDehydratedDeviceEventListener();
   /**
    * Being static keeps the vtable reachable while the class is loaded. register passes whatever
    * this field holds at call time.
    */
   private static UniffiVTableCallbackInterfaceDehydratedDeviceEventListener.UniffiByValue vtable;

   private uniffiCallbackInterfaceDehydratedDeviceEventListener() {
   }

   public final UniffiVTableCallbackInterfaceDehydratedDeviceEventListener.UniffiByValue getVtable$sdk_android_release() {
      return vtable;
   }

   public final void register$sdk_android_release(UniffiLib lib) {
      lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_dehydrateddeviceeventlistener(vtable);
   }

   public final void setVtable$sdk_android_release(UniffiVTableCallbackInterfaceDehydratedDeviceEventListener.UniffiByValue value) {
      vtable = value;
   }

   static {
      // Only three entries here: free, clone and onEvent.
      vtable = new UniffiVTableCallbackInterfaceDehydratedDeviceEventListener.UniffiByValue(
         uniffiFree.INSTANCE, uniffiClone.INSTANCE, onEvent.INSTANCE
      );
   }

   public static final class onEvent implements UniffiCallbackInterfaceDehydratedDeviceEventListenerMethod0 {
      public static final uniffiCallbackInterfaceDehydratedDeviceEventListener.onEvent INSTANCE = new uniffiCallbackInterfaceDehydratedDeviceEventListener.onEvent();

      private onEvent() {
      }

      @Override
      public void callback(long uniffiHandle, RustBuffer.ByValue event, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
         // Looked up before the try, so an exception here does not reach the call status.
         DehydratedDeviceEventListener uniffiObj = FfiConverterTypeDehydratedDeviceEventListener.INSTANCE.getHandleMap$sdk_android_release().get(uniffiHandle);
         Function0 makeCall = new uniffiCallbackInterfaceDehydratedDeviceEventListener$onEvent$callback$makeCall$1(uniffiObj, event);
         Function1 writeReturn = uniffiCallbackInterfaceDehydratedDeviceEventListener$onEvent$callback$writeReturn$1.INSTANCE;
         try {
            writeReturn.invoke(makeCall.invoke());
         } catch (Exception e) {
            // Report the failure back to Rust through the call status.
            String message;
            try {
               // If stackTraceToString itself throws, the empty fallback still lets code 2 be set
               // with a valid message.
               message = ExceptionsKt.stackTraceToString(e);
            } catch (Throwable ignored) {
               message = "";
            }
            uniffiCallStatus.code = 2;
            uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(message);
         }
      }
   }

   public static final class uniffiClone implements UniffiCallbackInterfaceClone {
      public static final uniffiCallbackInterfaceDehydratedDeviceEventListener.uniffiClone INSTANCE = new uniffiCallbackInterfaceDehydratedDeviceEventListener.uniffiClone();

      private uniffiClone() {
      }

      @Override
      public long callback(long handle) throws InternalException {
         // Clones within the same map that onEvent reads.
         return FfiConverterTypeDehydratedDeviceEventListener.INSTANCE.getHandleMap$sdk_android_release().clone(handle);
      }
   }

   public static final class uniffiFree implements UniffiCallbackInterfaceFree {
      public static final uniffiCallbackInterfaceDehydratedDeviceEventListener.uniffiFree INSTANCE = new uniffiCallbackInterfaceDehydratedDeviceEventListener.uniffiFree();

      private uniffiFree() {
      }

      @Override
      public void callback(long handle) {
         // Removes the entry onEvent reads, so it has to follow the last event sent with this
         // handle.
         FfiConverterTypeDehydratedDeviceEventListener.INSTANCE.getHandleMap$sdk_android_release().remove(handle);
      }
   }
}
