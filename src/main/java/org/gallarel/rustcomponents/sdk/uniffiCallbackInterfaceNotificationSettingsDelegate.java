/*
 * Lets native code call Kotlin NotificationSettingsDelegate objects through a table of three
 * function entries: free, clone and settingsDidChange. Every entry resolves the native long handle
 * through the handle map held by FfiConverterTypeNotificationSettingsDelegate, which is the state
 * they share. register sends the table currently stored in the static field to the library, so
 * replacing it with setVtable has an effect there only if register is called again.
 * settingsDidChange takes no arguments besides the handle and the status; it runs the delegate
 * inside a deferred call and records any Exception as an error status carrying the stack trace
 * text.
 */
package org.gallarel.rustcomponents.sdk;

import com.sun.jna.Pointer;

import kotlin.ExceptionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class uniffiCallbackInterfaceNotificationSettingsDelegate {
   public static final uniffiCallbackInterfaceNotificationSettingsDelegate INSTANCE = new uniffiCallbackInterfaceNotificationSettingsDelegate();
   /**
    * Built at class initialisation; the constructor takes free, clone and then the single delegate
    * method, in that order.
    */
   private static UniffiVTableCallbackInterfaceNotificationSettingsDelegate.UniffiByValue vtable = new UniffiVTableCallbackInterfaceNotificationSettingsDelegate.UniffiByValue(
      uniffiFree.INSTANCE,
      uniffiClone.INSTANCE,
      settingsDidChange.INSTANCE
   );

   private uniffiCallbackInterfaceNotificationSettingsDelegate() {
   }

   public final UniffiVTableCallbackInterfaceNotificationSettingsDelegate.UniffiByValue getVtable$sdk_android_release() {
      return vtable;
   }

   public final void register$sdk_android_release(UniffiLib lib) {
      // Sends the table held in the static field at this moment.
      lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_notificationsettingsdelegate(vtable);
   }

   public final void setVtable$sdk_android_release(UniffiVTableCallbackInterfaceNotificationSettingsDelegate.UniffiByValue vtable) {
      // Only later getVtable and register calls see the new table.
      uniffiCallbackInterfaceNotificationSettingsDelegate.vtable = vtable;
   }

   public static final class settingsDidChange implements UniffiCallbackInterfaceNotificationSettingsDelegateMethod0 {
      public static final uniffiCallbackInterfaceNotificationSettingsDelegate.settingsDidChange INSTANCE = new uniffiCallbackInterfaceNotificationSettingsDelegate.settingsDidChange();

      private settingsDidChange() {
      }

      @Override
      public void callback(long uniffiHandle, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
         // Lookup and cast are outside the try, so a failure in either is not reported through the
         // status and propagates out of callback.
         Object uniffiObj = FfiConverterTypeNotificationSettingsDelegate.INSTANCE.getHandleMap$sdk_android_release().get(uniffiHandle);
         Function0 makeCall = new uniffiCallbackInterfaceNotificationSettingsDelegate$settingsDidChange$callback$makeCall$1((NotificationSettingsDelegate)uniffiObj);
         Function1 writeReturn = uniffiCallbackInterfaceNotificationSettingsDelegate$settingsDidChange$callback$writeReturn$1.INSTANCE;

         try {
            // makeCall runs the delegate and yields Unit, which writeReturn discards; any
            // Exception from the delegate jumps to the catch.
            writeReturn.invoke(makeCall.invoke());
         } catch (Exception e) {
            String error_msg;
            // Formatting the trace is wrapped on its own so that a failure here still lets the
            // error status below be set.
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
      public static final uniffiCallbackInterfaceNotificationSettingsDelegate.uniffiClone INSTANCE = new uniffiCallbackInterfaceNotificationSettingsDelegate.uniffiClone();

      private uniffiClone() {
      }

      @Override
      public long callback(long handle) throws InternalException {
         // Delegates to the handle map's clone for this delegate and returns the resulting handle
         // to native code.
         return FfiConverterTypeNotificationSettingsDelegate.INSTANCE.getHandleMap$sdk_android_release().clone(handle);
      }
   }

   public static final class uniffiFree implements UniffiCallbackInterfaceFree {
      public static final uniffiCallbackInterfaceNotificationSettingsDelegate.uniffiFree INSTANCE = new uniffiCallbackInterfaceNotificationSettingsDelegate.uniffiFree();

      private uniffiFree() {
      }

      @Override
      public void callback(long handle) {
         // Removes the handle from the map also read by settingsDidChange and uniffiClone, so
         // neither should be given this handle after it is freed.
         FfiConverterTypeNotificationSettingsDelegate.INSTANCE.getHandleMap$sdk_android_release().remove(handle);
      }
   }
}
