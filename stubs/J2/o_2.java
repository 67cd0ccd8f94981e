// Stand-in for the Wear OS data layer's DataClient implementation (R8 name J2.o_2, built by
// Wearable.getDataClient): b(request) is putDataItem. The data layer and the watch are a host this
// machine lacks, so each request is kept in SENT (a test reads them back) and the task succeeds.
package J2;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.PutDataRequest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class o_2 {
    public static final List<PutDataRequest> SENT = new CopyOnWriteArrayList<>();

    public o_2(Context context, GoogleApi.Settings settings) {
    }

    public Task<PutDataRequest> b(PutDataRequest request) {
        SENT.add(request);
        return Tasks.forResult(request);
    }
}
