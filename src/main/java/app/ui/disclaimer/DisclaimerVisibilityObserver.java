/*
 * One LiveData observer class drives a CheckableDisclaimerView by the type fixed at construction.
 * Types 0 and 1 take an Integer resource id and load it through setTextFromResource into the title
 * or subtitle. Any other type takes a Boolean error flag that switches the subtitle between
 * VISIBLE and GONE and swaps the check box drawable to match.
 */
package app.ui.disclaimer;

import android.view.View;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.custom.checkabledislaimer.CheckableDisclaimerView;

public final class DisclaimerVisibilityObserver implements Observer {
    public final int type;
    public final CheckableDisclaimerView disclaimer;

    @Override
    public final void onChanged(Object obj) {
        int currentType = this.type;
        CheckableDisclaimerView checkableDisclaimerView = this.disclaimer;
        switch (currentType) {
            case 0:
                Integer textResId = (Integer) obj;
                // intValue() throws NullPointerException if the LiveData holds null, so the holder
                // must carry a resource id before this observer fires.
                checkableDisclaimerView.setTextFromResource(checkableDisclaimerView.binding.titleView, textResId.intValue());
                return;
            case 1:
                Integer errorResId = (Integer) obj;
                // Same as type 0, but it targets the subtitle view.
                checkableDisclaimerView.setTextFromResource(checkableDisclaimerView.binding.subtitleView, errorResId.intValue());
                return;
            default:
                // A null Boolean throws NullPointerException at booleanValue(). false (no error)
                // takes the path below.
                Boolean hasError = (Boolean) obj;
                // an error shows the error text and swaps the check box drawable
                if (hasError.booleanValue()) {
                    // GONE below also frees the error text's layout space.
                    checkableDisclaimerView.binding.subtitleView.setVisibility(View.VISIBLE);
                    checkableDisclaimerView.binding.checkBox.setButtonDrawable(R.drawable.ic_disclaimer_visibility_button_drawable);
                    return;
                }
                // No error: the subtitle is hidden and the check box gets the other drawable, so
                // the two branches always set both properties together.
                checkableDisclaimerView.binding.subtitleView.setVisibility(View.GONE);
                checkableDisclaimerView.binding.checkBox.setButtonDrawable(R.drawable.ic_disclaimer_visibility_button_drawable_2);
                return;
        }
    }

    public DisclaimerVisibilityObserver(CheckableDisclaimerView checkableDisclaimerView, int type) {
        this.type = type;
        this.disclaimer = checkableDisclaimerView;
    }
}
