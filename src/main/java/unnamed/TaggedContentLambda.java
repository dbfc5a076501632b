/*
 * Composer content callbacks that share one c31 style object, with the body chosen by a byte tag.
 * Tag 0 passes style.b and tag 1 passes style.a to rg2.b, with the other fixed arguments
 * identical. Any other tag passes fields c, b and a together with 32.0f to jr.a. Each branch does
 * its work only when the composer's N check on the change flags returns true; otherwise it calls
 * skipToGroupEnd, and all branches return Unit.
 */
package unnamed;

public final class TaggedContentLambda implements Function2 {
    public final byte tag;
    public final c31 style;

    public TaggedContentLambda(c31 style, byte tag) {
        this.tag = tag;
        this.style = style;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (tag) {
            case 0: {
                Composer composer = (Composer) first;
                int changed = ((Number) second).intValue();
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    rg2.b(style.b, null, 0L, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 24960,
                            241662);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) first;
                int changed = ((Number) second).intValue();
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    rg2.b(style.a, null, 0L, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 24960,
                            241662);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Every tag other than 0 and 1 lands here, since the constructor accepts any byte.
            default: {
                Composer composer = (Composer) first;
                int changed = ((Number) second).intValue();
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    jr.a(style.c, style.b, style.a, 32.0f, null, composer, 3072, 16);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
