/*
 * Composable body taking six inputs plus a composer and a changed mask. It first records which
 * inputs changed, then either renders through ContentRenderer.render or skips its group.
 */
package unnamed;

public final class ContentComposable implements SevenArgFunction {
    @Override
    public final Object invokeWith(final Object o, final Boolean b, final Object o2, final Object o3, final Object o4, final ComposeContext composer, final Integer changed) {
        final String s = (String)o;
        final boolean b2 = b;
        final ContextMenuColors contextMenuColors = (ContextMenuColors)o2;
        final SuspendFunction3 suspendFunction3 = (SuspendFunction3)o3;
        final ComposeFunction0 composeFunction0 = (ComposeFunction0)o4;
        final int intValue = changed;
        PointerDefaults pointerDefaults = PointerDefaults.INSTANCE;
        int n;
        // A slot left at zero by the caller is unknown, so the composer is asked. The lower bit
        // means same and the higher means changed: a changed s sets 32, an unchanged one sets 16.
        if ((intValue & 0x6) == 0x0) {
            n = (composer.changed(pointerDefaults) ? 4 : 2) | intValue;
        }
        else {
            n = intValue;
        }
        if ((intValue & 0x30) == 0x0) {
            n |= (composer.changed(s) ? 32 : 16);
        }
        if ((intValue & 0x180) == 0x0) {
            n |= (composer.changedBoolean(b2) ? 256 : 128);
        }
        if ((intValue & 0xC00) == 0x0) {
            n |= (composer.changed(contextMenuColors) ? 2048 : 1024);
        }
        if ((intValue & 0x6000) == 0x0) {
            n |= (composer.changedInstance(suspendFunction3) ? 16384 : 8192);
        }
        if ((intValue & 0x30000) == 0x0) {
            n |= (composer.changedInstance(composeFunction0) ? 131072 : 65536);
        }
        // 599186 is 0x92492. The second argument is false only when the bits of n inside 0x92493
        // are exactly 0x92492, meaning bit 0 is clear and every checked slot holds its "same" bit.
        if (composer.shouldExecute(n & 0x1, (0x92493 & n) != 599186)) {
            // Moves slots into render's parameter order. The s, b2 and colors bits move down three
            // places, the pointerDefaults bits move up nine into the fourth slot, and the last two
            // slots stay where they are.
            ContentRenderer.render(s, b2, contextMenuColors, pointerDefaults, suspendFunction3, composeFunction0, composer, (0x70000 & n) | (0x3FE & n >> 3 | 0x1C00 & n << 9 | 0xE000 & n));
        }
        else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
