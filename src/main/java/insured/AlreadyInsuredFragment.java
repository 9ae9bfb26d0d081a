package insured;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The join flow's end when the member (ARGUMENT_ALL_FAMILY_MEMBERS_INSURED: the whole family) is
 * already insured: shows the title it is given under ARG_TITLE.
 */
public class AlreadyInsuredFragment extends Fragment {
    public String title;
    public boolean allFamilyMembersInsured;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            title = arguments.getString("ARG_TITLE");
            allFamilyMembersInsured = arguments.getBoolean("ARGUMENT_ALL_FAMILY_MEMBERS_INSURED", false);
        }
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(inflater.getContext());
        titleView.setText(title);
        layout.addView(titleView);
        return layout;
    }
}
