/*
 * Reacts to values published for UpdatePersonalDetailsFragment, with the kind fixed at
 * construction choosing one of seven branches (0 to 5 and default). Each branch casts the value to
 * its stream's type. The branches restart the mailing street and residence city searches, draw the
 * profile image, open the seniority dialog, store a newly loaded CustomerInfo and derive its image
 * and under-18 message from it, show a notice, or reset residenceStreetField. Search results
 * return on the main thread through SwitchCallback or DispatchingCallback, with each subscription
 * held in viewModel.disposables.
 */
package updatepersonaldetails.listeners;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ObnetecApp;
import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.user.CustomerInfo;
import com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsFragment;
import app.alsaza.viewmodel.PersonalDetailsViewModel;

import address.City;
import android.view.View;
import app.callbacks.DispatchingCallback;
import app.callbacks.SwitchCallback;
import app.common2.DensityUtils;
import app.common2.TempFileCache;
import app.flutter.handlers.ErrorLogConsumer;
import member.data.InsuranceSeniorityApprovalEntity;
import member.data.MemberProfileImageData;
import seniority.SeniorityDialog;

import java.util.ArrayList;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.customer.SignedInCustomer;

public final class PersonalDetailsObserver implements Observer {
    public final UpdatePersonalDetailsFragment fragment;
    // Selects which stream of the view model this observer handles
    public final int kind;

