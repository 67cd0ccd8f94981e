/*
 * Wraps BinaryPreferences.getFloat as a three-argument function used as a PreferenceDelegate
 * getter, with the shared INSTANCE recording arity 3 and the method signature.
 */
package app.preferences2;

import support.Intrinsics;

import app.cache.BinaryPreferences;

import app.util.FunctionReference;

import functions.TriFunction;

public final class GetFloatFunction extends FunctionReference implements TriFunction {

    public static final GetFloatFunction INSTANCE = new GetFloatFunction(3, BinaryPreferences.class, "getFloat", "getFloat(Ljava/lang/String;F)F", 0);

    public GetFloatFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        BinaryPreferences p0Preferences = (BinaryPreferences) p0;
        String p1Key = (String) p1;
        // Accepts any Number as the default, so an Integer 3 becomes 3.0f. The float read back is
        // boxed through Float.valueOf.
        float p2DefValue = ((Number) p2).floatValue();
        Intrinsics.checkParameterNotNull("p0", p0Preferences);
        return Float.valueOf(p0Preferences.getFloat(p1Key, p2DefValue));
    }
}
