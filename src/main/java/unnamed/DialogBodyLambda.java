/*
 * Body of a composable lambda that shows a list of items in a lazy column, sized by a sizeIn
 * modifier. It keeps one remembered content function built from the expanded flag, the dismiss
 * callback and the items. That function is rebuilt only when the composer reports that one of the
 * three changed, or when the slot is still empty. When the changed mask allows skipping, the group
 * is skipped.
 */
package unnamed;

import java.util.List;

public final class DialogBodyLambda implements Function2 {
    public final boolean expanded;
    public final Function1 onDismiss;
    public final List items;

    public DialogBodyLambda(boolean expanded, Function1 onDismiss, List items) {
        this.expanded = expanded;
        this.onDismiss = onDismiss;
        this.items = items;
    }

    @Override
    public final Object invoke(Object composer, Object changedInt) {
        Composer composer2 = (Composer) composer;
        int intValue = (Integer) changedInt;
        // Bit 0 is passed as the first argument. The second argument is false only when the low
        // two bits are exactly 2: for example, 2 gives false, while 0, 1 or 3 give true.
        if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            Modifier modifier = PaddingUtil.sizeIn(PointerDefaults.INSTANCE, 0.0F, 260.0F, 1);
            boolean expanded = this.expanded;
            boolean expandedChanged = composer2.changed(expanded);
            Function1 onDismiss = this.onDismiss;
            boolean callbackChanged = expandedChanged | composer2.changed(onDismiss);
            List items = this.items;
            boolean anyChanged = callbackChanged | composer2.changed(items);
            Object content = composer2.rememberedValue();
            // EmptyMarker.INSTANCE marks a slot that has never been written, so the first
            // composition always builds the content function.
            if (anyChanged || content == EmptyMarker.INSTANCE) {
                content = new TaggedFunction1(expanded, items, onDismiss, (byte) 0);
                composer2.updateRememberedValue(content);
            }
            LayoutComponents.lazyColumn(modifier, null, null, false, null, null, null, false, null, (Function1) content, composer2, 6, 510);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
