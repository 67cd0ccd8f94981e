/*
 * Wraps BinaryPreferences.getString as a three-argument function used as a PreferenceDelegate
 * getter, with the shared INSTANCE recording arity 3 and the method signature.
 */
package app.preferences2;

import support.Intrinsics;

import app.cache.BinaryPreferences;

import app.util.FunctionReference;

import functions.TriFunction;

public final class GetStringFunction extends FunctionReference implements TriFunction {

    public static final GetStringFunction INSTANCE = new GetStringFunction(3, BinaryPreferences.class, "getString", "getString(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", 0);

    public GetStringFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        BinaryPreferences p0Preferences = (BinaryPreferences) p0;
        String p1Key = (String) p1;
        // The default may be null, since a String cast accepts null. Only the store argument is
        // null-checked.
        String p2DefValue = (String) p2;
        Intrinsics.checkParameterNotNull("p0", p0Preferences);
        return p0Preferences.getString(p1Key, p2DefValue);
    }
}
