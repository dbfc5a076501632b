/*
 * Converts a widget properties record of twelve fields between its Java form and the serialized
 * byte layout used across the native boundary. Two fields are required strings and one is a
 * required encryption setting with its own converter. The rest are optional strings or an optional
 * double. write, read and allocationSize walk the fields in one shared order, and the lift and
 * lower methods defer to the RustBuffer defaults, passing this converter.
 */
package uniffi.matrix_sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeVirtualElementCallWidgetProperties implements FfiConverterRustBuffer<VirtualElementCallWidgetProperties> {
    public static final FfiConverterTypeVirtualElementCallWidgetProperties INSTANCE = new FfiConverterTypeVirtualElementCallWidgetProperties();

    private FfiConverterTypeVirtualElementCallWidgetProperties() {
    }

    @Override
    public long allocationSize_I7RO_PI(VirtualElementCallWidgetProperties value) {
        // Adds the size of each field as its converter will encode it, in write's order. A field
        // added to write but not here would leave the computed size short of what write actually
        // emits.
        return ((((((((((((0L) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getElementCallUrl())) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getWidgetId())) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getParentUrl())) + FfiConverterOptionalDouble.INSTANCE.allocationSize_I7RO_PI(value.getFontScale())) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getFont())) + FfiConverterTypeEncryptionSystem.INSTANCE.allocationSize_I7RO_PI(value.getEncryption())) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getPosthogUserId())) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getPosthogApiHost())) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getPosthogApiKey())) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getRageshakeSubmitUrl())) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getSentryDsn())) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getSentryEnvironment());
    }

    @Override
    public VirtualElementCallWidgetProperties liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public VirtualElementCallWidgetProperties read(ByteBuffer buf) {
        // Arguments are evaluated left to right, which is what makes each read take the next field
        // from the buffer in write's order. Eight of these reads use the optional-string
        // converter, so swapping two of them would still decode without error but put values in
        // the wrong fields.
        return new VirtualElementCallWidgetProperties(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalDouble.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterTypeEncryptionSystem.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf));
    }

    @Override
    public void write(VirtualElementCallWidgetProperties value, ByteBuffer buf) {
        // The order of these twelve writes defines the layout; read and allocationSize must list
        // the same fields in the same sequence.
        FfiConverterString.INSTANCE.write(value.getElementCallUrl(), buf);
        FfiConverterString.INSTANCE.write(value.getWidgetId(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getParentUrl(), buf);
        FfiConverterOptionalDouble.INSTANCE.write(value.getFontScale(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getFont(), buf);
        // The encryption setting is required and goes through its own type converter rather than
        // an optional wrapper.
        FfiConverterTypeEncryptionSystem.INSTANCE.write(value.getEncryption(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getPosthogUserId(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getPosthogApiHost(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getPosthogApiKey(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getRageshakeSubmitUrl(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getSentryDsn(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getSentryEnvironment(), buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(VirtualElementCallWidgetProperties value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public VirtualElementCallWidgetProperties lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public RustBuffer.ByValue lower(VirtualElementCallWidgetProperties value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
