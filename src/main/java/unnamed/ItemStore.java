/*
 * Keeps ItemEntry objects with default settings in a CacheMap keyed by item index, beside a
 * duration field that starts at 300.
 */
package unnamed;

public final class ItemStore {
    public short duration = 300;
    public final CacheMap items = new CacheMap();

    public final ItemEntry addItem(Float maxHeight, int itemIndex) {
        ItemEntry item = new ItemEntry(maxHeight, ItemDefaults.DEFAULT);
        items.put(itemIndex, item);
        return item;
    }
}
