/*
 * Encodes and decodes ThreadListUpdate values in a ByteBuffer as a 4-byte int tag followed by that
 * variant's payload, using the item, item-sequence and UInt converters for the payload. read
 * switches on the tag, while allocationSize_I7RO_PI and write test the subtype with instanceof
 * chains. All three must use the same tag number, field set and field order for each variant. The
 * RustBuffer and lift/lower methods hand this instance to the FfiConverterRustBuffer defaults.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeThreadListUpdate implements FfiConverterRustBuffer<ThreadListUpdate> {
    public static final FfiConverterTypeThreadListUpdate INSTANCE = new FfiConverterTypeThreadListUpdate();

    private FfiConverterTypeThreadListUpdate() {
    }

    @Override
    public ThreadListUpdate read(ByteBuffer buf) {
        // The tag is read first and then only that variant's fields, so the buffer position ends
        // just past this update, where any following value in the same buffer begins.
        return switch (buf.getInt()) {
            case 1 -> new ThreadListUpdate.Append(FfiConverterSequenceTypeThreadListItem.INSTANCE.read(buf));
            // Clear, PopFront and PopBack carry no payload, so the shared INSTANCE is returned and
            // nothing beyond the tag is consumed.
            case 2 -> ThreadListUpdate.Clear.INSTANCE;
            case 3 -> new ThreadListUpdate.PushFront(FfiConverterTypeThreadListItem.INSTANCE.read(buf));
            case 4 -> new ThreadListUpdate.PushBack(FfiConverterTypeThreadListItem.INSTANCE.read(buf));
            case 5 -> ThreadListUpdate.PopFront.INSTANCE;
            case 6 -> ThreadListUpdate.PopBack.INSTANCE;
            // Java evaluates arguments left to right, so the index is read before the item, which
            // matches the order write uses for tags 7 and 8.
            case 7 -> new ThreadListUpdate.Insert(FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterTypeThreadListItem.INSTANCE.read(buf), null);
            case 8 -> new ThreadListUpdate.Set(FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterTypeThreadListItem.INSTANCE.read(buf), null);
            case 9 -> new ThreadListUpdate.Remove(FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), null);
            case 10 -> new ThreadListUpdate.Truncate(FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), null);
            case 11 -> new ThreadListUpdate.Reset(FfiConverterSequenceTypeThreadListItem.INSTANCE.read(buf));
            // Any tag outside 1 to 11, such as 0 or 12, ends here with an IllegalStateException
            // after the 4 tag bytes have already been consumed.
            default -> {
                throw new IllegalStateException("invalid enum value, something is very wrong!!");
            }
        };
    }

    @Override
    public long allocationSize_I7RO_PI(ThreadListUpdate value) {
        // Each size is 4 bytes for the tag plus whatever the field converters report. For example,
        // Clear, PopFront and PopBack come to exactly 4, and Remove comes to 4 plus the UInt size
        // of its index.
        if (value instanceof ThreadListUpdate.Append) {
            return FfiConverterSequenceTypeThreadListItem.INSTANCE.allocationSize_I7RO_PI(((ThreadListUpdate.Append) value).getValues()) + 4;
        }
        if (value instanceof ThreadListUpdate.Clear) {
            return 4L;
        }
        if (value instanceof ThreadListUpdate.PushFront) {
            return FfiConverterTypeThreadListItem.INSTANCE.allocationSize_I7RO_PI(((ThreadListUpdate.PushFront) value).getValue()) + 4;
        }
        if (value instanceof ThreadListUpdate.PushBack) {
            return FfiConverterTypeThreadListItem.INSTANCE.allocationSize_I7RO_PI(((ThreadListUpdate.PushBack) value).getValue()) + 4;
        }
        if (value instanceof ThreadListUpdate.PopFront) {
            return 4L;
        }
        if (value instanceof ThreadListUpdate.PopBack) {
            return 4L;
        }
        if (value instanceof ThreadListUpdate.Insert) {
            // Both the index size and the item size are counted, because write emits both after
            // tag 7 or 8.
            return FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(((ThreadListUpdate.Insert) value).getIndex_pVg5ArA()) + 4
                    + FfiConverterTypeThreadListItem.INSTANCE.allocationSize_I7RO_PI(((ThreadListUpdate.Insert) value).getValue());
        } else if (value instanceof ThreadListUpdate.Set) {
            return FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(((ThreadListUpdate.Set) value).getIndex_pVg5ArA()) + 4
                    + FfiConverterTypeThreadListItem.INSTANCE.allocationSize_I7RO_PI(((ThreadListUpdate.Set) value).getValue());
        } else if (value instanceof ThreadListUpdate.Remove) {
            return 4 + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(((ThreadListUpdate.Remove) value).getIndex_pVg5ArA());
        } else if (value instanceof ThreadListUpdate.Truncate) {
            return 4 + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(((ThreadListUpdate.Truncate) value).getLength_pVg5ArA());
        } else if (value instanceof ThreadListUpdate.Reset) {
            return FfiConverterSequenceTypeThreadListItem.INSTANCE.allocationSize_I7RO_PI(((ThreadListUpdate.Reset) value).getValues()) + 4;
        }
        // A subtype missing from this chain gets no size and throws NoWhenBranchMatchedException.
        throw new kotlin.NoWhenBranchMatchedException();
    }

    @Override
    public void write(ThreadListUpdate value, ByteBuffer buf) {
        // Each branch puts the tag, then the fields in the same order read consumes them, and
        // returns at once so no later branch runs.
        if (value instanceof ThreadListUpdate.Append) {
            buf.putInt(1);
            FfiConverterSequenceTypeThreadListItem.INSTANCE.write(((ThreadListUpdate.Append) value).getValues(), buf);
            return;
        }
        if (value instanceof ThreadListUpdate.Clear) {
            buf.putInt(2);
            return;
        }
        if (value instanceof ThreadListUpdate.PushFront) {
            buf.putInt(3);
            FfiConverterTypeThreadListItem.INSTANCE.write(((ThreadListUpdate.PushFront) value).getValue(), buf);
            return;
        }
        if (value instanceof ThreadListUpdate.PushBack) {
            buf.putInt(4);
            FfiConverterTypeThreadListItem.INSTANCE.write(((ThreadListUpdate.PushBack) value).getValue(), buf);
            return;
        }
        if (value instanceof ThreadListUpdate.PopFront) {
            buf.putInt(5);
            return;
        }
        if (value instanceof ThreadListUpdate.PopBack) {
            buf.putInt(6);
            return;
        }
        if (value instanceof ThreadListUpdate.Insert) {
            buf.putInt(7);
            // The index goes before the item. Swapping the two would make read take item bytes as
            // the index.
            FfiConverterUInt.INSTANCE.write_qim9Vi0(((ThreadListUpdate.Insert) value).getIndex_pVg5ArA(), buf);
            FfiConverterTypeThreadListItem.INSTANCE.write(((ThreadListUpdate.Insert) value).getValue(), buf);
            return;
        } else if (value instanceof ThreadListUpdate.Set) {
            buf.putInt(8);
            FfiConverterUInt.INSTANCE.write_qim9Vi0(((ThreadListUpdate.Set) value).getIndex_pVg5ArA(), buf);
            FfiConverterTypeThreadListItem.INSTANCE.write(((ThreadListUpdate.Set) value).getValue(), buf);
            return;
        } else if (value instanceof ThreadListUpdate.Remove) {
            buf.putInt(9);
            FfiConverterUInt.INSTANCE.write_qim9Vi0(((ThreadListUpdate.Remove) value).getIndex_pVg5ArA(), buf);
            return;
        } else if (value instanceof ThreadListUpdate.Truncate) {
            buf.putInt(10);
            // Truncate writes its length through the same UInt converter that Remove uses for its
            // index, so after their different tags both have the same byte layout.
            FfiConverterUInt.INSTANCE.write_qim9Vi0(((ThreadListUpdate.Truncate) value).getLength_pVg5ArA(), buf);
            return;
        } else if (value instanceof ThreadListUpdate.Reset) {
            buf.putInt(11);
            // Reset is laid out exactly like Append, a tag followed by the whole item sequence;
            // only the tag, 11 rather than 1, tells them apart.
            FfiConverterSequenceTypeThreadListItem.INSTANCE.write(((ThreadListUpdate.Reset) value).getValues(), buf);
            return;
        }
        // A subtype missing from this chain writes nothing and throws NoWhenBranchMatchedException.
        throw new kotlin.NoWhenBranchMatchedException();
    }

    @Override
    public ThreadListUpdate liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ThreadListUpdate value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public ThreadListUpdate lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(ThreadListUpdate value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
