/*
 * Wraps BinaryPreferences.getLong as a three-argument function used as a PreferenceDelegate
 * getter, with the shared INSTANCE recording arity 3 and the method signature.
 */
package app.preferences2;

import support.Intrinsics;

import app.cache.BinaryPreferences;

import app.util.FunctionReference;

import functions.TriFunction;

public final class GetLongFunction extends FunctionReference implements TriFunction {

    public static final GetLongFunction INSTANCE = new GetLongFunction(3, BinaryPreferences.class, "getLong", "getLong(Ljava/lang/String;J)J", 0);

    public GetLongFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        BinaryPreferences p0Preferences = (BinaryPreferences) p0;
        String p1Key = (String) p1;
        // Any Number is widened or narrowed to long; an Integer 0, for instance, becomes 0L. A
        // null default throws here.
        long p2DefValue = ((Number) p2).longValue();
        Intrinsics.checkParameterNotNull("p0", p0Preferences);
        return p0Preferences.getLong(p1Key, p2DefValue);
    }
}
