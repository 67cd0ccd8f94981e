/*
 * Adapts the editor's int write into a three-argument setter for PreferenceDelegate, returning the
 * same editor so the delegate can commit it.
 */
package app.preferences2;

import support.Intrinsics;

import app.cache.BinaryPreferencesEditor;

import app.util.FunctionReference;

import functions.TriFunction;

public final class PutIntFunction extends FunctionReference implements TriFunction {

    public static final PutIntFunction INSTANCE = new PutIntFunction(3, BinaryPreferencesEditor.class, "putInt", "putInt(Ljava/lang/String;I)Lcom/ironz/binaryprefs/PreferencesEditor;", 0);

    public PutIntFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        BinaryPreferencesEditor p0Editor = (BinaryPreferencesEditor) p0;
        String p1Key = (String) p1;
        // intValue narrows, so a Long 4294967297L is written as 1.
        int p2Value = ((Number) p2).intValue();
        Intrinsics.checkParameterNotNull("p0", p0Editor);
        p0Editor.writeInt(p1Key, p2Value);
        return p0Editor;
    }
}
