// Stand-in for an R8-merged no-op class: xlog's default file-name generator / no-op policy (as
// MimeBexApp uses it) and DataStore's NoOpCorruptionHandler (as PreferencesDataStoreDelegate uses
// it: a corruption is rethrown).
package c3;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.CorruptionHandler;

import kotlin.coroutines.Continuation;

public final class e_2 implements CorruptionHandler {
    public e_2() {
    }

    @Override
    public Object handleCorruption(CorruptionException ex, Continuation continuation) {
        return e_2.<RuntimeException>rethrow(ex);
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> Object rethrow(Throwable t) throws E {
        throw (E) t;
    }

    /** As a file-name generator: one file named "log". */
    public String fileName(int level, long timeMillis) {
        return "log";
    }
}
