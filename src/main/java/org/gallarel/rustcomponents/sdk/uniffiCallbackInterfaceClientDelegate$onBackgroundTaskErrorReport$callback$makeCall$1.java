/*
 * Holds a ClientDelegate and two native buffers until invoked. It then lifts the task name as a
 * String and the error as a BackgroundTaskFailureReason, and passes both to
 * onBackgroundTaskErrorReport. Conversion runs at invoke time, inside the calling callback's try,
 * so a bad buffer is reported like any exception from the delegate.
 */
package org.gallarel.rustcomponents.sdk;

import uniffi.matrix_sdk_common.BackgroundTaskFailureReason;
import uniffi.matrix_sdk_common.FfiConverterTypeBackgroundTaskFailureReason;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class uniffiCallbackInterfaceClientDelegate$onBackgroundTaskErrorReport$callback$makeCall$1 extends Lambda implements Function0 {
   final ClientDelegate $uniffiObj;
   final RustBuffer.ByValue $taskName;
   /**
    * This is the uniffi.matrix_sdk_common RustBuffer type, not this package's, so it is lifted by
    * that package's FfiConverterTypeBackgroundTaskFailureReason.
    */
   final uniffi.matrix_sdk_common.RustBuffer.ByValue $error;

   public uniffiCallbackInterfaceClientDelegate$onBackgroundTaskErrorReport$callback$makeCall$1(
      ClientDelegate uniffiObj, RustBuffer.ByValue taskName, uniffi.matrix_sdk_common.RustBuffer.ByValue error
   ) {
      super(0);
      this.$uniffiObj = uniffiObj;
      this.$taskName = taskName;
      this.$error = error;
   }

   public final void invoke_2() {
      this.$uniffiObj
         .onBackgroundTaskErrorReport(
            FfiConverterString.INSTANCE.lift(this.$taskName), (BackgroundTaskFailureReason)FfiConverterTypeBackgroundTaskFailureReason.INSTANCE.lift(this.$error)
         );
   }

   @Override
   public Object invoke() {
      invoke_2();
      return Unit.INSTANCE;
   }
}
