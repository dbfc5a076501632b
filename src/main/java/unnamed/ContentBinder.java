/*
 * Function object that stores the arguments for one TimelineComposables.showSendStatus call.
 * invoke replays them with the composer passed as its first argument, setting bit 0 of the flags
 * first.
 */
package unnamed;

public final class ContentBinder implements BinaryFunction
{
    public final boolean visible;
    public final short flags;
    public final EventItem layoutState;
    public final String tag;
    public final long seed;
    public final UiModifier theme;

    public ContentBinder(final EventItem layoutState, final String tag, final long n, final UiModifier theme, final boolean b, final int n2) {
        this.layoutState = layoutState;
        this.tag = tag;
        this.seed = n;
        this.theme = theme;
        this.visible = b;
        // Narrowed to 16 bits; invoke reads the value back as unsigned.
        this.flags = (short)n2;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final ComposeContext composer = (ComposeContext)o;
        // The mask undoes sign extension. Flags built from 0x8000 read as -32768; masking gives
        // 0x8000 again, and setting bit 0 gives 0x8001.
        final int updatedFlags = ResourceIds.updateFlags((this.flags & 0xFFFF) | 0x1);
        TimelineComposables.showSendStatus(this.layoutState, this.tag, this.seed, this.theme, this.visible, composer, updatedFlags);
        return UnitResult.INSTANCE;
    }
}
