package org.gallarel.rustcomponents.sdk

/**
 * Converts a void future's result without doing anything, because such a future carries no value
 * back.
 */
internal object RoomUpdateCanonicalAliasResult: Function1<Unit, Unit>{
    override fun invoke(p1: Unit) {}
}
