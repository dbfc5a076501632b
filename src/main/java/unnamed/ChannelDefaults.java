/*
 * Reads the channel buffer size once, at class load, through SecurityIconCache.V, passing 64, 1
 * and 2147483646 with the key.
 */
package unnamed;

public final class ChannelDefaults {
    public static final ChannelDefaults INSTANCE = new ChannelDefaults();
    public static final int defaultBuffer;

    static {
        defaultBuffer = (int) SecurityIconCache.V("kotlinx.coroutines.channels.defaultBuffer", 64L, 1L, 2147483646L);
    }
}
