package unnamed;

import java.util.List;

/**
 * Adds entries to the scope in a fixed order: banner, then spaces if present, filters, an empty
 * row if needed, the items, and finally the bottom spacer.
 */
public final class BannerContent implements eg0 {
    public final ErrorChannel context;
    public final MutableDraftState filters;
    public final MutableDraftState filtersState;
    public final g81 query;
    public final MatrixSession scrollState;
    public final g81 selection;
    public final MutableDraftState showEmpty;
    public final MutableDraftState spaces;
    public final MutableDraftState spacesState;
    public final g81 callbacks;
    public final MutableDraftState items;

    /**
     * Argument order differs from field order. The second and third arguments go to spacesState
     * and filtersState, and the fourth goes to spaces.
     */
    public BannerContent(ErrorChannel errorChannel, MutableDraftState mutableDraftState, MutableDraftState mutableDraftState2, MutableDraftState mutableDraftState3, MatrixSession matrixSession, g81 mutableState, MutableDraftState mutableDraftState4, MutableDraftState mutableDraftState5, MutableDraftState mutableDraftState6, g81 mutableState2, g81 mutableState3) {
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
        bu0 scope = (bu0) obj;
        // Fails with NullPointerException when obj is null.
        scope.getClass();
        ErrorChannel errorChannel = this.context;
        ComposableContentLambda composableContentLambda = new ComposableContentLambda(errorChannel, this.spacesState, this.filtersState, (byte) 3);
        scope.a("banner", "banner", new ComposableLambdaInvoker(2119631901, true, composableContentLambda));
        MutableDraftState mutableDraftState = this.spaces;
        // The spaces entry is added only when the spaces list is non-empty.
        if (!((List) mutableDraftState.getValue()).isEmpty()) {
            x10 spacesContent = new x10(this.scrollState, errorChannel, mutableDraftState, this.selection, (byte) 4);
            scope.a("spaces", "spaces", new ComposableLambdaInvoker(-726760094, true, spacesContent));
        }
        ThreeArgLambda threeArgLambda = new ThreeArgLambda(this.filters, this.scrollState, (byte) 7);
        scope.a("filters", "filters", new ComposableLambdaInvoker(-1895277562, true, threeArgLambda));
        boolean booleanValue = ((Boolean) this.showEmpty.getValue()).booleanValue();
        MutableDraftState mutableDraftState2 = this.items;
        // The empty row needs showEmpty to be true and the items list to be empty. While items
        // exist, it is never added.
        if (booleanValue && ((List) mutableDraftState2.getValue()).isEmpty()) {
            bu0.b(scope, "empty", new ComposableLambdaInvoker(-1383817205, true, new ComposableContentLambda(this.filters, this.query, errorChannel)), 2);
        }
        // This single list reference feeds size, keys, contentTypes and itemContent, so all four
        // agree on the same list.
        List list = (List) mutableDraftState2.getValue();
        ii1 keyFactory = new ii1((byte) 8);
        ii1 contentTypeFactory = new ii1((byte) 9);
        int size = list.size();
        v8 keys = new v8(keyFactory, list, (byte) 14);
        v8 contentTypes = new v8(contentTypeFactory, list, (byte) 15);
        e20 itemContent = new e20(list, this.scrollState, errorChannel, this.callbacks);
        scope.c(size, keys, contentTypes, new ComposableLambdaInvoker(802480018, true, itemContent));
        bu0.b(scope, "bottom-space", PreconditionUtil.u, 2);
        return em2.a;
    }
}
