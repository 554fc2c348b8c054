/*
 * Parcelable creator that rebuilds saved view or fragment state from a Parcel, choosing the type
 * by the kind byte: 0 gives AbsSavedState and any other value gives Fragment.SavedState.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;
import androidx.fragment.app.Fragment;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final byte kind;
    public SavedStateCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new AbsSavedState[size];
            default:
                return new Fragment.SavedState[size];
        }
    }
    @Override
    public Object createFromParcel(Parcel source) {
        switch (kind) {
            case 0:
                Parcelable superState;
                // A null super state read from the parcel yields the shared EMPTY_STATE; any
                // non-null value is logged and null is returned instead.
                if (source.readParcelable(null) == null) {
                    superState = AbsSavedState.EMPTY_STATE;
                } else {
                    Logger2.log("superState must be null");
                    superState = null;
                }
                return (AbsSavedState) superState;
            default:
                return new Fragment.SavedState(source, null);
        }
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        switch (kind) {
            case 0:
                Parcelable superState;
                if (source.readParcelable(loader) == null) {
                    superState = AbsSavedState.EMPTY_STATE;
                } else {
                    Logger2.log("superState must be null");
                    superState = null;
                }
                return (AbsSavedState) superState;
            default:
                return new Fragment.SavedState(source, loader);
        }
    }
}
