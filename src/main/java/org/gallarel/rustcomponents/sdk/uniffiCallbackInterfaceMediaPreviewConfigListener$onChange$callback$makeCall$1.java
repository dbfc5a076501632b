/*
 * Wraps one onChange invocation as a no-argument function: invoking it decodes the media preview
 * config buffer, casts the result to MediaPreviewConfig, and passes it to the listener, returning
 * Unit for the caller's writer.
 */
package org.gallarel.rustcomponents.sdk;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class uniffiCallbackInterfaceMediaPreviewConfigListener$onChange$callback$makeCall$1 extends Lambda implements Function0 {
   /**
    * The listener resolved from the native handle, held so the call can run inside the caller's
    * try block.
    */
   final MediaPreviewConfigListener $uniffiObj;
   final RustBuffer.ByValue $mediaPreviewConfig;

   public uniffiCallbackInterfaceMediaPreviewConfigListener$onChange$callback$makeCall$1(MediaPreviewConfigListener $uniffiObj, RustBuffer.ByValue $mediaPreviewConfig) {
      super(0);
      this.$uniffiObj = $uniffiObj;
      this.$mediaPreviewConfig = $mediaPreviewConfig;
   }

   @Override
   public Object invoke() {
      this.invokeCallback();
      return Unit.INSTANCE;
   }

   public final void invokeCallback() {
      // Decoding happens inside invoke, so a failure in lift is raised within the caller's try
      // block and is reported through the call status instead of escaping.
      this.$uniffiObj.onChange((MediaPreviewConfig)((FfiConverterRustBuffer)FfiConverterOptionalTypeMediaPreviewConfig.INSTANCE).lift(this.$mediaPreviewConfig));
   }
}
