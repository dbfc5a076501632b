package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function3;

/** material3 Card as the shrunk Java calls pass it (without the border). */
final class qa {
    private qa() {}

    /** material3 Card(modifier, shape, colors, elevation, border, content); the shrunk call drops the border, left at its default. */
    static void h(Modifier modifier, Shape shape, CardColors colors, CardElevation elevation, Function3 content, Composer composer,
                  int changed, int defaults) {
        CardKt.Card(modifier, shape, colors, elevation, (BorderStroke) null, content, composer, changed, defaults);
    }
}
