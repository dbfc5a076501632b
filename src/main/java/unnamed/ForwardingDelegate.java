/*
 * Wraps an ig0 delegate and adds no behavior beyond LambdaWrapper.
 */
package unnamed;

public final class ForwardingDelegate extends LambdaWrapper {
    public ForwardingDelegate(ig0 delegate) {
        super(delegate);
    }
}
