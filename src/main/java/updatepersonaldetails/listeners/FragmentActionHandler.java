/*
 * Serves as both an Rx Consumer and an autocomplete scroll listener for
 * UpdatePersonalDetailsFragment, and kind picks the branch in both methods. Kind 0 sends errors to
 * errorManager and scrolls to the city input when suggestions arrive. Any other kind applies a
 * chosen City to the residence city field and scrolls to the street input.
 */
package updatepersonaldetails.listeners;

import address.City;
import com.renletix.obnetec.ui.custom.autocompletemvvm.AutoCompleteView;
import com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsFragment;
import app.errordialog.ErrorDialogAction;
import io.reactivex.functions.Consumer;

public final class FragmentActionHandler implements Consumer, AutoCompleteView.ScrollListener {
    public final UpdatePersonalDetailsFragment fragment;
    public final int kind;

    public FragmentActionHandler(UpdatePersonalDetailsFragment updatePersonalDetailsFragment, int kind) {
        this.kind = kind;
        this.fragment = updatePersonalDetailsFragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                UpdatePersonalDetailsFragment fragment2 = this.fragment;

                Throwable error = (Throwable) obj;
                // handleError receives EXIT_ACTIVITY, unlike FragmentConsumer kind 0, which only
                // logs its error.
                fragment2.errorManager.handleError(error, ErrorDialogAction.EXIT_ACTIVITY);
                return;
            default:
                UpdatePersonalDetailsFragment fragment = this.fragment;

                City city = (City) obj;
                // The city's name is passed twice: once as the field's selected label and once to
                // the analytics city tracker.
                fragment.viewModel.residenceCityField.setSelection(city, city.getName());
                fragment.viewModel.args.getAnalytics().getCityTracker().trackCity(city.getName());
        }
    }

    @Override
    public final void onSuggestionsReady() {
        switch (this.kind) {
            case 0:
                UpdatePersonalDetailsFragment fragment2 = this.fragment;

                fragment2.scrollToView(fragment2.cityInput);
                return;
            default:
                UpdatePersonalDetailsFragment fragment = this.fragment;

                fragment.scrollToView(fragment.streetInput);
                return;
        }
    }
}
