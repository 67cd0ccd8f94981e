/*
 * n casts its argument to Context, so a non-Context fails with ClassCastException, and otherwise
 * returns the empty list; INSTANCE uses arity 1.
 */
package app.datastore;

import A5.k_2;

import N3.G_2;

import android.content.Context;

import kotlin.collections.EmptyList;

import functions.l_2;

public final class EmptyMigrationsProvider extends k_2 implements l_2 {

    public static final EmptyMigrationsProvider INSTANCE = new EmptyMigrationsProvider(1);

    @Override
    public final Object n(final Object applicationContext) {
        G_2.o("", (Context) applicationContext);
        return EmptyList.INSTANCE;
    }

    public EmptyMigrationsProvider(final int arity) {
        super(arity);
    }
}
