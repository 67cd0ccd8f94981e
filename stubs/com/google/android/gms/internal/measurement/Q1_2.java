// Stand-in for com.google.android.gms.wearable.PutDataMapRequest under its R8 name (Q1_2), as the
// wear cancel-push code builds its data item: f is create(path), i getDataMap(), e
// asPutDataRequest(). Each hands on to the real class.
package com.google.android.gms.internal.measurement;

import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;

public final class Q1_2 {
    public final PutDataMapRequest request;

    private Q1_2(PutDataMapRequest request) {
        this.request = request;
    }

    public static Q1_2 f(String path) {
        return new Q1_2(PutDataMapRequest.create(path));
    }

    public DataMap i() {
        return request.getDataMap();
    }

    public PutDataRequest e() {
        return request.asPutDataRequest();
    }
}
