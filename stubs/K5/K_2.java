// Stand-in for kotlinx.coroutines' Dispatchers as R8 renamed it (K5.K_2): a is the Default
// dispatcher, handed on from kotlinx.coroutines.Dispatchers.
package K5;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class K_2 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();

    private K_2() {
    }
}
