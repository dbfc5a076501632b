package unnamed;

import androidx.compose.runtime.Composer;

/** Composer.Empty under the name ModeDependentContent uses (EmptyHolder.EMPTY). */
final class EmptyHolder {
    private EmptyHolder() {}

    static final Object EMPTY = Composer.Companion.getEmpty();
}
