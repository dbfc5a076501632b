package unnamed;

/**
 * The composer type of ActionHandler (the room details' and member sheet's
 * labels and icons): the same wrapper of the real androidx Composer as {@link Composer}, under that
 * file's member names.
 */
public class UiComposer extends Composer {
    public UiComposer(androidx.compose.runtime.Composer real) {
        super(real);
    }

    /** Composer.shouldExecute(parametersChanged, flags), the flags first. */
    public boolean shouldCompose(int changedBit, boolean parametersChanged) {
        return shouldExecute(changedBit, parametersChanged);
    }

    /** Composer.skipToGroupEnd. */
    public void skipGroup() {
        skipToGroupEnd();
    }

    /** The value of a composition local, as its key shows it (MemberKey.KEY). */
    public Object get(LocalKey key) {
        return consume(key);
    }
}
