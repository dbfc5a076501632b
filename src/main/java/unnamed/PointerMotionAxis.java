/*
 * Value wrapper for one int. equals and hashCode depend only on value, so instances with the same
 * int are interchangeable as map keys. toString formats the int through HashMixer.h between a
 * fixed prefix and ")".
 */
package unnamed;

public final class PointerMotionAxis {
    public final int value;

    public PointerMotionAxis(int i) {
        this.value = i;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof PointerMotionAxis) && this.value == ((PointerMotionAxis) obj).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return HashMixer.h(this.value, "IndirectPointerEventPrimaryDirectionalMotionAxis(value=", ")");
    }
}
