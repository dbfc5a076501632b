/*
 * Caches composable lambdas per key and rebuilds an entry when its stored index or second value
 * changes. It also resolves values for keys, either from the cache or from a slot table obtained
 * from the factory.
 */
package unnamed;

public final class LambdaCache {
    public final ScatterHashMap cache;
    public final SlotTableProvider factory;
    public final SlotRenderer key;

    public LambdaCache(SlotRenderer key, SlotTableProvider provider) {
        this.key = key;
        this.factory = provider;
        long[] jArr = EmptyLongArrays.EMPTY;
        this.cache = new ScatterHashMap();
    }

    public final Function2 createLambda(int i, Object key, Object len) {
        ScatterHashMap scatterMap = this.cache;
        CacheEntry cacheEntry = (CacheEntry) scatterMap.get(key);
        // A hit needs the same key, the same index and an equal second value. For example, an
        // entry stored for index 2 is replaced when the same key is asked for with index 3.
        if (cacheEntry != null && cacheEntry.index == i && MatrixUtils.areEqual(cacheEntry.secondKey, len)) {
            ComposableLambdaInvoker composableLambdaInvoker = cacheEntry.composable;
            if (composableLambdaInvoker != null) {
                return composableLambdaInvoker;
            }
            // The invoker is built lazily on the first request and stored on the entry, so later
            // hits return that same instance.
            LambdaBody lambdaBody = new LambdaBody(cacheEntry.owner, cacheEntry, (byte) 14);
            ComposableLambdaInvoker composableLambdaInvoker2 = new ComposableLambdaInvoker(818252804, true, lambdaBody);
            cacheEntry.composable = composableLambdaInvoker2;
            return composableLambdaInvoker2;
        }
        CacheEntry cacheEntry2 = new CacheEntry(this, i, key, len);
        // put replaces any stale entry held under the same key.
        scatterMap.put(key, cacheEntry2);
        ComposableLambdaInvoker composableLambdaInvoker3 = cacheEntry2.composable;
        if (composableLambdaInvoker3 != null) {
            return composableLambdaInvoker3;
        }
        LambdaBody lambdaBody2 = new LambdaBody(this, cacheEntry2, (byte) 14);
        ComposableLambdaInvoker composableLambdaInvoker4 = new ComposableLambdaInvoker(818252804, true, lambdaBody2);
        cacheEntry2.composable = composableLambdaInvoker4;
        return composableLambdaInvoker4;
    }

    public final Object getCachedValue(Object key) {
        // A null key yields null without touching either the cache or the factory.
        if (key != null) {
            CacheEntry cacheEntry = (CacheEntry) this.cache.get(key);
            if (cacheEntry != null) {
                return cacheEntry.secondKey;
            }
            // On a cache miss, the factory supplies a slot table whose keyMap is searched; an
            // indexOf result of -1 means the key is absent, and the method returns null.
            SlotTable slotTable = (SlotTable) this.factory.invoke();
            int indexOf = slotTable.keyMap.indexOf(key);
            if (indexOf != -1) {
                return slotTable.keyAt(indexOf);
            }
        }
        return null;
    }
}
