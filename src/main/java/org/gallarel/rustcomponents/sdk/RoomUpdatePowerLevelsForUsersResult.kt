package org.gallarel.rustcomponents.sdk

/**
 * Passes a void future's Unit result through, as there is nothing to convert.
 */
internal object RoomUpdatePowerLevelsForUsersResult: Function1<Unit, Unit>{
    override fun invoke(p1: Unit) {}
}
