package unnamed

/** Release version numbers: "1.2.3" is [1, 2, 3]; a missing or non-numeric part counts as 0. */
object Versions {
    @JvmStatic
    fun parse(version: String): List<Int> {
        val parts = version.split('.')
        return List(3) { index -> parts.getOrNull(index)?.takeWhile { it.isDigit() }?.toIntOrNull() ?: 0 }
    }
}

/** One number of a parsed version: kind 26 the major, 27 the minor, 28 the patch number. */
class VersionField(private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(version: Any?): Any? = (version as List<*>)[kind - 26]
}
