/*
 * Fills a lazy list scope with the entries of one screen in a fixed order. First comes a "banner"
 * item, then a "spaces" item only when the spaces list is non-empty, then a "filters" item. An
 * "empty" item follows only when showEmpty is true and the items list is empty. After that comes
 * one row per element of items, and last a "bottom-space" item. The states are read each time
 * invoke runs, so the entries follow their current values, and the same ErrorChannel and
 * MatrixSession are handed to several item contents.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class BannerContent implements Function1 {
    /**
     * Passed to the banner, spaces, empty and row contents, but not to the filters content.
     */
    public final ErrorChannel context;
    public final State filters;
    public final State filtersState;
    public final MutableState query;
    /**
     * A MatrixSession, passed to the spaces, filters and row contents.
     */
    public final MatrixSession scrollState;
    public final MutableState selection;
    public final State showEmpty;
    public final State spaces;
    public final State spacesState;
    public final MutableState callbacks;
    /**
     * Read twice per invoke: once for the empty check and once more to supply the rows.
     */
    public final State items;

    /**
     * Arguments are stored in this order: context, spacesState, filtersState, spaces, scrollState,
     * selection, filters, showEmpty, items, query, callbacks. This differs from the field
     * declaration order, so callers must follow the parameters.
     */
    public BannerContent(ErrorChannel errorChannel, State mutableDraftState, State mutableDraftState2, State mutableDraftState3, MatrixSession matrixSession, MutableState mutableState, State mutableDraftState4, State mutableDraftState5, State mutableDraftState6, MutableState mutableState2, MutableState mutableState3) {
        this.context = errorChannel;
        this.spacesState = mutableDraftState;
        this.filtersState = mutableDraftState2;
        this.spaces = mutableDraftState3;
        this.scrollState = matrixSession;
        this.selection = mutableState;
        this.filters = mutableDraftState4;
        this.showEmpty = mutableDraftState5;
        this.items = mutableDraftState6;
        this.query = mutableState2;
        this.callbacks = mutableState3;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope scope = (LazyListScope) obj;
        // getClass throws NullPointerException when the scope is null, before any item is added.
        scope.getClass();
        ErrorChannel errorChannel = this.context;
        ComposableContentLambda composableContentLambda = new ComposableContentLambda(errorChannel, this.spacesState, this.filtersState, (byte) 3);
        scope.item("banner", "banner", (Function3) ComposableLambdaKt.composableLambdaInstance(2119631901, true, composableContentLambda));
        State mutableDraftState = this.spaces;
        // With no spaces, the "spaces" entry is left out entirely rather than added empty.
        if (!((List) mutableDraftState.getValue()).isEmpty()) {
            SpacesStrip spacesContent = new SpacesStrip(this.scrollState, errorChannel, mutableDraftState, this.selection, (byte) 4);
            scope.item("spaces", "spaces", (Function3) ComposableLambdaKt.composableLambdaInstance(-726760094, true, spacesContent));
        }
        ThreeArgLambda threeArgLambda = new ThreeArgLambda(this.filters, this.scrollState, (byte) 7);
        scope.item("filters", "filters", (Function3) ComposableLambdaKt.composableLambdaInstance(-1895277562, true, threeArgLambda));
        boolean booleanValue = ((Boolean) this.showEmpty.getValue()).booleanValue();
        State mutableDraftState2 = this.items;
        // Both conditions must hold. Rows are still added afterwards, with size 0 when items is
        // empty.
        if (booleanValue && ((List) mutableDraftState2.getValue()).isEmpty()) {
            LazyLists.item(scope, "empty", ComposableLambdaKt.composableLambdaInstance(-1383817205, true, new ComposableContentLambda(this.filters, this.query, errorChannel)), 2);
        }
        // This one list object supplies the row count, backs both the key and content-type
        // lookups, and feeds the row content, so all of them see the same indices.
        List list = (List) mutableDraftState2.getValue();
        RoomItemFactory keyFactory = new RoomItemFactory((byte) 8);
        RoomItemFactory contentTypeFactory = new RoomItemFactory((byte) 9);
        int size = list.size();
        IndexedItemFactory keys = new IndexedItemFactory(keyFactory, list, (byte) 14);
        IndexedItemFactory contentTypes = new IndexedItemFactory(contentTypeFactory, list, (byte) 15);
        RoomRowContent itemContent = new RoomRowContent(list, this.scrollState, errorChannel, this.callbacks);
        scope.items(size, keys, contentTypes, (Function4) ComposableLambdaKt.composableLambdaInstance(802480018, true, itemContent));
        // Added after the rows so it follows every row.
        LazyLists.item(scope, "bottom-space", PreconditionUtil.u, 2);
        return kotlin.Unit.INSTANCE;
    }
}
