/*
 * Runs the target's execute and suspends until it returns.
 */
package unnamed

class SuspendedRunner(private val target: SuspendAction) {
    suspend fun run() {
        target.execute()
    }
}
