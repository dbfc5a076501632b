/*
 * Returns ints from ThreadLocalRandom in the range [i, i2). It throws IllegalArgumentException
 * unless i < i2.
 */
package unnamed;

import java.util.concurrent.ThreadLocalRandom;

public final class RandomIntSource extends RandomSource {
    @Override
    public final int nextInt(int i, int i2) {
        return ThreadLocalRandom.current().nextInt(i, i2);
    }
}
