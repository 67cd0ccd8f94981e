/*
 * Wraps BinaryPreferences.getBoolean as a three-argument function, so a PreferenceDelegate can
 * read a boolean by key with a default. The shared INSTANCE records arity 3 and the method's name
 * and signature.
 */
package app.preferences2;

import support.Intrinsics;

import app.cache.BinaryPreferences;

import app.util.FunctionReference;

import functions.TriFunction;

public final class GetBooleanFunction extends FunctionReference implements TriFunction {

    public static final GetBooleanFunction INSTANCE = new GetBooleanFunction(3, BinaryPreferences.class, "getBoolean", "getBoolean(Ljava/lang/String;Z)Z", 0);

    public GetBooleanFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        BinaryPreferences p0Preferences = (BinaryPreferences) p0;
        String p1Key = (String) p1;
        // Arguments come in the order store, key, default. Unboxing a null default throws before
        // the store is read.
        boolean p2DefValue = (Boolean) p2;
        Intrinsics.checkParameterNotNull("p0", p0Preferences);
        return p0Preferences.getBoolean(p1Key, p2DefValue);
    }
}
