package unnamed

/**
 * Without a handler, waits on pointer input with the given pass; with a handler,
 * reports every initial-pass pointer event to it, forever.
 */
private class StateCollector(
    private val state: Any,
    private val handler: ((Boolean) -> Unit)?,
) {
    suspend fun rb2.run(): Any? {
        if (handler == null) {
            return sc2.j(this, state as qj1)
        }

        while (true) {
            val event = this.a(qj1.Initial)
            // The handler gets the negated match for each event; the loop ends only through
            // cancellation.
            handler.invoke(!PointerEventChecks.matches(event))
        }
    }
}
