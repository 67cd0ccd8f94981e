// Stand-in for an R8-merged class of Parcelable creators (androidx.appcompat.widget.d1_2); kind 3
// is androidx.customview.view.AbsSavedState.CREATOR as R.SavedState (a copy of AbsSavedState)
// uses it: a parcel must hold no super state and reads back as EMPTY_STATE.
package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import R.SavedState;

public final class d1_2 implements Parcelable.ClassLoaderCreator<SavedState> {
    public final int kind;

    public d1_2(int kind) {
        this.kind = kind;
    }

    @Override
    public SavedState createFromParcel(Parcel in, ClassLoader loader) {
        if (in.readParcelable(loader) != null) {
            throw new IllegalStateException("superState must be null");
        }
        return SavedState.EMPTY_STATE;
    }

    @Override
    public SavedState createFromParcel(Parcel in) {
        return createFromParcel(in, null);
    }

    @Override
    public SavedState[] newArray(int size) {
        return new SavedState[size];
    }
}
