package logging;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Dispatchers;

/** The coroutine context the push service runs its work on: the IO dispatcher. */
public final class ClientConfig {
    public static final CoroutineContext instance = Dispatchers.getIO();

    private ClientConfig() {
    }
}
