package org.gallarel.rustcomponents.sdk

/** Lifts the empty result. */
@JvmSuppressWildcards
internal object RoomClearComposerDraft6 : Function1<Unit, Unit> {
    /**
     * Nothing to decode; present only so every call exposes a lift step.
     */
    override fun invoke(result: Unit) = Unit
}
