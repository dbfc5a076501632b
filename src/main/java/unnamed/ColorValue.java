/*
 * Packs a color into one long and decodes it back. The low 6 bits index a color-space table, and
 * the remaining bits hold either four 8-bit channels or three half-precision floats plus a 10-bit
 * alpha. The static accessors decode raw longs without allocating. The class itself wraps one long
 * for equality, hashing and printing.
 */
package unnamed;

public final class ColorValue {
    public static final int ZeroIndex;
    public static final long Black;
    public static final long White;
    public static final long Red;
    public static final long Blue;
    public static final long Transparent;
    public static final long Unset;
    public final long packedValue;

    static {
        ZeroIndex = 0;
        Black = ClientCalls.c(4278190080L);
        ClientCalls.c(4282664004L);
        ClientCalls.c(4287137928L);
        ClientCalls.c(4291611852L);
        White = ClientCalls.c(4294967295L);
        Red = ClientCalls.c(4294901760L);
        ClientCalls.c(4278255360L);
        Blue = ClientCalls.c(4278190335L);
        ClientCalls.c(4294967040L);
        ClientCalls.c(4278255615L);
        ClientCalls.c(4294902015L);
        Transparent = ClientCalls.b(0);
        float[] fArr = rp.a;
        Unset = ClientCalls.a(0.0f, 0.0f, 0.0f, 0.0f, rp.u);
    }

    public ColorValue(long j) {
        this.packedValue = j;
    }

    /**
     * When either space id is negative, a transform is built on every call and is never cached.
     * Otherwise the key puts the target id above the source id, because << binds tighter than |:
     * source 3 and target 2 give 3 | (2 << 6) = 131.
     */
    public static final long convert(long j, ColorSpace2 colorSpace2) {
        ColorSpace2 source = colorSpace(j);
        int i = source.c;
        int i2 = colorSpace2.c;
        ColorTransform transform;
        if ((i | i2) < 0) {
            transform = ChannelUtils.q(source, colorSpace2);
        } else {
            // Transforms are cached by the ids of both color spaces.
            h71 cache = TransformCache.a;
            int key = i | i2 << 6;
            Object cached = cache.b(key);
            if (cached == null) {
                cached = ChannelUtils.q(source, colorSpace2);
                cache.h(key, cached);
            }
            transform = (ColorTransform) cached;
        }
        return transform.a(j);
    }

    /**
     * Decodes the three channels and the color space, then repacks them through ClientCalls.a with
     * the new alpha, so the result keeps the original space.
     */
    public static long withAlpha(long j, float alpha) {
        return ClientCalls.a(red(j), green(j), blue(j), alpha, colorSpace(j));
    }

    /**
     * A zero color-space index selects the 8-bit layout, with alpha in the top byte scaled by 255.
     * Any other index selects the wide layout, with a 10-bit alpha in bits 6 to 15 scaled by 1023,
     * so 1023 maps to 1.0.
     */
    public static final float alpha(long j) {
        float fE;
        float f;
        if ((63 & j) == 0) {
            fE = (float) ColorMath.e((j >>> 56) & 255);
            f = 255.0f;
        } else {
            fE = (float) ColorMath.e((j >>> 6) & 1023);
            f = 1023.0f;
        }
        return fE / f;
    }

    public static final float blue(long j) {
        if ((63 & j) == 0) {
            return (float) ColorMath.e((j >>> 32) & 255) / 255.0f;
        }
        // In the wide layout, blue is a half-precision float in bits 16 to 31, widened here to a
        // 32-bit float by hand. For half bits 0x3C00 the exponent is 15 and the mantissa 0, giving
        // (15 + 112) << 23, which is 1.0f.
        short s = (short) ((j >>> 16) & 65535);
        int i = ((s & 65535) >>> 10) & 31;
        int i2 = s & 1023;
        int iFloatToRawIntBits = 0;
        int i3 = (s & 32768) << 16;
        // Exponent 0 with a nonzero mantissa is a subnormal half and takes a separate path through
        // hc0.a. Exponent 0 with mantissa 0 falls through and yields a zero that keeps the sign
        // bit.
        if (i == 0) {
            if (i2 != 0) {
                float fIntBitsToFloat = Float.intBitsToFloat(i2 + 1056964608) - hc0.a;
                if (i3 != 0) {
                    fIntBitsToFloat = -fIntBitsToFloat;
                }
                return fIntBitsToFloat;
            }
        } else if (i != 31) {
            iFloatToRawIntBits = (i + 112) << 23;
        } else {
            int i4 = i2 << 13;
            iFloatToRawIntBits = 255 << 23;
            if (i4 != 0) {
                iFloatToRawIntBits |= 4194304;
            }
        }
        return Float.intBitsToFloat(i3 | iFloatToRawIntBits | (i2 << 13));
    }

