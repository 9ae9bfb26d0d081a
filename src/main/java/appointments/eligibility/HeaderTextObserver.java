/*
 * Observer that writes String LiveData into the fragment's header: kind 0, on visitTitleState,
 * sets titleView as given, null included. Any other kind, used with buttonLiveData, sets
 * subtitleView and makes it visible only for non-empty text, so empty or null values leave the
 * subtitle untouched.
 */
package appointments.eligibility;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.common2.AppUtils;

import java.util.Objects;

public final class HeaderTextObserver implements Observer<String> {

    public final int kind;
    public final EligibilityFragment fragment;

    @Override
    public void onChanged(@Nullable String text) {
        switch (kind) {
            case 0:
                fragment.titleView.setText(text);
                break;
            default:
                Objects.requireNonNull(fragment);
                if (!AppUtils.isNullOrEmpty(text)) {
                    fragment.subtitleView.setText(text);
                    fragment.subtitleView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    public HeaderTextObserver(EligibilityFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
