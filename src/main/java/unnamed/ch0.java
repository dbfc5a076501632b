package unnamed;

/**
 * The composer type of the first commit's NotificationSettingsContent (a room's notification
 * rows): the same wrapper as {@link ch}, whose member names it uses.
 */
public class ch0 extends ch {
    public ch0(androidx.compose.runtime.Composer real) {
        super(real);
    }
}
