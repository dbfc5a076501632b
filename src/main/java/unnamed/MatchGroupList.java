/*
 * Exposes either the groups of a regex match or the values of a GroupMap as a read-only
 * collection, with the choice made by kind: 0 reads a Matcher held in a MatcherHolder, and any
 * other value reads a GroupMap. Size, membership, emptiness and iteration all switch on that same
 * byte. The source must therefore have the type the kind implies, or the casts throw
 * ClassCastException. For kind 0, iteration maps each index from 0 to size()-1 through a
 * GroupLookup over this list, and group(index) builds each element from the matcher.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Matcher;

public final class MatchGroupList extends AbstractCollectionBase {
    /**
     * Fixed at construction: 0 means source is a MatcherHolder, and every other value means source
     * is a GroupMap.
     */
    public final byte kind;
    public final Object source;

    public MatchGroupList(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final int size2() {
        byte kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0 ->
                {
                    // Group 0 is the whole match, so it is counted in addition to the capture
                    // groups; a pattern with two capture groups gives size 3.
                    return ((MatcherHolder) source).matcher.groupCount() + 1;
                }
            default ->
                {
                    return ((GroupMap) source).size;
                }
        }

    }

    @Override
    public final boolean contains(Object element) {
        switch (kind) {
            case 0 ->
                {
                    // Null and MatchGroup elements go to the base class scan; any other type can
                    // never be an element, so false is returned without scanning.
                    return (element == null || element instanceof MatchGroup) ? super.contains((MatchGroup) element) : false;
                }
            default ->
                {
                    return ((GroupMap) source).containsValue(element);
                }
        }

    }

    @Override
    public final Iterator iterator() {
        byte kind = this.kind;
        switch (kind) {
            case 0 ->
                {
                    // Example: with size 3 the IntRange is 0..2 with step 1, and each index is
                    // turned into an element by the GroupLookup built on this list.
                    return new MappingIterator(
                        new MappedSequence(
                            new RangeSequence(
                                new IntRange(0, size() - 1, 1), (byte) 0
                            ),
                            new GroupLookup(this, (byte) 4),
                            (byte) 4
                        )
                    );
                }
            default ->
                {
                    // Other kinds iterate the GroupMap's key table with eight fresh SlotImpl
                    // cursors of type 2, not an index range.
                    SlotTable table = ((GroupMap) this.source).keys;
                    Slot[] slots = new Slot[8];
                    for (int i = 0; i < 8; i++) {
                        slots[i] = new SlotImpl((byte) 2);
                    }

                    return new SlotIterator(table, slots);
                }
        }

    }

    @Override
    public boolean isEmpty() {
        switch (kind) {
            // Kind 0 can never be empty, because size always counts group 0.
            case 0 -> {
                return false;
            }
            default -> {
                return super.isEmpty();
            }
        }
    }

    public MatchGroup group(int index) {
        Matcher matcher = ((MatcherHolder) source).matcher;
        // Matcher.start and end give -1 for a group that did not take part in the match; a
        // negative range.first then yields null, so callers must accept null groups.
        IntRange range = MathUtils.createRange(matcher.start(index), matcher.end(index));
        return range.first >= 0
            ? new MatchGroup(Objects.requireNonNull(matcher.group(index)), range)
            : null;
    }
}
