/*
 * Encodes TimelineConfiguration as six fields laid end to end with no tag or count: focus, filter,
 * internal id prefix, date divider mode, read receipt tracking and the reportUtds flag. Each field
 * goes through its own converter, one of them imported from a separate package, and read,
 * allocationSize_I7RO_PI and write must all keep that order. The RustBuffer and lift/lower methods
 * pass this instance to the FfiConverterRustBuffer defaults.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

import uniffi.matrix_sdk_ui.FfiConverterTypeTimelineReadReceiptTracking;

public final class FfiConverterTypeTimelineConfiguration implements FfiConverterRustBuffer<TimelineConfiguration> {
    public static final FfiConverterTypeTimelineConfiguration INSTANCE = new FfiConverterTypeTimelineConfiguration();

    private FfiConverterTypeTimelineConfiguration() {
    }

    @Override
    public TimelineConfiguration read(ByteBuffer buf) {
        // Arguments are read left to right, so each converter starts where the previous one
        // stopped. A converter that consumed too many or too few bytes would shift every field
        // after it.
        return new TimelineConfiguration(FfiConverterTypeTimelineFocus.INSTANCE.read(buf), FfiConverterTypeTimelineFilter.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterTypeDateDividerMode.INSTANCE.read(buf), FfiConverterTypeTimelineReadReceiptTracking.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf));
    }

    @Override
    public long allocationSize_I7RO_PI(TimelineConfiguration value) {
        // The size is the sum of the six field sizes, with the boolean counted through
        // allocationSize_I7RO_PI_2.
        return FfiConverterTypeTimelineFocus.INSTANCE.allocationSize_I7RO_PI(value.getFocus()) + FfiConverterTypeTimelineFilter.INSTANCE.allocationSize_I7RO_PI(value.getFilter()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getInternalIdPrefix()) + FfiConverterTypeDateDividerMode.INSTANCE.allocationSize_I7RO_PI(value.getDateDividerMode()) + FfiConverterTypeTimelineReadReceiptTracking.INSTANCE.allocationSize_I7RO_PI(value.getTrackReadReceipts()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getReportUtds());
    }

    @Override
    public void write(TimelineConfiguration value, ByteBuffer buf) {
        FfiConverterTypeTimelineFocus.INSTANCE.write(value.getFocus(), buf);
        FfiConverterTypeTimelineFilter.INSTANCE.write(value.getFilter(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getInternalIdPrefix(), buf);
        FfiConverterTypeDateDividerMode.INSTANCE.write(value.getDateDividerMode(), buf);
        FfiConverterTypeTimelineReadReceiptTracking.INSTANCE.write(value.getTrackReadReceipts(), buf);
        // The flag is written last, matching its last position in read and in the constructor
        // call.
        FfiConverterBoolean.INSTANCE.write(value.getReportUtds(), buf);
    }

    @Override
    public TimelineConfiguration liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(TimelineConfiguration value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public TimelineConfiguration lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(TimelineConfiguration value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
