package unnamed;

/**
 * Holder for two one-argument functions; neither is checked for null.
 */
public final class FunctionPair {
    public final eg0 first;
    public final eg0 second;

    public FunctionPair(eg0 function1, eg0 function12) {
        this.first = function1;
        this.second = function12;
    }
}
