package guidelinescreen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renletix.obnetec.R;

/**
 * The body of the usage guidelines screen: one text filled by its presenter.
 */
public final class UsageGuidelinesFragment extends Fragment {
    public UsageGuidelinesPresenter presenter;
    public TextView contentText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.medications_drug_usage_guidelines, container, false);
        contentText = view.findViewById(R.id.expandable_text);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a recreation the activity builds no presenter, and the restored text stays.
        if (presenter != null) {
            presenter.start();
        }
    }

    public final void showContent(CharSequence content) {
        contentText.setText(content);
    }
}
