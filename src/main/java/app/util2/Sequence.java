package app.util2;

import kotlin.jvm.functions.Function0;

/**
 * The sequences of this package: each is a kotlin.sequences.Sequence, so its iterator() may be
 * handed to the Kotlin standard library as well. A generator TransformingSequence (seed supplier
 * as source, Transform as function) is walked by GeneratorIterator through b() and c().
 */
public interface Sequence extends kotlin.sequences.Sequence, GeneratorSequence {
    @Override
    default Object b() {
        return ((Function0) ((TransformingSequence) this).source).invoke();
    }

    @Override
    default Object c(Object previous) {
        return ((TransformingSequence) this).function.apply(previous);
    }
}
