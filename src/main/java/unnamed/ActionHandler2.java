/*
 * Passes one fixed label to ActionButton.b, chosen by a byte id, as a three-argument function
 * object whose invoke receives a DefaultScale, a ch0 composer and an Integer of flags. Every
 * branch runs the same gate. It passes bit 0 of the flags and a test on bits 0 and 4 to the
 * composer's N method. Only when N returns true does it call ActionButton.b with its label;
 * otherwise it calls the composer's Q method in its place. Id 10 also draws a camera icon ahead of
 * its label, building the icon once into a static holder shared by all instances. Every branch
 * returns the value of em2.a.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Holds no state but id, so two instances made with the same id behave exactly alike, and one
 * instance per label is enough.
 */
public final class ActionHandler2 implements jg0 {
    /**
     * Chooses the branch in invoke. Values 0 to 28 each have a case, and any other byte, negative
     * ones included, takes the default branch.
     */
    public final byte id;

    /**
     * Stores the byte as given with no range check, so an id outside 0 to 28 is not rejected here
     * and only leads to the default branch later.
     */
    public ActionHandler2(byte b) {
        this.id = b;
    }

    /**
     * Casts the three arguments the same way in every branch, so a caller must pass a
     * DefaultScale, a ch0 and a non-null Integer. A wrong type gives ClassCastException, and a
     * null third argument gives NullPointerException on unboxing. unit is read once before the
     * switch because every branch returns it, and z starts false so only the gate can set it.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        em2 unit = em2.a;
        boolean z = false;
        switch (this.id) {
            // The only branch that fills the third argument of ActionButton.b with something other
            // than 0L: field w of the mp returned by composer.j for op.a. Its last argument is
            // 262138, which is 4 lower than the 262142 every other branch passes, so exactly the
            // bit with value 4 (bit 2) differs.
            case 0:
                DefaultScale defaultScale = (DefaultScale) obj;
                ch0 composer = (ch0) obj2;
                int intValue = ((Integer) obj3).intValue();
                // getClass throws NullPointerException when the first argument is null; beyond
                // that check the DefaultScale is never used.
                defaultScale.getClass();
                // 17 is 16 + 1, so this keeps only bits 4 and 0. The second argument to N is false
                // only when bit 4 is set and bit 0 is clear. For flags 16, 16 & 17 = 16, giving
                // false; flags 17 give 17 and flags 0 give 0, both true. The first argument is
                // just bit 0, so it is 0 or 1.
                int i = intValue & 17;
                // z records N's answer so that a single if/else below covers both outcomes.
                if (composer.N(intValue & 1, i != 16)) {
                    z = true;
                }
                if (z) {
                    // The label goes first, the composer sixteenth and 6 seventeenth. Every other
                    // branch uses this same argument layout, so a change to the parameters of
                    // ActionButton.b has to be made in each branch by hand.
                    ActionButton.b("Remove", null, ((mp) composer.j(op.a)).w, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                } else {
                    // When N returns false the button call is left out and Q is called on the same
                    // composer instead. Every branch has this pair.
                    composer.Q();
                }
                // The same em2.a value is returned whether or not the button call ran, so a caller
                // cannot tell from the result which path was taken.
                return unit;
            // Ids 1, 3, 5, 7, 8 and 18 and the default branch all pass "Cancel" with identical
            // arguments. They differ only by id, and editing one of them does not change the
            // others.
            case 1:
                DefaultScale defaultScale2 = (DefaultScale) obj;
                ch0 composer2 = (ch0) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                defaultScale2.getClass();
                int i2 = intValue2 & 17;
                if (composer2.N(intValue2 & 1, i2 != 16)) {
                    z = true;
                }
                if (z) {
                    ActionButton.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262142);
                } else {
                    composer2.Q();
                }
                return unit;
            case 2:
                DefaultScale defaultScale3 = (DefaultScale) obj;
                ch0 composer3 = (ch0) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                defaultScale3.getClass();
                int i3 = intValue3 & 17;
                if (composer3.N(intValue3 & 1, i3 != 16)) {
                    z = true;
                }
                if (z) {
                    ActionButton.b("Unpin", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 262142);
                } else {
                    composer3.Q();
                }
                return unit;
            case 3:
                DefaultScale defaultScale4 = (DefaultScale) obj;
                ch0 composer4 = (ch0) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                defaultScale4.getClass();
                int i4 = intValue4 & 17;
                if (composer4.N(intValue4 & 1, i4 != 16)) {
                    z = true;
                }
                if (z) {
                    ActionButton.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 262142);
                } else {
                    composer4.Q();
                }
                return unit;
            case 4:
                DefaultScale defaultScale5 = (DefaultScale) obj;
                ch0 composer5 = (ch0) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                defaultScale5.getClass();
                int i5 = intValue5 & 17;
                if (composer5.N(intValue5 & 1, i5 != 16)) {
                    z = true;
                }
                if (z) {
                    ActionButton.b("Create", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 262142);
                } else {
                    composer5.Q();
                }
                return unit;
            case 5:
                DefaultScale defaultScale6 = (DefaultScale) obj;
                ch0 composer6 = (ch0) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                defaultScale6.getClass();
                int i6 = intValue6 & 17;
                if (composer6.N(intValue6 & 1, i6 != 16)) {
                    z = true;
                }
                if (z) {
                    ActionButton.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 262142);
                } else {
                    composer6.Q();
                }
                return unit;
            case 6:
                DefaultScale defaultScale7 = (DefaultScale) obj;
                ch0 composer7 = (ch0) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                defaultScale7.getClass();
                int i7 = intValue7 & 17;
                if (composer7.N(intValue7 & 1, i7 != 16)) {
                    z = true;
                }
                if (z) {
                    ActionButton.b("Send", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 262142);
                } else {
                    composer7.Q();
                }
                return unit;
            case 7:
                DefaultScale defaultScale8 = (DefaultScale) obj;
                ch0 composer8 = (ch0) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                defaultScale8.getClass();
                int i8 = intValue8 & 17;
                if (composer8.N(intValue8 & 1, i8 != 16)) {
                    z = true;
                }
                if (z) {
                    ActionButton.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 262142);
                } else {
                    composer8.Q();
                }
                return unit;
            case 8:
                DefaultScale defaultScale9 = (DefaultScale) obj;
                ch0 composer9 = (ch0) obj2;
                int intValue9 = ((Integer) obj3).intValue();
                defaultScale9.getClass();
                int i9 = intValue9 & 17;
                if (composer9.N(intValue9 & 1, i9 != 16)) {
                    z = true;
                }
                if (z) {
                    ActionButton.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 262142);
                } else {
                    composer9.Q();
                }
                return unit;
            case 9:
                DefaultScale defaultScale10 = (DefaultScale) obj;
                ch0 composer10 = (ch0) obj2;
                int intValue10 = ((Integer) obj3).intValue();
                defaultScale10.getClass();
                int i10 = intValue10 & 17;
                if (composer10.N(intValue10 & 1, i10 != 16)) {
                    z = true;
                }
                if (z) {
                    ActionButton.b("Add option", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 262142);
                } else {
                    composer10.Q();
                }
                return unit;
            // Unlike the other branches, this one never sets z and tests N directly. On true it
            // makes two calls in order: kk0.a with the icon holder, then ActionButton.b with "
            // Change photo", whose two leading spaces are part of the label string.
            case 10:
                DefaultScale defaultScale11 = (DefaultScale) obj;
                ch0 composer11 = (ch0) obj2;
                int intValue11 = ((Integer) obj3).intValue();
                defaultScale11.getClass();
                int i11 = intValue11 & 17;
                if (composer11.N(intValue11 & 1, i11 != 16)) {
                    // Camera icon is built once and cached
                    ImageVectorHolder imageVectorHolder = ChannelFactory.cached;
                    // A null holder means no earlier call has built the icon. After the first
                    // build, every later call with id 10 skips this whole block and reuses the
                    // stored holder, so the path data below runs at most once while
                    // ChannelFactory.cached stays set.
                    if (imageVectorHolder == null) {
                        // Names the vector "Filled.CameraAlt" and gives 24.0f for all four size
                        // arguments.
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.CameraAlt", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i12 = IconDimensions.a;
                        SolidBrush solidBrush = new SolidBrush(hp.b);
                        // The first path is built directly as a list of four entries. The second
                        // is built through an ErrorChannel. Each gets its own new SolidBrush of
                        // hp.b and 0 as the second addPath argument, and they are added to the
                        // builder in that order.
                        ArrayList arrayList = new ArrayList(32);
                        arrayList.add(new lg1(12.0f, 12.0f));
                        arrayList.add(new tg1(-3.2f, 0.0f));
                        arrayList.add(new pg1(3.2f, 3.2f, 0.0f, true, true, 6.4f, 0.0f));
                        arrayList.add(new pg1(3.2f, 3.2f, 0.0f, true, true, -6.4f, 0.0f));
                        ImageVectorBuilder.addPath(imageVectorBuilder, arrayList, 0, solidBrush);
                        SolidBrush solidBrush2 = new SolidBrush(hp.b);
                        // The ErrorChannel is created with id 19. The calls that follow all run on
                        // it before its f field, cast to ArrayList, is handed to addPath, and they
                        // are made in the sequence written.
                        ErrorChannel errorChannel = new ErrorChannel((byte) 19);
                        errorChannel.v(9.0f, 2.0f);
                        errorChannel.t(7.17f, 4.0f);
                        errorChannel.t(4.0f, 4.0f);
                        errorChannel.j(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        errorChannel.N(12.0f);
                        errorChannel.j(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        errorChannel.r(16.0f);
                        errorChannel.j(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        errorChannel.t(22.0f, 6.0f);
                        errorChannel.j(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        errorChannel.r(-3.17f);
                        errorChannel.t(15.0f, 2.0f);
                        errorChannel.t(9.0f, 2.0f);
                        errorChannel.g();
                        errorChannel.v(12.0f, 17.0f);
                        errorChannel.j(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
                        errorChannel.B(2.24f, -5.0f, 5.0f, -5.0f);
                        errorChannel.B(5.0f, 2.24f, 5.0f, 5.0f);
                        errorChannel.B(-2.24f, 5.0f, -5.0f, 5.0f);
                        errorChannel.g();
                        ImageVectorBuilder.addPath(imageVectorBuilder, (ArrayList) errorChannel.f, 0, solidBrush2);
                        // The built holder goes into the static field ChannelFactory.cached, so it
                        // is shared across every ActionHandler2 instance rather than kept per
                        // instance.
                        imageVectorHolder = imageVectorBuilder.build();
                        ChannelFactory.cached = imageVectorHolder;
                    }
                    // The icon call runs before the label call, and both receive the same
                    // composer11. PaddingUtil.h is given PointerDefaults.b and 16.0f for the third
                    // argument.
                    kk0.a(imageVectorHolder, null, PaddingUtil.h(PointerDefaults.b, 16.0f), 0L, composer11, 432, 8);
                    ActionButton.b("  Change photo", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 6, 0, 262142);
                } else {
                    composer11.Q();
                }
                return unit;
            case 11:
                DefaultScale defaultScale12 = (DefaultScale) obj;
                ch0 composer12 = (ch0) obj2;
                int intValue12 = ((Integer) obj3).intValue();
                defaultScale12.getClass();
                int i13 = intValue12 & 17;
                if (composer12.N(intValue12 & 1, i13 != 16)) {
                    z = true;
                }
                if (z) {
                    ActionButton.b("Use another device", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 262142);
                } else {
                    composer12.Q();
                }
                return unit;
            case 12:
                DefaultScale defaultScale13 = (DefaultScale) obj;
                ch0 composer13 = (ch0) obj2;
                int intValue13 = ((Integer) obj3).intValue();
                defaultScale13.getClass();
                int i14 = intValue13 & 17;
                if (composer13.N(intValue13 & 1, i14 != 16)) {
                    z = true;
                }
                if (z) {
                    ActionButton.b("Use recovery key", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 6, 0, 262142);
                } else {
                    composer13.Q();
                }
                return unit;
            case 13:
                DefaultScale defaultScale14 = (DefaultScale) obj;
                ch0 composer14 = (ch0) obj2;
                int intValue14 = ((Integer) obj3).intValue();
                defaultScale14.getClass();
                int i15 = intValue14 & 17;
                if (composer14.N(intValue14 & 1, i15 != 16)) {
                    z = true;
                }
                if (z) {
                    ActionButton.b("Set up recovery", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 6, 0, 262142);
                } else {
                    composer14.Q();
                }
                return unit;
            case 14:
                DefaultScale defaultScale15 = (DefaultScale) obj;
                ch0 composer15 = (ch0) obj2;
                int intValue15 = ((Integer) obj3).intValue();
                defaultScale15.getClass();
                int i16 = intValue15 & 17;
                if (composer15.N(intValue15 & 1, i16 != 16)) {
                    z = true;
                }
                if (z) {
                    ActionButton.b("Enter recovery key", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 262142);
                } else {
                    composer15.Q();
                }
                return unit;
            case 15:
                DefaultScale defaultScale16 = (DefaultScale) obj;
                ch0 composer16 = (ch0) obj2;
                int intValue16 = ((Integer) obj3).intValue();
                defaultScale16.getClass();
                int i17 = intValue16 & 17;
                if (composer16.N(intValue16 & 1, i17 != 16)) {
                    z = true;
                }
                if (z) {
                    ActionButton.b("Change recovery key", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 262142);
                } else {
                    composer16.Q();
                }
                return unit;
            case 16:
                DefaultScale defaultScale17 = (DefaultScale) obj;
                ch0 composer17 = (ch0) obj2;
                int intValue17 = ((Integer) obj3).intValue();
                defaultScale17.getClass();
                int i18 = intValue17 & 17;
                if (composer17.N(intValue17 & 1, i18 != 16)) {
                    z = true;
                }
                if (z) {
                    ActionButton.b("I've saved it", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 6, 0, 262142);
                } else {
                    composer17.Q();
                }
                return unit;
            case 17:
                DefaultScale defaultScale18 = (DefaultScale) obj;
                ch0 composer18 = (ch0) obj2;
                int intValue18 = ((Integer) obj3).intValue();
                defaultScale18.getClass();
                int i19 = intValue18 & 17;
                if (composer18.N(intValue18 & 1, i19 != 16)) {
                    z = true;
                }
                if (z) {
                    ActionButton.b("Copy", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 6, 0, 262142);
                } else {
                    composer18.Q();
                }
                return unit;
            case 18:
                DefaultScale defaultScale19 = (DefaultScale) obj;
                ch0 composer19 = (ch0) obj2;
                int intValue19 = ((Integer) obj3).intValue();
                defaultScale19.getClass();
                int i20 = intValue19 & 17;
                if (composer19.N(intValue19 & 1, i20 != 16)) {
                    z = true;
                }
                if (z) {
                    ActionButton.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 6, 0, 262142);
                } else {
                    composer19.Q();
                }
                return unit;
            case 19:
                DefaultScale defaultScale20 = (DefaultScale) obj;
                ch0 composer20 = (ch0) obj2;
                int intValue20 = ((Integer) obj3).intValue();
                defaultScale20.getClass();
                int i21 = intValue20 & 17;
                if (composer20.N(intValue20 & 1, i21 != 16)) {
                    z = true;
                }
                if (z) {
                    ActionButton.b("Start verification", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 6, 0, 262142);
                } else {
                    composer20.Q();
                }
                return unit;
            case 20:
                DefaultScale defaultScale21 = (DefaultScale) obj;
                ch0 composer21 = (ch0) obj2;
                int intValue21 = ((Integer) obj3).intValue();
                defaultScale21.getClass();
                int i22 = intValue21 & 17;
                if (composer21.N(intValue21 & 1, i22 != 16)) {
                    z = true;
                }
                if (z) {
                    ActionButton.b("Ignore", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 6, 0, 262142);
                } else {
                    composer21.Q();
                }
                return unit;
            case 21:
                DefaultScale defaultScale22 = (DefaultScale) obj;
                ch0 composer22 = (ch0) obj2;
                int intValue22 = ((Integer) obj3).intValue();
                defaultScale22.getClass();
                int i23 = intValue22 & 17;
                if (composer22.N(intValue22 & 1, i23 != 16)) {
                    z = true;
                }
                if (z) {
                    ActionButton.b("Accept", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 6, 0, 262142);
                } else {
                    composer22.Q();
                }
                return unit;
            // Ids 22 and 24 pass the same "They don't match" label with identical arguments, just
            // as 23 and 25 both pass "They match", so either id of a pair yields the same call.
            case 22:
                DefaultScale defaultScale23 = (DefaultScale) obj;
                ch0 composer23 = (ch0) obj2;
                int intValue23 = ((Integer) obj3).intValue();
                defaultScale23.getClass();
                int i24 = intValue23 & 17;
                if (composer23.N(intValue23 & 1, i24 != 16)) {
                    z = true;
                }
                if (z) {
                    ActionButton.b("They don't match", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer23, 6, 0, 262142);
                } else {
                    composer23.Q();
                }
                return unit;
            case 23:
                DefaultScale defaultScale24 = (DefaultScale) obj;
                ch0 composer24 = (ch0) obj2;
                int intValue24 = ((Integer) obj3).intValue();
                defaultScale24.getClass();
                int i25 = intValue24 & 17;
                if (composer24.N(intValue24 & 1, i25 != 16)) {
                    z = true;
                }
                if (z) {
                    ActionButton.b("They match", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer24, 6, 0, 262142);
                } else {
                    composer24.Q();
                }
                return unit;
            case 24:
                DefaultScale defaultScale25 = (DefaultScale) obj;
                ch0 composer25 = (ch0) obj2;
                int intValue25 = ((Integer) obj3).intValue();
                defaultScale25.getClass();
                int i26 = intValue25 & 17;
                if (composer25.N(intValue25 & 1, i26 != 16)) {
                    z = true;
                }
                if (z) {
                    ActionButton.b("They don't match", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 6, 0, 262142);
                } else {
                    composer25.Q();
                }
                return unit;
            case 25:
                DefaultScale defaultScale26 = (DefaultScale) obj;
                ch0 composer26 = (ch0) obj2;
                int intValue26 = ((Integer) obj3).intValue();
                defaultScale26.getClass();
                int i27 = intValue26 & 17;
                if (composer26.N(intValue26 & 1, i27 != 16)) {
                    z = true;
                }
                if (z) {
                    ActionButton.b("They match", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer26, 6, 0, 262142);
                } else {
                    composer26.Q();
                }
                return unit;
            case 26:
                DefaultScale defaultScale27 = (DefaultScale) obj;
                ch0 composer27 = (ch0) obj2;
                int intValue27 = ((Integer) obj3).intValue();
                defaultScale27.getClass();
                int i28 = intValue27 & 17;
                if (composer27.N(intValue27 & 1, i28 != 16)) {
                    z = true;
                }
                if (z) {
                    ActionButton.b("Done", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer27, 6, 0, 262142);
                } else {
                    composer27.Q();
                }
                return unit;
            case 27:
                DefaultScale defaultScale28 = (DefaultScale) obj;
                ch0 composer28 = (ch0) obj2;
                int intValue28 = ((Integer) obj3).intValue();
                defaultScale28.getClass();
                int i29 = intValue28 & 17;
                if (composer28.N(intValue28 & 1, i29 != 16)) {
                    z = true;
                }
                if (z) {
                    ActionButton.b("Close", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer28, 6, 0, 262142);
                } else {
                    composer28.Q();
                }
                return unit;
            case 28:
                DefaultScale defaultScale29 = (DefaultScale) obj;
                ch0 composer29 = (ch0) obj2;
                int intValue29 = ((Integer) obj3).intValue();
                defaultScale29.getClass();
                int i30 = intValue29 & 17;
                if (composer29.N(intValue29 & 1, i30 != 16)) {
                    z = true;
                }
                if (z) {
                    ActionButton.b("Try again", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer29, 6, 0, 262142);
                } else {
                    composer29.Q();
                }
                return unit;
            // Reached for id 29 and for every byte outside 0 to 28, negative ones included. It
            // passes "Cancel" like the other Cancel branches.
            default:
                DefaultScale defaultScale30 = (DefaultScale) obj;
                ch0 composer30 = (ch0) obj2;
                int intValue30 = ((Integer) obj3).intValue();
                defaultScale30.getClass();
                int i31 = intValue30 & 17;
                if (composer30.N(intValue30 & 1, i31 != 16)) {
                    z = true;
                }
                if (z) {
                    ActionButton.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer30, 6, 0, 262142);
                } else {
                    composer30.Q();
                }
                return unit;
        }
    }
}
