package org.gallarel.rustcomponents.sdk;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * A shared instance with no captured state, since onBackgroundTaskErrorReport returns nothing to
 * Rust.
 */
final class uniffiCallbackInterfaceClientDelegate$onBackgroundTaskErrorReport$callback$writeReturn$1 extends Lambda implements Function1 {
   public static final uniffiCallbackInterfaceClientDelegate$onBackgroundTaskErrorReport$callback$writeReturn$1 INSTANCE = new uniffiCallbackInterfaceClientDelegate$onBackgroundTaskErrorReport$callback$writeReturn$1();

   public uniffiCallbackInterfaceClientDelegate$onBackgroundTaskErrorReport$callback$writeReturn$1() {
      super(1);
   }

   /**
    * The cast accepts only Unit, so the paired makeCall must return Unit.INSTANCE.
    */
   @Override
   public Object invoke(Object it) {
      invoke((Unit) it);
      return Unit.INSTANCE;
   }

   public final void invoke(Unit it) {
      // A call without a return value has nothing to write back.
   }
}
