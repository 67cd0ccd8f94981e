// Stand-in for kotlinx.coroutines.Job as R8 renamed it (K5.f0_2): an interface over the real Job;
// a(e) is Job.cancel(e) under its R8 name.
package K5;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

public interface f0_2 extends Job {
    default void a(CancellationException cause) {
        cancel(cause);
    }
}
