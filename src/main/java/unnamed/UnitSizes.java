package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

/** TextUnit builders under the first commit's name (UnitSizes.sp = Int.sp, as the packed long). */
final class UnitSizes {
    private UnitSizes() {}

    static long sp(int value) {
        return TextUnitKt.getSp(value);
    }
}
