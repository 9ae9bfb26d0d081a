/*
 * Each TestResult it receives is written into three text views of the fragment: the date view,
 * then the doctor name view, then the message view. Each view is checked for null just before it
 * is written, so if a later view is missing, the earlier ones already show the new result when the
 * exception is thrown.
 */
package app.testresults2;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import labresults.TestResult;

/**
 * Shows the last test result on the {@link TestResultsFragment} views.
 */
public final class LastTestResultObserver implements Observer<TestResult> {

    /**
     * Nested test results screen
     */
    public final TestResultsFragment fragment;

    public LastTestResultObserver(final TestResultsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(TestResult it) {
        TestResultsFragment testResultsFragment = fragment;
        TextView textView = testResultsFragment.resultDateView;
        // A null view means the fragment has not bound its views yet, for example before its view
        // is created. The helper throws, and throw null is never reached.
        if (textView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("lastTestResultDate");
            throw null;
        } else {
            textView.setText(it.date);
            textView = testResultsFragment.doctorNameView;
            if (textView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("lastTestResultDoctorName");
                throw null;
            } else {
                textView.setText(it.doctorName);
                textView = testResultsFragment.messageContentView;
                if (textView == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("lastTestResultDescription");
                    throw null;
                } else {
                    textView.setText(it.messageContent);
                }
            }
        }
    }
}
