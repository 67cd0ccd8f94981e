/*
 * Adapts the editor's byte-array put into a three-argument setter for PreferenceDelegate. It
 * returns the same editor so the delegate can commit it after the write.
 */
package app.preferences2;

import support.Intrinsics;

import app.cache.BinaryPreferencesEditor;


import app.util.FunctionReference;

import functions.TriFunction;

import java.util.concurrent.locks.Lock;

public final class PutByteArrayFunction extends FunctionReference implements TriFunction {

    public static final PutByteArrayFunction INSTANCE = new PutByteArrayFunction(3, BinaryPreferencesEditor.class, "putByteArray", "putByteArray(Ljava/lang/String;[B)Lcom/ironz/binaryprefs/PreferencesEditor;", 0);

    public PutByteArrayFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        BinaryPreferencesEditor p0Editor = (BinaryPreferencesEditor) p0;
        String p1Key = (String) p1;
        byte[] p2Value = (byte[]) p2;
        Intrinsics.checkParameterNotNull("p0", p0Editor);
        // The editor's own lock is held around the put and released in finally, so an exception
        // from putByteArray still unlocks it.
        Lock l = p0Editor.lock;
        l.lock();

        try {
            p0Editor.putByteArray(p1Key, p2Value);
        } finally {
            l.unlock();
        }

        return p0Editor;
    }
}
