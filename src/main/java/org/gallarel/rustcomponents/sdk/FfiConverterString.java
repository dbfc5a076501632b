/*
 * Converts strings to and from UTF-8 for calls into native code. lift and lower move a RustBuffer
 * that holds only the string's bytes. read and write instead put a 4-byte length and then the
 * bytes inside a larger ByteBuffer. Both lower and write encode through toUtf8.
 */
package org.gallarel.rustcomponents.sdk;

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
    public String lift(RustBuffer.ByValue byValue) {
        // The buffer is freed in finally, even when decoding fails, so the caller must not reuse
        // it after lift.
        try {
            byte[] byteArray = new byte[(int) byValue.len];
            ByteBuffer asByteBuffer = byValue.asByteBuffer();
            asByteBuffer.get(byteArray);
            return new String(byteArray, Charsets.UTF_8);
        } finally {
            RustBuffer.Companion.free$sdk_android_release(byValue);
        }
    }

    @Override
    public String liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public String read(ByteBuffer byteBuffer) {
        // Expects the 4-byte length that write puts before the bytes.
        byte[] bytes = new byte[byteBuffer.getInt()];
        byteBuffer.get(bytes);
        return new String(bytes, Charsets.UTF_8);
    }

    @Override
    public long allocationSize_I7RO_PI(String str) {
        // This is an upper bound: one UTF-16 unit takes at most 3 UTF-8 bytes, plus 4 for the
        // length. "héllo" gives 5*3+4 = 19, while write uses 4+6 = 10.
        return (((long) str.length()) * 3) + 4;
    }

    @Override
    public RustBuffer.ByValue lower(String str) {
        ByteBuffer utf8 = toUtf8(str);
        // Exactly the encoded length is allocated, with no length prefix, unlike write.
        RustBuffer.ByValue rustBuffer = RustBuffer.Companion.alloc_VKZWuLQ$sdk_android_release(utf8.limit());
        ByteBuffer asByteBuffer = rustBuffer.asByteBuffer();
        asByteBuffer.put(utf8);
        return rustBuffer;
    }

    public final ByteBuffer toUtf8(String str) {
        try {
            CharsetEncoder newEncoder = Charsets.UTF_8.newEncoder();
            newEncoder.onMalformedInput(CodingErrorAction.REPORT);
            // REPORT makes an unpaired surrogate throw CharacterCodingException instead of
            // substituting bytes. The result's limit is the byte count that lower and write rely
            // on.
            ByteBuffer encode = newEncoder.encode(CharBuffer.wrap(str));
            return encode;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void write(String str, ByteBuffer byteBuffer) {
        ByteBuffer utf8 = toUtf8(str);
        byteBuffer.putInt(utf8.limit());
        byteBuffer.put(utf8);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(String str) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, str);
    }

    // Rethrows the given throwable unchanged, including checked exceptions, without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
