/*
 * Static helpers that build sequences and sets.
 */
package app.util2;

import collections.IteratorSequence;
import runtime.Intrinsics;
import stdlib.StdlibUtils;
import suppliers.SeedFunction;
import transforms.Transform;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class SequenceFactoriesKt extends Intrinsics {
    public static Sequence generateSequence(Object obj, Transform transform) {
        // A null seed gives the empty sequence; any other seed starts a generated sequence of type
        // 2, which GeneratorIterator iterates.
        if (obj == null) {
            return EmptySequence.EMPTY;
        }
        return new TransformingSequence(new SeedFunction(10, obj), transform);
    }

    public static LinkedHashSet plus(Set set, Object obj) {
        Intrinsics.o("<this>", set);
        // Returns a new insertion-ordered set sized for one more element and leaves the input set
        // unchanged. If obj is already present, the result has the same elements as the input.
        LinkedHashSet linkedHashSet = new LinkedHashSet(StdlibUtils.mapCapacity(set.size() + 1));
        linkedHashSet.addAll(set);
        linkedHashSet.add(obj);
        return linkedHashSet;
    }

    public static Sequence asSequence(Iterator it) {
        Intrinsics.o("<this>", it);
        IteratorSequence iteratorSequence = new IteratorSequence(1, it);
        Sequence sequence = iteratorSequence;
        if (!(sequence instanceof SingleUseSequence)) {
            return new SingleUseSequence(iteratorSequence);
        }
        return sequence;
    }
}
