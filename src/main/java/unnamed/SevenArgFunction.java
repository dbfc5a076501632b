package unnamed;

/**
 * Callback taking seven arguments, with the composer and an Integer passed last.
 */
public interface SevenArgFunction extends ArgFunction {
    Object invokeWith(Object obj, Boolean bl, Object obj2, Object obj3, Object obj4, ComposeContext composer, Integer num);
}
