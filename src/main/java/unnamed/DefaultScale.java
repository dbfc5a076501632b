/*
 * Factory for a FixedScaleModifier with factor 1.0f and flag true.
 */
package unnamed;

public interface DefaultScale {
    static r51 create() {
        return new FixedScaleModifier(1.0f, true);
    }
}
