/*
 * Packs thirty three-argument callbacks into one class, chosen by the byte given at construction.
 * invoke switches on that byte, and each case casts the three Object arguments to the types it
 * expects. Most cases take a first argument, a ch0 composer and a changed bit set; they test the
 * bits and then either add content through the composer or call composer.Q, returning em2.a. Cases
 * 6 and 7 instead take a k21, an e21 and a uu and return the result of j0. A byte outside 0 to 28
 * reaches the default case, so a wrong variant yields the "Accept" content instead of an error.
 */
package unnamed;

import java.util.ArrayList;

public final class DialogContentRenderer implements jg0 {
    /**
     * Final, so one instance always runs the same branch; any value outside 0 to 28, negative
     * bytes included, runs the default branch.
     */
    public final byte variant;

    public DialogContentRenderer(byte b) {
        this.variant = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Read before the switch, but only cases 6 and 7 use it, both passing it as the third
        // argument of j0.
        i80 alignmentLines = i80.e;
        switch (this.variant) {
            case 0:
                tv contextMenuColors = (tv) obj;
                ch0 composer = (ch0) obj2;
                // obj3 is read through Number rather than Integer, so any Number subclass is
                // accepted; intValue truncates a wider value.
                int changed = ((Number) obj3).intValue();
                // When bits 1 and 2 (mask 6) are both clear, one of them is set from composer.f on
                // the colors: 4 if it returns true, 2 if not. Bits already set are left as they
                // are.
                if ((changed & 6) == 0) {
                    changed |= composer.f(contextMenuColors) ? 4 : 2;
                }
                // The second argument is false only when bits 1 and 4 are set and bit 0 is clear,
                // that is, when changed & 19 equals 18. Starting from 16, f returning false makes
                // 18 and the test false; f returning true makes 20, and 20 & 19 = 16, so the test
                // is true.
                if (composer.N(changed & 1, (changed & 19) != 18)) {
                    // The c field of the tv argument is the only per-call value in this chain;
                    // everything else is a fixed field or constant, and vj.a gets 0 as its last
                    // argument.
                    vj.a(wo0.k(w52.c(d2.F(o51.b, 0.0f, vv.g, 1).d(w52.a), vv.f), contextMenuColors.c, bz.z), composer, 0);
                } else {
                    // Whenever N returns false, the branch adds nothing and calls Q instead; the
                    // same else appears in every composer case below.
                    composer.Q();
                }
                // Every composer branch returns em2.a, whichever path N chose.
                return em2.a;
            case 1:
                us0 itemScope = (us0) obj;
                ch0 composer2 = (ch0) obj2;
                int changed2 = ((Number) obj3).intValue();
                // getClass() throws NullPointerException on a null scope and its result is
                // discarded, so this line only acts as a null check.
                itemScope.getClass();
                // With masks 17 and 16 the test is false only for bit 4 set with bit 0 clear:
                // changed 16 gives false, while 17 and 0 give true. No bit is derived from the
                // argument here, unlike case 0.
                if (composer2.N(changed2 & 1, (changed2 & 17) != 16)) {
                    // d2.D applies 16.0f to w52.a; l8.J then derives materializedModifier from
                    // this and the composer.
                    r51 paddedModifier = d2.D(w52.a, 16.0f);
                    i21 boxMeasurePolicy = vj.c(e2.k, false);
                    // Long.hashCode folds the 64-bit T into an int by XOR of its two halves. For
                    // example, T = (1L << 32) | 5 gives 1 ^ 5 = 4.
                    int compositionKey = Long.hashCode(composer2.T);
                    jh1 compositionLocals = composer2.l();
                    r51 materializedModifier = l8.J(composer2, paddedModifier);
                    ss.c.getClass();
                    // The steps from Y to p(true) run in a fixed order, and case 2 repeats them
                    // step for step; only the modifier and the child call differ.
                    composer2.Y();
                    // S chooses between two composer calls, k with wr0.T when true and h0
                    // otherwise. Both paths continue to the same bn2.h steps.
                    if (composer2.S) {
                        composer2.k(wr0.T);
                    } else {
                        composer2.h0();
                    }
                    // Each bn2.h pairs an e2 key with a value computed above: the measure policy,
                    // the locals, the boxed key and the materialized modifier. bn2.g runs between
                    // the third and fourth of these.
                    bn2.h(e2.D, composer2, boxMeasurePolicy);
                    bn2.h(e2.C, composer2, compositionLocals);
                    bn2.h(e2.E, composer2, Integer.valueOf(compositionKey));
                    bn2.g(composer2);
                    bn2.h(e2.B, composer2, materializedModifier);
                    // zl1.a gets a 24.0f modifier from w52.h, the value 2.0f, and the flags 390
                    // and 58; its other slots are 0 or 0L.
                    zl1.a(w52.h(o51.b, 24.0f), 0L, 2.0f, 0L, 0, 0.0f, composer2, 390, 58);
                    composer2.p(true);
                } else {
                    composer2.Q();
                }
                return em2.a;
            case 2:
                ef1 padding = (ef1) obj;
                ch0 composer3 = (ch0) obj2;
                int changed3 = ((Number) obj3).intValue();
                padding.getClass();
                // Same fill-in as case 0, here from f on the padding. If f returns true, bit 2 is
                // set and the test is true even when bit 4 is set and bit 0 clear: 16 | 4 = 20,
                // and 20 & 19 = 16, not 18.
                if ((changed3 & 6) == 0) {
                    changed3 |= composer3.f(padding) ? 4 : 2;
                }
                if (composer3.N(changed3 & 1, (changed3 & 19) != 18)) {
                    // The padding comes from the ef1 argument via d2.C and is combined with w52.b
                    // through d; the remaining steps match case 1, with only the text child
                    // differing.
                    r51 paddedModifier2 = d2.C(o51.b, padding).d(w52.b);
                    i21 boxMeasurePolicy2 = vj.c(e2.k, false);
                    // Same XOR fold as in case 1; the result is boxed with Integer.valueOf before
                    // bn2.h.
                    int compositionKey2 = Long.hashCode(composer3.T);
                    jh1 compositionLocals2 = composer3.l();
                    r51 materializedModifier2 = l8.J(composer3, paddedModifier2);
                    ss.c.getClass();
                    composer3.Y();
                    if (composer3.S) {
                        composer3.k(wr0.T);
                    } else {
                        composer3.h0();
                    }
                    bn2.h(e2.D, composer3, boxMeasurePolicy2);
                    bn2.h(e2.C, composer3, compositionLocals2);
                    bn2.h(e2.E, composer3, Integer.valueOf(compositionKey2));
                    bn2.g(composer3);
                    bn2.h(e2.B, composer3, materializedModifier2);
                    // Only the string and the composer are passed. The ints 6 and 0 follow, and
                    // the last mask 262142 is 0x3FFFE, with bits 1 to 17 set and bit 0 clear.
                    rg2.b("This room isn't available", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 262142);
                    composer3.p(true);
                } else {
                    composer3.Q();
                }
                return em2.a;
            case 3:
                us0 itemScope2 = (us0) obj;
                ch0 composer4 = (ch0) obj2;
                int changed4 = ((Number) obj3).intValue();
                itemScope2.getClass();
                if (composer4.N(changed4 & 1, (changed4 & 17) != 16)) {
                    // Cases 3, 4 and 5 differ only in the string. Each adds a 32.0f modifier from
                    // d2.D, the s field of the mp read through composer.j(op.a), and new yc2(3),
                    // and passes 54 with a last mask of 261112. That mask is 262142 minus 1030,
                    // which clears bits 1, 2 and 10.
                    rg2.b("No messages found. Older encrypted history is indexed in the background while Larkspur is open.", d2.D(w52.a, 32.0f), ((mp) composer4.j(op.a)).s, 0L, null, null, null, 0L, new yc2(3), 0L, 0, false, 0, 0, null, composer4, 54, 0, 261112);
                } else {
                    composer4.Q();
                }
                return em2.a;
            case 4:
                us0 itemScope3 = (us0) obj;
                ch0 composer5 = (ch0) obj2;
                int changed5 = ((Number) obj3).intValue();
                itemScope3.getClass();
                if (composer5.N(changed5 & 1, (changed5 & 17) != 16)) {
                    rg2.b("This space has no rooms you can see.", d2.D(w52.a, 32.0f), ((mp) composer5.j(op.a)).s, 0L, null, null, null, 0L, new yc2(3), 0L, 0, false, 0, 0, null, composer5, 54, 0, 261112);
                } else {
                    composer5.Q();
                }
                return em2.a;
            case 5:
                us0 itemScope4 = (us0) obj;
                ch0 composer6 = (ch0) obj2;
                int changed6 = ((Number) obj3).intValue();
                itemScope4.getClass();
                if (composer6.N(changed6 & 1, (changed6 & 17) != 16)) {
                    rg2.b("No threads in this room yet.", d2.D(w52.a, 32.0f), ((mp) composer6.j(op.a)).s, 0L, null, null, null, 0L, new yc2(3), 0L, 0, false, 0, 0, null, composer6, 54, 0, 261112);
                } else {
                    composer6.Q();
                }
                return em2.a;
            case 6:
                k21 measureScope = (k21) obj;
                e21 measureConstraints = (e21) obj2;
                uu constraints = (uu) obj3;
                // The inset is the int that T returns for 10.0f. vu.i gets twice the inset as its
                // first argument, 0 as its second, and constraints.a; e then measures the child
                // with the result.
                int inset = measureScope.T(10.0f);
                hi1 placeable = measureConstraints.e(vu.i(inset * 2, 0, constraints.a));
                int height = placeable.f;
                // The reported width is the child's e minus both insets, and the height is the
                // child's f unchanged. For example, inset 25 and e = 300 give j0 a width of 250.
                // q1 receives the placeable, the inset and byte 1.
                return measureScope.j0(placeable.e - (inset * 2), height, alignmentLines, new q1(placeable, inset, (byte) 1));
            case 7:
                k21 measureScope2 = (k21) obj;
                e21 measureConstraints2 = (e21) obj2;
                uu constraints2 = (uu) obj3;
                int inset2 = measureScope2.T(10.0f);
                int doubleInset = inset2 * 2;
                hi1 placeable2 = measureConstraints2.e(vu.i(0, doubleInset, constraints2.a));
                // Mirrors case 6 on the other axis: the doubled inset goes in vu.i's second slot
                // and is taken off f instead of e. For example, inset 25 and f = 120 report a
                // height of 70, and q1 gets byte 0.
                return measureScope2.j0(placeable2.e, placeable2.f - doubleInset, alignmentLines, new q1(placeable2, inset2, (byte) 0));
            case 8:
                pv1 defaultScale = (pv1) obj;
                ch0 composer7 = (ch0) obj2;
                int changed7 = ((Number) obj3).intValue();
                // Cases 8 to 25, case 28 and the default share this shape: null-check the pv1
                // argument, test bits 4 and 0 as in case 1, and pass one fixed string to rg2.b.
                // Several cases repeat the same string.
                defaultScale.getClass();
                if (composer7.N(changed7 & 1, (changed7 & 17) != 16)) {
                    // 6 and 0 are the two int flags and 262142 the last mask; across these cases
                    // only the string changes, except in case 22.
                    rg2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 262142);
                } else {
                    composer7.Q();
                }
                return em2.a;
            case 9:
                pv1 defaultScale2 = (pv1) obj;
                ch0 composer8 = (ch0) obj2;
                int changed8 = ((Number) obj3).intValue();
                defaultScale2.getClass();
                if (composer8.N(changed8 & 1, (changed8 & 17) != 16)) {
                    rg2.b("Save", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 262142);
                } else {
                    composer8.Q();
                }
                return em2.a;
            case 10:
                pv1 defaultScale3 = (pv1) obj;
                ch0 composer9 = (ch0) obj2;
                int changed9 = ((Number) obj3).intValue();
                defaultScale3.getClass();
                if (composer9.N(changed9 & 1, (changed9 & 17) != 16)) {
                    rg2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 262142);
                } else {
                    composer9.Q();
                }
                return em2.a;
            case 11:
                pv1 defaultScale4 = (pv1) obj;
                ch0 composer10 = (ch0) obj2;
                int changed10 = ((Number) obj3).intValue();
                defaultScale4.getClass();
                if (composer10.N(changed10 & 1, (changed10 & 17) != 16)) {
                    rg2.b("Sign out", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 262142);
                } else {
                    composer10.Q();
                }
                return em2.a;
            case 12:
                pv1 defaultScale5 = (pv1) obj;
                ch0 composer11 = (ch0) obj2;
                int changed11 = ((Number) obj3).intValue();
                defaultScale5.getClass();
                if (composer11.N(changed11 & 1, (changed11 & 17) != 16)) {
                    rg2.b("Copy", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 6, 0, 262142);
                } else {
                    composer11.Q();
                }
                return em2.a;
            case 13:
                pv1 defaultScale6 = (pv1) obj;
                ch0 composer12 = (ch0) obj2;
                int changed12 = ((Number) obj3).intValue();
                defaultScale6.getClass();
                if (composer12.N(changed12 & 1, (changed12 & 17) != 16)) {
                    rg2.b("Share logs", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 262142);
                } else {
                    composer12.Q();
                }
                return em2.a;
            case 14:
                pv1 defaultScale7 = (pv1) obj;
                ch0 composer13 = (ch0) obj2;
                int changed13 = ((Number) obj3).intValue();
                defaultScale7.getClass();
                if (composer13.N(changed13 & 1, (changed13 & 17) != 16)) {
                    rg2.b("Continue with single sign-on", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 6, 0, 262142);
                } else {
                    composer13.Q();
                }
                return em2.a;
            case 15:
                pv1 defaultScale8 = (pv1) obj;
                ch0 composer14 = (ch0) obj2;
                int changed14 = ((Number) obj3).intValue();
                defaultScale8.getClass();
                if (composer14.N(changed14 & 1, (changed14 & 17) != 16)) {
                    rg2.b("Use a different server", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 6, 0, 262142);
                } else {
                    composer14.Q();
                }
                return em2.a;
            case 16:
                pv1 defaultScale9 = (pv1) obj;
                ch0 composer15 = (ch0) obj2;
                int changed15 = ((Number) obj3).intValue();
                defaultScale9.getClass();
                if (composer15.N(changed15 & 1, (changed15 & 17) != 16)) {
                    rg2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 262142);
                } else {
                    composer15.Q();
                }
                return em2.a;
            case 17:
                pv1 defaultScale10 = (pv1) obj;
                ch0 composer16 = (ch0) obj2;
                int changed16 = ((Number) obj3).intValue();
                defaultScale10.getClass();
                if (composer16.N(changed16 & 1, (changed16 & 17) != 16)) {
                    rg2.b("Stop sharing", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 262142);
                } else {
                    composer16.Q();
                }
                return em2.a;
            case 18:
                pv1 defaultScale11 = (pv1) obj;
                ch0 composer17 = (ch0) obj2;
                int changed17 = ((Number) obj3).intValue();
                defaultScale11.getClass();
                if (composer17.N(changed17 & 1, (changed17 & 17) != 16)) {
                    rg2.b("End poll", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 6, 0, 262142);
                } else {
                    composer17.Q();
                }
                return em2.a;
            case 19:
                pv1 defaultScale12 = (pv1) obj;
                ch0 composer18 = (ch0) obj2;
                int changed18 = ((Number) obj3).intValue();
                defaultScale12.getClass();
                if (composer18.N(changed18 & 1, (changed18 & 17) != 16)) {
                    rg2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 6, 0, 262142);
                } else {
                    composer18.Q();
                }
                return em2.a;
            case 20:
                pv1 defaultScale13 = (pv1) obj;
                ch0 composer19 = (ch0) obj2;
                int changed19 = ((Number) obj3).intValue();
                defaultScale13.getClass();
                if (composer19.N(changed19 & 1, (changed19 & 17) != 16)) {
                    rg2.b("OK", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 6, 0, 262142);
                } else {
                    composer19.Q();
                }
                return em2.a;
            case 21:
                pv1 defaultScale14 = (pv1) obj;
                ch0 composer20 = (ch0) obj2;
                int changed20 = ((Number) obj3).intValue();
                defaultScale14.getClass();
                if (composer20.N(changed20 & 1, (changed20 & 17) != 16)) {
                    rg2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 6, 0, 262142);
                } else {
                    composer20.Q();
                }
                return em2.a;
            case 22:
                pv1 defaultScale15 = (pv1) obj;
                ch0 composer21 = (ch0) obj2;
                int changed21 = ((Number) obj3).intValue();
                defaultScale15.getClass();
                if (composer21.N(changed21 & 1, (changed21 & 17) != 16)) {
                    // This is the only fixed-label case that passes a third argument, the w field
                    // of the mp read through composer.j(op.a). Its last mask is 262138, which is
                    // 262142 with the bit of value 4 cleared.
                    rg2.b("Leave", null, ((mp) composer21.j(op.a)).w, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 6, 0, 262138);
                } else {
                    composer21.Q();
                }
                return em2.a;
            case 23:
                pv1 defaultScale16 = (pv1) obj;
                ch0 composer22 = (ch0) obj2;
                int changed22 = ((Number) obj3).intValue();
                defaultScale16.getClass();
                if (composer22.N(changed22 & 1, (changed22 & 17) != 16)) {
                    rg2.b("Join", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 6, 0, 262142);
                } else {
                    composer22.Q();
                }
                return em2.a;
            case 24:
                pv1 defaultScale17 = (pv1) obj;
                ch0 composer23 = (ch0) obj2;
                int changed23 = ((Number) obj3).intValue();
                defaultScale17.getClass();
                if (composer23.N(changed23 & 1, (changed23 & 17) != 16)) {
                    rg2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer23, 6, 0, 262142);
                } else {
                    composer23.Q();
                }
                return em2.a;
            case 25:
                pv1 defaultScale18 = (pv1) obj;
                ch0 composer24 = (ch0) obj2;
                int changed24 = ((Number) obj3).intValue();
                defaultScale18.getClass();
                if (composer24.N(changed24 & 1, (changed24 & 17) != 16)) {
                    rg2.b("Start a chat", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer24, 6, 0, 262142);
                } else {
                    composer24.Q();
                }
                return em2.a;
            case 26:
                us0 itemScope5 = (us0) obj;
                ch0 composer25 = (ch0) obj2;
                int changed25 = ((Number) obj3).intValue();
                itemScope5.getClass();
                if (composer25.N(changed25 & 1, (changed25 & 17) != 16)) {
                    // bs0.e takes the composer first and an 88.0f modifier made by w52.c on o51.b;
                    // no text or flags are passed.
                    bs0.e(composer25, w52.c(o51.b, 88.0f));
                } else {
                    composer25.Q();
                }
                return em2.a;
            case 27:
                pv1 defaultScale19 = (pv1) obj;
                ch0 composer26 = (ch0) obj2;
                int changed26 = ((Number) obj3).intValue();
                defaultScale19.getClass();
                if (composer26.N(changed26 & 1, (changed26 & 17) != 16)) {
                    // Icon vector is built once and cached in a static field
                    bl0 imageVector = ot2.G1;
                    // The builder runs only while ot2.G1 is still null. After the first build,
                    // later calls from this instance or any other reuse the stored bl0.
                    if (imageVector == null) {
                        // The builder gets the name string, four 24.0f values and a final int of
                        // 96; the path below is built with the relative and absolute calls that
                        // follow.
                        al0 imageVectorBuilder = new al0("Filled.AlternateEmail", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultFillType = vn2.a;
                        u72 solidColor = new u72(hp.b);
                        l6 path = fb0.c(12.0f, 2.0f);
                        path.i(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                        path.B(4.48f, 10.0f, 10.0f, 10.0f);
                        path.r(5.0f);
                        path.N(-2.0f);
                        path.r(-5.0f);
                        path.j(-4.34f, 0.0f, -8.0f, -3.66f, -8.0f, -8.0f);
                        path.B(3.66f, -8.0f, 8.0f, -8.0f);
                        path.B(8.0f, 3.66f, 8.0f, 8.0f);
                        path.N(1.43f);
                        path.j(0.0f, 0.79f, -0.71f, 1.57f, -1.5f, 1.57f);
                        path.B(-1.5f, -0.78f, -1.5f, -1.57f);
                        path.t(17.0f, 12.0f);
                        path.j(0.0f, -2.76f, -2.24f, -5.0f, -5.0f, -5.0f);
                        path.B(-5.0f, 2.24f, -5.0f, 5.0f);
                        path.B(2.24f, 5.0f, 5.0f, 5.0f);
                        path.j(1.38f, 0.0f, 2.64f, -0.56f, 3.54f, -1.47f);
                        path.j(0.65f, 0.89f, 1.77f, 1.47f, 2.96f, 1.47f);
                        path.j(1.97f, 0.0f, 3.5f, -1.6f, 3.5f, -3.57f);
                        path.t(22.0f, 12.0f);
                        path.j(0.0f, -5.52f, -4.48f, -10.0f, -10.0f, -10.0f);
                        path.g();
                        path.v(12.0f, 15.0f);
                        path.j(-1.66f, 0.0f, -3.0f, -1.34f, -3.0f, -3.0f);
                        path.B(1.34f, -3.0f, 3.0f, -3.0f);
                        path.B(3.0f, 1.34f, 3.0f, 3.0f);
                        path.B(-1.34f, 3.0f, -3.0f, 3.0f);
                        path.g();
                        // The list held in path.f, cast to ArrayList, goes to al0.a together with
                        // 0 and the u72 made from hp.b. b() then yields the bl0 that is stored in
                        // ot2.G1.
                        al0.a(imageVectorBuilder, (ArrayList) path.f, 0, solidColor);
                        imageVector = imageVectorBuilder.b();
                        ot2.G1 = imageVector;
                    }
                    // kk0.a gets the vector, null in second place, a 12.0f modifier from w52.h,
                    // 0L, the composer and the ints 432 and 8.
                    kk0.a(imageVector, null, w52.h(o51.b, 12.0f), 0L, composer26, 432, 8);
                } else {
                    composer26.Q();
                }
                return em2.a;
            case 28:
                pv1 defaultScale20 = (pv1) obj;
                ch0 composer27 = (ch0) obj2;
                int changed27 = ((Number) obj3).intValue();
                defaultScale20.getClass();
                if (composer27.N(changed27 & 1, (changed27 & 17) != 16)) {
                    rg2.b("Decline", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer27, 6, 0, 262142);
                } else {
                    composer27.Q();
                }
                return em2.a;
            default:
                // Reached for 29 and for any other byte not listed, negative values included.
                pv1 defaultScale21 = (pv1) obj;
                ch0 composer28 = (ch0) obj2;
                int changed28 = ((Number) obj3).intValue();
                defaultScale21.getClass();
                if (composer28.N(changed28 & 1, (changed28 & 17) != 16)) {
                    rg2.b("Accept", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer28, 6, 0, 262142);
                } else {
                    composer28.Q();
                }
                return em2.a;
        }
    }
}
