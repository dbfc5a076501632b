package org.gallarel.rustcomponents.sdk

/**
 * Handles a void future's result, and since there is nothing to lift, invoking it has no effect.
 */
internal object RoomUpdateHistoryVisibilityResult: Function1<Unit, Unit>{
    override fun invoke(p1: Unit) {}
}
