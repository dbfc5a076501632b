package unnamed;

public abstract class Defaults2 {
    /**
     * One shared empty map built with 0; createEmpty returns a new map on every call.
     */
    public static final CacheMap EMPTY = new CacheMap(0);

    public static final CacheMap createEmpty() {
        return new CacheMap();
    }
}
