/*
 * Supplies the content lambda drawn inside a button row, selected by the kind byte. For kinds 0
 * and 1, showIcon selects a small circular progress indicator; otherwise they show a "Continue" or
 * "Sign in" label. Any other kind shows "Message" when showIcon is set and "Join" otherwise.
 * invoke casts its three arguments to the row scope, the Composer and the changed-flags int, and
 * skips the body when the composer reports nothing to execute.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ButtonContent implements Function3 {
    public final byte kind;
    public final boolean showIcon;

    public ButtonContent(byte b, boolean z) {
        this.kind = b;
        this.showIcon = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = Modifier.Companion;
        boolean fallback = false;
        RowScope defaultScale = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        switch (this.kind) {
            case 0:
                defaultScale.getClass();
                // The first argument is false only when the masked flags equal 16. For example, 17
                // & 17 = 17 gives true and the body runs, while 16 & 17 = 16 gives false.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    if (this.showIcon) {
                        // Each branch opens its own replaceable group with a distinct key, so the
                        // composer can tell the spinner from the label when showIcon flips. One
                        // endReplaceableGroup after the if/else closes whichever group was opened.
                        composer.startReplaceableGroup(-656866821);
                        // The spinner is sized to 20 in each dimension; the trailing 390 and 58
                        // are the flag and default masks for this call.
                        ProgressIndicators.Circular(SizeModifiers.size(modifier, 20.0f), 0L, 2.0f, 0L, 0, 0.0f, composer, 390, 58);
                    } else {
                        composer.startReplaceableGroup(-656864536);
                        ActionButton.Label("Continue", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    }
                    composer.endReplaceableGroup();
                } else {
                    // Skipping leaves the content emitted on the previous composition in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                defaultScale.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    if (this.showIcon) {
                        composer.startReplaceableGroup(-1178658448);
                        ProgressIndicators.Circular(SizeModifiers.size(modifier, 20.0f), 0L, 2.0f, 0L, 0, 0.0f, composer, 390, 58);
                    } else {
                        composer.startReplaceableGroup(-1178656164);
                        ActionButton.Label("Sign in", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    }
                    composer.endReplaceableGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                defaultScale.getClass();
                // This is the same test as the other branches because fallback is always false.
                // This branch emits its label without a group and passes 0 instead of 6 as the
                // label's flags argument.
                if (composer.shouldExecute((intValue & 17) != 16 ? true : fallback, intValue & 1)) {
                    ActionButton.Label(this.showIcon ? "Message" : "Join", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
