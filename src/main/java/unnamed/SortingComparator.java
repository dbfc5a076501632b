/*
 * Comparator with five orderings picked by kind, each reading its captured object: prefix matches
 * first, room members with a label tie-break, values by a ScaleMap mapping, nodes by x() then v(),
 * and a wrapped SortingComparator with an order tie-break. Kinds 1, 3 and the default defer to a
 * wrapped comparator and use their own key only when it returns 0.
 */
package unnamed;

import java.util.Comparator;
import java.util.Locale;

import org.gallarel.rustcomponents.sdk.RoomMember;

public final class SortingComparator implements Comparator {
    public final byte kind;
    public final Object captured;

    public SortingComparator(Object captured, byte kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final int compare(Object a, Object b) {
        int result;
        byte kind = this.kind;
        Object captured = this.captured;
        switch (kind) {
            case 0:
                // Entries whose lower-cased name starts with the prefix sort first.
                String name = ((NamedEntry) a).name.toLowerCase(Locale.ROOT);
                name.getClass();
                String prefix = (String) captured;
                // Rank 0 for a match, 1 otherwise; with prefix al, alice against bob gives 0 vs 1,
                // so -1. The prefix is used as given, so it must already be lower-case to match.
                Integer rank = !name.startsWith(prefix) ? 1 : 0;
                String otherName = ((NamedEntry) b).name.toLowerCase(Locale.ROOT);
                otherName.getClass();
                result = rank.compareTo(Integer.valueOf(!otherName.startsWith(prefix) ? 1 : 0));
                break;
            case 1:
                result = ((FileComparator) captured).compare(a, b);
                if (result == 0) {
                    String displayName = ((RoomMember) a).getDisplayName();
                    // A member without a display name is labelled by user id; labels compare
                    // lower-cased in Locale.ROOT, so Bob and bob tie.
                    String label = displayName == null ? ((RoomMember) a).getUserId() : displayName;
                    String lowerLabel = label.toLowerCase(Locale.ROOT);
                    lowerLabel.getClass();
                    String otherDisplayName = ((RoomMember) b).getDisplayName();
                    String otherLabel = (otherDisplayName == null ? ((RoomMember) b).getUserId() : otherDisplayName)
                            .toLowerCase(Locale.ROOT);
                    otherLabel.getClass();
                    result = lowerLabel.compareTo(otherLabel);
                }
                break;
            case 2:
                long value = ((Number) a).longValue();
                ScaleMap scaleMap = (ScaleMap) captured;
                // Values that map to the same int tie even if they differ.
                Integer mapped = Integer.valueOf(scaleMap.map(value));
                result = mapped.compareTo(Integer.valueOf(scaleMap.map(((Number) b).longValue())));
                break;
            case 3:
                result = ((Comparator) captured).compare(a, b);
                if (result == 0) {
                    wr0 node = ((NodeEntry) a).node;
                    wr0 otherNode = ((NodeEntry) b).node;
                    // Equal x falls to MatrixUtils.compare on v(); a NaN x never equals, so
                    // Float.compare decides.
                    if (node.x() == otherNode.x()) {
                        result = MatrixUtils.compare(node.v(), otherNode.v());
                    } else {
                        result = Float.compare(node.x(), otherNode.x());
                    }
                }
                break;
            default:
                // Wrapping another SortingComparator lets kinds chain; e.g. a wrapped kind-3
                // comparator gains an order tie-break.
                result = ((SortingComparator) captured).compare(a, b);
                if (result == 0) {
                    Integer order = Integer.valueOf(((NodeEntry) a).order);
                    return order.compareTo(Integer.valueOf(((NodeEntry) b).order));
                }
        }

        return result;
    }
}
