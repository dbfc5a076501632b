/*
 * Maps a void future's result, taking Unit and returning Unit, so there is nothing to convert.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomUnbanUserResult: Function1<Unit, Unit>{
    override fun invoke(p1: Unit) {}
}
