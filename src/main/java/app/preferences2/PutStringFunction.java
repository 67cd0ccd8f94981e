/*
 * Adapts the editor's string write into a three-argument setter for PreferenceDelegate. It returns
 * the same editor so the delegate can commit the change.
 */
package app.preferences2;

import support.Intrinsics;

import app.cache.BinaryPreferencesEditor;

import app.util.FunctionReference;

import functions.TriFunction;

public final class PutStringFunction extends FunctionReference implements TriFunction {

    public static final PutStringFunction INSTANCE = new PutStringFunction(3, BinaryPreferencesEditor.class, "putString", "putString(Ljava/lang/String;Ljava/lang/String;)Lcom/ironz/binaryprefs/PreferencesEditor;", 0);

    public PutStringFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        BinaryPreferencesEditor p0Editor = (BinaryPreferencesEditor) p0;
        String p1Key = (String) p1;
        // A null string passes the cast and reaches writeString unchanged; only the editor is
        // null-checked.
        String p2Value = (String) p2;
        Intrinsics.checkParameterNotNull("p0", p0Editor);
        p0Editor.writeString(p1Key, p2Value);
        return p0Editor;
    }
}
