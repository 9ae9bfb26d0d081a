package underage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renletix.obnetec.R;

/**
 * Tells a member under age that this area is not open to them. The screen title comes from the
 * arguments (ARGS_SCREEN_TITLE); without it the layout's title stays.
 */
public final class UnderAgeFragment extends Fragment {
    public static final String ARGS_SCREEN_TITLE = "ARGS_SCREEN_TITLE";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_under_age, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String title = getArguments() == null ? null : getArguments().getString(ARGS_SCREEN_TITLE);
        if (title != null) {
            ((TextView) view.findViewById(R.id.tvUnderAgeTitle)).setText(title);
        }
    }
}
