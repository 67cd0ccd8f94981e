/*
 * Holds the parent view's Parcelable state for subclasses and writes it to the Parcel before
 * anything else, with EMPTY_STATE standing for absent parent state.
 */
package R;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.d1_2;

public abstract class SavedState implements Parcelable {
    public static final EmptySavedState EMPTY_STATE = new EmptySavedState();
    public static final Creator<SavedState> CREATOR = new d1_2(3);

    public final Parcelable superState;

    public SavedState() {
        this.superState = null;
    }

    public SavedState(Parcelable parcelable) {
        if (parcelable == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        // An EMPTY_STATE argument is stored as null, so superState is null when there is no parent
        // state.
        parcelable = parcelable == EMPTY_STATE ? null : parcelable;
        this.superState = parcelable;
    }

    public SavedState(Parcel parcel, ClassLoader loader) {
        Parcelable superState = parcel.readParcelable(loader);
        // A null read from the parcel becomes EMPTY_STATE here.
        this.superState = superState == null ? EMPTY_STATE : superState;
    }

    public final int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.superState, flags);
    }
}
