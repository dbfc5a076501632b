/*
 * Converts Java strings to and from UTF-8 for the FFI in two layouts. lift and lower move a whole
 * RustBuffer holding only the raw bytes, while read and write embed the string in a larger
 * ByteBuffer behind a 4-byte length. toUtf8 feeds both lower and write.
 */
package uniffi.matrix_sdk_common;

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
    public long allocationSize_I7RO_PI(String value) {
        value.getClass();
        // The worst case is 3 UTF-8 bytes per UTF-16 char, since a surrogate pair is 2 chars for 4
        // bytes, plus the 4-byte length. For example, "abc" reserves 3*3+4 = 13 bytes, though it
        // needs only 7.
        return value.length() * 3L + 4L;
    }

    @Override
    public String lift(RustBuffer.ByValue byValue) {
        byValue.getClass();
        try {
            // The whole buffer is copied out before decoding, and it is freed on both the success
            // and the failure path. The caller must therefore not use or free byValue afterwards.
            byte[] byteArr = new byte[(int) byValue.len];
            ByteBuffer asByteBuffer = byValue.asByteBuffer();
            asByteBuffer.getClass();
            asByteBuffer.get(byteArr);
            String createStringFromByteArray = new String(byteArr, Charsets.UTF_8);
            RustBuffer.Companion.free$sdk_android_release(byValue);
            return createStringFromByteArray;
        } catch (Throwable th) {
            RustBuffer.Companion.free$sdk_android_release(byValue);
            throw th;
        }
    }

    @Override
    public String liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public RustBuffer.ByValue lower(String str) {
        str.getClass();
        ByteBuffer utf8 = toUtf8(str);
        // The allocation is exactly the encoded byte count and carries no length prefix, unlike
        // write.
        RustBuffer.ByValue rustBuffer = RustBuffer.Companion.alloc_VKZWuLQ$sdk_android_release(utf8.limit());
        ByteBuffer asByteBuffer = rustBuffer.asByteBuffer();
        asByteBuffer.getClass();
        asByteBuffer.put(utf8);
        return rustBuffer;
    }

    @Override
    public String read(ByteBuffer buf) {
        buf.getClass();
        byte[] byteArr = new byte[buf.getInt()];
        buf.get(byteArr);
        return new String(byteArr, Charsets.UTF_8);
    }

    public final ByteBuffer toUtf8(String value) {
        try {
            value.getClass();
            CharsetEncoder newEncoder = Charsets.UTF_8.newEncoder();
            // Malformed input, such as an unpaired surrogate, makes encode throw
            // CharacterCodingException, which sneakyThrow passes on undeclared.
            newEncoder.onMalformedInput(CodingErrorAction.REPORT);
            ByteBuffer encoded = newEncoder.encode(CharBuffer.wrap((CharSequence) value));
            encoded.getClass();
            return encoded;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public void write(String value, ByteBuffer buf) {
        value.getClass();
        buf.getClass();
        ByteBuffer utf8 = toUtf8(value);
        int limit = utf8.limit();
        buf.putInt(limit);
        buf.put(utf8);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(String value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
