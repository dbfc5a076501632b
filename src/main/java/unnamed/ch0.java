package unnamed;

/**
 * The composer type of NotificationSettingsContent (a room's notification
 * rows): the same wrapper as {@link ch}, whose member names it uses.
 */
public class ch0 extends ch {
    public ch0(androidx.compose.runtime.Composer real) {
        super(real);
    }

    /** startRestartGroup(key) (SearchContent). */
    public void W(int key) {
        real.startRestartGroup(key);
        T = real.getCompositeKeyHashCode();
    }

    /** endRestartGroup: the scope that comes back (null when nothing read state) takes the restart lambda. */
    public on1 r() {
        androidx.compose.runtime.ScopeUpdateScope scope = real.endRestartGroup();
        return scope == null ? null : new on1(scope);
    }
}
