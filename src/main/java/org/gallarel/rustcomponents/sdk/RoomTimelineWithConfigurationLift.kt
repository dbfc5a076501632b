/*
 * Converts the completed future's u64 value into a Timeline through the shared converter.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomTimelineWithConfigurationLift: Function1<Long, Timeline>{
    override fun invoke(p1: Long): Timeline {
        return FfiConverterTypeTimeline.INSTANCE.lift(p1)
    }
}
