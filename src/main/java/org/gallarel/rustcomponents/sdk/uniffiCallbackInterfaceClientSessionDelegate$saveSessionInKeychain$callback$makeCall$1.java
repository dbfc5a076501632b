/*
 * Defers saveSessionInKeychain until invoked, lifting the session buffer into a Session only at
 * that point. A conversion failure therefore falls inside the calling callback's try and is
 * reported through the status.
 */
package org.gallarel.rustcomponents.sdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class uniffiCallbackInterfaceClientSessionDelegate$saveSessionInKeychain$callback$makeCall$1 extends Lambda implements Function0 {
   final ClientSessionDelegate $uniffiObj;
   final RustBuffer.ByValue $session;

   public uniffiCallbackInterfaceClientSessionDelegate$saveSessionInKeychain$callback$makeCall$1(ClientSessionDelegate uniffiObj, RustBuffer.ByValue session) {
      super(0);
      this.$uniffiObj = uniffiObj;
      this.$session = session;
   }

   public final void invoke_2() {
      this.$uniffiObj.saveSessionInKeychain((Session)FfiConverterTypeSession.INSTANCE.lift(this.$session));
   }

   @Override
   public Object invoke() {
      invoke_2();
      // Returns Unit.INSTANCE because the paired writeReturn casts its input to Unit.
      return Unit.INSTANCE;
   }
}
