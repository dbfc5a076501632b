package org.gallarel.rustcomponents.sdk;

import unnamed.em2;
import unnamed.tf0;
import unnamed.wq0;

/**
 * Holds the call until invoke, so lifting the session buffer runs inside the caller's try.
 */
final class uniffiCallbackInterfaceClientSessionDelegate$saveSessionInKeychain$callback$makeCall$1 extends wq0 implements tf0 {
   final ClientSessionDelegate $uniffiObj;
   final RustBuffer.ByValue $session;

   public uniffiCallbackInterfaceClientSessionDelegate$saveSessionInKeychain$callback$makeCall$1(ClientSessionDelegate uniffiObj, RustBuffer.ByValue session) {
      this.$uniffiObj = uniffiObj;
      this.$session = session;
      super(0);
   }

   public final void invoke_2() {
      // If lifting the Session fails, the delegate is never called and the failure reaches Rust as
      // code 2.
      this.$uniffiObj.saveSessionInKeychain((Session)FfiConverterTypeSession.INSTANCE.lift(this.$session));
   }

   @Override
   public Object invoke() {
      invoke_2();
      return em2.a;
   }
}
