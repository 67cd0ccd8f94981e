// Stand-in for Play services' SafeParcelReader (com.google.android.gms.common.internal.safeparcel)
// under its R8 name (reader.ParcelReader) as the decompiled wearable parcelables call it: each
// member hands on to the real SafeParcelReader (readObjectHeader = validateObjectHeader, skipField =
// skipUnknownField, readString = createString, readParcelable = createParcelable, readByteArray =
// createByteArray, checkEnd = ensureAtEnd, readTypedList/readTypedArray/readStringList =
// createTypedList/createTypedArray/createStringList, readBinder = readIBinder).
package reader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ParcelReader {
    private ParcelReader() {
    }

    public static int readObjectHeader(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static void skipField(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static void checkEnd(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    public static int readSize(Parcel parcel, int header) {
        return SafeParcelReader.readSize(parcel, header);
    }

    /**
     * The size check SafeParcelReader runs before a fixed-size field (its own is private): a field
     * whose size is not the expected one is a ParseException.
     */
    public static void checkSize(Parcel parcel, int size, int expected) {
        if (size != expected) {
            String hex = Integer.toHexString(size);
            throw new SafeParcelReader.ParseException(
                    "Expected size " + expected + " got " + size + " (0x" + hex + ")", parcel);
        }
    }

    public static int readInt(Parcel parcel, int header) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static long readLong(Parcel parcel, int header) {
        return SafeParcelReader.readLong(parcel, header);
    }

    public static byte readByte(Parcel parcel, int header) {
        return SafeParcelReader.readByte(parcel, header);
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static String readString(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static byte[] readByteArray(Parcel parcel, int header) {
        return SafeParcelReader.createByteArray(parcel, header);
    }

    public static IBinder readBinder(Parcel parcel, int header) {
        return SafeParcelReader.readIBinder(parcel, header);
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedList(parcel, header, creator);
    }

    public static <T> T[] readTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedArray(parcel, header, creator);
    }

    public static ArrayList<String> readStringList(Parcel parcel, int header) {
        return SafeParcelReader.createStringList(parcel, header);
    }
}
