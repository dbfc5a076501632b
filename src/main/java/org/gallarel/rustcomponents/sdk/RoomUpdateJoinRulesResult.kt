package org.gallarel.rustcomponents.sdk

/**
 * Does nothing, since completing a void future yields only Unit.
 */
internal object RoomUpdateJoinRulesResult: Function1<Unit, Unit>{
    override fun invoke(p1: Unit) {}
}
