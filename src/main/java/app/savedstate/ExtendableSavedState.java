/*
 * View saved state that carries, alongside the parent state, a map from string keys to Bundles.
 * writeToParcel and the private Parcel constructor mirror each other: after the superclass data
 * come the count, the key array, then the Bundle array. Any change to one side must be made on the
 * other side too.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import androidx.collection.SimpleArrayMap;

public class ExtendableSavedState extends AbsSavedState {

  /**
   * The ClassLoaderCreator form passes the caller's loader to AbsSavedState for the parent state;
   * the plain form passes null.
   */
  public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
      new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
          return new ExtendableSavedState(in, loader);
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel in) {
          return new ExtendableSavedState(in, null);
        }

        @Override
        public ExtendableSavedState[] newArray(int size) {
          return new ExtendableSavedState[size];
        }
      };

  public final SimpleArrayMap<String, Bundle> states;

  public ExtendableSavedState(Parcelable superState) {
    super(superState);
    states = new SimpleArrayMap<>();
  }

  @Override
  public String toString() {
    return "ExtendableSavedState{"
        + Integer.toHexString(System.identityHashCode(this))
        + " states="
        + states
        + "}";
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);

    // The count is written first so the reader can size both arrays exactly; readStringArray and
    // readTypedArray then fill caller-supplied arrays of that length.
    final int n = states.size();
    out.writeInt(n);
    String[] keys = new String[n];
    Bundle[] values = new Bundle[n];
    for (int i = 0; i < n; i++) {
      keys[i] = states.keyAt(i);
      values[i] = states.valueAt(i);
    }
    out.writeStringArray(keys);
    out.writeTypedArray(values, 0);
  }

  private ExtendableSavedState(Parcel in, ClassLoader loader) {
    super(in, loader);

    final int n = in.readInt();
    String[] keys = new String[n];
    in.readStringArray(keys);
    Bundle[] values = new Bundle[n];
    in.readTypedArray(values, Bundle.CREATOR);

    // Pairs are rebuilt index by index, so the nth key gets back the nth Bundle exactly as
    // written.
    states = new SimpleArrayMap<>(n);
    for (int i = 0; i < n; i++) {
      states.put(keys[i], values[i]);
    }
  }
}
