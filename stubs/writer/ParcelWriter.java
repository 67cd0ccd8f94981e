// Stand-in for Play services' SafeParcelWriter (com.google.android.gms.common.internal.safeparcel)
// under its R8 name (writer.ParcelWriter) as the decompiled wearable parcelables call it: each
// member hands on to the real SafeParcelWriter (beginObject/finishObject = beginObjectHeader/
// finishObjectHeader, writeBinder = writeIBinder; nulls are left out, as the library's default).
package writer;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** The magic 20293 (0x4F45) the callers pass is the one beginObjectHeader writes itself. */
    public static int beginObject(Parcel parcel, int magic) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void finishObject(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /**
     * A field header for a field the caller writes itself (SafeParcelWriter's own header writer is
     * private): the id in the low 16 bits and the size in the high ones, or the 0xFFFF marker and
     * the size after it for 65535 bytes or more.
     */
    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 65535) {
            parcel.writeInt(id | 0xFFFF0000);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(id | (size << 16));
        }
    }

    public static void writeBinder(Parcel parcel, int id, IBinder binder) {
        SafeParcelWriter.writeIBinder(parcel, id, binder, false);
    }

    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] values, int flags) {
        SafeParcelWriter.writeTypedArray(parcel, id, values, flags, false);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        SafeParcelWriter.writeString(parcel, id, value, false);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, false);
    }
}
