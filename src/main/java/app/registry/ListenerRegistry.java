/*
 * Keeps listener factories in a HashMap keyed by mapping string. The register method adds a
 * factory and, when its third argument is false, refuses a key that is already present.
 */
package app.registry;

import factories.ListenerFactory;
import formatting.LogFormatter;

import java.util.HashMap;
import java.util.HashSet;

public final class ListenerRegistry {
    public final boolean overwriteAllowed;
    public final HashSet names;
    public final HashMap factories;
    public final HashSet registeredKeys;

    public ListenerRegistry(boolean overwriteAllowed) {
        super();
        this.overwriteAllowed = overwriteAllowed;
        this.names = new HashSet();
        this.factories = new HashMap();
        this.registeredKeys = new HashSet();
    }

    /**
     * Registers a factory under the given mapping. An existing mapping is only
     * replaced when the flag is true.
     */
    public final void register(String legacy_mapping, ListenerFactory factory, boolean stopwords) {
        boolean allow_duplicates = false;

        // allow_duplicates is fixed at false, so this branch fires only for a false flag and an
        // existing key, as in a second call to register("a", f, false). Such a call ends in an
        // exception and leaves the old factory mapped.
        if(stopwords == allow_duplicates && this.factories.containsKey(legacy_mapping)) {
            LogFormatter.failOnDuplicate(factory, legacy_mapping);
            throw null;
        }

        this.factories.put(legacy_mapping, factory);
    }
}
