package app.util2;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A sequence that may be iterated only once (kotlin's constrainOnce): a second iterator() call
 * throws IllegalStateException.
 */
public final class SingleUseSequence implements Sequence {
    public final AtomicReference<Sequence> sequenceRef;

    public SingleUseSequence(Sequence sequence) {
        this.sequenceRef = new AtomicReference<>(sequence);
    }

    @Override
    public final Iterator iterator() {
        Sequence sequence = this.sequenceRef.getAndSet(null);
        if (sequence == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return sequence.iterator();
    }
}
