/*
 * Dimension value holding a pixel count, compared and hashed by px alone.
 */
package unnamed;

public final class Pixels implements Dimension {
    public final int px;

    public Pixels(int px) {
        this.px = px;
    }

    /**
     * Returns quietly for any value above zero; zero or a negative value goes to
     * CoroutineIntrinsics.fail with the message px must be > 0.
     */
    public static void requirePositive(int i) {
        if (i > 0) {
            return;
        }
        CoroutineIntrinsics.fail("px must be > 0.");
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pixels)) {
            return false;
        }
        return this.px == ((Pixels) o).px;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.px);
    }

    @Override
    public String toString() {
        return "Pixels(px=" + this.px + ")";
    }
}
