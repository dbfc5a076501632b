/*
 * Immutable StateSource wrapping one qu0 value set at construction.
 */
package unnamed;

public final class StateHolder
implements StateSource {
   public final qu0 source;

   public StateHolder(qu0 source) {
      this.source = source;
   }
}
