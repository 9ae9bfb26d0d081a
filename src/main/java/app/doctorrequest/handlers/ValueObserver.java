/*
 * Relays a single LiveData value into the doctor-request fragment, with the type fixed at
 * construction deciding which part. Type 0 takes a Boolean for whether the description may be
 * empty. Type 1 takes a Boolean that shows or hides the date block, and any other type takes an
 * Integer resource id used as the date block's background.
 */
package app.doctorrequest.handlers;

import android.view.View;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.rensarel.requestfromdoctor.RequestFromDoctorFragment;
import com.obnetec.customviews.ui.textinput.view.TextInputView;

public final class ValueObserver implements Observer {
    /**
     * Types 0 and 1 expect Boolean values and the rest Integer; a null emission fails when
     * unboxed.
     */
    public final int type;
    public final RequestFromDoctorFragment fragment;

    public ValueObserver(RequestFromDoctorFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (type) {
            case 0:
                {
                    RequestFromDoctorFragment fragment = this.fragment;
                    boolean booleanValue = (Boolean) o;
                    fragment.descriptionInput.setAllowEmpty(booleanValue);
                    TextInputView textInput = fragment.descriptionInput;
                    // Validation runs at once so the input's state reflects the new empty rule
                    // without waiting for another edit.
                    textInput.validate();
                    return;
                }
            case 1:
                {
                    RequestFromDoctorFragment fragment = this.fragment;
                    int visibility;
                    if ((Boolean) o) {
                        // The five date views always switch together.
                        visibility = View.VISIBLE;
                    } else {
                        visibility = View.GONE;
                    }
                    // GONE rather than INVISIBLE, so hidden date views take no layout space.
                    fragment.datesHeader.setVisibility(visibility);
                    fragment.startDateLabel.setVisibility(visibility);
                    fragment.endDateLabel.setVisibility(visibility);
                    fragment.startDateContainer.setVisibility(visibility);
                    fragment.divider.setVisibility(visibility);
                    return;
                }
            default:
                {
                    RequestFromDoctorFragment fragment = this.fragment;
                    int intValue = (Integer) o;
                    fragment.divider.setBackgroundResource(intValue);
                    fragment.startDateContainer.setBackgroundResource(intValue);
                    return;
                }
        }
    }
}