    public static final ColorSpace2 colorSpace(long j) {
        float[] fArr = rp.a;
        return rp.y[(int) (j & 63)];
    }

    public static final float green(long j) {
        if ((63 & j) == 0) {
            return (float) ColorMath.e((j >>> 40) & 255) / 255.0f;
        }
        short s = (short) ((j >>> 32) & 65535);
        int i = ((s & 65535) >>> 10) & 31;
        int i2 = s & 1023;
        int iFloatToRawIntBits = 0;
        int i3 = (s & 32768) << 16;
        if (i == 0) {
            if (i2 != 0) {
                float fIntBitsToFloat = Float.intBitsToFloat(i2 + 1056964608) - hc0.a;
                if (i3 != 0) {
                    fIntBitsToFloat = -fIntBitsToFloat;
                }
                return fIntBitsToFloat;
            }
        } else if (i != 31) {
            iFloatToRawIntBits = (i + 112) << 23;
        } else {
            int i4 = i2 << 13;
            iFloatToRawIntBits = 255 << 23;
            if (i4 != 0) {
                iFloatToRawIntBits |= 4194304;
            }
        }
        return Float.intBitsToFloat(i3 | iFloatToRawIntBits | (i2 << 13));
    }

    public static final float red(long j) {
        if ((63 & j) == 0) {
            return (float) ColorMath.e((j >>> 48) & 255) / 255.0f;
        }
        // Red uses the same decoding as blue, read from the top 16 bits; in the 8-bit layout those
        // bits hold alpha and red instead.
        short s = (short) ((j >>> 48) & 65535);
        int i = ((s & 65535) >>> 10) & 31;
        int i2 = s & 1023;
        int iFloatToRawIntBits = 0;
        int i3 = (s & 32768) << 16;
        if (i == 0) {
            if (i2 != 0) {
                float fIntBitsToFloat = Float.intBitsToFloat(i2 + 1056964608) - hc0.a;
                if (i3 != 0) {
                    fIntBitsToFloat = -fIntBitsToFloat;
                }
                return fIntBitsToFloat;
            }
        } else if (i != 31) {
            iFloatToRawIntBits = (i + 112) << 23;
        } else {
            int i4 = i2 << 13;
            iFloatToRawIntBits = 255 << 23;
            if (i4 != 0) {
                iFloatToRawIntBits |= 4194304;
            }
        }
        return Float.intBitsToFloat(i3 | iFloatToRawIntBits | (i2 << 13));
    }

    public static String colorToString(long j) {
        float fRed = red(j);
        float fGreen = green(j);
        float fBlue = blue(j);
        float fAlpha = alpha(j);
        String name = colorSpace(j).a;
        StringBuilder sb = PathBuilder.n("Color(", fRed, ", ", fGreen, ", ");
        sb.append(fBlue);
        sb.append(", ");
        sb.append(fAlpha);
        sb.append(", ");
        return PathBuilder.i(sb, name, ")");
    }

    /**
     * Equality and hashing use only the packed long, so equal-looking channels in different spaces
     * compare unequal.
     */
    public final boolean equals(Object obj) {
        return (obj instanceof ColorValue) && this.packedValue == ((ColorValue) obj).packedValue;
    }

    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    public final String toString() {
        return colorToString(this.packedValue);
    }
}
