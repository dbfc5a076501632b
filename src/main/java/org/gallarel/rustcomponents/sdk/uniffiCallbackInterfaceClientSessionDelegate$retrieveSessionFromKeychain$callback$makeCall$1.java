package org.gallarel.rustcomponents.sdk;

import unnamed.tf0;
import unnamed.wq0;

/**
 * Returns the Session itself rather than em2.a, so writeReturn can lower it. userId is lifted
 * inside invoke, which keeps conversion failures within the caller's try.
 */
final class uniffiCallbackInterfaceClientSessionDelegate$retrieveSessionFromKeychain$callback$makeCall$1 extends wq0 implements tf0 {
   final ClientSessionDelegate $uniffiObj;
   final RustBuffer.ByValue $userId;

   public uniffiCallbackInterfaceClientSessionDelegate$retrieveSessionFromKeychain$callback$makeCall$1(ClientSessionDelegate uniffiObj, RustBuffer.ByValue userId) {
      this.$uniffiObj = uniffiObj;
      this.$userId = userId;
      super(0);
   }

   @Override
   public final Session invoke() {
      return this.$uniffiObj.retrieveSessionFromKeychain(FfiConverterString.INSTANCE.lift(this.$userId));
   }
}
