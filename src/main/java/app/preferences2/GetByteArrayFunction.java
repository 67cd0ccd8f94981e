/*
 * Wraps BinaryPreferences.getByteArray as a three-argument function used as a PreferenceDelegate
 * getter. The shared INSTANCE records arity 3 and the method's name and signature.
 */
package app.preferences2;

import support.Intrinsics;

import app.cache.BinaryPreferences;


import app.util.FunctionReference;

import functions.TriFunction;

public final class GetByteArrayFunction extends FunctionReference implements TriFunction {

    public static final GetByteArrayFunction INSTANCE = new GetByteArrayFunction(3, BinaryPreferences.class, "getByteArray", "getByteArray(Ljava/lang/String;[B)[B", 0);

    public GetByteArrayFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        BinaryPreferences p0Preferences = (BinaryPreferences) p0;
        String p1Key = (String) p1;
        // The default array is passed through as is. A null default survives the cast and reaches
        // getByteArray unchanged.
        byte[] p2DefValue = (byte[]) p2;
        Intrinsics.checkParameterNotNull("p0", p0Preferences);
        return (byte[]) p0Preferences.getByteArray(p1Key, p2DefValue);
    }
}
