package org.gallarel.rustcomponents.sdk

/**
 * A void future yields nothing to lift, so Unit passes straight through.
 */
object TimelineRedactEvent6: Function1<Unit, Unit> {
    override operator fun invoke(value: Unit) = Unit
}
