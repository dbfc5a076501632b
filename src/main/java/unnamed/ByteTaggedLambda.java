/*
 * Packs fifteen callbacks into one Function2 class, choosing the body in invoke by the byte tag
 * fixed at construction; the CASE_0 to CASE_14 constants are shared instances for each tag. Each
 * tag expects its own argument types, so a wrong pairing fails at the casts in invoke. Most tags
 * take a Composer plus an integer of change flags and return Unit. Tag 12 returns a new fw0, tag
 * 13 returns a Boolean or an Integer, and the default branch merges two AccessibilityAction values
 * into a new one.
 */
package unnamed;

import java.util.WeakHashMap;

public final class ByteTaggedLambda implements Function2 {
    public static final ByteTaggedLambda CASE_0 = new ByteTaggedLambda((byte) 0);
    public static final ByteTaggedLambda CASE_1 = new ByteTaggedLambda((byte) 1);
    public static final ByteTaggedLambda CASE_2 = new ByteTaggedLambda((byte) 2);
    public static final ByteTaggedLambda CASE_3 = new ByteTaggedLambda((byte) 3);
    public static final ByteTaggedLambda CASE_4 = new ByteTaggedLambda((byte) 4);
    public static final ByteTaggedLambda CASE_5 = new ByteTaggedLambda((byte) 5);
    public static final ByteTaggedLambda CASE_6 = new ByteTaggedLambda((byte) 6);
    public static final ByteTaggedLambda CASE_7 = new ByteTaggedLambda((byte) 7);
    public static final ByteTaggedLambda CASE_8 = new ByteTaggedLambda((byte) 8);
    public static final ByteTaggedLambda CASE_9 = new ByteTaggedLambda((byte) 9);
    public static final ByteTaggedLambda CASE_10 = new ByteTaggedLambda((byte) 10);
    public static final ByteTaggedLambda CASE_11 = new ByteTaggedLambda((byte) 11);
    public static final ByteTaggedLambda CASE_12 = new ByteTaggedLambda((byte) 12);
    public static final ByteTaggedLambda CASE_13 = new ByteTaggedLambda((byte) 13);
    public static final ByteTaggedLambda CASE_14 = new ByteTaggedLambda((byte) 14);

    /**
     * Selects the branch in invoke; because the constructor accepts any byte, every value other
     * than 0 to 13 reaches the default AccessibilityAction merge, not only 14.
     */
    public final byte tag;

    public ByteTaggedLambda(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.tag) {
            case 0: {
                Composer composer = (Composer) first;
                // For changed = 2, N receives 0 and false; for changed = 3 it receives 1 and true.
                // Whenever N returns false this branch calls skipToGroupEnd, and nothing else
                // happens.
                int changed = ((Number) second).intValue();
                if (!composer.N(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Tags 1 to 4 and 7 to 11 repeat the tag 0 body exactly: only the skip check runs, and
            // each returns Unit.
            case 1: {
                Composer composer = (Composer) first;
                int changed = ((Number) second).intValue();
                if (!composer.N(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) first;
                int changed = ((Number) second).intValue();
                if (!composer.N(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) first;
                int changed = ((Number) second).intValue();
                if (!composer.N(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) first;
                int changed = ((Number) second).intValue();
                if (!composer.N(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Tags 5 and 6 are identical: when N returns true they call mj.a.a with null and zero
            // arguments, the composer and the fixed flag value 196608; otherwise they skip the
            // group.
            case 5: {
                Composer composer = (Composer) first;
                int changed = ((Number) second).intValue();
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    mj.a.a(null, 0.0f, 0.0f, null, 0L, composer, 196608);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) first;
                int changed = ((Number) second).intValue();
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    mj.a.a(null, 0.0f, 0.0f, null, 0L, composer, 196608);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) first;
                int changed = ((Number) second).intValue();
                if (!composer.N(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) first;
                int changed = ((Number) second).intValue();
                if (!composer.N(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) first;
                int changed = ((Number) second).intValue();
                if (!composer.N(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) first;
                int changed = ((Number) second).intValue();
                if (!composer.N(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) first;
                int changed = ((Number) second).intValue();
                if (!composer.N(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // There is no skip check in this branch, but the second argument is still cast and
            // unboxed, so a non-Number second argument throws ClassCastException.
            case 12: {
                Composer composer = (Composer) first;
                ((Number) second).intValue();
                composer.V(-511854661);
                mj defaults = mj.a;
                WeakHashMap viewMap = fs2.w;
                // Field l of the object that bn2.b returns for this composer is wrapped in a new
                // fw0 with the constant 48, and that object is returned. The V call before it and
                // the p(false) call after it stay in that order around the lookup.
                bm2 insets = bn2.b(composer).l;
                fw0 limitedInsets = new fw0(insets, 48);
                composer.p(false);
                return limitedInsets;
            }
            case 13: {
                bw1 receiver = (bw1) first;
                long value = ((Color) second).value;
                // A Color whose packed value is exactly 16 yields Boolean.FALSE instead of an
                // Integer, so this tag's result type varies; every other value goes through ma.T
                // and is boxed.
                if (value == 16L) {
                    return Boolean.FALSE;
                }
                else {
                    return Integer.valueOf(ma.T(value));
                }
            }
            default: {
                AccessibilityAction action = (AccessibilityAction) first;
                AccessibilityAction fallback = (AccessibilityAction) second;
                // Each field is taken from action when both action and that field are non-null,
                // otherwise from fallback. For example, an action labelled "Open" with a null
                // block yields "Open" with fallback's block. fallback is dereferenced whenever
                // action is null or lacks either field, so it must be non-null in those cases.
                String label = action != null ? action.label : null;
                if (label == null) {
                    label = fallback.label;
                }
                qg0 block = action != null ? action.action : null;
                if (block == null) {
                    block = fallback.action;
                }
                // A new AccessibilityAction is returned even when action already has both fields,
                // and neither input is modified.
                return new AccessibilityAction(label, block);
            }
        }
    }
}
