/*
 * Wraps an int as a value key: two IntKeys are equal exactly when their values match, and the hash
 * is the value times 31.
 */
package unnamed;

public final class IntKey extends ResourceIds {

    public final int value;
    public IntKey(int value) {
        this.value = value;
    }
    @Override
    public final boolean equals(final Object obj) {
        return (obj instanceof IntKey) && ((IntKey) obj).value == this.value;
    }
    @Override
    public final int hashCode() {
        return this.value * 31;
    }
}
