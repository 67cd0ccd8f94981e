// Stand-in for com.google.android.gms.tasks.Tasks under its R8 name (N3.n0_2): i(exception) is
// Tasks.forException, the already-failed Task Play's in-app update returns on an error.
package N3;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class n0_2 {
    private n0_2() {
    }

    public static <T> Task<T> i(Exception exception) {
        return Tasks.forException(exception);
    }
}
