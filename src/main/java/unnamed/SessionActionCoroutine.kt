package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import org.gallarel.rustcomponents.sdk.Room
import org.gallarel.rustcomponents.sdk.SessionVerificationController

internal class SessionActionCoroutine(
    private val variant: Byte,
) : suspend (Any?) -> Unit {

    /** The shape that Java callers build: the lambda's arity, its completion and the kind. */
    @Suppress("UNUSED_PARAMETER")
    constructor(arity: Int, completion: Continuation<*>?, variant: Byte) : this(variant)

    override suspend fun invoke(receiver: Any?) {
        when (variant.toInt()) {
            0 -> {
                val scope = receiver as CoroutineScope
                // The collection runs again each time it returns, until the scope is cancelled.
                while (scope.coroutineContext.isActive) {
                    ServiceLocator.get(coroutineContext).collect(RoomFilter(18))
                }
            }
            1 -> {
                val room = receiver as Room
                room.leave()
            }
            2 -> {
                val controller = receiver as SessionVerificationController
                controller.declineVerification()
            }
            else -> {
                val scope = receiver as CoroutineScope
                // Publishes the player's state every 100 ms while a player exists.
                while (ClientCalls.isActive(scope)) {
                    // The loop ends once no player exists, so a player created later is not polled
                    // by this coroutine.
                    val player = MediaPlayback.player ?: return
                    val flow = MediaPlayback.flow
                    val currentState = flow.value
                    val position = player.currentPosition.toLong()
                    // copy keeps every other field of the published state and replaces only the
                    // playing flag and the position.
                    flow.value = currentState.copy(isPlaying = player.isPlaying, position = position)
                    ClientCalls.delay(100L)
                }
            }
        }
    }
}
