/*
 * Result writer for the onUpdate callback: it receives the Unit returned by the listener call and
 * writes nothing back, so onUpdate never touches its output pointer.
 */
package org.gallarel.rustcomponents.sdk;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class uniffiCallbackInterfaceLiveLocationsListener$onUpdate$callback$writeReturn$1 extends Lambda implements Function1 {
   /**
    * One shared instance serves every onUpdate call because the writer keeps no state.
    */
   public static final uniffiCallbackInterfaceLiveLocationsListener$onUpdate$callback$writeReturn$1 INSTANCE = new uniffiCallbackInterfaceLiveLocationsListener$onUpdate$callback$writeReturn$1();

   public uniffiCallbackInterfaceLiveLocationsListener$onUpdate$callback$writeReturn$1() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      // The cast accepts only Unit; the callback passes it the result of its makeCall lambda,
      // which always returns Unit.
      this.invoke((Unit)value);
      return Unit.INSTANCE;
   }

   public final void invoke(Unit it) {
      // A Unit result has nothing to write back
   }
}
