/*
 * Adapts Utils.applyFilters to the BinaryFunction interface. invoke casts its arguments to a
 * PlacementReceiver and a Number, and returns the filtered float boxed as a Float.
 */
package unnamed;

public final class FilterInvoker implements BinaryFunction {
    public final byte kind;
    public final ValueFilter[] filters;

    public FilterInvoker(ValueFilter[] filters, byte kind) {
        this.kind = kind;
        this.filters = filters;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 passes false as the boolean flag. Every other kind passes true, not only kind 1.
        switch (this.kind) {
            case 0:
                PlacementReceiver receiver = (PlacementReceiver) obj;
                float floatValue = ((Number) obj2).floatValue();
                return Float.valueOf(Utils.applyFilters(receiver, false, this.filters, floatValue));
            default:
                PlacementReceiver receiver2 = (PlacementReceiver) obj;
                float floatValue2 = ((Number) obj2).floatValue();
                return Float.valueOf(Utils.applyFilters(receiver2, true, this.filters, floatValue2));
        }
    }
}
