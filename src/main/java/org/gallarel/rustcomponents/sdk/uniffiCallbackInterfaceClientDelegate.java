/*
 * Bridges native calls for the ClientDelegate callback interface to the Kotlin object registered
 * under a handle. A static vtable bundles free, clone and one entry per interface method, and
 * register hands it to the native library. Each method entry looks the object up in the handle map
 * shared with FfiConverterTypeClientDelegate and runs a makeCall lambda through a writeReturn
 * lambda. Any Exception becomes status code 2 carrying the stack trace as a string. Clone and free
 * let the native side add and drop handles in that same map.
 */
package org.gallarel.rustcomponents.sdk;

import com.sun.jna.Pointer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.ExceptionsKt;

public final class uniffiCallbackInterfaceClientDelegate {
   public static final uniffiCallbackInterfaceClientDelegate INSTANCE = new uniffiCallbackInterfaceClientDelegate();
   /**
    * Being static keeps the vtable and its callback objects reachable while the class is loaded.
    * register reads this field at call time, so a value set through setVtable reaches the native
    * side only on a later register.
    */
   private static UniffiVTableCallbackInterfaceClientDelegate.UniffiByValue vtable;

   private uniffiCallbackInterfaceClientDelegate() {
   }

   public final UniffiVTableCallbackInterfaceClientDelegate.UniffiByValue getVtable$sdk_android_release() {
      return vtable;
   }

   public final void register$sdk_android_release(UniffiLib lib) {
      lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_clientdelegate(vtable);
   }

   public final void setVtable$sdk_android_release(UniffiVTableCallbackInterfaceClientDelegate.UniffiByValue value) {
      vtable = value;
   }

   static {
      // Entries are passed in the constructor's order: free, then clone, then the interface
      // methods.
      vtable = new UniffiVTableCallbackInterfaceClientDelegate.UniffiByValue(
         uniffiFree.INSTANCE, uniffiClone.INSTANCE, didReceiveAuthError.INSTANCE, onBackgroundTaskErrorReport.INSTANCE
      );
   }

   public static final class didReceiveAuthError implements UniffiCallbackInterfaceClientDelegateMethod0 {
      public static final uniffiCallbackInterfaceClientDelegate.didReceiveAuthError INSTANCE = new uniffiCallbackInterfaceClientDelegate.didReceiveAuthError();

      private didReceiveAuthError() {
      }

      @Override
      public void callback(long uniffiHandle, byte isSoftLogout, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
         // The lookup runs before the try, so an exception thrown here leaves the callback rather
         // than being written to the call status.
         ClientDelegate uniffiObj = FfiConverterTypeClientDelegate.INSTANCE.getHandleMap$sdk_android_release().get(uniffiHandle);
         Function0 makeCall = new uniffiCallbackInterfaceClientDelegate$didReceiveAuthError$callback$makeCall$1(uniffiObj, isSoftLogout);
         Function1 writeReturn = uniffiCallbackInterfaceClientDelegate$didReceiveAuthError$callback$writeReturn$1.INSTANCE;
         try {
            // makeCall returns Unit.INSTANCE and the shared writeReturn discards it, so on success
            // the status fields are left untouched.
            writeReturn.invoke(makeCall.invoke());
         } catch (Exception e) {
            // Report the failure back to Rust through the call status.
            String message;
            // If stackTraceToString throws as well, an empty message is sent so that code 2 is
            // still set.
            try {
               message = ExceptionsKt.stackTraceToString(e);
            } catch (Throwable ignored) {
               message = "";
            }
            uniffiCallStatus.code = 2;
            uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(message);
         }
      }
   }

   public static final class onBackgroundTaskErrorReport implements UniffiCallbackInterfaceClientDelegateMethod1 {
      public static final uniffiCallbackInterfaceClientDelegate.onBackgroundTaskErrorReport INSTANCE = new uniffiCallbackInterfaceClientDelegate.onBackgroundTaskErrorReport();

      private onBackgroundTaskErrorReport() {
      }

      @Override
      public void callback(
         long uniffiHandle,
         RustBuffer.ByValue taskName,
         uniffi.matrix_sdk_common.RustBuffer.ByValue error,
         Pointer uniffiOutReturn,
         UniffiRustCallStatus uniffiCallStatus
      ) {
         // Both buffers are passed on unconverted and lifted inside makeCall, so a malformed
         // buffer is reported as code 2 like an exception from the delegate.
         ClientDelegate uniffiObj = FfiConverterTypeClientDelegate.INSTANCE.getHandleMap$sdk_android_release().get(uniffiHandle);
         Function0 makeCall = new uniffiCallbackInterfaceClientDelegate$onBackgroundTaskErrorReport$callback$makeCall$1(uniffiObj, taskName, error);
         Function1 writeReturn = uniffiCallbackInterfaceClientDelegate$onBackgroundTaskErrorReport$callback$writeReturn$1.INSTANCE;
         try {
            writeReturn.invoke(makeCall.invoke());
         } catch (Exception e) {
            // Report the failure back to Rust through the call status.
            String message;
            try {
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
      public static final uniffiCallbackInterfaceClientDelegate.uniffiClone INSTANCE = new uniffiCallbackInterfaceClientDelegate.uniffiClone();

      private uniffiClone() {
      }

      @Override
      public long callback(long handle) throws InternalException {
         // Uses the same handle map the method entries read, so the returned handle resolves
         // through their get calls.
         return FfiConverterTypeClientDelegate.INSTANCE.getHandleMap$sdk_android_release().clone(handle);
      }
   }

   public static final class uniffiFree implements UniffiCallbackInterfaceFree {
      public static final uniffiCallbackInterfaceClientDelegate.uniffiFree INSTANCE = new uniffiCallbackInterfaceClientDelegate.uniffiFree();

      private uniffiFree() {
      }

      @Override
      public void callback(long handle) {
         // Removes the entry the method entries look up, so this must come after the last method
         // call that uses this handle.
         FfiConverterTypeClientDelegate.INSTANCE.getHandleMap$sdk_android_release().remove(handle);
      }
   }
}
