// Stand-in for Play services' PutDataMapRequest and DataMapItem, merged by R8 into Q1_2: f(path)
// is PutDataMapRequest.create, Q1_2(item) DataMapItem.fromDataItem, x the item's uri, i() the
// DataMap, e() asPutDataRequest.
package com.google.android.gms.internal.measurement;

import android.net.Uri;

import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;

public final class Q1_2 {
    public final Uri x;
    private final DataMap map;
    private final PutDataMapRequest request;

    private Q1_2(PutDataMapRequest request) {
        this.request = request;
        this.x = request.getUri();
        this.map = request.getDataMap();
    }

    public Q1_2(DataItem item) {
        DataMapItem mapItem = DataMapItem.fromDataItem(item);
        this.request = null;
        this.x = mapItem.getUri();
        this.map = mapItem.getDataMap();
    }

    public static Q1_2 f(String path) {
        return new Q1_2(PutDataMapRequest.create(path));
    }

    public DataMap i() {
        return map;
    }

    public PutDataRequest e() {
        return request.asPutDataRequest();
    }
}
