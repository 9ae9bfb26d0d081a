/*
 * Reacts to values published for UpdatePersonalDetailsFragment, with the kind fixed at
 * construction choosing one of seven branches (0 to 5 and default). Each branch casts the value to
 * the type its stream carries, so an instance must be observed only on a stream of that type. The
 * branches reset mailingStreetField or residenceCityField on false, forward the member id argument
 * to photoViewModel, show a one-button dialog, hide the loader, switch the address layout to match
 * sameAddressRadio, or restart the mailing city search, whose results reach ListConsumer on the
 * main thread.
 */
package updatepersonaldetails.listeners;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsFragment;
import app.alsaza.viewmodel.ListConsumer;
import app.alsaza.viewmodel.PersonalDetailsViewModel;

import app.flutter.handlers.ErrorLogConsumer;
import app.common.AlertDialogHelper;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

import java.util.ArrayList;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class FragmentObserver implements Observer {
    public final UpdatePersonalDetailsFragment fragment;
    // Selects which stream of the view model this observer handles
    public final int kind;

    public FragmentObserver(UpdatePersonalDetailsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object v) {
        switch (kind) {
            case 0: {
                UpdatePersonalDetailsFragment screen = this.fragment;
                Boolean value = (Boolean) v;
                // Null and true are ignored; only an explicit false resets the field.
                if (value != null && !value) {
                    screen.viewModel.mailingStreetField.reset();
                }
                break;
            }
            case 1: {
                UpdatePersonalDetailsFragment screen = this.fragment;
                // The published value is unused; the member id comes from the fragment arguments,
                // which must hold ARG_MEMBER_ID.
                String memberId = screen.getArguments().getString("ARG_MEMBER_ID");
                screen.photoViewModel.textEvent.setValue(memberId);
                break;
            }
            case 2: {
                Fragment screen = this.fragment;
                // The value is unused; each emission builds a new one-button dialog and hands it
                // to AlertDialogHelper.show.
                DialogButton.Builder buttonBuilder = new DialogButton.Builder(R.string.screen_event_dialog_button);
                buttonBuilder.listener = ui.dialog2.DialogButtonActions.R;
                DialogButton button = new DialogButton(buttonBuilder);
                CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(screen.requireActivity());
                dialogBuilder.iconResId = R.drawable.ic_summary_options_number;
                dialogBuilder.title = screen.getString(R.string.fragment_screen_2);
                dialogBuilder.message = screen.getString(R.string.fragment_screen);
                dialogBuilder.positiveButton = button;
                AlertDialogHelper.show(dialogBuilder);
                break;
            }
            case 3: {
                UpdatePersonalDetailsFragment screen = this.fragment;
                screen.actionListener.hideLoader();
                break;
            }
            case 4: {
                UpdatePersonalDetailsFragment screen = this.fragment;
                boolean checked = ((Boolean) v).booleanValue();
                // The layout is changed only when the radio already matches the value; otherwise
                // this call just sets the radio and leaves visibility as it was.
                if (screen.sameAddressRadio.isChecked() == checked) {
                    if (checked) {
                        // The yes branch shows cityInput and hides both street views.
                        screen.cityInput.setVisibility(View.VISIBLE);
                        screen.secondaryStreetInput.setVisibility(View.GONE);
                        screen.secondaryAddressView.setVisibility(View.GONE);
                        screen.fillEmailField();
                    } else {
                        // The mailing post box text is emptied before switching to the address fields.
                        screen.viewModel.mailingPostBoxField.text = "";
                        screen.cityInput.setVisibility(View.GONE);
                        screen.secondaryStreetInput.setVisibility(View.VISIBLE);
                        screen.secondaryAddressView.setVisibility(View.VISIBLE);
                        // cityInput is hidden in this branch, so its error is cleared too.
                        screen.clearError(screen.cityInput);
                        screen.fillAddressFields();
                    }
                } else {
                    screen.sameAddressRadio.setChecked(checked);
                }
                break;
            }
            case 5: {
                UpdatePersonalDetailsFragment screen = this.fragment;
                Boolean value = (Boolean) v;
                // As in kind 0, only an explicit false resets, here residenceCityField.
                if (value != null && !value) {
                    screen.viewModel.residenceCityField.reset();
                }
                break;
            }
            default: {
                UpdatePersonalDetailsFragment screen = this.fragment;
                String query = (String) v;
                // previous and current read the same label before anything changes; previous is
                // kept to decide, after the reset below, whether the dependent inputs are cleared.
                String previous = screen.viewModel.mailingCityField.label.getValue();
                PersonalDetailsViewModel viewModel = screen.viewModel;
                String current = viewModel.mailingCityField.label.getValue();
                // Example: label "A" with query "A" does nothing here, while query "AB" clears
                // label, selection (-1) and items before searching.
                if (TextUtils.isEmpty(current) || !current.equals(query)) {
                    viewModel.mailingCityField.setLabel("");
                    viewModel.mailingCityField.setSelectedIndex(-1);
                    viewModel.mailingCityField.setItems(new ArrayList<>());
                    // An empty query only empties the list; otherwise searchCities runs on the io
                    // scheduler and ListConsumer receives results on the main thread, with the
                    // Disposable kept in viewModel.disposables.
                    if (query.length() != 0) {
                        viewModel.disposables.add(viewModel.addressDataSource.searchCities(query)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ListConsumer(viewModel, query, 0), ErrorLogConsumer.emptyErrorHandler));
                    }
                }

                // A null label means nothing was chosen yet, so the dependent inputs are left
                // alone; any other label that differs from the query clears them.
                if (previous != null && !previous.equals(query)) {
                    screen.secondaryStreetInput.resetState();
                    screen.cityInput.setInputText("");
                }
                break;
            }
        }
    }
}
