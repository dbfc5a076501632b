package unnamed;

import androidx.compose.ui.Modifier;

/** The first commit's name for Modifier.Companion (the empty modifier). */
public final class PointerDefaults {
    private PointerDefaults() {}

    public static final Modifier base = Modifier.Companion;

    public static final Modifier INSTANCE = Modifier.Companion;
}
