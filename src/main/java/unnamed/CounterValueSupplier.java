/*
 * Reads one value from a LazyListState each time it is invoked. The mode byte, fixed at
 * construction, picks the quantity, and results are boxed Integers, a Boolean or RoomEntry pairs.
 */
package unnamed;

public final class CounterValueSupplier implements Action2 {
    public final byte mode;
    public final LazyListState listState;

    public CounterValueSupplier(LazyListState listState, byte mode) {
        this.mode = mode;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return this.listState.layoutInfo().count;
            case 1:
                return ((ListScrollInfo) this.listState.scrollState.getValue()).index;
            case 2: {
                LazyItemInfo firstVisibleItem = (LazyItemInfo) CollectionsKt.firstOrNull(this.listState.layoutInfo().items);
                // With no visible items, firstOrNull gives null and the index falls back to 0.
                return firstVisibleItem != null ? firstVisibleItem.index : 0;
            }
            case 3:
                // True for zero or one item.
                return this.listState.itemCount() <= 1;
            case 4: {
                LazyItemInfo firstVisibleItem = (LazyItemInfo) CollectionsKt.firstOrNull(this.listState.layoutInfo().items);
                // layoutInfo() is called twice, so the index and count halves of the pair come
                // from separate calls.
                return new RoomEntry(firstVisibleItem != null ? (Integer) firstVisibleItem.index : 0, (Integer) this.listState.layoutInfo().count);
            }
            default:
                // Any mode above 4 lands here.
                return new RoomEntry(this.listState.itemCount(), this.listState.scrollableState.isScrollInProgress());
        }
    }
}
