/*
 * Shows a list of test results in a RecyclerView, one row per result, inflated from
 * item_test_results. Each row's holder looks up its date, doctor name and message views once, and
 * onBindViewHolder fills them from the result at the given position.
 */
package app.testresults3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renletix.obnetec.R;

import java.util.List;

import labresults.TestResult;

public final class TestResultsAdapter extends RecyclerView.Adapter<TestResultsAdapter.TestResultViewHolder> {
    /**
     * Held by reference and read on every count and bind; changes to it appear only after the
     * adapter is told to refresh.
     */
    public final List<TestResult> testResults;

    public static final class TestResultViewHolder extends RecyclerView.ViewHolder {
        public final TextView dateView;
        public final TextView doctorNameView;
        public final TextView messageContentView;

        public TestResultViewHolder(View view) {
            super(view);
            this.dateView = (TextView) view.findViewById(R.id.test_result_date);
            this.doctorNameView = (TextView) view.findViewById(R.id.doctor_name);
            this.messageContentView = (TextView) view.findViewById(R.id.message_content);
        }
    }

    public TestResultsAdapter(List<TestResult> testResults) {
        super();
        this.testResults = testResults;
    }

    @Override
    public final int getItemCount() {
        return this.testResults.size();
    }

    @Override
    public final void onBindViewHolder(TestResultViewHolder testResultViewHolder, int position) {
        TestResult testResult = this.testResults.get(position);
        testResultViewHolder.dateView.setText(testResult.date);
        String doctorName = testResult.doctorName;
        // A null or empty name clears the doctor view's text.
        if (!(doctorName == null || doctorName.length() == 0)) {
            testResultViewHolder.doctorNameView.setText(doctorName);
        } else {
            // Rows are recycled, so the text is set even when there is no name; skipping it would
            // leave the previous result's doctor showing.
            testResultViewHolder.doctorNameView.setText("");
        }
        testResultViewHolder.messageContentView.setText(testResult.messageContent);
    }

    @Override
    public final TestResultViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the row's layout parameters are resolved.
        return new TestResultViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_test_results, viewGroup, false));
    }
}
