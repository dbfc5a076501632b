package unnamed;

import java.util.List;

import androidx.compose.ui.node.DrawModifierNode;
import androidx.compose.ui.node.DrawModifierNodeKt;
import kotlin.collections.CollectionsKt;

/** Merged static holder (first commit's name); members hand on to the library, one per use. */
public final class ListUtils {
    private ListUtils() {
    }

    /** kotlin.collections.listOf(element) (a singleton list). */
    public static <T> List<T> singletonList(T element) {
        return CollectionsKt.listOf(element);
    }

    /** kotlin.collections.listOf(elements...). */
    public static <T> List<T> asList(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** kotlin.collections.listOf(element). */
    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    /** A new paint for TaggedFunction's kind 6 (not yet joined). */
    public static PaintHolder newPaint() {
        return new PaintHolder(new android.graphics.Paint());
    }

    /** DrawModifierNode.invalidateDraw (FlowStateCollector kind 5). */
    public static void invalidate(DrawModifierNode node) {
        DrawModifierNodeKt.invalidateDraw(node);
    }
}
