/*
 * Carries an int status and a ParcelFileDescriptor across a Parcel. writeToParcel writes them as
 * fields 2 and 3 of one tagged object, and the shared ParcelableCreator with type 0 reads those
 * fields back, in any order, into a new instance.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import base.AbstractParcelable;
import writer.ParcelWriter;

/**
 * Response object holding a {@link ParcelFileDescriptor} and status code.
 */
public final class FdResponse extends AbstractParcelable {
    public static final Parcelable.Creator<FdResponse> CREATOR = new ParcelableCreator(0);

    public final int statusCode;

    public final ParcelFileDescriptor descriptor;

    public FdResponse(int statusCode, ParcelFileDescriptor descriptor) {
        this.statusCode = statusCode;
        this.descriptor = descriptor;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.statusCode);
        // Bit 1 is ORed into the caller's flags before they are passed to the descriptor's own
        // writing.
        ParcelWriter.writeParcelable(parcel, 3, this.descriptor, flags | 1);
        ParcelWriter.finishObject(parcel, start);
    }
}
