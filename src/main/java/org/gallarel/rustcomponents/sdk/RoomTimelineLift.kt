/*
 * Turns a raw u64 handle into a Timeline through FfiConverterTypeTimeline.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomTimelineLift: Function1<Long, Timeline>{
    override fun invoke(p1: Long): Timeline {
        return FfiConverterTypeTimeline.INSTANCE.lift(p1)
    }
}
