package org.gallarel.rustcomponents.sdk

/** Lifts the empty result. */
@JvmSuppressWildcards
internal object RoomApplyPowerLevelChanges6 : Function1<Unit, Unit> {
    /**
     * Nothing to decode; keeps void calls in the same poll, complete, free, lift shape.
     */
    override fun invoke(result: Unit) = Unit
}
