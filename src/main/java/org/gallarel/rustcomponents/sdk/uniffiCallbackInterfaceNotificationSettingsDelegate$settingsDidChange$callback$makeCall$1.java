/*
 * Wraps one settingsDidChange invocation as a no-argument function that calls the delegate and
 * returns Unit; unlike the other listeners, there is no buffer to decode.
 */
package org.gallarel.rustcomponents.sdk;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class uniffiCallbackInterfaceNotificationSettingsDelegate$settingsDidChange$callback$makeCall$1 extends Lambda implements Function0 {
   /**
    * The delegate is the only captured value, because the native method passes nothing besides the
    * handle.
    */
   final NotificationSettingsDelegate $uniffiObj;

   public uniffiCallbackInterfaceNotificationSettingsDelegate$settingsDidChange$callback$makeCall$1(NotificationSettingsDelegate $uniffiObj) {
      super(0);
      this.$uniffiObj = $uniffiObj;
   }

   @Override
   public Object invoke() {
      this.invokeCallback();
      return Unit.INSTANCE;
   }

   public final void invokeCallback() {
      // Runs inside the caller's try block, so an exception from the delegate becomes an error
      // status.
      this.$uniffiObj.settingsDidChange();
   }
}
