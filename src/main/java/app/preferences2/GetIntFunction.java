/*
 * Wraps BinaryPreferences.getInt as a three-argument function used as a PreferenceDelegate getter,
 * with the shared INSTANCE recording arity 3 and the method signature.
 */
package app.preferences2;

import support.Intrinsics;

import app.cache.BinaryPreferences;

import app.util.FunctionReference;

import functions.TriFunction;

public final class GetIntFunction extends FunctionReference implements TriFunction {

    public static final GetIntFunction INSTANCE = new GetIntFunction(3, BinaryPreferences.class, "getInt", "getInt(Ljava/lang/String;I)I", 0);

    public GetIntFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        BinaryPreferences p0Preferences = (BinaryPreferences) p0;
        String p1Key = (String) p1;
        // intValue narrows any Number. For example, a Long default of 5000000000L becomes
        // 705032704.
        int p2DefValue = ((Number) p2).intValue();
        Intrinsics.checkParameterNotNull("p0", p0Preferences);
        return p0Preferences.getInt(p1Key, p2DefValue);
    }
}
