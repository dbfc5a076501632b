package org.gallarel.rustcomponents.sdk;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the Session itself rather than Unit.INSTANCE, so writeReturn can lower it. userId is
 * lifted inside invoke, which keeps conversion failures within the caller's try.
 */
final class uniffiCallbackInterfaceClientSessionDelegate$retrieveSessionFromKeychain$callback$makeCall$1 extends Lambda implements Function0 {
   final ClientSessionDelegate $uniffiObj;
   final RustBuffer.ByValue $userId;

   public uniffiCallbackInterfaceClientSessionDelegate$retrieveSessionFromKeychain$callback$makeCall$1(ClientSessionDelegate uniffiObj, RustBuffer.ByValue userId) {
      super(0);
      this.$uniffiObj = uniffiObj;
      this.$userId = userId;
   }

   @Override
   public final Session invoke() {
      return this.$uniffiObj.retrieveSessionFromKeychain(FfiConverterString.INSTANCE.lift(this.$userId));
   }
}
