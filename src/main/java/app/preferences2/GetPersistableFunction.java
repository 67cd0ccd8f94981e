/*
 * Wraps the store's getPersistable as a three-argument function used as a PreferenceDelegate
 * getter. Values and defaults are typed as Externalizable, and the shared INSTANCE records arity 3
 * and the method signature.
 */
package app.preferences2;

import support.Intrinsics;

import app.cache.BinaryPreferences;


import app.util.FunctionReference;

import functions.TriFunction;

import persistence.Externalizable;

public final class GetPersistableFunction extends FunctionReference implements TriFunction {

    public static final GetPersistableFunction INSTANCE = new GetPersistableFunction(3, BinaryPreferences.class, "getPersistable", "getPersistable(Ljava/lang/String;Lcom/ironz/binaryprefs/serialization/serializer/persistable/Persistable;)Lcom/ironz/binaryprefs/serialization/serializer/persistable/Persistable;", 0);

    public GetPersistableFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        BinaryPreferences p0Preferences = (BinaryPreferences) p0;
        String p1Key = (String) p1;
        // A null default passes the cast and is handed to getPersistable. The result is cast back
        // to Externalizable, so a stored object of another type fails at that cast.
        Externalizable p2DefValue = (Externalizable) p2;
        Intrinsics.checkParameterNotNull("p0", p0Preferences);
        return (Externalizable) p0Preferences.getPersistable(p1Key, p2DefValue);
    }
}
