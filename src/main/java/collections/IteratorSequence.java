package collections;

import app.util2.Sequence;

import java.util.Iterator;

/**
 * A sequence over an existing iterator (Iterator.asSequence); kind tells the merged call sites
 * apart (1: an iterator handed in by SequenceFactoriesKt.asSequence).
 */
public final class IteratorSequence implements Sequence {
    public final int kind;
    public final Iterator source;

    public IteratorSequence(int kind, Iterator source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        return this.source;
    }
}
