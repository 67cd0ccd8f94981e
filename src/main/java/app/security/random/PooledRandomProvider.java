package app.security.random;

import holders.SharedValue;

import java.util.Random;

/**
 * Random source that takes its instance from a shared holder; chosen below API 34.
 */
public final class PooledRandomProvider extends RandomSource {
    public final SharedValue pool = new SharedValue(8);

    @Override
    public final Random random() {
        Object value = this.pool.get();
        // Throws ClassCastException if the shared holder returns anything that is not a Random.
        return (Random) value;
    }
}
