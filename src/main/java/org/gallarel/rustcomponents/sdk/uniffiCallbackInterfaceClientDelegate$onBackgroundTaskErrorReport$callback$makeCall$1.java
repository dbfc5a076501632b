package org.gallarel.rustcomponents.sdk;

import uniffi.matrix_sdk_common.BackgroundTaskFailureReason;
import uniffi.matrix_sdk_common.FfiConverterTypeBackgroundTaskFailureReason;

import unnamed.em2;
import unnamed.tf0;
import unnamed.wq0;

/**
 * Both buffers are lifted only in invoke, which runs inside the caller's try. A malformed taskName
 * or error is therefore reported to Rust as code 2 instead of escaping the callback.
 */
final class uniffiCallbackInterfaceClientDelegate$onBackgroundTaskErrorReport$callback$makeCall$1 extends wq0 implements tf0 {
   final ClientDelegate $uniffiObj;
   final RustBuffer.ByValue $taskName;
   final uniffi.matrix_sdk_common.RustBuffer.ByValue $error;

   public uniffiCallbackInterfaceClientDelegate$onBackgroundTaskErrorReport$callback$makeCall$1(
      ClientDelegate uniffiObj, RustBuffer.ByValue taskName, uniffi.matrix_sdk_common.RustBuffer.ByValue error
   ) {
      this.$uniffiObj = uniffiObj;
      this.$taskName = taskName;
      this.$error = error;
      super(0);
   }

   public final void invoke_2() {
      // taskName is this package's RustBuffer and error is the matrix_sdk_common one, so each goes
      // through its own module's converter.
      this.$uniffiObj
         .onBackgroundTaskErrorReport(
            FfiConverterString.INSTANCE.lift(this.$taskName), (BackgroundTaskFailureReason)FfiConverterTypeBackgroundTaskFailureReason.INSTANCE.lift(this.$error)
         );
   }

   @Override
   public Object invoke() {
      invoke_2();
      return em2.a;
   }
}
