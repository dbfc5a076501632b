package unnamed;

import androidx.compose.runtime.Composer;

/** Composer.Empty (the value of an unset remember slot) under the first commit's name (EmptyKey.INSTANCE). */
final class EmptyKey {
    private EmptyKey() {}

    static final Object INSTANCE = Composer.Companion.getEmpty();
}
