package unnamed;

import java.util.ArrayList;

/**
 * Composable content for chat actions, picked per instance by switch_field. Each case reads the
 * same two arguments and returns the same unit value, so one class can serve as any of these
 * lambdas.
 */
public final class ChatActionsLambda implements ig0 {
    public final byte switch_field;

    /**
     * The selector is final, so an instance always composes the same branch. Any byte value is
     * accepted here; values with no case of their own fall through to default.
     */
    public ChatActionsLambda(byte b) {
        this.switch_field = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch returns this same value, whether it composed content or took the Q() path.
        em2 unit = em2.a;
        o51 pointerDefaults = o51.b;
        // switch_field selects which piece of content this lambda composes
        switch (this.switch_field) {
            case 0:
                ch0 composer = (ch0) obj;
                int intValue = (Integer) obj2;
                // Only the two low bits of obj2 are read. Bit 0 is passed as the first argument.
                // The second argument is false only when those bits are exactly binary 10: 2 and 6
                // give false, while 0, 1, 3 and 7 give true. Every case repeats this exact test,
                // so keep them in step.
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    kk0.a(ad.A(), "New chat", null, 0L, composer, 48, 12);
                } else {
                    // On this path Q() is the only call made on the composer, and nothing else is
                    // emitted for this case.
                    composer.Q();
                }
                return unit;
            case 1:
                ch0 composer2 = (ch0) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.N(intValue2 & 1, (intValue2 & 3) != 2)) {
                    rg2.b("Start a chat", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262142);
                } else {
                    composer2.Q();
                }
                return unit;
            case 2:
                ch0 composer3 = (ch0) obj;
                int intValue3 = (Integer) obj2;
                if (composer3.N(intValue3 & 1, (intValue3 & 3) != 2)) {
                    kk0.a(os0.w(), null, null, 0L, composer3, 48, 12);
                } else {
                    composer3.Q();
                }
                return unit;
            case 3:
                ch0 composer4 = (ch0) obj;
                int intValue4 = (Integer) obj2;
                if (composer4.N(intValue4 & 1, (intValue4 & 3) != 2)) {
                    rg2.b("New room", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 262142);
                } else {
                    composer4.Q();
                }
                return unit;
            case 4:
                ch0 composer5 = (ch0) obj;
                int intValue5 = (Integer) obj2;
                if (composer5.N(intValue5 & 1, (intValue5 & 3) != 2)) {
                    // The icon is built lazily into a static field. The first call that finds it
                    // null builds it, and later calls reuse the stored value. The field is written
                    // only after b() returns, so a partly built icon is never stored.
                    bl0 groupAddIcon = l8.d;
                    if (groupAddIcon == null) {
                        // Every absolute coordinate in the paths below stays between 0 and 24,
                        // which matches the 24.0f sizes given to the builder.
                        al0 groupAddBuilder = new al0("Filled.GroupAdd", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i2 = vn2.a;
                        long color;
                        // The color is read once, captured in this assignment, and reused for the
                        // four later fills, so all five sub-paths of this icon get the same value.
                        u72 groupAddFill = new u72(color = hp.b);
                        l6 groupAddPath = new l6((byte) 19);
                        groupAddPath.v(22.0f, 9.0f);
                        groupAddPath.u(0.0f, -2.0f);
                        groupAddPath.u(-2.0f, 0.0f);
                        groupAddPath.u(0.0f, 2.0f);
                        groupAddPath.u(-2.0f, 0.0f);
                        groupAddPath.u(0.0f, 2.0f);
                        groupAddPath.u(2.0f, 0.0f);
                        groupAddPath.u(0.0f, 2.0f);
                        groupAddPath.u(2.0f, 0.0f);
                        groupAddPath.u(0.0f, -2.0f);
                        groupAddPath.u(2.0f, 0.0f);
                        groupAddPath.u(0.0f, -2.0f);
                        groupAddPath.g();
                        // The field f holds the path's node list. It is cast because it is passed
                        // where an ArrayList is expected.
                        al0.a(groupAddBuilder, (ArrayList) groupAddPath.f, 0, groupAddFill);
                        u72 groupAddFill2 = new u72(color);
                        // 32 is only the starting capacity; an ArrayList grows past it if more
                        // nodes are added.
                        ArrayList groupAddNodes = new ArrayList<>(32);
                        groupAddNodes.add(new lg1(8.0f, 12.0f));
                        groupAddNodes.add(new qg1(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f));
                        groupAddNodes.add(new vg1(-1.79f, -4.0f, -4.0f, -4.0f));
                        groupAddNodes.add(new ng1(4.0f, 5.79f, 4.0f, 8.0f));
                        groupAddNodes.add(new ng1(5.79f, 12.0f, 8.0f, 12.0f));
                        // This single hg1.c instance ends all four hand-built sub-paths.
                        // ArrayList.add stores the reference, so the same object sits in four
                        // lists.
                        hg1 close = hg1.c;
                        groupAddNodes.add(close);
                        // Each al0.a call hands one sub-path to the builder. The order of these
                        // calls is the order in which the sub-paths reach it.
                        al0.a(groupAddBuilder, groupAddNodes, 0, groupAddFill2);
                        u72 groupAddFill3 = new u72(color);
                        ArrayList groupAddNodes2 = new ArrayList<>(32);
                        groupAddNodes2.add(new lg1(8.0f, 13.0f));
                        groupAddNodes2.add(new qg1(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f));
                        groupAddNodes2.add(new xg1(3.0f));
                        groupAddNodes2.add(new rg1(16.0f));
                        groupAddNodes2.add(new xg1(-3.0f));
                        groupAddNodes2.add(new ig1(16.0f, 14.34f, 10.67f, 13.0f, 8.0f, 13.0f));
                        groupAddNodes2.add(close);
                        al0.a(groupAddBuilder, groupAddNodes2, 0, groupAddFill3);
                        u72 groupAddFill4 = new u72(color);
                        ArrayList groupAddNodes3 = new ArrayList<>(32);
                        groupAddNodes3.add(new lg1(12.51f, 4.05f));
                        groupAddNodes3.add(new ig1(13.43f, 5.11f, 14.0f, 6.49f, 14.0f, 8.0f));
                        groupAddNodes3.add(new vg1(-0.57f, 2.89f, -1.49f, 3.95f));
                        groupAddNodes3.add(new ig1(14.47f, 11.7f, 16.0f, 10.04f, 16.0f, 8.0f));
                        groupAddNodes3.add(new ng1(14.47f, 4.3f, 12.51f, 4.05f));
                        groupAddNodes3.add(close);
                        al0.a(groupAddBuilder, groupAddNodes3, 0, groupAddFill4);
                        u72 groupAddFill5 = new u72(color);
                        ArrayList groupAddNodes4 = new ArrayList<>(32);
                        groupAddNodes4.add(new lg1(16.53f, 13.83f));
                        groupAddNodes4.add(new ig1(17.42f, 14.66f, 18.0f, 15.7f, 18.0f, 17.0f));
                        groupAddNodes4.add(new xg1(3.0f));
                        groupAddNodes4.add(new rg1(2.0f));
                        groupAddNodes4.add(new xg1(-3.0f));
                        groupAddNodes4.add(new ig1(20.0f, 15.55f, 18.41f, 14.49f, 16.53f, 13.83f));
                        groupAddNodes4.add(close);
                        al0.a(groupAddBuilder, groupAddNodes4, 0, groupAddFill5);
                        // b() runs once, after all five sub-paths have been added. A sub-path
                        // added after this line would not be part of the cached icon.
                        groupAddIcon = groupAddBuilder.b();
                        l8.d = groupAddIcon;
                    }
                    kk0.a(groupAddIcon, null, null, 0L, composer5, 48, 12);
                } else {
                    composer5.Q();
                }
                return unit;
            case 5:
                ch0 composer6 = (ch0) obj;
                int intValue6 = (Integer) obj2;
                if (composer6.N(intValue6 & 1, (intValue6 & 3) != 2)) {
                    rg2.b("Join by address", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 262142);
                } else {
                    composer6.Q();
                }
                return unit;
            case 6:
                ch0 composer7 = (ch0) obj;
                int intValue7 = (Integer) obj2;
                if (composer7.N(intValue7 & 1, (intValue7 & 3) != 2)) {
                    rg2.b("Explore public rooms", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 262142);
                } else {
                    composer7.Q();
                }
                return unit;
            case 7:
                ch0 composer8 = (ch0) obj;
                int intValue8 = (Integer) obj2;
                if (composer8.N(intValue8 & 1, (intValue8 & 3) != 2)) {
                    bl0 exploreIcon = ad.g;
                    // The same lazy cache applies here, with ad.g as the static field.
                    if (exploreIcon == null) {
                        al0 exploreBuilder = new al0("Filled.Explore", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i3 = vn2.a;
                        u72 exploreFill = new u72(hp.b);
                        l6 explorePath = fb0.c(12.0f, 10.9f);
                        explorePath.j(-0.61f, 0.0f, -1.1f, 0.49f, -1.1f, 1.1f);
                        explorePath.B(0.49f, 1.1f, 1.1f, 1.1f);
                        explorePath.j(0.61f, 0.0f, 1.1f, -0.49f, 1.1f, -1.1f);
                        explorePath.B(-0.49f, -1.1f, -1.1f, -1.1f);
                        explorePath.g();
                        explorePath.v(12.0f, 2.0f);
                        explorePath.i(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                        explorePath.B(4.48f, 10.0f, 10.0f, 10.0f);
                        explorePath.B(10.0f, -4.48f, 10.0f, -10.0f);
                        explorePath.A(17.52f, 2.0f, 12.0f, 2.0f);
                        explorePath.g();
                        explorePath.v(14.19f, 14.19f);
                        explorePath.t(6.0f, 18.0f);
                        explorePath.u(3.81f, -8.19f);
                        explorePath.t(18.0f, 6.0f);
                        explorePath.u(-3.81f, 8.19f);
                        explorePath.g();
                        al0.a(exploreBuilder, (ArrayList) explorePath.f, 0, exploreFill);
                        exploreIcon = exploreBuilder.b();
                        ad.g = exploreIcon;
                    }
                    kk0.a(exploreIcon, null, null, 0L, composer8, 48, 12);
                } else {
                    composer8.Q();
                }
                return unit;
            case 8:
                ch0 composer9 = (ch0) obj;
                int intValue9 = (Integer) obj2;
                if (composer9.N(intValue9 & 1, (intValue9 & 3) != 2)) {
                    // The same lazy cache applies here, with x9.a as the static field.
                    bl0 archiveIcon = x9.a;
                    if (archiveIcon == null) {
                        al0 archiveBuilder = new al0("Filled.Archive", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i4 = vn2.a;
                        u72 archiveFill = new u72(hp.b);
                        l6 archivePath = new l6((byte) 19);
                        archivePath.v(20.54f, 5.23f);
                        archivePath.u(-1.39f, -1.68f);
                        archivePath.i(18.88f, 3.21f, 18.47f, 3.0f, 18.0f, 3.0f);
                        archivePath.q(6.0f);
                        archivePath.j(-0.47f, 0.0f, -0.88f, 0.21f, -1.16f, 0.55f);
                        archivePath.t(3.46f, 5.23f);
                        archivePath.i(3.17f, 5.57f, 3.0f, 6.02f, 3.0f, 6.5f);
                        archivePath.M(19.0f);
                        archivePath.j(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        archivePath.r(14.0f);
                        archivePath.j(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        archivePath.M(6.5f);
                        archivePath.j(0.0f, -0.48f, -0.17f, -0.93f, -0.46f, -1.27f);
                        archivePath.g();
                        archivePath.v(12.0f, 17.5f);
                        archivePath.t(6.5f, 12.0f);
                        archivePath.q(10.0f);
                        archivePath.N(-2.0f);
                        archivePath.r(4.0f);
                        archivePath.N(2.0f);
                        archivePath.r(3.5f);
                        archivePath.t(12.0f, 17.5f);
                        archivePath.g();
                        archivePath.v(5.12f, 5.0f);
                        archivePath.u(0.81f, -1.0f);
                        archivePath.r(12.0f);
                        archivePath.u(0.94f, 1.0f);
                        archivePath.q(5.12f);
                        archivePath.g();
                        al0.a(archiveBuilder, (ArrayList) archivePath.f, 0, archiveFill);
                        archiveIcon = archiveBuilder.b();
                        x9.a = archiveIcon;
                    }
                    kk0.a(archiveIcon, null, null, 0L, composer9, 48, 12);
                } else {
                    composer9.Q();
                }
                return unit;
            case 9:
                ch0 composer10 = (ch0) obj;
                int intValue10 = (Integer) obj2;
                if (composer10.N(intValue10 & 1, (intValue10 & 3) != 2)) {
                    rg2.b("Room", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 262142);
                } else {
                    composer10.Q();
                }
                return unit;
            case 10:
                ch0 composer11 = (ch0) obj;
                int intValue11 = (Integer) obj2;
                if (composer11.N(intValue11 & 1, (intValue11 & 3) != 2)) {
                    bl0 chatIcon = x9.b;
                    if (chatIcon == null) {
                        // This is the only icon built here that passes true as the boolean
                        // argument; all the others pass false.
                        al0 chatBuilder = new al0("AutoMirrored.Outlined.Chat", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        int i5 = vn2.a;
                        u72 chatFill = new u72(hp.b);
                        l6 chatPath = new l6((byte) 19);
                        // chatNodes is the same list as chatPath.f. The direct add further down
                        // therefore lands between the t call before it and the j call after it.
                        // Moving that add moves the node within the path.
                        ArrayList chatNodes = (ArrayList) chatPath.f;
                        chatPath.v(4.0f, 4.0f);
                        chatPath.r(16.0f);
                        chatPath.N(12.0f);
                        chatPath.t(5.17f, 16.0f);
                        chatPath.t(4.0f, 17.17f);
                        chatPath.t(4.0f, 4.0f);
                        // This node is appended straight to the list, between two path calls. Keep
                        // its position relative to its neighbours.
                        chatNodes.add(new tg1(0.0f, -2.0f));
                        chatPath.j(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                        chatPath.t(2.0f, 22.0f);
                        chatPath.u(4.0f, -4.0f);
                        chatPath.r(14.0f);
                        chatPath.j(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        chatPath.t(22.0f, 4.0f);
                        chatPath.j(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        chatPath.t(4.0f, 2.0f);
                        chatPath.g();
                        chatPath.v(6.0f, 12.0f);
                        chatPath.r(8.0f);
                        chatPath.N(2.0f);
                        chatPath.t(6.0f, 14.0f);
                        chatPath.N(-2.0f);
                        chatPath.g();
                        chatPath.v(6.0f, 9.0f);
                        chatPath.r(12.0f);
                        chatPath.N(2.0f);
                        chatPath.t(6.0f, 11.0f);
                        chatPath.t(6.0f, 9.0f);
                        chatPath.g();
                        chatPath.v(6.0f, 6.0f);
                        chatPath.r(12.0f);
                        chatPath.N(2.0f);
                        chatPath.t(6.0f, 8.0f);
                        chatPath.t(6.0f, 6.0f);
                        chatPath.g();
                        al0.a(chatBuilder, chatNodes, 0, chatFill);
                        chatIcon = chatBuilder.b();
                        x9.b = chatIcon;
                    }
                    // This is the only lazily built icon in this class that gets a non-null second
                    // argument.
                    kk0.a(chatIcon, "Threads", null, 0L, composer11, 48, 12);
                } else {
                    composer11.Q();
                }
                return unit;
            case 11:
                ch0 composer12 = (ch0) obj;
                int intValue12 = (Integer) obj2;
                if (composer12.N(intValue12 & 1, (intValue12 & 3) != 2)) {
                    // Cases 11 and 12 build a row by hand. The steps from Y() to p(true) run in a
                    // fixed order, and the row's children are emitted between bn2.g and p(true).
                    r51 padded = d2.E(pointerDefaults, 12.0f, 6.0f);
                    pi rowAlignment = e2.q;
                    ov1 measurePolicy = nv1.a(d2.k, rowAlignment, composer12, 48);
                    // Long.hashCode folds the 64-bit value into an int as high word XOR low word.
                    // For example, T = 0x1_0000_0002 gives 1 ^ 2 = 3.
                    int hashCode = Long.hashCode(composer12.T);
                    jh1 locals = composer12.l();
                    r51 composed = l8.J(composer12, padded);
                    ss.c.getClass();
                    // This call is paired with p(true) further down. Both are reached on the same
                    // path, so an early return placed between them would leave them unbalanced.
                    composer12.Y();
                    // Exactly one of k(wr0.T) or h0() runs, chosen by S. Both sit between Y() and
                    // the bn2 calls.
                    if (composer12.S) {
                        composer12.k(wr0.T);
                    } else {
                        composer12.h0();
                    }
                    // The four values are set in this order, with bn2.g called before the last
                    // one. Keep that order when editing either row case.
                    bn2.h(e2.D, composer12, measurePolicy);
                    bn2.h(e2.C, composer12, locals);
                    bn2.h(e2.E, composer12, Integer.valueOf(hashCode));
                    bn2.g(composer12);
                    bn2.h(e2.B, composer12, composed);
                    bl0 arrowUpIcon = oa.h;
                    if (arrowUpIcon == null) {
                        al0 arrowUpBuilder = new al0("Filled.KeyboardArrowUp", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i6 = vn2.a;
                        u72 arrowUpFill = new u72(hp.b);
                        ArrayList arrowUpNodes = new ArrayList<>(32);
                        arrowUpNodes.add(new lg1(7.41f, 15.41f));
                        arrowUpNodes.add(new kg1(12.0f, 10.83f));
                        arrowUpNodes.add(new sg1(4.59f, 4.58f));
                        arrowUpNodes.add(new kg1(18.0f, 14.0f));
                        arrowUpNodes.add(new sg1(-6.0f, -6.0f));
                        arrowUpNodes.add(new sg1(-6.0f, 6.0f));
                        arrowUpNodes.add(hg1.c);
                        al0.a(arrowUpBuilder, arrowUpNodes, 0, arrowUpFill);
                        arrowUpIcon = arrowUpBuilder.b();
                        oa.h = arrowUpIcon;
                    }
                    // When a non-null third argument is passed, this call uses 432 and 8 rather
                    // than the 48 and 12 used everywhere else in this class.
                    kk0.a(arrowUpIcon, null, w52.h(pointerDefaults, 16.0f), 0L, composer12, 432, 8);
                    // The leading space is part of the string, and no spacer sits between the icon
                    // and the text. Because this call passes a style value instead of null, its
                    // last argument is 131070 rather than 262142. Keep that pairing if either side
                    // changes.
                    rg2.b(" Jump to first unread", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((ll2) composer12.j(nl2.a)).m, composer12, 6, 0, 131070);
                    // This closes the row opened by Y(). The icon and text above are its only
                    // children.
                    composer12.p(true);
                } else {
                    composer12.Q();
                }
                return unit;
            case 12:
                ch0 composer13 = (ch0) obj;
                int intValue13 = (Integer) obj2;
                if (composer13.N(intValue13 & 1, (intValue13 & 3) != 2)) {
                    // This is the same row sequence as case 11, with 14.0f and 8.0f in place of
                    // 12.0f and 6.0f. Here zl1.a takes the position the icon has in case 11.
                    r51 padded2 = d2.E(pointerDefaults, 14.0f, 8.0f);
                    pi rowAlignment2 = e2.q;
                    ov1 measurePolicy2 = nv1.a(d2.k, rowAlignment2, composer13, 48);
                    int hashCode2 = Long.hashCode(composer13.T);
                    jh1 locals2 = composer13.l();
                    r51 composed2 = l8.J(composer13, padded2);
                    ss.c.getClass();
                    composer13.Y();
                    if (composer13.S) {
                        composer13.k(wr0.T);
                    } else {
                        composer13.h0();
                    }
                    bn2.h(e2.D, composer13, measurePolicy2);
                    bn2.h(e2.C, composer13, locals2);
                    bn2.h(e2.E, composer13, Integer.valueOf(hashCode2));
                    bn2.g(composer13);
                    bn2.h(e2.B, composer13, composed2);
                    // It gets the same 16.0f modifier as the icon in case 11, so both rows give
                    // their leading element that modifier.
                    zl1.a(w52.h(pointerDefaults, 16.0f), 0L, 2.0f, 0L, 0, 0.0f, composer13, 390, 58);
                    // The two leading spaces are part of the string and stand in for a gap. The
                    // 131070 here pairs with the non-null style value, as in case 11.
                    rg2.b("  Preparing attachments…", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((ll2) composer13.j(nl2.a)).m, composer13, 6, 0, 131070);
                    composer13.p(true);
                } else {
                    composer13.Q();
                }
                return unit;
            case 13:
                ch0 composer14 = (ch0) obj;
                int intValue14 = (Integer) obj2;
                if (composer14.N(intValue14 & 1, (intValue14 & 3) != 2)) {
                    // The same lazy cache applies here, with x9.h as the static field. This path
                    // has one more sg1 node than the one in case 11.
                    bl0 arrowDownIcon = x9.h;
                    if (arrowDownIcon == null) {
                        al0 arrowDownBuilder = new al0("Filled.KeyboardArrowDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i7 = vn2.a;
                        u72 arrowDownFill = new u72(hp.b);
                        ArrayList arrowDownNodes = new ArrayList<>(32);
                        arrowDownNodes.add(new lg1(7.41f, 8.59f));
                        arrowDownNodes.add(new kg1(12.0f, 13.17f));
                        arrowDownNodes.add(new sg1(4.59f, -4.58f));
                        arrowDownNodes.add(new kg1(18.0f, 10.0f));
                        arrowDownNodes.add(new sg1(-6.0f, 6.0f));
                        arrowDownNodes.add(new sg1(-6.0f, -6.0f));
                        arrowDownNodes.add(new sg1(1.41f, -1.41f));
                        arrowDownNodes.add(hg1.c);
                        al0.a(arrowDownBuilder, arrowDownNodes, 0, arrowDownFill);
                        arrowDownIcon = arrowDownBuilder.b();
                        x9.h = arrowDownIcon;
                    }
                    kk0.a(arrowDownIcon, "Jump to latest", null, 0L, composer14, 48, 12);
                } else {
                    composer14.Q();
                }
                return unit;
            case 14:
                ch0 composer15 = (ch0) obj;
                int intValue15 = (Integer) obj2;
                if (composer15.N(intValue15 & 1, (intValue15 & 3) != 2)) {
                    rg2.b("Remove message?", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 262142);
                } else {
                    composer15.Q();
                }
                return unit;
            case 15:
                ch0 composer16 = (ch0) obj;
                int intValue16 = (Integer) obj2;
                if (composer16.N(intValue16 & 1, (intValue16 & 3) != 2)) {
                    rg2.b("This removes the message for everyone in the room.", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 262142);
                } else {
                    composer16.Q();
                }
                return unit;
            case 16:
                ch0 composer17 = (ch0) obj;
                int intValue17 = (Integer) obj2;
                if (composer17.N(intValue17 & 1, (intValue17 & 3) != 2)) {
                    rg2.b("Unpin message?", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 6, 0, 262142);
                } else {
                    composer17.Q();
                }
                return unit;
            case 17:
                ch0 composer18 = (ch0) obj;
                int intValue18 = (Integer) obj2;
                if (composer18.N(intValue18 & 1, (intValue18 & 3) != 2)) {
                    kk0.a(qa.x(), "Back", null, 0L, composer18, 48, 12);
                } else {
                    composer18.Q();
                }
                return unit;
            case 18:
                ch0 composer19 = (ch0) obj;
                int intValue19 = (Integer) obj2;
                if (composer19.N(intValue19 & 1, (intValue19 & 3) != 2)) {
                    kk0.a(qa.x(), "Back", null, 0L, composer19, 48, 12);
                } else {
                    composer19.Q();
                }
                return unit;
            case 19:
                ch0 composer20 = (ch0) obj;
                int intValue20 = (Integer) obj2;
                if (composer20.N(intValue20 & 1, (intValue20 & 3) != 2)) {
                    rg2.b("Add a caption…", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 6, 0, 262142);
                } else {
                    composer20.Q();
                }
                return unit;
            case 20:
                ch0 composer21 = (ch0) obj;
                int intValue21 = (Integer) obj2;
                if (composer21.N(intValue21 & 1, (intValue21 & 3) != 2)) {
                    rg2.b("Share location", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 6, 0, 262142);
                } else {
                    composer21.Q();
                }
                return unit;
            case 21:
                ch0 composer22 = (ch0) obj;
                int intValue22 = (Integer) obj2;
                if (composer22.N(intValue22 & 1, (intValue22 & 3) != 2)) {
                    rg2.b("Send current location", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 6, 0, 262142);
                } else {
                    composer22.Q();
                }
                return unit;
            case 22:
                ch0 composer23 = (ch0) obj;
                int intValue23 = (Integer) obj2;
                if (composer23.N(intValue23 & 1, (intValue23 & 3) != 2)) {
                    kk0.a(pr0.y(), null, null, 0L, composer23, 48, 12);
                } else {
                    composer23.Q();
                }
                return unit;
            case 23:
                ch0 composer24 = (ch0) obj;
                int intValue24 = (Integer) obj2;
                if (composer24.N(intValue24 & 1, (intValue24 & 3) != 2)) {
                    // The same lazy cache applies here, with pr0.a as the static field.
                    bl0 imageVectorHolder = pr0.a;
                    if (imageVectorHolder == null) {
                        al0 imageVectorBuilder = new al0("Filled.MyLocation", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i = vn2.a;
                        u72 solidBrush = new u72(hp.b);
                        l6 create = fb0.c(12.0f, 8.0f);
                        create.j(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f);
                        create.B(1.79f, 4.0f, 4.0f, 4.0f);
                        create.B(4.0f, -1.79f, 4.0f, -4.0f);
                        create.B(-1.79f, -4.0f, -4.0f, -4.0f);
                        create.g();
                        create.v(20.94f, 11.0f);
                        create.j(-0.46f, -4.17f, -3.77f, -7.48f, -7.94f, -7.94f);
                        create.t(13.0f, 1.0f);
                        create.r(-2.0f);
                        create.N(2.06f);
                        create.i(6.83f, 3.52f, 3.52f, 6.83f, 3.06f, 11.0f);
                        create.t(1.0f, 11.0f);
                        create.N(2.0f);
                        create.r(2.06f);
                        create.j(0.46f, 4.17f, 3.77f, 7.48f, 7.94f, 7.94f);
                        create.t(11.0f, 23.0f);
                        create.r(2.0f);
                        create.N(-2.06f);
                        create.j(4.17f, -0.46f, 7.48f, -3.77f, 7.94f, -7.94f);
                        create.t(23.0f, 13.0f);
                        create.N(-2.0f);
                        create.r(-2.06f);
                        create.g();
                        create.v(12.0f, 19.0f);
                        create.j(-3.87f, 0.0f, -7.0f, -3.13f, -7.0f, -7.0f);
                        create.B(3.13f, -7.0f, 7.0f, -7.0f);
                        create.B(7.0f, 3.13f, 7.0f, 7.0f);
                        create.B(-3.13f, 7.0f, -7.0f, 7.0f);
                        create.g();
                        al0.a(imageVectorBuilder, (ArrayList) create.f, 0, solidBrush);
                        imageVectorHolder = imageVectorBuilder.b();
                        pr0.a = imageVectorHolder;
                    }
                    kk0.a(imageVectorHolder, null, null, 0L, composer24, 48, 12);
                } else {
                    composer24.Q();
                }
                return unit;
            case 24:
                ch0 composer25 = (ch0) obj;
                int intValue25 = (Integer) obj2;
                if (composer25.N(intValue25 & 1, (intValue25 & 3) != 2)) {
                    rg2.b("Create poll", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 6, 0, 262142);
                } else {
                    composer25.Q();
                }
                return unit;
            case 25:
                ch0 composer26 = (ch0) obj;
                int intValue26 = (Integer) obj2;
                if (composer26.N(intValue26 & 1, (intValue26 & 3) != 2)) {
                    rg2.b("Question", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer26, 6, 0, 262142);
                } else {
                    composer26.Q();
                }
                return unit;
            case 26:
                ch0 composer27 = (ch0) obj;
                int intValue27 = (Integer) obj2;
                if (composer27.N(intValue27 & 1, (intValue27 & 3) != 2)) {
                    kk0.a(x9.A(), null, null, 0L, composer27, 48, 12);
                } else {
                    composer27.Q();
                }
                return unit;
            case 27:
                ch0 composer28 = (ch0) obj;
                int intValue28 = (Integer) obj2;
                if (composer28.N(intValue28 & 1, (intValue28 & 3) != 2)) {
                    rg2.b("Search messages", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer28, 6, 0, 262142);
                } else {
                    composer28.Q();
                }
                return unit;
            case 28:
                ch0 composer29 = (ch0) obj;
                int intValue29 = (Integer) obj2;
                if (composer29.N(intValue29 & 1, (intValue29 & 3) != 2)) {
                    kk0.a(qa.x(), "Back", null, 0L, composer29, 48, 12);
                } else {
                    composer29.Q();
                }
                return unit;
            // This catches every byte value without its own case: negative values and 29 through
            // 127 alike.
            default:
                ch0 composer30 = (ch0) obj;
                int intValue30 = (Integer) obj2;
                if (composer30.N(intValue30 & 1, (intValue30 & 3) != 2)) {
                    kk0.a(qa.x(), "Back", null, 0L, composer30, 48, 12);
                } else {
                    composer30.Q();
                }
                return unit;
        }
    }
}
