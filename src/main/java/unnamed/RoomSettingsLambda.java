/*
 * Bundles many two-argument callbacks into one class and picks one by the byte passed at
 * construction. Kinds 0 and 1 join items into comma-separated text. Kinds 2 and 3 only call Q on
 * the ch0 when its N check fails. Every other kind casts its arguments to a ch0 and an Integer of
 * flags and then, when N returns true, emits either a fixed text label through rg2.b or an icon
 * through kk0.a. Several icons are built from vector paths once and kept in static fields of other
 * classes, so all instances share them. Each branch casts its arguments without checking, so the
 * caller must pass the types that match the kind.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The single two-argument invoke is the only entry point; an instance never changes which
 * behaviour it runs after construction.
 */
public final class RoomSettingsLambda implements ig0 {
    /**
     * Values 0 through 28 each have a branch in invoke; any other byte, negative ones included,
     * reaches the final "#" label.
     */
    public final byte kind;

    /**
     * b is stored without a range check, so an out-of-range byte is accepted here and only shows
     * up later as the fallback branch in invoke.
     */
    public RoomSettingsLambda(byte b) {
        this.kind = b;
    }

    /**
     * Reached only from invoke when kind is 28. p1 must be the ch0 and p2 a boxed Integer, or the
     * casts throw ClassCastException.
     */
    private final Object drawAddressLabel(Object p1, Object p2) {
        ch0 composer = (ch0) p1;
        // Unboxing means a null p2 throws NullPointerException before any drawing starts.
        int flags = (Integer) p2;
        // The first argument keeps only bit 0 of flags, and the second is true unless the low two
        // bits equal 2. For example, flags 2 gives (0, false), flags 3 gives (1, true) and flags 0
        // gives (0, true).
        if (composer.N(flags & 1, (flags & 3) != 2)) {
            // Only the label string varies between the text branches. The other literals,
            // including the 6 and 262142, are repeated in each call, so changing one branch's
            // layout means editing that call alone.
            rg2.b("Address", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            // When N returns false the label call is skipped and Q is called instead, so rg2.b
            // does not run on this pass.
            composer.Q();
        }
        // Every ch0-based branch returns this same em2.a whether or not anything was emitted, so
        // callers cannot tell the two paths apart by the result.
        return em2.a;
    }

    /**
     * Reached from invoke when kind is 26. It has the same flags test and fallback to Q as
     * drawAddressLabel, with only the literal changed.
     */
    private final Object drawPublicRoomLabel(Object p1, Object p2) {
        ch0 composer = (ch0) p1;
        int flags = (Integer) p2;
        if (composer.N(flags & 1, (flags & 3) != 2)) {
            rg2.b("Public room", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.Q();
        }
        return em2.a;
    }

    /**
     * Reached from invoke when kind is 27. It has the same casts, flags test and Q fallback as the
     * other label helpers.
     */
    private final Object drawAnyoneJoinLabel(Object p1, Object p2) {
        ch0 composer = (ch0) p1;
        int flags = (Integer) p2;
        if (composer.N(flags & 1, (flags & 3) != 2)) {
            rg2.b("Anyone can find and join", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.Q();
        }
        return em2.a;
    }

    /**
     * Dispatches through a chain of ifs. Each test compares against a distinct constant, so their
     * order does not matter, but a new kind must go before the unconditional fallback at the end
     * or it will never be reached.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        byte kind = this.kind;
        if (kind == 0) {
            // Kind 0 works as a fold step: p0 is the text built so far and p1 is the next ww item.
            String text = (String) p0;
            ww item = (ww) p1;
            // An empty accumulator yields just the item's text; otherwise ", " separates. For
            // example, ("", A) gives "A" and then ("A", B) gives "A, B". A null p0 throws on
            // length().
            return text.length() == 0 ? item.toString() : text + ", " + item;
        }
        if (kind == 1) {
            // Kind 1 appends into the caller's StringBuilder in place and returns that same
            // builder, so repeated calls chain on one buffer.
            StringBuilder builder = (StringBuilder) p0;
            // The separator needs more than one character already present. For example, a builder
            // holding "[" gets the item directly, while "[x" gets ", " first; an empty builder
            // also gets no separator.
            if (builder.length() > 1) {
                builder.append(", ");
            }
            // The cast fails with ClassCastException for anything that is not a p51. A null p1
            // passes the cast, and StringBuilder appends it as the text "null".
            return builder.append((p51) p1);
        }
        if (kind == 2) {
            // Kinds 2 and 3 run the same flags test but emit nothing when it passes; their only
            // effect is calling Q on the ch0 when the test fails.
            ch0 composer = (ch0) p0;
            int flags = (Integer) p1;
            if (!composer.N(flags & 1, (flags & 3) != 2)) {
                composer.Q();
            }
            return em2.a;
        }
        // Identical body to kind 2, so bytes 2 and 3 behave the same.
        if (kind == 3) {
            ch0 composer = (ch0) p0;
            int flags = (Integer) p1;
            if (!composer.N(flags & 1, (flags & 3) != 2)) {
                composer.Q();
            }
            return em2.a;
        }
        // Kinds 4, 5, 7, 9, 11, 15, 19 through 22, 24 and 25 share one text-label pattern and
        // differ only in the literal passed to rg2.b.
        if (kind == 4) {
            ch0 composer = (ch0) p0;
            int flags = (Integer) p1;
            if (composer.N(flags & 1, (flags & 3) != 2)) {
                rg2.b("@room", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            } else {
                composer.Q();
            }
            return em2.a;
        }
        if (kind == 5) {
            ch0 composer = (ch0) p0;
            int flags = (Integer) p1;
            if (composer.N(flags & 1, (flags & 3) != 2)) {
                rg2.b("Photos & videos", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            } else {
                composer.Q();
            }
            return em2.a;
        }
        // Kind 6 draws an icon instead of text; the vector is built from path commands only while
        // the static cache field is still null.
        if (kind == 6) {
            ch0 composer = (ch0) p0;
            int flags = (Integer) p1;
            if (composer.N(flags & 1, (flags & 3) != 2)) {
                // vs0.e is a static field, so the icon stored there is shared by every instance
                // and every kind 6 call.
                bl0 icon = vs0.e;
                // Built on first use, then cached
                if (icon == null) {
                    // The builder is named by its string and given 24 in all four size arguments.
                    // The trailing literals are the same in every icon branch that builds a path.
                    al0 builder = new al0("Filled.Photo", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int vectorDefault = vn2.a;
                    u72 fill = new u72(hp.b);
                    // The coordinate literals in the calls below are consumed only through path.f,
                    // which is handed to al0.a once the shape is complete.
                    l6 path = new l6((byte) 19);
                    path.v(21.0F, 19.0F);
                    path.M(5.0F);
                    path.j(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                    path.q(5.0F);
                    path.j(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                    path.N(14.0F);
                    path.j(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                    path.r(14.0F);
                    path.j(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.g();
                    path.v(8.5F, 13.5F);
                    path.u(2.5F, 3.01F);
                    path.t(14.5F, 12.0F);
                    path.u(4.5F, 6.0F);
                    path.q(5.0F);
                    path.u(3.5F, -4.5F);
                    path.g();
                    // path.f is cast to ArrayList here, and the fill created above is attached
                    // together with the collected path and 0.
                    al0.a(builder, (ArrayList) path.f, 0, fill);
                    // builder.b() produces the bl0 that is both cached and drawn below.
                    icon = builder.b();
                    // Because the field is set before drawing, a later call finds it non-null and
                    // goes straight to kk0.a.
                    vs0.e = icon;
                }
                // Passes null as the text where kinds 13, 14, 17, 18 and 23 pass one. It also
                // passes 0L where kinds 13 and 14 pass a value read through the ch0, and those two
                // pass 4 instead of 12 as the last argument.
                kk0.a(icon, null, null, 0L, composer, 48, 12);
            } else {
                composer.Q();
            }
            return em2.a;
        }
        if (kind == 7) {
            ch0 composer = (ch0) p0;
            int flags = (Integer) p1;
            if (composer.N(flags & 1, (flags & 3) != 2)) {
                rg2.b("File", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            } else {
                composer.Q();
            }
            return em2.a;
        }
        // Kind 8 repeats the cached-icon steps of kind 6 with its own shape and its own static
        // field, cd.a.
        if (kind == 8) {
            ch0 composer = (ch0) p0;
            int flags = (Integer) p1;
            if (composer.N(flags & 1, (flags & 3) != 2)) {
                bl0 icon = cd.a;
                // Built on first use, then cached
                if (icon == null) {
                    al0 builder = new al0("Filled.AttachFile", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int vectorDefault = vn2.a;
                    u72 fill = new u72(hp.b);
                    l6 path = new l6((byte) 19);
                    path.v(16.5F, 6.0F);
                    path.N(11.5F);
                    path.j(0.0F, 2.21F, -1.79F, 4.0F, -4.0F, 4.0F);
                    path.B(-4.0F, -1.79F, -4.0F, -4.0F);
                    path.M(5.0F);
                    path.j(0.0F, -1.38F, 1.12F, -2.5F, 2.5F, -2.5F);
                    path.B(2.5F, 1.12F, 2.5F, 2.5F);
                    path.N(10.5F);
                    path.j(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
                    path.B(-1.0F, -0.45F, -1.0F, -1.0F);
                    path.M(6.0F);
                    path.q(10.0F);
                    path.N(9.5F);
                    path.j(0.0F, 1.38F, 1.12F, 2.5F, 2.5F, 2.5F);
                    path.B(2.5F, -1.12F, 2.5F, -2.5F);
                    path.M(5.0F);
                    path.j(0.0F, -2.21F, -1.79F, -4.0F, -4.0F, -4.0F);
                    path.A(7.0F, 2.79F, 7.0F, 5.0F);
                    path.N(12.5F);
                    path.j(0.0F, 3.04F, 2.46F, 5.5F, 5.5F, 5.5F);
                    path.B(5.5F, -2.46F, 5.5F, -5.5F);
                    path.M(6.0F);
                    path.r(-1.5F);
                    path.g();
                    al0.a(builder, (ArrayList) path.f, 0, fill);
                    icon = builder.b();
                    cd.a = icon;
                }
                kk0.a(icon, null, null, 0L, composer, 48, 12);
            } else {
                composer.Q();
            }
            return em2.a;
        }
        if (kind == 9) {
            ch0 composer = (ch0) p0;
            int flags = (Integer) p1;
            if (composer.N(flags & 1, (flags & 3) != 2)) {
                rg2.b("Location", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            } else {
                composer.Q();
            }
            return em2.a;
        }
        // Kind 10 takes its icon from pr0.y(), so this branch reads and writes no cache field.
        if (kind == 10) {
            ch0 composer = (ch0) p0;
            int flags = (Integer) p1;
            if (composer.N(flags & 1, (flags & 3) != 2)) {
                kk0.a(pr0.y(), null, null, 0L, composer, 48, 12);
            } else {
                composer.Q();
            }
            return em2.a;
        }
        if (kind == 11) {
            ch0 composer = (ch0) p0;
            int flags = (Integer) p1;
            if (composer.N(flags & 1, (flags & 3) != 2)) {
                rg2.b("Poll", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            } else {
                composer.Q();
            }
            return em2.a;
        }
        // Kind 12 builds its icon with the same steps as kind 6 and caches it in gt0.f.
        if (kind == 12) {
            ch0 composer = (ch0) p0;
            int flags = (Integer) p1;
            if (composer.N(flags & 1, (flags & 3) != 2)) {
                bl0 icon = gt0.f;
                // Built on first use, then cached
                if (icon == null) {
                    al0 builder = new al0("Outlined.Poll", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int vectorDefault = vn2.a;
                    u72 fill = new u72(hp.b);
                    l6 path = new l6((byte) 19);
                    path.v(19.0F, 3.0F);
                    path.t(5.0F, 3.0F);
                    path.j(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                    path.N(14.0F);
                    path.j(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                    path.r(14.0F);
                    path.j(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.t(21.0F, 5.0F);
                    path.j(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                    path.g();
                    path.v(19.0F, 19.0F);
                    path.t(5.0F, 19.0F);
                    path.t(5.0F, 5.0F);
                    path.r(14.0F);
                    path.N(14.0F);
                    path.g();
                    path.v(7.0F, 10.0F);
                    path.r(2.0F);
                    path.N(7.0F);
                    path.t(7.0F, 17.0F);
                    path.g();
                    path.v(11.0F, 7.0F);
                    path.r(2.0F);
                    path.N(10.0F);
                    path.r(-2.0F);
                    path.g();
                    path.v(15.0F, 13.0F);
                    path.r(2.0F);
                    path.N(4.0F);
                    path.r(-2.0F);
                    path.g();
                    al0.a(builder, (ArrayList) path.f, 0, fill);
                    icon = builder.b();
                    gt0.f = icon;
                }
                kk0.a(icon, null, null, 0L, composer, 48, 12);
            } else {
                composer.Q();
            }
            return em2.a;
        }
        // Kind 13's path starts from fb0.c(6, 19) rather than a fresh l6, and its draw call adds a
        // text and a value from the ch0.
        if (kind == 13) {
            ch0 composer = (ch0) p0;
            int flags = (Integer) p1;
            if (composer.N(flags & 1, (flags & 3) != 2)) {
                bl0 icon = ad.e;
                // Built on first use, then cached
                if (icon == null) {
                    al0 builder = new al0("Filled.Delete", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int vectorDefault = vn2.a;
                    u72 fill = new u72(hp.b);
                    l6 path = fb0.c(6.0F, 19.0F);
                    path.j(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                    path.r(8.0F);
                    path.j(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.M(7.0F);
                    path.q(6.0F);
                    path.N(12.0F);
                    path.g();
                    path.v(19.0F, 4.0F);
                    path.r(-3.5F);
                    path.u(-1.0F, -1.0F);
                    path.r(-5.0F);
                    path.u(-1.0F, 1.0F);
                    path.q(5.0F);
                    path.N(2.0F);
                    path.r(14.0F);
                    path.M(4.0F);
                    path.g();
                    al0.a(builder, (ArrayList) path.f, 0, fill);
                    icon = builder.b();
                    ad.e = icon;
                }
                // The fourth argument is field w of composer.j(op.a) cast to mp. It is read on
                // every call, even when the icon comes from the cache, and a result that is not an
                // mp throws ClassCastException.
                kk0.a(icon, "Discard", null, ((mp) composer.j(op.a)).w, composer, 48, 4);
            } else {
                composer.Q();
            }
            return em2.a;
        }
        if (kind == 14) {
            ch0 composer = (ch0) p0;
            int flags = (Integer) p1;
            if (composer.N(flags & 1, (flags & 3) != 2)) {
                // Same lookup as kind 13 but reads field b, and the icon comes from ns0.J() with
                // no cache field in this branch.
                kk0.a(ns0.J(), "Send voice message", null, ((mp) composer.j(op.a)).b, composer, 48, 4);
            } else {
                composer.Q();
            }
            return em2.a;
        }
        if (kind == 15) {
            ch0 composer = (ch0) p0;
            int flags = (Integer) p1;
            if (composer.N(flags & 1, (flags & 3) != 2)) {
                rg2.b("Notify everyone in this room", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            } else {
                composer.Q();
            }
            return em2.a;
        }
        // Kind 16 also starts its path from fb0.c and caches the result in ma.f.
        if (kind == 16) {
            ch0 composer = (ch0) p0;
            int flags = (Integer) p1;
            if (composer.N(flags & 1, (flags & 3) != 2)) {
                bl0 icon = ma.f;
                // Built on first use, then cached
                if (icon == null) {
                    al0 builder = new al0("Filled.Groups", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int vectorDefault = vn2.a;
                    u72 fill = new u72(hp.b);
                    l6 path = fb0.c(12.0F, 12.75F);
                    path.j(1.63F, 0.0F, 3.07F, 0.39F, 4.24F, 0.9F);
                    path.j(1.08F, 0.48F, 1.76F, 1.56F, 1.76F, 2.73F);
                    path.t(18.0F, 18.0F);
                    path.q(6.0F);
                    path.u(0.0F, -1.61F);
                    path.j(0.0F, -1.18F, 0.68F, -2.26F, 1.76F, -2.73F);
                    path.i(8.93F, 13.14F, 10.37F, 12.75F, 12.0F, 12.75F);
                    path.g();
                    path.v(4.0F, 13.0F);
                    path.j(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.j(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                    path.B(-2.0F, 0.9F, -2.0F, 2.0F);
                    path.i(2.0F, 12.1F, 2.9F, 13.0F, 4.0F, 13.0F);
                    path.g();
                    path.v(5.13F, 14.1F);
                    path.i(4.76F, 14.04F, 4.39F, 14.0F, 4.0F, 14.0F);
                    path.j(-0.99F, 0.0F, -1.93F, 0.21F, -2.78F, 0.58F);
                    path.i(0.48F, 14.9F, 0.0F, 15.62F, 0.0F, 16.43F);
                    path.M(18.0F);
                    path.u(4.5F, 0.0F);
                    path.N(-1.61F);
                    path.i(4.5F, 15.56F, 4.73F, 14.78F, 5.13F, 14.1F);
                    path.g();
                    path.v(20.0F, 13.0F);
                    path.j(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.j(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                    path.B(-2.0F, 0.9F, -2.0F, 2.0F);
                    path.i(18.0F, 12.1F, 18.9F, 13.0F, 20.0F, 13.0F);
                    path.g();
                    path.v(24.0F, 16.43F);
                    path.j(0.0F, -0.81F, -0.48F, -1.53F, -1.22F, -1.85F);
                    path.i(21.93F, 14.21F, 20.99F, 14.0F, 20.0F, 14.0F);
                    path.j(-0.39F, 0.0F, -0.76F, 0.04F, -1.13F, 0.1F);
                    path.j(0.4F, 0.68F, 0.63F, 1.46F, 0.63F, 2.29F);
                    path.M(18.0F);
                    path.u(4.5F, 0.0F);
                    path.M(16.43F);
                    path.g();
                    path.v(12.0F, 6.0F);
                    path.j(1.66F, 0.0F, 3.0F, 1.34F, 3.0F, 3.0F);
                    path.j(0.0F, 1.66F, -1.34F, 3.0F, -3.0F, 3.0F);
                    path.B(-3.0F, -1.34F, -3.0F, -3.0F);
                    path.i(9.0F, 7.34F, 10.34F, 6.0F, 12.0F, 6.0F);
                    path.g();
                    al0.a(builder, (ArrayList) path.f, 0, fill);
                    icon = builder.b();
                    ma.f = icon;
                }
                kk0.a(icon, null, null, 0L, composer, 48, 12);
            } else {
                composer.Q();
            }
            return em2.a;
        }
        if (kind == 17) {
            ch0 composer = (ch0) p0;
            int flags = (Integer) p1;
            if (composer.N(flags & 1, (flags & 3) != 2)) {
                // Icon from oa.v() with the text "Cancel"; like kinds 10, 14 and 23, this branch
                // touches no static cache.
                kk0.a(oa.v(), "Cancel", null, 0L, composer, 48, 12);
            } else {
                composer.Q();
            }
            return em2.a;
        }
        if (kind == 18) {
            ch0 composer = (ch0) p0;
            int flags = (Integer) p1;
            if (composer.N(flags & 1, (flags & 3) != 2)) {
                bl0 icon = a11.K1;
                // Built on first use, then cached
                if (icon == null) {
                    // Kind 18 caches its built icon in a11.K1 and draws it below with the text
                    // "Attach".
                    al0 builder = new al0("Filled.AddCircleOutline", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int vectorDefault = vn2.a;
                    u72 fill = new u72(hp.b);
                    l6 path = new l6((byte) 19);
                    path.v(13.0F, 7.0F);
                    path.r(-2.0F);
                    path.N(4.0F);
                    path.t(7.0F, 11.0F);
                    path.N(2.0F);
                    path.r(4.0F);
                    path.N(4.0F);
                    path.r(2.0F);
                    path.N(-4.0F);
                    path.r(4.0F);
                    path.N(-2.0F);
                    path.r(-4.0F);
                    path.t(13.0F, 7.0F);
                    path.g();
                    path.v(12.0F, 2.0F);
                    path.i(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                    path.B(4.48F, 10.0F, 10.0F, 10.0F);
                    path.B(10.0F, -4.48F, 10.0F, -10.0F);
                    path.A(17.52F, 2.0F, 12.0F, 2.0F);
                    path.g();
                    path.v(12.0F, 20.0F);
                    path.j(-4.41F, 0.0F, -8.0F, -3.59F, -8.0F, -8.0F);
                    path.B(3.59F, -8.0F, 8.0F, -8.0F);
                    path.B(8.0F, 3.59F, 8.0F, 8.0F);
                    path.B(-3.59F, 8.0F, -8.0F, 8.0F);
                    path.g();
                    al0.a(builder, (ArrayList) path.f, 0, fill);
                    icon = builder.b();
                    a11.K1 = icon;
                }
                kk0.a(icon, "Attach", null, 0L, composer, 48, 12);
            } else {
                composer.Q();
            }
            return em2.a;
        }
        if (kind == 19) {
            ch0 composer = (ch0) p0;
            int flags = (Integer) p1;
            if (composer.N(flags & 1, (flags & 3) != 2)) {
                rg2.b("Start a chat", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            } else {
                composer.Q();
            }
            return em2.a;
        }
        if (kind == 20) {
            ch0 composer = (ch0) p0;
            int flags = (Integer) p1;
            if (composer.N(flags & 1, (flags & 3) != 2)) {
                rg2.b("Name or Matrix ID", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            } else {
                composer.Q();
            }
            return em2.a;
        }
        if (kind == 21) {
            ch0 composer = (ch0) p0;
            int flags = (Integer) p1;
            if (composer.N(flags & 1, (flags & 3) != 2)) {
                rg2.b("@poppy:example.org", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            } else {
                composer.Q();
            }
            return em2.a;
        }
        if (kind == 22) {
            ch0 composer = (ch0) p0;
            int flags = (Integer) p1;
            if (composer.N(flags & 1, (flags & 3) != 2)) {
                rg2.b("New room", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            } else {
                composer.Q();
            }
            return em2.a;
        }
        if (kind == 23) {
            ch0 composer = (ch0) p0;
            int flags = (Integer) p1;
            if (composer.N(flags & 1, (flags & 3) != 2)) {
                // Icon from qa.x() with the text "Back"; the other arguments match kind 17.
                kk0.a(qa.x(), "Back", null, 0L, composer, 48, 12);
            } else {
                composer.Q();
            }
            return em2.a;
        }
        if (kind == 24) {
            ch0 composer = (ch0) p0;
            int flags = (Integer) p1;
            if (composer.N(flags & 1, (flags & 3) != 2)) {
                rg2.b("Room name", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            } else {
                composer.Q();
            }
            return em2.a;
        }
        if (kind == 25) {
            ch0 composer = (ch0) p0;
            int flags = (Integer) p1;
            if (composer.N(flags & 1, (flags & 3) != 2)) {
                rg2.b("Topic (optional)", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            } else {
                composer.Q();
            }
            return em2.a;
        }
        if (kind == 26) {
            // Kinds 26 to 28 go to the private helpers, which do their own ch0 and Integer casts
            // and behave like the inline text branches.
            return drawPublicRoomLabel(p0, p1);
        }
        if (kind == 27) {
            return drawAnyoneJoinLabel(p0, p1);
        }
        if (kind == 28) {
            return drawAddressLabel(p0, p1);
        }
        // Every byte not matched above lands here, including negative values and 29 through 127,
        // and draws "#".
        ch0 composer = (ch0) p0;
        int flags = (Integer) p1;
        if (composer.N(flags & 1, (flags & 3) != 2)) {
            rg2.b("#", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.Q();
        }
        return em2.a;
    }
}
