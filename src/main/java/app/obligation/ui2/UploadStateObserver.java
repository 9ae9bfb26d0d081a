/*
 * Reacts when the view model reports a details section by bringing that section into view and
 * announcing its error to accessibility services. Null values and sections other than PHONE and
 * FILES are ignored. For PHONE, a runnable bound to the fragment with selector 29 is posted to the
 * phone container after 100 ms. For FILES, the fragment scrolls to the file list button at once.
 * Either way, the content description of the section's error text view is then announced.
 */
package app.obligation.ui2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import app.obligation.adddetails.ObligationAddDetailsViewModel;

public final class UploadStateObserver implements Observer {
    public final ObligationRequestFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ObligationAddDetailsViewModel.DetailsSection activeSection = (ObligationAddDetailsViewModel.DetailsSection) obj;
        ObligationRequestFragment fragment = this.fragment;
        if (activeSection != null) {
            switch (activeSection) {
                case PHONE: {
                    // announce the phone error for accessibility
                    View phoneContainer = fragment.phoneContainer;
                    // The phone container must be bound before a PHONE value arrives, or Kotlin's
                    // uninitialized-property exception is thrown.
                    if (phoneContainer == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("phoneContainer");
                        throw null;
                    }
                    // The posted runnable runs 100 ms later, while the announcement below runs
                    // now, so the announcement comes first.
                    phoneContainer.postDelayed(new androidx.activity.e_2(fragment, 29), 100L);
                    View rootView = fragment.getView();
                    // getView is null before the view is created and after it is destroyed; then
                    // no announcement is made, though the container check has already run.
                    if (rootView != null) {
                        View errorView = fragment.phoneErrorTextView;
                        if (errorView == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("phoneErrorTextView");
                            throw null;
                        }
                        rootView.announceForAccessibility(errorView.getContentDescription());
                    }
                    break;
                }
                case FILES: {
                    // scroll to the file list button and announce its error
                    LinearLayout fileListButton = fragment.fileListButton;
                    if (fileListButton == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fileListButton");
                        throw null;
                    }
                    // The scroll happens right away, unlike the delayed post in the PHONE branch.
                    fragment.scrollToView(fileListButton);
                    View rootView = fragment.getView();
                    if (rootView != null) {
                        View errorView = fragment.fileListErrorTextView;
                        if (errorView == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fileListErrorTextView");
                            throw null;
                        }
                        rootView.announceForAccessibility(errorView.getContentDescription());
                    }
                    break;
                }
            }
        }
    }

    public UploadStateObserver(ObligationRequestFragment fragment) {
        this.fragment = fragment;
    }
}
