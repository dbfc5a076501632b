/*
 * Wraps a sequence so it can be iterated once. iterator atomically takes the stored sequence and
 * leaves null behind, so any later call, from any thread, finds null and throws
 * IllegalStateException with this message.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

public final class OnceSequence implements Sequence {
    public final AtomicReference sequenceRef;

    public OnceSequence(Sequence sequence) {
        sequenceRef = new AtomicReference(sequence);
    }

    @Override
    public final Iterator iterator() {
        Sequence sequence = (Sequence) sequenceRef.getAndSet(null);
        if (sequence != null) {
            return sequence.iterator();
        }
        Intrinsics.throwIllegalState("This sequence can be consumed only once.");
        return null;
    }
}
