/*
 * Writes the Session produced by makeCall into the native out-return buffer. It lowers the Session
 * with FfiConverterTypeSession and stores the result through setValue.
 */
package org.gallarel.rustcomponents.sdk;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class uniffiCallbackInterfaceClientSessionDelegate$retrieveSessionFromKeychain$callback$writeReturn$1 extends Lambda implements Function1 {
   final RustBuffer $uniffiOutReturn;

   public uniffiCallbackInterfaceClientSessionDelegate$retrieveSessionFromKeychain$callback$writeReturn$1(RustBuffer uniffiOutReturn) {
      super(1);
      this.$uniffiOutReturn = uniffiOutReturn;
   }

   public final void invoke(Session it) {
      this.$uniffiOutReturn.setValue$sdk_android_release(FfiConverterTypeSession.INSTANCE.lower(it));
   }

   @Override
   public Object invoke(Object it) {
      // A value that is not a Session fails this cast with ClassCastException, which the caller's
      // catch reports as code 2.
      invoke((Session) it);
      return Unit.INSTANCE;
   }
}
