package org.gallarel.rustcomponents.sdk

/** Lifts the empty result. */
@JvmSuppressWildcards
internal object RoomBanUser6 : Function1<Unit, Unit> {
    /**
     * Returns Unit so the generic lift step still has a function to call.
     */
    override fun invoke(result: Unit) = Unit
}
