/*
 * Single-method contract that produces a ResultKt from a long size, a layout direction and
 * constraints.
 */
package unnamed;

public interface LayoutResolver {
    ResultKt resolve(long size, LayoutDirection layoutDirection, Constraints constraints);
}
