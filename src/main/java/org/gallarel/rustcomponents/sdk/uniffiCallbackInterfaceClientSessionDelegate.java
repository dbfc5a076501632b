/*
 * Routes native calls for the ClientSessionDelegate callback interface to the Kotlin object
 * registered under a handle. It does so through a static vtable of free, clone and two method
 * entries, which register passes to the native library. Each method entry fetches the object from
 * the handle map shared with FfiConverterTypeClientSessionDelegate and runs makeCall through
 * writeReturn. retrieveSessionFromKeychain returns a value, so its writeReturn is built per call
 * around the out-return buffer. A ClientException from it is sent as code 1 with a lowered
 * ClientError, and other exceptions become code 2 with the stack trace text. saveSessionInKeychain
 * reports every exception as code 2.
 */
package org.gallarel.rustcomponents.sdk;

import com.sun.jna.Pointer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.ExceptionsKt;

public final class uniffiCallbackInterfaceClientSessionDelegate {
   public static final uniffiCallbackInterfaceClientSessionDelegate INSTANCE = new uniffiCallbackInterfaceClientSessionDelegate();
   /**
    * Being static keeps the vtable reachable while the class is loaded. setVtable only replaces
    * this field, which register reads when called.
    */
   private static UniffiVTableCallbackInterfaceClientSessionDelegate.UniffiByValue vtable;

   private uniffiCallbackInterfaceClientSessionDelegate() {
   }

   public final UniffiVTableCallbackInterfaceClientSessionDelegate.UniffiByValue getVtable$sdk_android_release() {
      return vtable;
   }

   public final void register$sdk_android_release(UniffiLib lib) {
      lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_clientsessiondelegate(vtable);
   }

   public final void setVtable$sdk_android_release(UniffiVTableCallbackInterfaceClientSessionDelegate.UniffiByValue value) {
      vtable = value;
   }

   static {
      // Free and clone come first, then the methods in the order the constructor takes them.
      vtable = new UniffiVTableCallbackInterfaceClientSessionDelegate.UniffiByValue(
         uniffiFree.INSTANCE, uniffiClone.INSTANCE, retrieveSessionFromKeychain.INSTANCE, saveSessionInKeychain.INSTANCE
      );
   }

   public static final class retrieveSessionFromKeychain implements UniffiCallbackInterfaceClientSessionDelegateMethod0 {
      public static final uniffiCallbackInterfaceClientSessionDelegate.retrieveSessionFromKeychain INSTANCE = new uniffiCallbackInterfaceClientSessionDelegate.retrieveSessionFromKeychain();

      private retrieveSessionFromKeychain() {
      }

      @Override
      public void callback(long uniffiHandle, RustBuffer.ByValue userId, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
         ClientSessionDelegate uniffiObj = FfiConverterTypeClientSessionDelegate.INSTANCE.getHandleMap$sdk_android_release().get(uniffiHandle);
         Function0 makeCall = new uniffiCallbackInterfaceClientSessionDelegate$retrieveSessionFromKeychain$callback$makeCall$1(uniffiObj, userId);
         // Created per call, unlike the shared Unit writeReturn instances, because it captures
         // this call's out-return buffer.
         Function1 writeReturn = new uniffiCallbackInterfaceClientSessionDelegate$retrieveSessionFromKeychain$callback$writeReturn$1(uniffiOutReturn);
         try {
            // Lowering and storing the Session also happen inside the try, so a failure there is
            // reported through the status like a delegate exception.
            writeReturn.invoke(makeCall.invoke());
         } catch (Exception e) {
            // A declared ClientException is passed back as such, anything else as its text.
            if (e instanceof ClientException) {
               // In this callback, code 1 always pairs with a lowered ClientError and code 2 with
               // a plain string.
               uniffiCallStatus.code = 1;
               uniffiCallStatus.error_buf = FfiConverterTypeClientError.INSTANCE.lower((ClientException) e);
            } else {
               // Starts empty so that a failure inside stackTraceToString still leaves a message to
               // send with code 2.
               String message = "";
               try {
                  message = ExceptionsKt.stackTraceToString(e);
               } catch (Throwable ignored) {
               }
               uniffiCallStatus.code = 2;
               uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(message);
            }
         }
      }
   }

   public static final class saveSessionInKeychain implements UniffiCallbackInterfaceClientSessionDelegateMethod1 {
      public static final uniffiCallbackInterfaceClientSessionDelegate.saveSessionInKeychain INSTANCE = new uniffiCallbackInterfaceClientSessionDelegate.saveSessionInKeychain();

      private saveSessionInKeychain() {
      }

      @Override
      public void callback(long uniffiHandle, RustBuffer.ByValue session, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
         // The lookup precedes the try, so an exception from it is not written to the call status.
         ClientSessionDelegate uniffiObj = FfiConverterTypeClientSessionDelegate.INSTANCE.getHandleMap$sdk_android_release().get(uniffiHandle);
         Function0 makeCall = new uniffiCallbackInterfaceClientSessionDelegate$saveSessionInKeychain$callback$makeCall$1(uniffiObj, session);
         Function1 writeReturn = uniffiCallbackInterfaceClientSessionDelegate$saveSessionInKeychain$callback$writeReturn$1.INSTANCE;
         try {
            // The session is lifted inside makeCall, so a malformed buffer also ends up as code 2
            // here.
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
      public static final uniffiCallbackInterfaceClientSessionDelegate.uniffiClone INSTANCE = new uniffiCallbackInterfaceClientSessionDelegate.uniffiClone();

      private uniffiClone() {
      }

      @Override
      public long callback(long handle) throws InternalException {
         // Uses the same handle map as the method entries, so a cloned handle resolves through
         // their get calls.
         return FfiConverterTypeClientSessionDelegate.INSTANCE.getHandleMap$sdk_android_release().clone(handle);
      }
   }

   public static final class uniffiFree implements UniffiCallbackInterfaceFree {
      public static final uniffiCallbackInterfaceClientSessionDelegate.uniffiFree INSTANCE = new uniffiCallbackInterfaceClientSessionDelegate.uniffiFree();

      private uniffiFree() {
      }

      @Override
      public void callback(long handle) {
         // Drops the entry the method entries look up, so a handle must not be freed before its
         // last method call.
         FfiConverterTypeClientSessionDelegate.INSTANCE.getHandleMap$sdk_android_release().remove(handle);
      }
   }
}
