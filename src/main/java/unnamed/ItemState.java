/*
 * Mutable state tied to one owner, with a count, optional info, its own AccountStore queue, and
 * two indices that start at -1.
 */
package unnamed;

public final class ItemState {
    public Info info;
    
    public int count;
    public final Object owner;
    public final AccountStore queue;
    public int selectedIndex;
    public int anchorIndex;

    public ItemState(Object owner) {
        this.selectedIndex = -1;
        this.anchorIndex = -1;
        this.owner = owner;
        this.queue = new AccountStore((byte) 12);
    }
}
