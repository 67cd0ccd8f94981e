// Stand-in for Google Play services' AbstractSafeParcelable under its R8 name (base.AbstractParcelable):
// the base of the Wear data layer's parcelable requests and responses (describeContents answers 0).
package base;

public abstract class AbstractParcelable extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
}
