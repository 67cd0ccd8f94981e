// Stand-in for kotlinx.coroutines.CoroutineScope as R8 renamed it (K5.A_2). Java cannot alias a
// name, so this is an interface over the real one: a scope passed where K5.A_2 is expected must
// implement it (see K5.A_2.of).
package K5;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public interface A_2 extends CoroutineScope {
    /** The given real scope as a K5.A_2. */
    static A_2 of(CoroutineScope scope) {
        if (scope instanceof A_2) {
            return (A_2) scope;
        }
        CoroutineContext context = scope.getCoroutineContext();
        return () -> context;
    }
}
