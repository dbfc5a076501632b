/*
 * Defers DehydratedDeviceEventListener.onEvent until invoked. The event buffer is lifted into a
 * DehydratedDeviceEvent only at that point, so conversion errors stay inside the calling
 * callback's try and are reported as code 2.
 */
package org.gallarel.rustcomponents.sdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class uniffiCallbackInterfaceDehydratedDeviceEventListener$onEvent$callback$makeCall$1 extends Lambda implements Function0 {
   final DehydratedDeviceEventListener $uniffiObj;
   final RustBuffer.ByValue $event;

   public uniffiCallbackInterfaceDehydratedDeviceEventListener$onEvent$callback$makeCall$1(DehydratedDeviceEventListener uniffiObj, RustBuffer.ByValue event) {
      super(0);
      this.$uniffiObj = uniffiObj;
      this.$event = event;
   }

   public final void invoke_2() {
      this.$uniffiObj.onEvent((DehydratedDeviceEvent)FfiConverterTypeDehydratedDeviceEvent.INSTANCE.lift(this.$event));
   }

   @Override
   public Object invoke() {
      invoke_2();
      // Unit.INSTANCE matches the cast in the paired writeReturn, which accepts nothing else.
      return Unit.INSTANCE;
   }
}
