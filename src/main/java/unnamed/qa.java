package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.Shape;
import java.io.Closeable;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function3;

/** Statics under the first commit's merged name qa, resolved member by member. */
final class qa {
    private qa() {}

    /** material3 Card(modifier, shape, colors, elevation, border, content); the shrunk call drops the border, left at its default. */
    static void h(Modifier modifier, Shape shape, CardColors colors, CardElevation elevation, Function3 content, Composer composer,
                  int changed, int defaults) {
        CardKt.Card(modifier, shape, colors, elevation, (BorderStroke) null, content, composer, changed, defaults);
    }

    /** kotlin.io.CloseableKt.closeFinally(closeable, cause) (the end of `use`): closes, adding a close failure to cause. */
    /** The back arrow icon (BackIcons). */
    static ImageVector x() {
        return BackIcons.getBackIcon();
    }

    static void addSuppressed(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
