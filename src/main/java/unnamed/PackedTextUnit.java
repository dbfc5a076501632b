/*
 * Wraps a packed long that holds a unit kind and a float value. The static helpers work on the raw
 * long, and the instance methods either delegate to them or compare the long directly.
 */
package unnamed;

public final class PackedTextUnit {
    // Unit kinds, indexed by bits 32-39 of a packed value.
    public static final TextUnitKind[] UNITS = {new TextUnitKind(0L), new TextUnitKind(4294967296L), new TextUnitKind(8589934592L)};
    public static final long UNSPECIFIED = SecurityIconCache.pack(0L, Float.NaN);
    public final long packedValue;

    public PackedTextUnit(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean areEqual(long first, long second) {
        return first == second;
    }

    public static final long getRawType(long j) {
        // Bits 32-39 become an index into UNITS. For example, 0x1_3F800000 gives index 1. A kind
        // byte of 3 to 255 throws ArrayIndexOutOfBoundsException.
        return UNITS[(int) ((j & 0xff00000000L) >>> 32)].value;
    }

    public static final float getValue(long j) {
        // Reinterprets the low 32 bits as float bits. For 0x1_3F800000 that is 0x3F800000, which
        // is 1.0f.
        return Float.intBitsToFloat((int) (j & 4294967295L));
    }

    public static String toText(long j) {
        long type = getRawType(j);
        if (TextUnitKind.isSame(type, 0L)) {
            return "Unspecified";
        }
        if (TextUnitKind.isSame(type, 4294967296L)) {
            return getValue(j) + ".sp";
        }
        if (TextUnitKind.isSame(type, 8589934592L)) {
            return getValue(j) + ".em";
        }
        return "Invalid";
    }

    @Override
    public final boolean equals(Object other) {
        // Only the packed long is compared, so two wrappers around the same NaN-valued long are
        // equal, even though NaN never equals NaN as a float.
        if (other instanceof PackedTextUnit) {
            return this.packedValue == ((PackedTextUnit) other).packedValue;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return toText(this.packedValue);
    }
}
