/*
 * Holds a list of context-menu components, with a shared EMPTY instance over Kotlin's empty list;
 * toString joins the components with newline-tab separators.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;

public final class TextContextMenuData {
    public static final TextContextMenuData EMPTY = new TextContextMenuData(EmptyList.INSTANCE);
    public final List components;

    public TextContextMenuData(List components) {
        this.components = components;
    }

    @Override
    public final String toString() {
        return StringConcat.concat("TextContextMenuData(components=", ListFormatter.joinToString(this.components, "\n\t", null, 56), ")");
    }
}
