/*
 * Sequence operators built from TransformingSequence and FilterSequence: type 0 gives take-while
 * and type 1 gives mapping. mapNotNull maps first, then filters out the null results.
 */
package app.util2;

import kotlin.collections.EmptyList;
import functions.Transformer;
import lists.ListFactory;
import transforms.Transform;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SequencesKt extends SequenceFactoriesKt {
    public static TransformingSequence takeWhile(Sequence sequence, Transformer transformer) {
        return new TransformingSequence(sequence, transformer, 0);
    }

    /**
     * Builds a fresh iterator, so elements are evaluated only up to the first match.
     */
    public static Object firstOrNull(FilterSequence filterSequence) {
        FilterIterator filterIterator = new FilterIterator(filterSequence);
        if (!filterIterator.hasNext()) {
            return null;
        }
        return filterIterator.next();
    }

    public static FilterSequence mapNotNull(Sequence sequence, Transform transform) {
        TransformingSequence transformingSequence = new TransformingSequence(sequence, transform, 1);
        return new FilterSequence(transformingSequence);
    }

    public static TransformingSequence map(Sequence sequence, Transformer transformer) {
        return new TransformingSequence(sequence, transformer, 1);
    }

    /**
     * Returns the shared EmptyList for no elements and a single-element list for one. An ArrayList
     * is allocated only when there are two or more elements.
     */
    public static List toList(Sequence sequence) {
        Iterator it = sequence.iterator();
        if (!it.hasNext()) {
            return EmptyList.INSTANCE;
        }
        Object next = it.next();
        if (!it.hasNext()) {
            return ListFactory.listOf(next);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(next);
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return arrayList;
    }
}
