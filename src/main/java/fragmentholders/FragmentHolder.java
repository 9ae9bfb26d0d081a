package fragmentholders;

import androidx.fragment.app.Fragment;

/** Holds the fragment whose dialog button (startup CallbackDispatcher kind 10) finishes its activity. */
public final class FragmentHolder {
    public final Fragment fragment;

    public FragmentHolder(Fragment fragment) {
        this.fragment = fragment;
    }
}
