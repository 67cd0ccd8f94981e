/*
 * Adapts the editor's persistable put into a three-argument setter for PreferenceDelegate. A null
 * value becomes a key removal, and the same editor is returned in both cases so the delegate can
 * commit it.
 */
package app.preferences2;

import support.Intrinsics;

import app.cache.BinaryPreferencesEditor;


import app.util.FunctionReference;

import functions.TriFunction;

import persistence.Externalizable;

import java.util.concurrent.locks.Lock;

public final class PutPersistableFunction extends FunctionReference implements TriFunction {

    public static final PutPersistableFunction INSTANCE = new PutPersistableFunction(3, BinaryPreferencesEditor.class, "putPersistable", "putPersistable(Ljava/lang/String;Lcom/ironz/binaryprefs/serialization/serializer/persistable/Persistable;)Lcom/ironz/binaryprefs/PreferencesEditor;", 0);

    public PutPersistableFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        BinaryPreferencesEditor p0Editor = (BinaryPreferencesEditor) p0;
        String p1Key = (String) p1;
        Externalizable p2Value = (Externalizable) p2;
        Intrinsics.checkParameterNotNull("p0", p0Editor);
        // A null value removes the key.
        if (p2Value == null) {
            p0Editor.removeKey(p1Key);

            return p0Editor;
        }

        // Only the non-null path takes the editor's lock; the removal above runs without it. The
        // unlock sits in finally, so a failing putPersistable still releases the lock.
        Lock l = p0Editor.lock;
        l.lock();

        try {
            p0Editor.putPersistable(p1Key, p2Value);
        } finally {
            l.unlock();
        }

        return p0Editor;
    }
}
