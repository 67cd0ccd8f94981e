/*
 * Adapts the editor's long write into a three-argument setter for PreferenceDelegate, returning
 * the same editor so the delegate can commit it.
 */
package app.preferences2;

import support.Intrinsics;

import app.cache.BinaryPreferencesEditor;

import app.util.FunctionReference;

import functions.TriFunction;

public final class PutLongFunction extends FunctionReference implements TriFunction {

    public static final PutLongFunction INSTANCE = new PutLongFunction(3, BinaryPreferencesEditor.class, "putLong", "putLong(Ljava/lang/String;J)Lcom/ironz/binaryprefs/PreferencesEditor;", 0);

    public PutLongFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        BinaryPreferencesEditor p0Editor = (BinaryPreferencesEditor) p0;
        String p1Key = (String) p1;
        // An Integer value widens, so 42 is stored as 42L.
        long p2Value = ((Number) p2).longValue();
        Intrinsics.checkParameterNotNull("p0", p0Editor);
        p0Editor.writeLong(p1Key, p2Value);
        return p0Editor;
    }
}
