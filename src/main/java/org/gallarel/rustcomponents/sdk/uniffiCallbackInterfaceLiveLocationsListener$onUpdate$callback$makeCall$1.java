/*
 * Wraps one onUpdate invocation as a no-argument function: invoking it decodes the updates buffer
 * into a List with the sequence converter, passes that List to the listener, and returns Unit for
 * the caller's result writer.
 */
package org.gallarel.rustcomponents.sdk;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class uniffiCallbackInterfaceLiveLocationsListener$onUpdate$callback$makeCall$1 extends Lambda implements Function0 {
   /**
    * The listener found through the callback's handle lookup; it is held here so the call can be
    * run later, inside the caller's try block.
    */
   final LiveLocationsListener $uniffiObj;
   final RustBuffer.ByValue $updates;

   public uniffiCallbackInterfaceLiveLocationsListener$onUpdate$callback$makeCall$1(LiveLocationsListener $uniffiObj, RustBuffer.ByValue $updates) {
      super(0);
      this.$uniffiObj = $uniffiObj;
      this.$updates = $updates;
   }

   @Override
   public Object invoke() {
      this.invokeCallback();
      return Unit.INSTANCE;
   }

   public final void invokeCallback() {
      // Decoding happens here rather than in the caller, so a failure in lift is raised within the
      // caller's try block and is reported through the call status.
      this.$uniffiObj.onUpdate((List)((FfiConverterRustBuffer)FfiConverterSequenceTypeLiveLocationShareUpdate.INSTANCE).lift(this.$updates));
   }
}
