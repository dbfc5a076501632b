/*
 * Mutable data holder grouping six timeline settings: focus, filter, an optional internalIdPrefix,
 * divider mode, receipt tracking and reportUtds.
 */
package org.gallarel.rustcomponents.sdk

import uniffi.matrix_sdk_ui.TimelineReadReceiptTracking

data class TimelineConfiguration (
    var `focus`: TimelineFocus,
    var `filter`: TimelineFilter,
    var `internalIdPrefix`: kotlin.String?,
    var `dateDividerMode`: DateDividerMode,
    var `trackReadReceipts`: TimelineReadReceiptTracking,
    var `reportUtds`: kotlin.Boolean
) {
    companion object
}
