package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** Statics under the first commit's merged name l8, resolved member by member; members are added as their callers join. */
final class l8 {
    private l8() {}

    /** checkRadix(radix) (CharsKt): the radix is returned when it is valid. */
    static int l(int radix) {
        return kotlin.text.CharsKt.checkRadix(radix);
    }

    /** isWhitespace(c) (CharsKt). */
    static boolean E(char c) {
        return kotlin.text.CharsKt.isWhitespace(c);
    }

    /** materializeModifier(composer, modifier) (RoomHeaderContent's layout nodes). */
    static androidx.compose.ui.Modifier J(unnamed.Composer composer, androidx.compose.ui.Modifier modifier) {
        return androidx.compose.ui.ComposedModifierKt.materializeModifier(composer.real, modifier);
    }

    /** listOf(element) (CollectionsKt). */
    static java.util.List F(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    /** The GroupAdd icon of the "New chat" menu, built once by ChatActionsLambda kind 4. */
    static ImageVector d;
}
