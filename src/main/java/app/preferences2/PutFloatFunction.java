/*
 * Adapts the editor's float write into a three-argument setter for PreferenceDelegate, returning
 * the same editor so the delegate can commit it.
 */
package app.preferences2;

import support.Intrinsics;

import app.cache.BinaryPreferencesEditor;

import app.util.FunctionReference;

import functions.TriFunction;

public final class PutFloatFunction extends FunctionReference implements TriFunction {

    public static final PutFloatFunction INSTANCE = new PutFloatFunction(3, BinaryPreferencesEditor.class, "putFloat", "putFloat(Ljava/lang/String;F)Lcom/ironz/binaryprefs/PreferencesEditor;", 0);

    public PutFloatFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        BinaryPreferencesEditor p0Editor = (BinaryPreferencesEditor) p0;
        String p1Key = (String) p1;
        // Any Number is accepted; a Double 0.1 is narrowed to the nearest float.
        float p2Value = ((Number) p2).floatValue();
        Intrinsics.checkParameterNotNull("p0", p0Editor);
        p0Editor.writeFloat(p1Key, p2Value);
        return p0Editor;
    }
}
