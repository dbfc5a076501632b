/*
 * Moves Java strings across the native boundary as UTF-8. lift and lower copy a whole string into
 * or out of its own RustBuffer, while read and write handle a string embedded in a larger buffer
 * as a 4-byte byte-count prefix followed by the bytes. allocationSize_I7RO_PI gives the upper
 * bound used to size that embedded form.
 */
package uniffi.ruma_events;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

import kotlin.text.Charsets;

public final class FfiConverterString implements FfiConverter<String, RustBuffer.ByValue> {
    public static final FfiConverterString INSTANCE = new FfiConverterString();

    private FfiConverterString() {
    }

    @Override
    public String lift(RustBuffer.ByValue value) {
        try {
            byte[] byteArr = new byte[(int) value.len];
            value.asByteBuffer().get(byteArr);
            return new String(byteArr, Charsets.UTF_8);
        } finally {
            // Runs even when decoding throws, so the buffer is freed after every lift and value
            // must not be used again.
            RustBuffer.Companion.free$sdk_android_release(value);
        }
    }

    @Override
    public String liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public String read(ByteBuffer buf) {
        int len = buf.getInt();
        byte[] byteArr = new byte[len];
        buf.get(byteArr);
        return new String(byteArr, Charsets.UTF_8);
    }

    @Override
    public RustBuffer.ByValue lower(String value) {
        ByteBuffer byteBuf = toUtf8(value);
        // Sized to the encoded byte count, not the character count.
        RustBuffer.ByValue buf = RustBuffer.Companion.alloc_VKZWuLQ$sdk_android_release(byteBuf.limit());
        buf.asByteBuffer().put(byteBuf);
        return buf;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(String value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public long allocationSize_I7RO_PI(String value) {
        // Worst case of three bytes per char plus the 4-byte prefix: "abc" reserves 3*3+4 = 13
        // bytes, though write uses only 7.
        return ((long) value.length()) * ((long) 3) + ((long) 4);
    }

    @Override
    public void write(String value, ByteBuffer buf) {
        ByteBuffer byteBuf = toUtf8(value);
        buf.putInt(byteBuf.limit());
        buf.put(byteBuf);
    }

    public final ByteBuffer toUtf8(String value) {
        try {
            CharsetEncoder it = Charsets.UTF_8.newEncoder();
            // An unpaired surrogate then makes encode throw CharacterCodingException instead of
            // being replaced.
            it.onMalformedInput(CodingErrorAction.REPORT);
            ByteBuffer byteBuffer = it.encode(CharBuffer.wrap(value));
            return byteBuffer;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
