package org.gallarel.rustcomponents.sdk

/** Lifts the empty result. */
@JvmSuppressWildcards
internal object RoomDiscardRoomKey6 : Function1<Unit, Unit> {
    /**
     * Nothing to decode; the lift step exists so all calls share one shape.
     */
    override fun invoke(result: Unit) = Unit
}
