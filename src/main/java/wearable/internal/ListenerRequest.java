/*
 * Packs a listener binder, an IntentFilter array and two strings for sending across a Parcel. The
 * constructor turns a raw IBinder into a WearableListener. writeToParcel turns it back into a
 * binder as field 2, followed by the filters, source and target as fields 3 to 5.
 * ParcelableCreator with type 7 reads those fields and calls this same constructor.
 */
package wearable.internal;

import android.content.IntentFilter;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import base.AbstractParcelable;
import writer.ParcelWriter;

/**
 * Request object holding a {@link WearableListener}, {@link IntentFilter}s, and source and target strings.
 */
public final class ListenerRequest extends AbstractParcelable {
    public static final Parcelable.Creator<ListenerRequest> CREATOR = new ParcelableCreator(7);

    public final WearableListener listener;

    public final IntentFilter[] filters;

    public final String sourceName;

    public final String targetName;

    public ListenerRequest(IBinder binder, IntentFilter[] intentFilters, String sourceName, String targetName) {
        WearableListener wearableListener;
        // A null binder yields a null listener, which writeToParcel then writes as a null binder.
        if (binder == null) {
            wearableListener = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.wearable.internal.IWearableListener");
            // queryLocalInterface returns an implementation living in the same process, which is
            // used directly; otherwise calls go through a proxy wrapped around the remote binder.
            if (localInterface instanceof WearableListener) {
                wearableListener = (WearableListener) localInterface;
            } else {
                wearableListener = new WearableListenerProxy(binder,
                        "com.google.android.gms.wearable.internal.IWearableListener", 3);
            }
        }
        this.listener = wearableListener;
        this.filters = intentFilters;
        this.sourceName = sourceName;
        this.targetName = targetName;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        IInterface listenerInterface = this.listener;
        ParcelWriter.writeBinder(parcel, 2, listenerInterface == null ? null : listenerInterface.asBinder());
        ParcelWriter.writeTypedArray(parcel, 3, this.filters, flags);
        ParcelWriter.writeString(parcel, 4, this.sourceName);
        ParcelWriter.writeString(parcel, 5, this.targetName);
        ParcelWriter.finishObject(parcel, start);
    }
}
