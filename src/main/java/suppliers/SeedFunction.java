package suppliers;

import app.util.Lambda;

import functions.ValueSupplier;

/**
 * The R8-merged constant suppliers: kind 10 is the seed of generateSequence(seed, next), a
 * function returning the seed value it holds.
 */
public final class SeedFunction extends Lambda implements ValueSupplier, kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object value;

    public SeedFunction(int kind, Object value) {
        super(0);
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object invoke() {
        return this.value;
    }
}
