package k40;

import androidx.fragment.app.Fragment;

/**
 * A secondary screen whose close button (ViewClickListener kind 18) finishes the host activity.
 * It has no view of its own beyond what the host gives it.
 */
public class SecondaryFragment extends Fragment {
}
