package no.ixmevex.mobile.mimebex.service;

import android.net.Uri;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemAsset;
import com.google.android.gms.wearable.PutDataRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The DataEventBuffer the data layer hands WearableListenerService.onDataChanged, holding changed
 * items the watch put (as WearServiceTest's test helper). Play services builds the buffer over a
 * DataHolder, whose Android bytecode the JVM's verifier refuses (a try block before super() in a
 * constructor), so the buffer is made without running a constructor and iterates the items; each
 * item is the frozen DataItem Play services gives (uri, DataMap bytes, no assets).
 */
final class WatchItems extends DataEventBuffer {
    private List<DataEvent> events;

    private WatchItems(DataHolder unused) {
        super(unused);
    }

    static DataEventBuffer changed(PutDataRequest... requests) throws Exception {
        java.lang.reflect.Field field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        field.setAccessible(true);
        WatchItems buffer = (WatchItems) ((sun.misc.Unsafe) field.get(null)).allocateInstance(WatchItems.class);
        buffer.events = new ArrayList<>();
        for (PutDataRequest request : requests) {
            buffer.events.add(new Changed(request));
        }
        return buffer;
    }

    @Override
    public Iterator<DataEvent> iterator() {
        return events.iterator();
    }

    @Override
    public int getCount() {
        return events.size();
    }

    private static final class Changed implements DataEvent {
        private final Item item;

        Changed(PutDataRequest request) {
            this.item = new Item(request);
        }

        @Override public int getType() { return TYPE_CHANGED; }
        @Override public DataItem getDataItem() { return item; }
        @Override public Changed freeze() { return this; }
        @Override public boolean isDataValid() { return true; }
    }

    private static final class Item implements DataItem {
        private final PutDataRequest request;

        Item(PutDataRequest request) {
            this.request = request;
        }

        @Override public Uri getUri() { return request.getUri(); }
        @Override public byte[] getData() { return request.getData(); }
        @Override public DataItem setData(byte[] data) { throw new UnsupportedOperationException(); }
        @Override public Map<String, DataItemAsset> getAssets() { return Collections.emptyMap(); }
        @Override public Item freeze() { return this; }
        @Override public boolean isDataValid() { return true; }
    }
}
