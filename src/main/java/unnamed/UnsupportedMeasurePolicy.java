/*
 * Base measure policy whose four intrinsic size queries each throw IllegalStateException carrying
 * the message given at construction. Any intrinsic size request against a layout using it fails,
 * and measuring itself is left to subclasses.
 */
package unnamed;

import java.util.List;

public abstract class UnsupportedMeasurePolicy implements MeasurePolicy {
    public final String message;

    public UnsupportedMeasurePolicy(String message) {
        this.message = message;
    }

    @Override
    public final int maxIntrinsicHeight(MeasureScope measureScope, List measurables, int constraints) {
        // A null message makes toString throw NullPointerException in place of
        // IllegalStateException.
        throw new IllegalStateException(message.toString());
    }

    @Override
    public final int minIntrinsicHeight(MeasureScope measureScope, List measurables, int constraints) {
        throw new IllegalStateException(message.toString());
    }

    @Override
    public final int minIntrinsicWidth(MeasureScope measureScope, List measurables, int constraints) {
        throw new IllegalStateException(message.toString());
    }

    @Override
    public final int maxIntrinsicWidth(MeasureScope measureScope, List measurables, int constraints) {
        throw new IllegalStateException(message.toString());
    }
}
