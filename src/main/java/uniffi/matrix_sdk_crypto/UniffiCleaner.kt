/*
 * Abstracts registering a clean-up task against an object, with two adapters: one over JNA's
 * Cleaner.Cleanable and one over java.lang.ref.Cleaner. Both Cleanable wrappers simply forward
 * clean(). AndroidSystemCleaner creates its own Cleaner, whose thread runs the tasks of objects
 * that become unreachable.
 */
package uniffi.matrix_sdk_crypto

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

internal class AndroidSystemCleaner : UniffiCleaner {
    private val cleaner = java.lang.ref.Cleaner.create()

    override fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable =
        AndroidSystemCleanable(cleaner.register(value, cleanUpTask))
}

internal class AndroidSystemCleanable(private val cleanable: java.lang.ref.Cleaner.Cleanable) : UniffiCleaner.Cleanable {
    override fun clean() = cleanable.clean()
}
