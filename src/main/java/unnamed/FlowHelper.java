/*
 * Keeps a shared atomic counter starting at zero, and returns target.d applied to a ke built from
 * callback and flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class FlowHelper {
    public static final AtomicInteger COUNTER = new AtomicInteger(0);

    public static final r51 filterWith(r51 target, boolean flag, eg0 callback) {
        return target.d(new ke(callback, flag));
    }
}
