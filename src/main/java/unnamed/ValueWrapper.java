/*
 * Holds a value and a single flag. The no-argument form holds an immutable one-element list
 * containing null and sets single. The ArrayList form clears single, and the State form sets it
 * when the int is nonzero.
 */
package unnamed;

import androidx.compose.runtime.State;

import java.util.ArrayList;
import java.util.Collections;

public final class ValueWrapper {
    public Object value;
    public final boolean single;

    public ValueWrapper() {
        Object obj = Collections.singletonList(null);
        this.single = true;
        this.value = obj;
    }

    public ValueWrapper(State value, int single) {
        this.value = value;
        this.single = (single != 0);
    }

    public ValueWrapper(ArrayList value) {
        this.single = false;
        this.value = value;
    }
}
