package unnamed

/** The theme picked in the appearance settings; stored by ordinal under "theme". */
enum class ThemeMode {
    SYSTEM,
    LIGHT,
    DARK,
}
