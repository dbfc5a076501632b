package org.gallarel.rustcomponents.sdk;

import unnamed.eg0;
import unnamed.em2;
import unnamed.wq0;

/**
 * A shared instance with no captured state, since onEvent returns nothing to Rust.
 */
final class uniffiCallbackInterfaceDehydratedDeviceEventListener$onEvent$callback$writeReturn$1 extends wq0 implements eg0 {
   public static final uniffiCallbackInterfaceDehydratedDeviceEventListener$onEvent$callback$writeReturn$1 INSTANCE = new uniffiCallbackInterfaceDehydratedDeviceEventListener$onEvent$callback$writeReturn$1();

   public uniffiCallbackInterfaceDehydratedDeviceEventListener$onEvent$callback$writeReturn$1() {
      super(1);
   }

   /**
    * The cast accepts only em2, so the paired makeCall must return em2.a.
    */
   @Override
   public Object invoke(Object it) {
      invoke((em2) it);
      return em2.a;
   }

   public final void invoke(em2 it) {
      // A call without a return value has nothing to write back.
   }
}
