/*
 * On every layout pass, passes the fragment's activity and root view height to the presenter,
 * which then shows or hides the submit button.
 */
package app.updatedetails;

import android.view.ViewTreeObserver;

public final class KeyboardHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final UpdateDetailsFragment fragment;

    public KeyboardHeightListener(UpdateDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        fragment.presenter.startActivityForResultFor(fragment.getActivity(), fragment.rootView.getHeight());
    }
}
