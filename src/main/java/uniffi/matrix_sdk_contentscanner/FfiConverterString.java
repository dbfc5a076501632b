/*
 * Converts Java strings to and from UTF-8 for native calls. Directly passed strings use the
 * RustBuffer's own length field and no prefix, while strings nested in a larger buffer are written
 * and read with a 4-byte length before the bytes. Encoding goes through toUtf8, which rejects
 * malformed input instead of replacing it.
 */
package uniffi.matrix_sdk_contentscanner;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

import kotlin.text.Charsets;

public final class FfiConverterString implements FfiConverter<String, RustBuffer.ByValue> {
    private FfiConverterString() {}

    // Note: we don't inherit from FfiConverterRustBuffer, because we use a
    // special encoding when lowering/lifting.  We can use `RustBuffer.len` to
    // store our length and avoid writing it out to the buffer.
    @Override
    public String lift(RustBuffer.ByValue value) {
        try {
            // Copies exactly len bytes; the cast to int assumes the string is under 2 GiB.
            byte[] byteArr = new byte[(int)value.len];
            value.asByteBuffer().get(byteArr);
            // Decoding with new String replaces invalid UTF-8 sequences with U+FFFD instead of
            // throwing.
            return new String(byteArr, Charsets.UTF_8);
        } finally {
            // Freed in finally, so the native buffer is released even if the copy or decode
            // throws.
            RustBuffer.Companion.free$sdk_android_release(value);
        }
    }

    @Override
    public String liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
    }

    public final ByteBuffer toUtf8(String value) {
        try {
            // A fresh encoder per call, since a CharsetEncoder holds state and cannot be shared
            // between threads.
            CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
            // With REPORT, malformed input such as a lone surrogate makes encode throw
            // CharacterCodingException, which is rethrown unchecked below, instead of being
            // replaced silently.
            encoder.onMalformedInput(CodingErrorAction.REPORT);
            // The returned buffer runs from position 0 to the encoded length, which is why limit()
            // serves as the byte count below.
            ByteBuffer buf = encoder.encode(CharBuffer.wrap(value));
            return buf;
        } catch (CharacterCodingException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String read(ByteBuffer buf) {
        // Reads the 4-byte length prefix written by write, then exactly that many bytes; a buffer
        // with fewer left throws BufferUnderflowException.
        int len = buf.getInt();
        byte[] byteArr = new byte[len];
        buf.get(byteArr);
        return new String(byteArr, Charsets.UTF_8);
    }

    @Override
    public RustBuffer.ByValue lower(String value) {
        ByteBuffer encoded = toUtf8(value);
        // Allocates exactly the encoded size with no prefix: "héllo" takes 6 bytes, since é needs
        // two.
        RustBuffer.ByValue buf = RustBuffer.Companion.alloc_VKZWuLQ$sdk_android_release(encoded.limit());
        buf.asByteBuffer().put(encoded);
        return buf;
    }

    // Worst case of three UTF-8 bytes per UTF-16 char, plus a 4-byte length prefix.
    @Override
    public long allocationSize_I7RO_PI(String value) {
        long sizeForLength = 4L;
        // For "héllo", 5 chars give 4 + 15 = 19, while write uses 4 + 6 = 10; a character outside
        // the BMP is two chars, giving 6 bytes of bound for its 4 real bytes.
        long sizeForString = (long)value.length() * 3L;
        return sizeForLength + sizeForString;
    }

    @Override
    public void write(String value, ByteBuffer buf) {
        ByteBuffer encoded = toUtf8(value);
        // Writes the real encoded length, not the bound, so read consumes exactly the bytes
        // written.
        buf.putInt((int)encoded.limit());
        buf.put(encoded);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(String value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and not checked, so the original checked exception is thrown as
        // is; the RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    public static final FfiConverterString INSTANCE = new FfiConverterString();
}
