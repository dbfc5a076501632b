package unnamed;

/**
 * The composer type of the settings rows (SettingsRowContent casts its composer
 * argument to it): the same wrapper of the real androidx Composer as {@link Composer}, under the
 * row file's member names.
 */
public class ComposerHandle extends Composer {
    public ComposerHandle(androidx.compose.runtime.Composer real) {
        super(real);
    }

    /** Composer.shouldExecute(parametersChanged, flags). */
    public boolean shouldRender(int changedBit, boolean parametersChanged) {
        return shouldExecute(changedBit, parametersChanged);
    }

    /** Composer.skipToGroupEnd. */
    public void skipGroup() {
        skipToGroupEnd();
    }
}
