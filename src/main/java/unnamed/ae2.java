package unnamed;

import androidx.compose.ui.text.style.TextDecoration;

/** TextDecoration's values under the first commit's name ae2 (c underline, d line-through). */
final class ae2 {
    private ae2() {}

    static final TextDecoration c = TextDecoration.Companion.getUnderline();
    static final TextDecoration d = TextDecoration.Companion.getLineThrough();
}
