package unnamed;

import androidx.compose.runtime.Composer;

/** Composer.Empty under the first commit's name (ys.a): what rememberedValue() returns for an empty slot. */
final class ys {
    private ys() {}

    static final Object a = Composer.Companion.getEmpty();
}
