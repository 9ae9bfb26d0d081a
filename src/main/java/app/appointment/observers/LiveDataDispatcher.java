package app.appointment.observers;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.childcallcenter.views.ChildCallCenterActivity;
import com.renletix.obnetec.ui.custom.autocompletemvvm.AutoCompleteView;
import com.renletix.obnetec.ui.custom.singlelinetextinput.SingleLineTextInput;
import com.renletix.obnetec.ui.rensarel.drugsnotrenewed.view.DrugsNotRenewedAdapter;
import com.renletix.obnetec.ui.rensarel.drugsnotrenewed.view.DrugsNotRenewedFragment;
import com.renletix.obnetec.ui.rensarel.drugsnotrenewed.view.FragmentSelectionListener;
import com.renletix.obnetec.ui.pelritix.views.PelriTixActivity;
import com.renletix.obnetec.ui.singlefamilymemberpicker.SingleFamilyMemberPickerFragment;
import com.renletix.obnetec.ui.visitsummary.views.VisitSummaryActivity;

import appointments.datepicker.DatePickerFragment;
import labs.tracked.TrackedTestsFragment;

/**
 * Merged LiveData observer: the kind picks the screen (or view) the value belongs to, and target
 * is that screen. Kinds whose body is lost only receive the value (0, 1, 4, 9, 13, 14, 17, 19).
 */
public final class LiveDataDispatcher implements Observer {
    public final Object target;
    public final int kind;

    public LiveDataDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 2:
                // The time picker reports whether a valid time is chosen; that enables confirm.
                ((DatePickerFragment) target).confirmButton.setEnabled(Boolean.TRUE.equals(value));
                return;
            case 5: {
                // The baby registration's process summary: its icon and title.
                zenteria.ZenteRiaSummaryFragment fragment = (zenteria.ZenteRiaSummaryFragment) target;
                fragment.formState = (app.zenteria.ZenteRiaProcessSummaryEntity) value;
                fragment.binding.icon.setImageResource(fragment.formState.screenIc);
                fragment.binding.titleView.setText(fragment.formState.title);
                return;
            }
            case 6:
                ((ChildCallCenterActivity) target).setTitle((String) value);
                return;
            case 7:
                AutoCompleteView.onErrorMessageChanged((AutoCompleteView<?>) target, (String) value);
                return;
            case 10:
                // The command carries the frame drawable set by SingleLineUiModel.setFrameDrawable.
                ((SingleLineTextInput) target).editText.setBackgroundResource((Integer) value);
                return;
            case 11: {
                // The drug rows of the screen: the adapter logs yes/no answers through the fragment.
                DrugsNotRenewedFragment fragment = (DrugsNotRenewedFragment) target;
                fragment.adapter = new DrugsNotRenewedAdapter((java.util.List<model.ListItem>) value, new FragmentSelectionListener(fragment));
                fragment.recyclerView.setAdapter(fragment.adapter);
                return;
            }
            case 15:
                ((PelriTixActivity) target).loadingAnimator.setLoading((Boolean) value);
                return;
            case 16:
                ((SingleFamilyMemberPickerFragment) target).pickerTextView.setText((String) value);
                return;
            case 20:
                ((VisitSummaryActivity) target).binding.setLoading((Boolean) value);
                return;
            case 25:
                // true shows the no-results panel, false the list.
                ((TrackedTestsFragment) target).setProgressVisible(Boolean.TRUE.equals(value));
                return;
            default:
                // Body lost: nothing in the screen tells what the value drives.
                return;
        }
    }
}
