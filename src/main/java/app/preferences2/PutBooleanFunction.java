/*
 * Adapts the editor's boolean write into a three-argument setter for PreferenceDelegate. It takes
 * editor, key and value and returns the same editor so the delegate can commit it.
 */
package app.preferences2;

import support.Intrinsics;

import app.cache.BinaryPreferencesEditor;

import app.util.FunctionReference;

import functions.TriFunction;

public final class PutBooleanFunction extends FunctionReference implements TriFunction {

    public static final PutBooleanFunction INSTANCE = new PutBooleanFunction(3, BinaryPreferencesEditor.class, "putBoolean", "putBoolean(Ljava/lang/String;Z)Lcom/ironz/binaryprefs/PreferencesEditor;", 0);

    public PutBooleanFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        BinaryPreferencesEditor p0Editor = (BinaryPreferencesEditor) p0;
        String p1Key = (String) p1;
        // A null value fails at unboxing, before anything is written.
        boolean p2Value = (Boolean) p2;
        Intrinsics.checkParameterNotNull("p0", p0Editor);
        p0Editor.writeBoolean(p1Key, p2Value);
        return p0Editor;
    }
}
