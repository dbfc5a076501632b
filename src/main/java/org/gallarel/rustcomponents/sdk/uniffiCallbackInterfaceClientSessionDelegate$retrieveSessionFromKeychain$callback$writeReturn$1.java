package org.gallarel.rustcomponents.sdk;

import unnamed.eg0;
import unnamed.em2;
import unnamed.wq0;

/**
 * Captures this call's out-buffer, so it cannot be a shared instance like the writeReturn of calls
 * without a result.
 */
final class uniffiCallbackInterfaceClientSessionDelegate$retrieveSessionFromKeychain$callback$writeReturn$1 extends wq0 implements eg0 {
   final RustBuffer $uniffiOutReturn;

   public uniffiCallbackInterfaceClientSessionDelegate$retrieveSessionFromKeychain$callback$writeReturn$1(RustBuffer uniffiOutReturn) {
      this.$uniffiOutReturn = uniffiOutReturn;
      super(1);
   }

   public final void invoke(Session it) {
      // Reached only when the delegate returned without throwing; Rust reads the lowered Session
      // from this buffer.
      this.$uniffiOutReturn.setValue$sdk_android_release(FfiConverterTypeSession.INSTANCE.lower(it));
   }

   @Override
   public Object invoke(Object it) {
      invoke((Session) it);
      return em2.a;
   }
}
