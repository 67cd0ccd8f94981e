/*
 * A key built from another key that keeps a base key and a KeyCast.
 */
package app.coroutine.context;

import core.KeyCast;

import N3.G_2;

import functions.l_2;

public abstract class ContextKey implements Key2 {
    public final Key2 baseKey;
    public final l_2 topKey;

    public ContextKey(Key2 key, KeyCast topKey) {
        G_2.o("baseKey", key);
        this.topKey = topKey;
        // Passing a ContextKey reuses its baseKey, so baseKey is never itself a ContextKey.
        this.baseKey = key instanceof ContextKey ? ((ContextKey) key).baseKey : key;
    }
}
