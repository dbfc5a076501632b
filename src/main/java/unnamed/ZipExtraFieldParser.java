/*
 * Callback applied to each zip extra field as a (tag, size) pair; it reads timestamps from the
 * reader into three jo1 value slots. Kind 0 parses the extended timestamp field with tag 0x5455,
 * and kind 1 parses attribute tag 0x0001 inside an NTFS field. Other tags are ignored and Unit is
 * returned. Any exception, including IOException, propagates unchanged through sneakyThrow.
 */
package unnamed;

import java.io.IOException;

public final class ZipExtraFieldParser implements Function2 {

    public final byte kind; // 0: extended timestamp, 1: NTFS

    public final ZipReader reader;

    public final jo1 modTime;

    public final jo1 accessTime;

    public final jo1 createTime;

    /**
     * Passing the reader first selects kind 0; the other constructor, with a jo1 first, selects
     * kind 1.
     */
    public ZipExtraFieldParser(ZipReader reader, jo1 modTime, jo1 lastAccessTime, jo1 createTime) {
        this.kind = 0;
        this.reader = reader;
        this.modTime = modTime;
        this.accessTime = lastAccessTime;
        this.createTime = createTime;
    }

    public ZipExtraFieldParser(jo1 modTime, ZipReader reader, jo1 lastAccessTime, jo1 createTime) {
        this.kind = 1;
        this.modTime = modTime;
        this.reader = reader;
        this.accessTime = lastAccessTime;
        this.createTime = createTime;
    }

    @Override
    public final Object invoke(Object tagValue, Object sizeValue) {
        try {
            int tag = (int) (Integer) tagValue;
            long dataSize = (long) (Long) sizeValue;

            switch (this.kind) {
                case 0: {
                    // Extended timestamp
                    if (tag == 0x5455) {
                        // The flag byte alone needs one byte, so a size of 0 fails before anything
                        // is read.
                        if (dataSize < 1L) {
                            throw new IOException("bad zip: extended timestamp extra too short");
                        }
                        ZipReader reader = this.reader;
                        reader.require(1L);
                        int flags = reader.buffer.readByte();

                        boolean mod = (flags & 1) == 1;
                        boolean at = (flags & 2) == 2;
                        boolean ct = (flags & 4) == 4;
                        // One flag byte plus 4 bytes per set bit: flags 0x03 give 9, so a size of
                        // 5 fails.
                        long expected = 1L + (mod ? 4L : 0L) + (at ? 4L : 0L) + (ct ? 4L : 0L);
                        if (dataSize < expected) {
                            throw new IOException("bad zip: extended timestamp extra too short");
                        }
                        // Values are read in the fixed order modification, access, creation,
                        // matching the flag bits 1, 2 and 4.
                        if (mod) modTime.value = reader.readIntLe();
                        if (at) accessTime.value = reader.readIntLe();
                        if (ct) createTime.value = reader.readIntLe();
                    }
                    break;
                }
                case 1: {
                    // NTFS attribute
                    if (tag == 1) {
                        // A mod time that is already non-null is treated as a repeated tag and
                        // rejected.
                        if (modTime.value != null) {
                            throw new IOException("bad zip: NTFS extra attribute tag 0x0001 repeated");
                        }
                        // 24 bytes are exactly three little-endian 8-byte values, for
                        // modification, access and creation time.
                        if (dataSize != 24L) {
                            throw new IOException("bad zip: NTFS extra attribute tag 0x0001 size != 24");
                        }
                        modTime.value = Long.valueOf(this.reader.readLongLe());
                        accessTime.value = Long.valueOf(this.reader.readLongLe());
                        createTime.value = Long.valueOf(this.reader.readLongLe());
                    }
                    break;
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged from a method that cannot declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
