package uniffi.ruma_events

/**
 * Runs a clean-up task once its referent becomes unreachable, or earlier through clean().
 */
interface UniffiCleaner {
    interface Cleanable {
        fun clean()
    }

    fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable

    companion object
}

internal class UniffiJnaCleanable(private val cleanable: com.sun.jna.internal.Cleaner.Cleanable) : UniffiCleaner.Cleanable {
    override fun clean() = cleanable.clean()
}

internal class JavaLangRefCleanable(private val cleanable: java.lang.ref.Cleaner.Cleanable) : UniffiCleaner.Cleanable {
    override fun clean() = cleanable.clean()
}
