package org.gallarel.rustcomponents.sdk

/**
 * There is no result to convert, so the Unit value is returned unchanged.
 */
object TimelineSendLocation6: Function1<Unit, Unit> {
    override operator fun invoke(value: Unit) = Unit
}
