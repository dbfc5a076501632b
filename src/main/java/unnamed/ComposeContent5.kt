package unnamed

/**
 * The appearance settings' theme row action (kind 7): makes [theme] the app's theme and stores it by
 * ordinal under "theme", where SettingsStore reads it at start.
 */
class ComposeContent5(private val session: NotificationContext, private val theme: ThemeMode, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        val settings = session.settings
        settings.theme.value = theme
        settings.prefs.edit().putInt("theme", theme.ordinal).apply()
    }
}
