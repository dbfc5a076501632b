package org.gallarel.rustcomponents.sdk

/**
 * The void result maps to Unit, so no converter is needed.
 */
object TimelineSendPollResponse6: Function1<Unit, Unit> {
    override operator fun invoke(value: Unit) = Unit
}
