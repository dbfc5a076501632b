/*
 * Lifts a void future's result, which carries no value, so invoking it does nothing.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomTypingNoticeResult: Function1<Unit, Unit>{
    override fun invoke(p1: Unit) {}
}
