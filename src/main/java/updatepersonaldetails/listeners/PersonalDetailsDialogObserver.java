/*
 * Reacts to values published for UpdatePersonalDetailsFragment, with the kind fixed at
 * construction choosing one of eight branches (0 to 6 and default). Each branch casts the value to
 * the type its stream carries, and kinds 1, 4 and 5 unbox a Boolean directly, so those streams
 * must not publish null. The branches replace the screen with PersonalDetailsFragment, build a
 * bottom sheet of two or three icon items, open a File in an external viewer, toggle the loading
 * view, lay out the address section from the selected option, restart the residence street search,
 * or reset mailingCityField. Street results return through ListConsumer on the main thread, with
 * the subscription held in viewModel.disposables.
 */
package updatepersonaldetails.listeners;

import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsFragment;
import app.alsaza.viewmodel.ListConsumer;
import app.alsaza.viewmodel.PersonalDetailsViewModel;

import address.City;
import android.util.Log;
import app.flutter.handlers.ErrorLogConsumer;
import app.errordialog.ErrorDialogAction;
import app.listing.IconTextAdapter;
import app.obligation.ui2.BottomSheetItemClickListener;
import app.ui.base.BaseViewModel;
import member.data.FlagPair;
import member.remarks.Span;
import ui.personaldetails.PersonalDetailsFragment;

