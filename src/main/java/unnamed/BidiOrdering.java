/*
 * Orders a node tree for traversal in the parent's layout direction. collectNodes walks the tree
 * in pre-order and keeps nodes that pass both predicates. When it reaches a traversal group it
 * does not walk the group's subtree; instead reorderNodes orders the group's children and the
 * result is stored under the group's id. reorderNodes packs the kept nodes into rows by vertical
 * overlap, sorts the rows top to bottom and each row by the direction comparator, and applies one
 * more sort. Finally it splices every group's ordered children back in next to the group node.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public abstract class BidiOrdering {
    /**
     * Indexed by direction: slot 0 wraps RIGHT_TO_LEFT and slot 1 wraps LEFT_TO_RIGHT, each inside
     * two SortingComparator layers tagged 3 and 4.
     */
    public static final Comparator[] comparators;
    public static final NodeSorter nodeSorter;

    static {
        int i = 0;
        Comparator[] arr = new Comparator[2];
        while (i < 2) {
            FileComparator direction = i == 0 ? FileComparator.RIGHT_TO_LEFT : FileComparator.LEFT_TO_RIGHT;
            arr[i] = new SortingComparator(new SortingComparator(direction, (byte) 3), (byte) 4);
            i++;
        }
        comparators = arr;
        nodeSorter = new NodeSorter((byte) 21);
    }

    /**
     * A node is kept when it is a traversal group or isTraversable accepts it, and filter also
     * accepts it. A missing TRAVERSAL_GROUP entry counts as false. Groups recurse through
     * reorderNodes rather than through this method, so nested groups are ordered level by level.
     */
    public static final void collectNodes(BidiNode node, ArrayList result, Predicate filter, Predicate isTraversable, CacheMap groups) {
        NodeConfig config = node.config;
        NodeKeys key = NodeProperties.TRAVERSAL_GROUP;
        Object value = config.values.get(key);
        boolean isGroup = (Boolean) (value == null ? Boolean.FALSE : value);
        if ((isGroup || (Boolean) isTraversable.invoke(node)) && (Boolean) filter.invoke(node)) {
            result.add(node);
        }
        // A group's children are ordered on their own and spliced in later
        if (isGroup) {
            groups.put(node.id, reorderNodes(node, filter, isTraversable, BidiNode.getChildren(7, node)));
            return;
        }
        List children = BidiNode.getChildren(7, node);
        int size = children.size();
        for (int i = 0; i < size; i++) {
            collectNodes((BidiNode) children.get(i), result, filter, isTraversable, groups);
        }
    }

    public static final ArrayList reorderNodes(BidiNode parent, Predicate filter, Predicate isTraversable, List nodes) {
        CacheMap emptyMap = Defaults2.EMPTY;
        CacheMap groups = new CacheMap();
        ArrayList collected = new ArrayList<>();
        int size = nodes.size();
        for (int i = 0; i < size; i++) {
            collectNodes((BidiNode) nodes.get(i), collected, filter, isTraversable, groups);
        }
        int rtl = parent.layoutNode.layoutDirection == LayoutDirection.Rtl ? 1 : 0;
        // Nodes whose vertical bounds overlap are merged into one row
        ArrayList rows = new ArrayList<>(collected.size() / 2);
        int last = collected.size() - 1;
        if (last >= 0) {
            int index = 0;
            while (true) {
                BidiNode node = (BidiNode) collected.get(index);
                placed: {
                    // The first node always opens a new row. A later node joins the first row
                    // whose bounds overlap it strictly in y. A node with top >= bottom never joins
                    // a row, and neither does a row whose own bounds are empty.
                    if (index != 0) {
                        float top = node.getBounds().top;
                        float bottom = node.getBounds().bottom;
                        int isEmpty = top >= bottom ? 1 : 0;
                        int lastRow = rows.size() - 1;
                        if (lastRow >= 0) {
                            int row = 0;
                            while (true) {
                                ItemValue rowBounds = (ItemValue) ((RoomEntry) rows.get(row)).first;
                                float rowTop = rowBounds.top;
                                float rowBottom = rowBounds.bottom;
                                if (isEmpty == 0 && (rowTop >= rowBottom ? 1 : 0) == 0 && Math.max(top, rowTop) < Math.min(bottom, rowBottom)) {
                                    // The row's vertical band shrinks to the overlap: a row
                                    // spanning 0..20 joined by a node at 10..30 becomes 10..20, so
                                    // a node at 20..40 no longer joins it. Left and right are only
                                    // clamped to 0 and infinity.
                                    ItemValue merged = new ItemValue(Math.max(rowBounds.left, 0.0F), Math.max(rowBounds.top, top),
                                            Math.min(rowBounds.right, Float.POSITIVE_INFINITY), Math.min(rowBottom, bottom));
                                    rows.set(row, new RoomEntry(merged, ((RoomEntry) rows.get(row)).second));
                                    ((List) ((RoomEntry) rows.get(row)).second).add(node);
                                    break placed;
                                }
                                if (row == lastRow) {
                                    break;
                                }
                                row++;
                            }
                        }
                    }
                    ItemValue bounds = node.getBounds();
                    rows.add(new RoomEntry(bounds, ListUtils.listOf(new BidiNode[]{node})));
                }
                if (index == last) {
                    break;
                }
                index++;
            }
        }
        Sorting.sort(rows, FileComparator.TOP_TO_BOTTOM);
        ArrayList ordered = new ArrayList<>();
        // An Rtl parent gives rtl = 1 and picks comparators[0], RIGHT_TO_LEFT; any other direction
        // picks comparators[1].
        Comparator comparator = BidiOrdering.comparators[rtl ^ 1];
        int rowCount = rows.size();
        for (int i = 0; i < rowCount; i++) {
            RoomEntry entry = (RoomEntry) rows.get(i);
            Sorting.sort((List) entry.second, comparator);
            ordered.addAll((Collection) entry.second);
        }
        // This sort runs over the whole flattened list before splicing, so whatever it reorders
        // overrides the row order.
        Sorting.sort(ordered, new TaggedComparator((byte) 6));
        // Splice each group's ordered children in after the group node, or in its place
        int position = 0;
        while (position <= ordered.size() - 1) {
            List group = (List) groups.get(((BidiNode) ordered.get(position)).id);
            if (group != null) {
                // Worked case: take [A, G, B] where G's group is [c1, c2]. If isTraversable
                // accepts G the list becomes [A, G, c1, c2, B]; if it does not, it becomes [A, c1,
                // c2, B]. position then skips past the inserted children, whose own groups the
                // recursive call already spliced.
                if (!(Boolean) isTraversable.invoke(ordered.get(position))) {
                    ordered.remove(position);
                } else {
                    position++;
                }
                ordered.addAll(position, group);
                position += group.size();
                continue;
            }
            position++;
        }
        return ordered;
    }
}
