/*
 * Serializes BackgroundTaskFailureReason as a 4-byte tag followed by the variant's fields. Tag 1
 * is Panic, with an optional message and an optional backtrace; tag 2 is Error, with a string; tag
 * 3 is EarlyTermination, with no payload. read, write and allocationSize each switch on the same
 * tags, so a new variant or a reordered field must change all three together. The field bytes come
 * from FfiConverterOptionalString and FfiConverterString.
 */
package uniffi.matrix_sdk_common;

import java.nio.ByteBuffer;

import unnamed.CoroutineIntrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class FfiConverterTypeBackgroundTaskFailureReason implements FfiConverterRustBuffer<BackgroundTaskFailureReason> {
    public static final FfiConverterTypeBackgroundTaskFailureReason INSTANCE = new FfiConverterTypeBackgroundTaskFailureReason();

    private FfiConverterTypeBackgroundTaskFailureReason() {
    }

    @Override
    public BackgroundTaskFailureReason liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public BackgroundTaskFailureReason read(ByteBuffer buf) {
        buf.getClass();
        int tag = buf.getInt();
        if (tag == 1) {
            // Java evaluates constructor arguments left to right, so the message is read before
            // the backtrace, matching the order in which write puts them.
            return new BackgroundTaskFailureReason.Panic(FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf));
        }
        if (tag == 2) {
            return new BackgroundTaskFailureReason.Error(FfiConverterString.INSTANCE.read(buf));
        }
        if (tag == 3) {
            return BackgroundTaskFailureReason.EarlyTermination.INSTANCE;
        }
        // An unknown tag throws.
        throw new RuntimeException("invalid enum value, something is very wrong!!");
    }

    @Override
    public void write(BackgroundTaskFailureReason value, ByteBuffer buf) {
        value.getClass();
        buf.getClass();
        if (value instanceof BackgroundTaskFailureReason.Panic) {
            buf.putInt(1);
            BackgroundTaskFailureReason.Panic panic = (BackgroundTaskFailureReason.Panic) value;
            // Each optional field writes its own flag byte, so a Panic with both fields null takes
            // 4+1+1 = 6 bytes.
            FfiConverterOptionalString.INSTANCE.write(panic.getMessage(), buf);
            FfiConverterOptionalString.INSTANCE.write(panic.getPanicBacktrace(), buf);
        } else if (value instanceof BackgroundTaskFailureReason.Error) {
            buf.putInt(2);
            FfiConverterString.INSTANCE.write(((BackgroundTaskFailureReason.Error) value).getError(), buf);
        } else if (!(value instanceof BackgroundTaskFailureReason.EarlyTermination)) {
            // A subtype outside the three known ones writes no tag and throws.
            throw new NoWhenBranchMatchedException();
        } else {
            buf.putInt(3);
        }
    }

    @Override
    public long allocationSize_I7RO_PI(BackgroundTaskFailureReason backgroundTaskFailureReason) {
        backgroundTaskFailureReason.getClass();
        if (backgroundTaskFailureReason instanceof BackgroundTaskFailureReason.Panic) {
            BackgroundTaskFailureReason.Panic panic = (BackgroundTaskFailureReason.Panic) backgroundTaskFailureReason;
            // For example, a Panic with message "boom" and no backtrace is bounded at 4 +
            // (4*3+4+1) + 1 = 22 bytes.
            return 4L + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(panic.getMessage()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(panic.getPanicBacktrace());
        } else if (backgroundTaskFailureReason instanceof BackgroundTaskFailureReason.Error) {
            // For example, an Error carrying "x" is bounded at 4 + 1*3 + 4 = 11 bytes.
            return 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((BackgroundTaskFailureReason.Error) backgroundTaskFailureReason).getError());
        } else {
            if (!(backgroundTaskFailureReason instanceof BackgroundTaskFailureReason.EarlyTermination)) {
                CoroutineIntrinsics.unreachable();
                return 0L;
            }
            // EarlyTermination needs only its tag.
            return 4L;
        }
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(BackgroundTaskFailureReason value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public BackgroundTaskFailureReason lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(BackgroundTaskFailureReason value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
