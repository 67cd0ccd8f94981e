/*
 * Sequence whose type picks the iterator: 0 gives a take-while FilterIterator, 1 a MapIterator,
 * and the seed constructor's 2 a GeneratorIterator. iterator builds a new iterator on each call,
 * so each pass reads the source again.
 */
package app.util2;

import functions.Transformer;
import suppliers.SeedFunction;
import transforms.Transform;

import java.util.Iterator;

public final class TransformingSequence implements Sequence {
    public final int type;
    public final Object source;
    public final Transformer function;

    public TransformingSequence(Sequence sequence, Transformer transformer, int i) {
        this.type = i;
        if (i != 1) {
            this.source = sequence;
            this.function = transformer;
            return;
        }
        this.source = sequence;
        this.function = transformer;
    }

    public TransformingSequence(SeedFunction seedFunction, Transform transform) {
        this.type = 2;
        this.source = seedFunction;
        this.function = transform;
    }

    @Override
    public final Iterator iterator() {
        switch (this.type) {
            case 0:
                return new FilterIterator(this);
            case 1:
                return new MapIterator(this);
            default:
                return new GeneratorIterator(this);
        }
    }
}
