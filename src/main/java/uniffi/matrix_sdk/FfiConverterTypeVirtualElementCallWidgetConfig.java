/*
 * Serializes a widget configuration record of ten optional fields to and from the byte layout
 * exchanged with the native library. read and write visit the fields in one fixed order and hand
 * each field to a per-type optional converter. allocationSize sums the sizes from those same
 * converters, so a buffer can be sized before write fills it. The lift and lower methods pass this
 * converter to the shared RustBuffer defaults.
 */
package uniffi.matrix_sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeVirtualElementCallWidgetConfig implements FfiConverterRustBuffer<VirtualElementCallWidgetConfig> {
    public static final FfiConverterTypeVirtualElementCallWidgetConfig INSTANCE = new FfiConverterTypeVirtualElementCallWidgetConfig();

    private FfiConverterTypeVirtualElementCallWidgetConfig() {
    }

    @Override
    public long allocationSize_I7RO_PI(VirtualElementCallWidgetConfig value) {
        // Sums each field's encoded size using the same converter that write uses, in the same
        // order, so the total matches the bytes write emits. Adding, removing or reordering a
        // field here must be mirrored in read and write.
        return ((((((((((0L) + FfiConverterOptionalTypeIntent.INSTANCE.allocationSize_I7RO_PI(value.getIntent())) + FfiConverterOptionalBoolean.INSTANCE.allocationSize_I7RO_PI(value.getSkipLobby())) + FfiConverterOptionalTypeHeaderStyle.INSTANCE.allocationSize_I7RO_PI(value.getHeader())) + FfiConverterOptionalBoolean.INSTANCE.allocationSize_I7RO_PI(value.getHideHeader())) + FfiConverterOptionalBoolean.INSTANCE.allocationSize_I7RO_PI(value.getPreload())) + FfiConverterOptionalBoolean.INSTANCE.allocationSize_I7RO_PI(value.getAppPrompt())) + FfiConverterOptionalBoolean.INSTANCE.allocationSize_I7RO_PI(value.getConfineToRoom())) + FfiConverterOptionalBoolean.INSTANCE.allocationSize_I7RO_PI(value.getHideScreensharing())) + FfiConverterOptionalBoolean.INSTANCE.allocationSize_I7RO_PI(value.getControlledAudioDevices())) + FfiConverterOptionalTypeNotificationType.INSTANCE.allocationSize_I7RO_PI(value.getSendNotificationType());
    }

    @Override
    public VirtualElementCallWidgetConfig liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public VirtualElementCallWidgetConfig read(ByteBuffer buf) {
        // Java evaluates constructor arguments left to right, so the ten reads consume the buffer
        // in the order write produced them. Reordering the arguments would silently misassign
        // fields such as skipLobby and hideHeader, which share a converter and look alike on the
        // wire.
        return new VirtualElementCallWidgetConfig(FfiConverterOptionalTypeIntent.INSTANCE.read(buf), FfiConverterOptionalBoolean.INSTANCE.read(buf), FfiConverterOptionalTypeHeaderStyle.INSTANCE.read(buf), FfiConverterOptionalBoolean.INSTANCE.read(buf), FfiConverterOptionalBoolean.INSTANCE.read(buf), FfiConverterOptionalBoolean.INSTANCE.read(buf), FfiConverterOptionalBoolean.INSTANCE.read(buf), FfiConverterOptionalBoolean.INSTANCE.read(buf), FfiConverterOptionalBoolean.INSTANCE.read(buf), FfiConverterOptionalTypeNotificationType.INSTANCE.read(buf));
    }

    @Override
    public void write(VirtualElementCallWidgetConfig value, ByteBuffer buf) {
        // The sequence of these writes is the wire layout and must stay identical to the argument
        // order in read and the summation in allocationSize.
        FfiConverterOptionalTypeIntent.INSTANCE.write(value.getIntent(), buf);
        FfiConverterOptionalBoolean.INSTANCE.write(value.getSkipLobby(), buf);
        FfiConverterOptionalTypeHeaderStyle.INSTANCE.write(value.getHeader(), buf);
        FfiConverterOptionalBoolean.INSTANCE.write(value.getHideHeader(), buf);
        FfiConverterOptionalBoolean.INSTANCE.write(value.getPreload(), buf);
        FfiConverterOptionalBoolean.INSTANCE.write(value.getAppPrompt(), buf);
        FfiConverterOptionalBoolean.INSTANCE.write(value.getConfineToRoom(), buf);
        FfiConverterOptionalBoolean.INSTANCE.write(value.getHideScreensharing(), buf);
        FfiConverterOptionalBoolean.INSTANCE.write(value.getControlledAudioDevices(), buf);
        FfiConverterOptionalTypeNotificationType.INSTANCE.write(value.getSendNotificationType(), buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(VirtualElementCallWidgetConfig value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public VirtualElementCallWidgetConfig lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public RustBuffer.ByValue lower(VirtualElementCallWidgetConfig value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
