/*
 * Chooses the read and write functions for one stored preference from the runtime type of its
 * default value, then wraps them with the store, key and default in a PreferenceDelegate. The
 * class holds no state and cannot be instantiated, so delegate is its only entry point.
 */
package delegates;


import app.cache.BinaryPreferences;
import app.cache.CacheStorage;
import app.preferences2.*;
import functions.TriFunction;

/**
 * The property delegate of one preference key: the typed getter and setter are chosen by the
 * default value's type (Boolean, Integer, Long, Float, String, byte[], else a persistable).
 */
public final class PreferenceDelegateFactory {
    private PreferenceDelegateFactory() {
    }

    /**
     * Types are tested in a fixed order. A default of 0L takes the Long pair and a default of 0
     * takes the Integer pair, so the default's boxed type fixes how the value is stored. A null
     * default matches no instanceof test and falls through to the persistable pair. preferences
     * must be a BinaryPreferences, or the cast on the last line throws.
     */
    public static PreferenceDelegate delegate(CacheStorage preferences, String key, Object defaultValue) {
        TriFunction getter;
        TriFunction setter;
        if (defaultValue instanceof Boolean) {
            getter = GetBooleanFunction.INSTANCE;
            setter = PutBooleanFunction.INSTANCE;
        } else if (defaultValue instanceof Integer) {
            getter = GetIntFunction.INSTANCE;
            setter = PutIntFunction.INSTANCE;
        } else if (defaultValue instanceof Long) {
            getter = GetLongFunction.INSTANCE;
            setter = PutLongFunction.INSTANCE;
        } else if (defaultValue instanceof Float) {
            getter = GetFloatFunction.INSTANCE;
            setter = PutFloatFunction.INSTANCE;
        } else if (defaultValue instanceof String) {
            getter = GetStringFunction.INSTANCE;
            setter = PutStringFunction.INSTANCE;
        } else if (defaultValue instanceof byte[]) {
            getter = GetByteArrayFunction.INSTANCE;
            setter = PutByteArrayFunction.INSTANCE;
        } else {
            // Any type not listed above, including null, ends up here.
            getter = GetPersistableFunction.INSTANCE;
            setter = PutPersistableFunction.INSTANCE;
        }
        return new PreferenceDelegate((BinaryPreferences) preferences, key, defaultValue, getter, setter);
    }
}