    public PersonalDetailsObserver(UpdatePersonalDetailsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object v) {
        // The -1 passed as the selected index whenever a field is cleared, as in the other
        // observers.
        Integer noSelection = -1;

        switch (kind) {
            case 0: {
                UpdatePersonalDetailsFragment screen = this.fragment;
                String query = (String) v;
                // previous and current read mailingStreetField's label before any change; previous
                // decides, after the reset, whether streetInput is cleared.
                String previous = screen.viewModel.mailingStreetField.label.getValue();
                PersonalDetailsViewModel viewModel = screen.viewModel;
                String current = viewModel.mailingStreetField.label.getValue();
                // Any query that differs from the label, even an empty one, clears label,
                // selection and items; streets are requested only when a mailing city is selected,
                // using its sub id.
                if (TextUtils.isEmpty(current) || !current.equals(query)) {
                    viewModel.mailingStreetField.setLabel("");
                    viewModel.mailingStreetField.setSelectedIndex(noSelection);
                    viewModel.mailingStreetField.setItems(new ArrayList<>());
                    SwitchCallback onResult = new SwitchCallback(viewModel, query, 14);
                    ErrorLogConsumer onError = ErrorLogConsumer.updatePersonalDetailsFragmentErrorHandler;
                    City city = viewModel.mailingCityField.getSelectedItem();
                    if (city != null) {
                        viewModel.disposables.add(viewModel.addressDataSource.getStreets(city.getSubId(), query)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(onResult, onError));
                    }
                }

                // The same streetInput is cleared by the residence street branch of
                // PersonalDetailsDialogObserver; here a null label leaves it untouched.
                if (previous != null && !previous.equals(query)) {
                    screen.clearInput(screen.streetInput);
                }
                break;
            }
            case 1: {
                UpdatePersonalDetailsFragment screen = this.fragment;
                MemberProfileImageData imageData = (MemberProfileImageData) v;
                Uri uri = imageData.uri;
                // With a URI the photo is shown 69 dp square, otherwise the default drawable 42 dp
                // square; dpToPx's float result is truncated by the int cast.
                if (uri != null) {
                    int size = (int) DensityUtils.dpToPx(69.0f);
                    ViewGroup.LayoutParams layoutParams = screen.profileImage.getLayoutParams();
                    layoutParams.width = size;
                    layoutParams.height = size;
                    screen.profileImage.setLayoutParams(layoutParams);
                    screen.profileImage.setImageDrawable(null);
                    screen.profileImage.setImageURI(uri);
                } else {
                    int drawableRes = imageData.defaultProfileImageDrawableRes;
                    int size = (int) DensityUtils.dpToPx(42.0f);
                    ViewGroup.LayoutParams layoutParams = screen.profileImage.getLayoutParams();
                    layoutParams.width = size;
                    layoutParams.height = size;
                    screen.profileImage.setLayoutParams(layoutParams);
                    screen.profileImage.setImageResource(drawableRes);
                }
                break;
            }
            case 2: {
                UpdatePersonalDetailsFragment screen = this.fragment;
                InsuranceSeniorityApprovalEntity entity = (InsuranceSeniorityApprovalEntity) v;
                String myObnetecDate = entity.myObnetecDate;
                String obnetecGoldDate = entity.obnetecGoldDate;
                String obnetecFundDate = entity.obnetecFundDate;
                String obnetecNursingDate = entity.obnetecNursingDate;
                SeniorityDialog dialog = new SeniorityDialog();
                Bundle bundle = new Bundle();
                // Only non-null dates are added, so an absent date leaves its key out of the
                // bundle entirely.
                if (myObnetecDate != null) {
                    bundle.putString("e_mm", myObnetecDate);
                }
                if (obnetecGoldDate != null) {
                    bundle.putString("e_mg", obnetecGoldDate);
                }
                if (obnetecFundDate != null) {
                    bundle.putString("e_mf", obnetecFundDate);
                }
                if (obnetecNursingDate != null) {
                    bundle.putString("e_mn", obnetecNursingDate);
                }
                dialog.setArguments(bundle);
                // The listener is set as a field on the dialog instance, not through its
                // arguments, and holds the fragment.
                dialog.listener = new SeniorityDialogListener(screen);
                dialog.show(screen.getFragmentManager(), "InsuranceSeniorityDialogFragment");
                break;
            }
            case 3: {
                UpdatePersonalDetailsFragment screen = this.fragment;
                CustomerInfo info = (CustomerInfo) v;
                PersonalDetailsViewModel viewModel = screen.viewModel;
                // The new CustomerInfo is stored on the view model first, since the image lookup
                // below reads it from there.
                viewModel.customerInfo = info;
                // getAge must hold a decimal integer or parseInt throws NumberFormatException; for
                // example "17" sets hasChangesState and a contactState message, while "18" sets
                // neither.
                if (Integer.parseInt(info.getAge()) < 18) {
                    viewModel.hasChangesState.setValue(true);
                    // The message depends on whether the id from SignedInCustomer.info equals
                    // this member's id number.
                    if (SignedInCustomer.info.getIdNumber().equals(info.getIdNumber())) {
                        viewModel.contactState.setValue(viewModel.resourceHelper.getString(R.string.personal_details_text_2));
                    } else {
                        viewModel.contactState.setValue(viewModel.resourceHelper.getString(R.string.personal_details_text));
                    }
                }

                // The preview URI and default image come from the stored customer's id number, age
                // and sex; the kind 1 branch falls back to the default image when the URI is null.
                Uri uri = TempFileCache.getPreviewUri(viewModel.customerInfo.getIdNumber(), ObnetecApp.instance);
                int age = Integer.parseInt(viewModel.customerInfo.getAge());
                int defaultImageRes = viewModel.profileMapper.getDefaultImageRes(age, viewModel.customerInfo.getSex());
                // The same object is kept as profileImageData and published on profileImage, which the kind
                // 1 observer draws.
                MemberProfileImageData imageData = viewModel.profileImageData = new MemberProfileImageData(uri, defaultImageRes);
                viewModel.profileImage.setValue(imageData);

                String firstNameHebrew = info.getFirstNameHebrew();
                String description = String.format(screen.getString(R.string.content_description_click_for_editing_picture_of), firstNameHebrew);
                // The photo frame's content description names the member by first name, and
                // loading ends once the data is applied.
                screen.photoFrame.setContentDescription(description);
                screen.photoViewModel.setLoading(false);
                break;
            }
            case 4: {
                UpdatePersonalDetailsFragment screen = this.fragment;
                String message = (String) v;
                // noticeText is made visible with each message; nothing in this observer hides it
                // again.
                screen.noticeText.setVisibility(View.VISIBLE);
                screen.noticeText.setText(message);
                break;
            }
            case 5: {
                UpdatePersonalDetailsFragment screen = this.fragment;
                String query = (String) v;
                String previous = screen.viewModel.residenceCityField.label.getValue();
                PersonalDetailsViewModel viewModel = screen.viewModel;
                String current = viewModel.residenceCityField.label.getValue();
                // An empty query clears the field without searching; any other differing query
                // also starts searchCities with DispatchingCallback.
                if (TextUtils.isEmpty(current) || !current.equals(query)) {
                    viewModel.residenceCityField.setLabel("");
                    viewModel.residenceCityField.setSelectedIndex(noSelection);
                    viewModel.residenceCityField.setItems(new ArrayList<>());
                    if (query.length() != 0) {
                        DispatchingCallback onResult = new DispatchingCallback(viewModel, query, 15);
                        ErrorLogConsumer onError = ErrorLogConsumer.updatePersonalDetailsFragmentErrorHandler;
                        viewModel.disposables.add(viewModel.addressDataSource.searchCities(query)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(onResult, onError));
                    }
                }

                // A label that was set and differs from the query resets cityInput; a null label
                // leaves it untouched.
                if (previous != null && !previous.equals(query)) {
                    screen.cityInput.resetState();
                }
                break;
            }
            default: {
                UpdatePersonalDetailsFragment screen = this.fragment;
                Boolean value = (Boolean) v;
                // Only an explicit false resets residenceStreetField; null and true are ignored.
                if (value != null && !value) {
                    screen.viewModel.residenceStreetField.reset();
                }
                break;
            }
        }
    }
}
