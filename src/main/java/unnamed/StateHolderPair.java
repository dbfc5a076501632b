/*
 * Immutable holder pairing an xf1 value with an ErrorChannel; it has no behavior.
 */
package unnamed;

public final class StateHolderPair {
    public final xf1 stateFlow;
    public final ErrorChannel callback;

    public StateHolderPair(xf1 stateFlow, ErrorChannel callback) {
        this.stateFlow = stateFlow;
        this.callback = callback;
    }
}
