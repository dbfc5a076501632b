package unnamed;

import androidx.compose.runtime.Composer;

/** The first commit's name for Composer.Empty (the value of an unset remember slot). */
public final class EmptyMarker {
    private EmptyMarker() {}

    public static final Object EMPTY = Composer.Companion.getEmpty();

    /** The same value under the name RoomScreens uses. */
    public static final Object INSTANCE = EMPTY;
}
