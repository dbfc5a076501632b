/*
 * Pairs a flow source with a collector sink. collect wraps this adapter in a CollectorLambda of
 * kind 18 and runs FlowCollection.collectWith on it. The continuation must be a BaseResumable, or
 * the cast fails.
 */
package unnamed;

public final class FlowCollectorAdapter implements ValueStream {
    public final FlowSource source;
    public final CollectorSink collector;

    public FlowCollectorAdapter(FlowSource flowSource, CollectorSink collectorSink) {
        this.source = flowSource;
        this.collector = collectorSink;
    }

    @Override
    public final Object collect(Resumable continuation) {
        return FlowCollection.collectWith(new CollectorLambda(this, (byte) 18), (BaseResumable) continuation);
    }
}
