/*
 * Wraps one LinkedHashMap. Kind 1 keeps insertion order; any other kind uses access order, so each
 * get moves that entry to the end.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class MapHolder {
    public final LinkedHashMap entries;

    public MapHolder(byte type) {
        switch (type) {
            case 1: {
                this.entries = new LinkedHashMap<>();
                return;
            }
            default: {  // Access-ordered map
                this.entries = new LinkedHashMap(0, 0.75F, true);
            }
        }
    }
}
