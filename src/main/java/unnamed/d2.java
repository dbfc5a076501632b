package unnamed;

import androidx.compose.ui.Modifier;

/** foundation's padding modifiers under the first commit's name d2 (PaddingKt). */
final class d2 {
    private d2() {}

    /** padding(start, top, end, bottom) with the default mask (PaddingKt.paddingEdges). */
    static Modifier H(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return PaddingKt.paddingEdges(modifier, start, top, end, bottom, mask);
    }
}
