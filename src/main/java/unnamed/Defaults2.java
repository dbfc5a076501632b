/*
 * Supplies one shared empty MutableIntObjectMap created with capacity 0, and createEmpty, which
 * returns a fresh map with the default capacity on each call.
 */
package unnamed;

import androidx.collection.MutableIntObjectMap;

public abstract class Defaults2 {
    public static final MutableIntObjectMap EMPTY = new MutableIntObjectMap(0);

    public static final MutableIntObjectMap createEmpty() {
        return new MutableIntObjectMap();
    }
}
