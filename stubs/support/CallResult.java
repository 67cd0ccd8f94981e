// Stand-in for com.google.android.gms.tasks.Tasks.call(executor, callable) under the name the
// decompiled callers use (support.CallResult).
package support;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class CallResult {
    private CallResult() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> Task<T> call(Executor executor, Object callable) {
        return Tasks.call(executor, (Callable) callable);
    }
}
