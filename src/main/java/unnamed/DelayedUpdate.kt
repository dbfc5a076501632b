/*
 * After waiting updateDelayMillis, emits the update through the client, then stores it as primary
 * for index 0 and secondary otherwise.
 */
package unnamed

import kotlinx.coroutines.delay

class DelayedUpdate(private val index: Int, private val client: ClientHolder, private val update: TouchSource, private val touchSource: Target) {
    suspend operator fun invoke() {
        delay(updateDelayMillis)
        client.emit(update)
        when (index) {
            0 -> touchSource.primary = update
            else -> touchSource.secondary = update
        }
    }
}
