/*
 * Sequence over a TransformingSequence that keeps the elements for which NullCheckPredicate gives
 * false, which drops nulls. The constructor fixes both the predicate and matchValue.
 */
package app.util2;

import functions.Transformer;

import java.util.Iterator;

public final class FilterSequence implements Sequence {
    public final Sequence source;
    public final boolean matchValue;
    public final Transformer predicate;

    public FilterSequence(TransformingSequence sequence) {
        NullCheckPredicate nullCheckPredicate = NullCheckPredicate.INSTANCE;
        this.source = sequence;
        this.matchValue = false;
        this.predicate = nullCheckPredicate;
    }

    @Override
    public final Iterator iterator() {
        return new FilterIterator(this);
    }
}
