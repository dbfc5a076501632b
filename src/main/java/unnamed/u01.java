/*
 * Static helpers for building maps from pairs. mapCapacity sizes the LinkedHashMap, mapOf, b0 and
 * c0 copy each pair's e and f fields in order, d0 copies a map, and Y finishes an o01 builder.
 * Empty input yields i80.e, and single-entry input to c0 or d0 yields an immutable singleton map,
 * so callers cannot assume the result is mutable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class u01 extends ts0 {
    /**
     * Calls b and sets q on the builder, then returns it only when m is positive; otherwise the
     * shared o01.r is returned.
     */
    public static o01 Y(o01 builder) {
        builder.b();
        builder.q = true;
        if (builder.m > 0) {
            return builder;
        } else {
            o01 emptyBuilder = o01.r;
            emptyBuilder.getClass();
            return emptyBuilder;
        }
    }

    /**
     * Picks a capacity that holds size entries at a 0.75 load factor: 2 gives 3, 4 gives 6 and 10
     * gives 14. Negative sizes pass through unchanged, and sizes from 2^30 up give
     * Integer.MAX_VALUE.
     */
    public static int mapCapacity(int size) {
        if (size < 0) {
            return size;
        }
        if (size < 3) {
            return size + 1;
        }
        if (size < 0x40000000) {
            return (int) (size / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    /**
     * 从 n 个键值对创建新的 LinkedHashMap，没有键值对时返回空 Map。
     */
    public static Map mapOf(lf1... pairs) {
        if (pairs.length > 0) {
            LinkedHashMap map = new LinkedHashMap(mapCapacity(pairs.length));
            b0(map, pairs);
            return map;
        }
        return i80.e;  // Shared empty map
    }

    public static final void b0(HashMap destination, lf1[] pairs) {
        int size = pairs.length;
        for (int i = 0; i < size; i++) {
            lf1 pair = pairs[i];
            Object key =  pair.e;
            Object value =  pair.f;
            // Duplicate keys overwrite, so the last pair's value wins while the key keeps its
            // first position in a LinkedHashMap.
            destination.put(key, value);
        }
    }

    public static Map c0(ArrayList pairs) {
        int size = pairs.size();
        if (size != 0) {
            if (size != 1) {
                Map map = new LinkedHashMap(mapCapacity(pairs.size()));
                int count = pairs.size();
                for (int i = 0; i < count; i++) {
                    lf1 pair = (lf1) pairs.get(i);
                    map.put(pair.e, pair.f);
                }
                return map;
            }

            lf1 pair = (lf1) pairs.get(0);
            Object key = pair.e;
            Object value = pair.f;
            Map singleElementMap = Collections.singletonMap(key, value);
            singleElementMap.getClass();
            return singleElementMap;
        }
        return i80.e;
    }

    public static Map d0(Map source) {
        // getClass throws on a null source before its size is read.
        source.getClass();
        int size = source.size();
        if (size != 0) {
            if (size != 1) {
                return new LinkedHashMap(source);  // Create defensive copy
            }

            Map.Entry entry = (Map.Entry)source.entrySet().iterator().next();
            Map singleMap = Collections.singletonMap(entry.getKey(), entry.getValue());
            singleMap.getClass();
            return singleMap;
        }
        return i80.e;  // Shared empty map
    }
}
