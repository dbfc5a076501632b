/*
 * Defers the call to ClientDelegate.didReceiveAuthError until it is invoked. The byte flag is
 * lifted to a boolean only at that point, so a conversion failure is raised inside the calling
 * callback's try.
 */
package org.gallarel.rustcomponents.sdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class uniffiCallbackInterfaceClientDelegate$didReceiveAuthError$callback$makeCall$1 extends Lambda implements Function0 {
   final ClientDelegate $uniffiObj;
   final byte $isSoftLogout;

   public uniffiCallbackInterfaceClientDelegate$didReceiveAuthError$callback$makeCall$1(ClientDelegate uniffiObj, byte isSoftLogout) {
      super(0);
      this.$uniffiObj = uniffiObj;
      this.$isSoftLogout = isSoftLogout;
   }

   public final void invoke_2() {
      this.$uniffiObj.didReceiveAuthError(FfiConverterBoolean.INSTANCE.lift(this.$isSoftLogout));
   }

   @Override
   public Object invoke() {
      invoke_2();
      // Unit.INSTANCE is what the paired writeReturn casts its input to, so any other return value
      // would fail there.
      return Unit.INSTANCE;
   }
}
