/*
 * Creates a W.d_2 store the first time getValue is called and returns that same instance
 * afterwards, using double-checked locking on the volatile cachedStore and a private lock. The
 * store gets its file path from a kind-0 DataStoreTask that reads this delegate's name. Its
 * migration list comes from produceMigrations, and it also uses the scope passed in.
 */
package app.datastore;

import K5.A_2;

import N3.G_2;

import T.L_2;

import functions.l_2;

import android.content.Context;

import java.util.List;

/**
 * Lazily creates a single preferences data store per delegate.
 */
public final class PreferencesDataStoreDelegate {

    public final String name;
    public final U.a_2 migrationsFactory;
    public final l_2 produceMigrations;
    public final A_2 scope;
    public final Object lock;
    /**
     * Written only inside the lock in getValue; volatile, so the unlocked first read sees a fully
     * built store once it is published.
     */
    public volatile W.d_2 cachedStore;

    public PreferencesDataStoreDelegate(final String name,
                                        final U.a_2 migrationsFactory,
                                        final l_2 produceMigrations,
                                        final A_2 scope) {
        G_2.o("name", name);
        this.name = name;
        this.migrationsFactory = migrationsFactory;
        this.produceMigrations = produceMigrations;
        this.scope = scope;
        this.lock = new Object();
    }

    /**
     * Returns the cached data store, creating it on first access.
     */
    public final Object getValue(final Object thisRef,
                                 final kotlin.reflect.KProperty property) {
        final Context context = (Context) thisRef;
        G_2.o("thisRef", context);
        G_2.o("property", property);
        // Copying the field into a local means an existing store costs one volatile read and no
        // locking.
        W.d_2 cachedStore = this.cachedStore;
        if (cachedStore == null) {
            final Object lock = this.lock;
            synchronized (lock) {
                // Checked again under the lock because another thread may have created the store
                // between the first read and entering the lock.
                if (this.cachedStore == null) {
                    // The store is tied to the first caller's application context; later calls
                    // with other contexts get that same store.
                    final Context applicationContext =
                            context.getApplicationContext();
                    T.a_2 migrations = migrationsFactory;
                    final l_2 fnMigrations = produceMigrations;
                    G_2.n(
                            "applicationContext",
                            applicationContext
                    );
                    final List fnMigrationsApplied = (List) fnMigrations.n(applicationContext);
                    final A_2 scope = this.scope;
                    final DataStoreTask pathProducer =
                            new DataStoreTask(applicationContext, 0, this);
                    G_2.o("migrations", fnMigrationsApplied);
                    G_2.o("scope", scope);

                    W.e_2 path = new W.e_2(pathProducer, 0);
                    // When no migrationsFactory was given, a new c3.e_2 takes its place.
                    if (migrations == null) {
                        migrations = new c3.e_2();
                    }
                    List migrationList = w3.b_2.j(new T.c_2(fnMigrationsApplied, null));
                    L_2 delegateStore =
                            new L_2(path, migrationList, migrations, scope);

                    this.cachedStore = new W.d_2(delegateStore);
                }
                cachedStore = this.cachedStore;
                G_2.l(cachedStore);
            }
        }
        return cachedStore;
    }
}
