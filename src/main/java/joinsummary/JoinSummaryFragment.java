/*
 * Builds the summary in code as a vertical LinearLayout: one row per member, then the start date
 * as day/month/year. A missing bundle, member list or start key each leaves only that part out, so
 * with no arguments the screen is empty.
 */
package joinsummary;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import joinresult.JoinMember;

import java.util.ArrayList;
import java.util.Date;

/**
 * The summary after a successful join: the joined members (MEMBERS_LIST, each name and value) and
 * the date the insurance starts (SUCCEED_START_TIME, milliseconds).
 */
public class JoinSummaryFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        Bundle arguments = getArguments();
        if (arguments != null) {
            ArrayList<JoinMember> members = arguments.getParcelableArrayList("MEMBERS_LIST");
            if (members != null) {
                for (JoinMember member : members) {
                    TextView row = new TextView(inflater.getContext());
                    // A null name or value prints as "null" through string concatenation.
                    row.setText(member.name + " " + member.value);
                    layout.addView(row);
                }
            }
            // containsKey decides, not the value: getLong returns 0 for a missing key, which would
            // show the epoch date instead of nothing.
            if (arguments.containsKey("SUCCEED_START_TIME")) {
                TextView startView = new TextView(inflater.getContext());
                // Formatted in the device's default time zone, so a time near midnight can show a
                // different day on another device.
                startView.setText(DateFormat.format("dd/MM/yyyy", new Date(arguments.getLong("SUCCEED_START_TIME"))));
                layout.addView(startView);
            }
        }
        return layout;
    }
}
