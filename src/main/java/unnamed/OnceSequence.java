package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class OnceSequence implements ObjectSequence {
    public final AtomicReference sequenceRef;

    public OnceSequence(ObjectSequence sequence) {
        sequenceRef = new AtomicReference(sequence);
    }

    @Override
    public final Iterator iterator() {
        // getAndSet clears the reference atomically, so only one caller, even across threads, gets
        // the iterator. Every later call fails.
        ObjectSequence sequence = (ObjectSequence) sequenceRef.getAndSet(null);
        if (sequence != null) {
            return sequence.iterator();
        }
        Logger2.fail("This sequence can be consumed only once.");
        return null;
    }
}
