package unnamed

/**
 * Collects the client's events with an [ActionRequest] collector for the target.
 */
private class ActionLauncher(
    private val actionId: Byte,
    private val client: ClientHolder,
    private val target: ActionTarget,
) {
    suspend fun run() {
        // Suspends until the event flow completes or this coroutine is cancelled.
        client.events.collect(ActionRequest(target, actionId))
    }
}
