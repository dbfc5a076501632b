package org.gallarel.rustcomponents.sdk

/** Lifts the empty result. */
@JvmSuppressWildcards
internal object RoomDeclineCall6 : Function1<Unit, Unit> {
    /**
     * Unit in, Unit out; keeps void calls shaped like value-returning ones.
     */
    override fun invoke(result: Unit) = Unit
}
