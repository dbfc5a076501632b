/*
 * Either a Reset carrying the whole event list, or Changes listing the events added and updated
 * plus removals with their reasons.
 */
package org.gallarel.rustcomponents.sdk

sealed class StickyEventsUpdate {
    data class Reset(
        val `events`: List<StickyEvent>
    ) : StickyEventsUpdate() {
        companion object
    }

    data class Changes(
        val `added`: List<StickyEvent>,
        val `updated`: List<StickyEvent>,
        val `removed`: List<StickyEventRemoval>
    ) : StickyEventsUpdate() {
        companion object
    }

    companion object
}
