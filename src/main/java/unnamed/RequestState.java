/*
 * Mutable request state with done and loading flags and the current zl0 request.
 */
package unnamed;

public final class RequestState extends ChannelUtils {
    public boolean done;
    public boolean loading;
    public zl0 request;
}
