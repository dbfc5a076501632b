/*
 * Wraps one onUpdate invocation as a no-argument function: invoking it decodes a status buffer
 * into a PaginationStatus and passes it to the listener, returning Unit. The buffer type and its
 * converter come from the uniffi.matrix_sdk package, not from this package's RustBuffer.
 */
package org.gallarel.rustcomponents.sdk;

import uniffi.matrix_sdk.FfiConverterTypePaginationStatus;
import uniffi.matrix_sdk.PaginationStatus;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class uniffiCallbackInterfacePaginationStatusListener$onUpdate$callback$makeCall$1 extends Lambda implements Function0 {
   final PaginationStatusListener $uniffiObj;
   /**
    * The buffer is a uniffi.matrix_sdk.RustBuffer, so it has to be decoded with that package's
    * converter.
    */
   final uniffi.matrix_sdk.RustBuffer.ByValue $status;

   public uniffiCallbackInterfacePaginationStatusListener$onUpdate$callback$makeCall$1(PaginationStatusListener $uniffiObj, uniffi.matrix_sdk.RustBuffer.ByValue $status) {
      super(0);
      this.$uniffiObj = $uniffiObj;
      this.$status = $status;
   }

   @Override
   public Object invoke() {
      this.invokeCallback();
      return Unit.INSTANCE;
   }

   public final void invokeCallback() {
      // The cast to that package's FfiConverterRustBuffer matches the buffer type; decoding here
      // rather than in the caller keeps lift failures inside the caller's try block.
      this.$uniffiObj.onUpdate((PaginationStatus)((uniffi.matrix_sdk.FfiConverterRustBuffer)FfiConverterTypePaginationStatus.INSTANCE).lift(this.$status));
   }
}
