/*
 * Index function over a list. Every kind, 0 to 8 and any other value, does the same thing: it
 * reads the element at the given index and returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ListItemGetter implements Function1 {
    public final byte kind;
    public final List items;

    public ListItemGetter(final List items, final byte b) {
        this.kind = b;
        this.items = items;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            default: {
                // o must be a Number, or a ClassCastException is thrown; its intValue is the
                // index, so 2.9 reads index 2. An index outside 0 to size-1 makes List.get throw
                // IndexOutOfBoundsException.
                this.items.get(((Number)o).intValue());
                return null;
            }
            case 8: {
                this.items.get(((Number)o).intValue());
                return null;
            }
            case 7: {
                this.items.get(((Number)o).intValue());
                return null;
            }
            case 6: {
                this.items.get(((Number)o).intValue());
                return null;
            }
            case 5: {
                this.items.get(((Number)o).intValue());
                return null;
            }
            case 4: {
                this.items.get(((Number)o).intValue());
                return null;
            }
            case 3: {
                this.items.get(((Number)o).intValue());
                return null;
            }
            case 2: {
                this.items.get(((Number)o).intValue());
                return null;
            }
            case 1: {
                this.items.get(((Number)o).intValue());
                return null;
            }
            case 0:
                this.items.get(((Number)o).intValue());
                return null;
        }
    }
}