import java.io.File;
import java.util.ArrayList;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class PersonalDetailsDialogObserver implements Observer {
    public final UpdatePersonalDetailsFragment fragment;
    // Selects which stream of the view model this observer handles
    public final int kind;

    public PersonalDetailsDialogObserver(UpdatePersonalDetailsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object v) {
        switch (kind) {
            case 0: {
                UpdatePersonalDetailsFragment screen = this.fragment;
                FlagPair args = (FlagPair) v;
                // With no FlagPair there is nothing to navigate with, so only the loader is
                // hidden.
                if (args == null) {
                    new Throwable("SummaryScreenArgs is null");
                    screen.actionListener.hideLoader();
                } else {
                    boolean firstFlag = args.isFirstFlag;
                    boolean secondFlag = args.isSecondFlag;
                    // PersonalDetailsFragment replaces the content of R.id.fragment_container
                    // under the given tag, taking the customer's id code and number plus both
                    // flags; isSecondFlag is stored under "a_ius" and isFirstFlag under "a_im".
                    // The transaction is not added to the back stack.
                    FragmentTransaction transaction = screen.getFragmentManager().beginTransaction();
                    int idCode = screen.customerInfo.getIdCode();
                    String idNumber = screen.customerInfo.getIdNumber();
                    Bundle bundle = new Bundle();
                    Fragment summaryFragment = new PersonalDetailsFragment();
                    bundle.putInt("a_ic", idCode);
                    bundle.putString("a_in", idNumber);
                    bundle.putBoolean("a_ius", secondFlag);
                    bundle.putBoolean("a_im", firstFlag);
                    summaryFragment.setArguments(bundle);
                    transaction.replace(R.id.fragment_container, summaryFragment, "UpdatePersonalDetailsSummaryFragment");
                    transaction.commit();
                }
                break;
            }
            case 1: {
                UpdatePersonalDetailsFragment screen = this.fragment;
                // The value is unboxed directly, so a null would throw; true adds the third item.
                boolean withThirdOption = (Boolean) v;
                View view = screen.getLayoutInflater().inflate(R.layout.fragment_medicine_approval_request_sheet_view, null);
                BottomSheetDialog dialog = new BottomSheetDialog(screen.getContext());
                // The inflated view is attached to the dialog before its title and list are
                // filled, and findViewById below looks inside this view, not the fragment's
                // layout.
                dialog.setContentView(view);
                // The title fills the personal_details_screen format with the first name from the
                // view model's customerInfo, which must be set before this fires.
                String title = String.format(screen.getString(R.string.personal_details_screen), screen.viewModel.customerInfo.getFirstNameHebrew());
                ((TextView) view.findViewById(R.id.title_view_7)).setText(title);
                // Positions in this list are what the item click listener receives: 0 and 1 always
                // exist, and 2 only when withThirdOption is true.
                ArrayList<Span> items = new ArrayList<>();
                items.add(new Span(R.drawable.ic_personal_details_icon_text_item_2, R.string.personal_details_icon_text_item));
                items.add(new Span(R.drawable.ic_medicine_approval_request_span_2, R.string.camera));
                if (withThirdOption) {
                    items.add(new Span(R.drawable.ic_personal_details_icon_text_item, R.string.delete_picture));
                }
                ListView listView = (ListView) view.findViewById(R.id.icon_spans);
                listView.setAdapter(new IconTextAdapter(screen.getContext(), items));
                listView.setOnItemClickListener(new BottomSheetItemClickListener(screen, dialog, 1));
                dialog.show();
                break;
            }
            case 2: {
                UpdatePersonalDetailsFragment screen = this.fragment;
                Boolean value = (Boolean) v;
                if (value != null && value) {
                    // Only true schedules DialogRunnable(screen, 1), 50 ms later on the Looper of
                    // the thread running this observer; null and false do nothing.
                    new Handler().postDelayed(new DialogRunnable(screen, 1), 50L);
                }
                break;
            }
            case 3: {
                UpdatePersonalDetailsFragment screen = this.fragment;
                File file = (File) v;
                // Loading is switched off first, so it ends whether or not the viewer starts.
                screen.photoViewModel.setLoading(false);
                try {
                    // getUriForFile throws IllegalArgumentException when the file lies outside the
                    // provider's configured paths, and startActivity throws
                    // ActivityNotFoundException when no app handles ACTION_VIEW; both land in the
                    // catch below.
                    Uri uri = FileProvider.getUriForFile(screen.getContext(), "com.renletix.obnetec.fileprovider", file);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    // Grants the viewing app read access to the content URI.
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    screen.startActivity(intent);
                } catch (Exception e) {
                    BaseViewModel viewModel = screen.viewModel;
                    // The failure is logged at WARN under the view model's tag and then passed to
                    // handleError with DISMISS_ONLY.
                    Timber.tag("UpdatePersonalDetailsFragmentViewModel").log(Log.WARN, e);
                    viewModel.handleError(e, ErrorDialogAction.DISMISS_ONLY);
                }
                break;
            }
            case 4: {
                UpdatePersonalDetailsFragment screen = this.fragment;
                // true hides loadingView and false shows it; the value is unboxed, so null would
                // throw.
                boolean hidden = (Boolean) v;
                if (hidden) {
                    screen.loadingView.setVisibility(View.GONE);
                } else {
                    screen.loadingView.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 5: {
                UpdatePersonalDetailsFragment screen = this.fragment;
                boolean selected = (Boolean) v;
                // This first pass sets radioContainer and secondaryStreetInput from selected; the
                // branch at the end sets the final visibility of all four address views.
                int visibility = selected ? View.VISIBLE : View.GONE;
                screen.radioContainer.setVisibility(visibility);
                screen.secondaryStreetInput.setVisibility(visibility);
                // The two options always get opposite selected states.
                screen.sameAddressRadio.setSelected(selected);
                screen.noOption.setSelected(!selected);

                CharSequence yesText = screen.sameAddressRadio.getText();
                String yesState;
                if (selected) {
                    yesState = screen.getString(R.string.chosen);
                } else {
                    yesState = screen.getString(R.string.member_list_semantics_text);
                }
                // Each option's content description is "<button text>, <state>", with the chosen
                // string on the selected option and member_list_semantics_text on the other, so
                // screen readers announce which one is selected.
                screen.sameAddressRadio.setContentDescription(new StringBuilder().append(yesText).append(", ").append(yesState).toString());

                CharSequence noText = screen.noOption.getText();
                String noState;
                if (!selected) {
                    noState = screen.getString(R.string.chosen);
                } else {
                    noState = screen.getString(R.string.member_list_semantics_text);
                }
                screen.noOption.setContentDescription(new StringBuilder().append(noText).append(", ").append(noState).toString());

                // Colours swap in step: the option marked selected is drawn white and the other
                // yale_blue.
                screen.sameAddressRadio.setTextColor(androidx.core.content.ContextCompat.getColor(screen.requireActivity(), selected ? R.color.white : R.color.yale_blue));
                screen.noOption.setTextColor(androidx.core.content.ContextCompat.getColor(screen.requireActivity(), selected ? R.color.yale_blue : R.color.white));

                // When selected, the layout follows sameAddressRadio's checked state as
                // FragmentObserver kind 4 does, but without emptying mailingPostBoxField or
                // clearing cityInput's error; when not selected every address view is hidden and
                // errors on streetInput and cityInput are cleared.
                if (selected) {
                    screen.radioContainer.setVisibility(View.VISIBLE);
                    if (screen.sameAddressRadio.isChecked()) {
                        screen.secondaryStreetInput.setVisibility(View.GONE);
                        screen.secondaryAddressView.setVisibility(View.GONE);
                        screen.cityInput.setVisibility(View.VISIBLE);
                        screen.fillEmailField();
                    } else {
                        screen.secondaryStreetInput.setVisibility(View.VISIBLE);
                        screen.secondaryAddressView.setVisibility(View.VISIBLE);
                        screen.cityInput.setVisibility(View.GONE);
                        screen.fillAddressFields();
                    }
                } else {
                    screen.radioContainer.setVisibility(View.GONE);
                    screen.secondaryStreetInput.setVisibility(View.GONE);
                    screen.secondaryAddressView.setVisibility(View.GONE);
                    screen.cityInput.setVisibility(View.GONE);
                    screen.clearError(screen.streetInput);
                    screen.clearError(screen.cityInput);
                }
                break;
            }
            case 6: {
                UpdatePersonalDetailsFragment screen = this.fragment;
                String query = (String) v;
                // previous and current read residenceStreetField's label before any change;
                // previous is used after the reset to decide whether streetInput is cleared.
                String previous = screen.viewModel.residenceStreetField.label.getValue();
                PersonalDetailsViewModel viewModel = screen.viewModel;
                String current = viewModel.residenceStreetField.label.getValue();
                // There is no empty-query check here: any differing query, even an empty one,
                // clears the field and, if a residence city is chosen, requests its streets by the
                // city's sub id.
                if (TextUtils.isEmpty(current) || !current.equals(query)) {
                    viewModel.residenceStreetField.setLabel("");
                    viewModel.residenceStreetField.setSelectedIndex(-1);
                    viewModel.residenceStreetField.setItems(new ArrayList<>());
                    ListConsumer onResult = new ListConsumer(viewModel, query, 1);
                    ErrorLogConsumer onError = ErrorLogConsumer.updatePersonalDetailsFragmentErrorHandler;
                    City city = viewModel.residenceCityField.getSelectedItem();
                    // With no residence city selected the field is cleared but nothing is
                    // requested, since streets are looked up per city.
                    if (city != null) {
                        viewModel.disposables.add(viewModel.addressDataSource.getStreets(city.getSubId(), query)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(onResult, onError));
                    }
                }

                // Only a label that was set and differs from the query clears streetInput; a null
                // label leaves it as is.
                if (previous != null && !previous.equals(query)) {
                    screen.clearInput(screen.streetInput);
                }
                break;
            }
            default: {
                UpdatePersonalDetailsFragment screen = this.fragment;
                Boolean value = (Boolean) v;
                // Only an explicit false resets mailingCityField; null and true are ignored.
                if (value != null && !value) {
                    screen.viewModel.mailingCityField.reset();
                }
                break;
            }
        }
    }
}
