/*
 * Lets the user edit a member's contact details (email, mobile and home phone, English first and
 * last names, residence address, and an optional separate mailing address or post box) plus a
 * profile photo. onActivityCreated fetches the member's info on an io thread and hands it to a
 * consumer on the main thread. onCreateView looks up the views, aliases several of them under
 * second names, and wires click, checked-change and scroll listeners to small listener objects
 * holding this fragment. On submit, submitForm validates the visible fields, scrolls to the first
 * failing one, and when all pass either closes the screen (hasChanges is false) or builds a
 * PatientInfoBody and sends it through the view model's remote data source. A broadcast receiver
 * for crop results is registered in onViewCreated and onStart and unregistered in onStop, with
 * listenerRegistered preventing a double register.
 */
package com.renletix.obnetec.ui.updatepersonaldetails.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renletix.obnetec.ObnetecApp;
import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.user.CustomerInfo;
import com.renletix.obnetec.api.model.user.PatientInfoAddress;
import com.renletix.obnetec.api.model.user.PatientInfoBody;
import com.renletix.obnetec.api.model.user.PatientInfoDiscreteField;
import com.renletix.obnetec.api.model.user.PatientInfoPhone;
import com.renletix.obnetec.ui.custom.autocompletemvvm.AutoCompleteView;
import com.renletix.obnetec.ui.custom.singlelinetextinput.SingleLineTextInput;

import errordialog.ErrorManager;

import app.common2.ResourceHelper;
import app.common2.KeyboardUtils;
import app.common2.DensityUtils;

import errormapping.ErrorMapper;
import core.ProgressHelper;
import app.common2.TempFileCache;
import images.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import di.Injectable;

import familymembers2.GetAuthenticatedUser;
import familymembers2.GetCustomerInfo;

import composed.ComposedModifier;

import app.landevex.BiLogger;

import app.alsaza.viewmodel.AlsaZaViewModel;
import app.alsaza.viewmodel.PersonalDetailsViewModel;
import personaldetails.UpdatePersonalDetailsViewModel;
import app.updatedetails.UpdateDetailsRemoteDataSource;
import app.validation3.EmailValidator;
import io.reactivex.Scheduler;
import android.view.inputmethod.EditorInfo;
import app.alsaza.viewmodel.PatientInfoConsumer;
import app.alsaza.viewmodel.PatientInfoConsumer;

import androidx.lifecycle.ViewModelProviders;

import app.ui.textinput.ColoredText;
import textinput.SingleLineUiModel;

import app.address.AddressDataSource;
import address.City;
import address.Street;

import member.data.MemberAddress;
import member.data.MemberContact;
import member.data.MemberProfileImageData;

import app.landevex.BiLogger;

import okhttp.tracing.ClickTrace;

import phone.validation.PhoneNumberValidator;

import app.family.CallbackConsumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Consumer;

import updatepersonaldetails.listeners.CheckedChangeListener;
import updatepersonaldetails.listeners.DelayedActionRunnable;
import updatepersonaldetails.listeners.DialogRunnable;
import updatepersonaldetails.listeners.FocusChangeListener2;
import updatepersonaldetails.listeners.FragmentActionHandler;
import updatepersonaldetails.listeners.FragmentClickListener;
import updatepersonaldetails.listeners.FragmentConsumer;
import updatepersonaldetails.listeners.FragmentDialogHandler;

import app.ui.listeners.ClickDispatcher;
import app.obligation2.MultiClickListener;
import app.callbacks2.CallbackDispatcher;
import app.view.ViewClickObservable;

import ui.components.ActionListener;

public class UpdatePersonalDetailsFragment extends Fragment implements Injectable {
    /**
     * Result code that cancelUpdate sets on the host, used both for an explicit cancel and for a
     * submit with nothing changed.
     */
    public static final int DEFAULT_RESULT = Activity.RESULT_CANCELED;

    public ResourceHelper resourceProvider;
    public ErrorManager errorManager;
    public ErrorMapper errorMapper;
    public ProgressHelper progressHelper;
    public TempFileCache fileStore;
    public GetCustomerInfo memberRepository;
    public GetAuthenticatedUser authenticatedUser;
    public ImageLoader imageLoader;
    public ImageView profileImage;
    /**
     * Activity-scoped and shared with the host: handlePhotoOption writes retryCount and fires
     * submitEvent or cancelEvent, and the crop callback reads retryCount and codeEvent to find a
     * file to delete.
     */
    public AlsaZaViewModel photoViewModel;
    public FrameLayout photoFrame;
    /**
     * Holds the form field models, the original memberContact and customerInfo; it must be set
     * before the listeners, fill methods or submitForm run, since they dereference it without
     * checks.
     */
    public UpdatePersonalDetailsViewModel viewModel;
    /** Leaves the screen without saving (cancelUpdate). */
    public final ScreenNavigator navigator = new ScreenNavigator();
    public View loadingView;
    public SingleLineTextInput nameInput;
    public SingleLineTextInput emailInput;
    public SingleLineTextInput mobileInput;
    public AutoCompleteView<City> cityInput;
    public AutoCompleteView<Street> streetInput;
    public SingleLineTextInput houseNumberInput;
    public SingleLineTextInput floorInput;
    public SingleLineTextInput phoneExtraInput;
    public Button submitButton;
    public Button cancelButton;
    public RadioButton sameAddressRadio;
    public RadioButton noOption;
    public View secondaryAddressView;
    public View radioContainer;
    public SingleLineTextInput postBoxInput;
    public AutoCompleteView<City> secondaryCityInput;
    public AutoCompleteView<Street> secondaryStreetInput;

    /**
     * Built in onViewCreated and also stored as listener.cropCallback, so both names refer to one
     * object.
     */
    @Keep
    public ComposedModifier.CropListener cropListener;

    public SingleLineTextInput buildingInput;
    public SingleLineTextInput entranceInput;
    public SingleLineTextInput apartmentInput;
    public SingleLineTextInput firstNameInput;
    public SingleLineTextInput lastNameInput;
    public NestedScrollView scrollView;
    public View announceView;
    public CustomerInfo customerInfo2;
    public ActionListener actionListener;

    /**
     * Broadcast receiver registered with the activity in onViewCreated, again in onStart after a
     * stop, and unregistered in onStop.
     */
    @Keep
    private ComposedModifier listener;

    public TextView titleText;
    public TextView subtitleText;
    public LinearLayout addressSection;
    public ConstraintLayout contentLayout;
    public TextView noticeText;
    public BiLogger biLogger;
    public AddressDataSource addressDataSource;
    public CustomerInfo customerInfo;
    public UpdateDetailsRemoteDataSource detailsRepository;
    public AddressDataSource citiesRepository;
    public AddressDataSource streetsRepository;
    public Scheduler schedulerProvider;
    public BiLogger analyticsTracker;
    public PhoneNumberValidator phoneValidator;
    public EmailValidator emailValidator;
    public validation.Validator validator;
    public seniority.SeniorityRepository seniorityRepository;
    /** The host activity's view model; the same object as photoViewModel. */
    public AlsaZaViewModel hostViewModel;
    /** Shows the host's progress while the seniority certificate loads; the same object as photoViewModel. */
    public AlsaZaViewModel progressHost;
    public TextView fullNameTextView;
    public TextView idNumberTextView;
    public SingleLineTextInput homePhoneInput;
    public SingleLineTextInput otherPhoneInput;
    public AutoCompleteView<City> livingCityInput;
    public AutoCompleteView<Street> livingStreetInput;
    public SingleLineTextInput livingHouseNumInput;
    public SingleLineTextInput livingEntranceInput;
    public SingleLineTextInput livingAppNumInput;
    public AutoCompleteView<City> mailCityInput;
    public AutoCompleteView<Street> mailStreetInput;
    public SingleLineTextInput mailHouseNumInput;
    public SingleLineTextInput mailEntranceInput;
    public SingleLineTextInput mailAppNumInput;
    public SingleLineTextInput mailPoBoxInput;
    public SingleLineTextInput firstNameEnglishInput;
    public SingleLineTextInput lastNameEnglishInput;

    public final ArrayList<String> phonePrefixes = new ArrayList<>(
            Arrays.asList("04", "08", "054", "09", "02", "03", "067", "052", "050", "055",
                    "066", "053", "056", "058", "059", "068", "064", "065", "051", "158", "153",
                    "077", "072", "151", "073", "074", "076"));
    /**
     * True between a register and the next onStop; it stops the first onStart after onViewCreated
     * from registering the receiver a second time.
     */
    public boolean listenerRegistered = false;

    @Override
    public final void onActivityCreated(Bundle b) {
        super.onActivityCreated(b);
        // ViewModelProviders.of(getActivity()) returns the instance scoped to the host activity,
        // so the host and this fragment see the same object, and the three fields below are
        // aliases of it.
        photoViewModel = ViewModelProviders.of(getActivity()).get(AlsaZaViewModel.class);
        hostViewModel = photoViewModel;
        progressHost = photoViewModel;

        // getArguments() must be non-null and carry both keys; a missing int reads as 0 and a
        // missing string as null.
        int idCode = getArguments().getInt("ARG_MEMBER_ID_CODE");
        String id = getArguments().getString("ARG_MEMBER_ID");
        // The request runs on the io scheduler and results arrive on the main thread, so both
        // consumers may touch views; the saved-state Bundle is handed to the success consumer too.
        memberRepository.getCustomerInfo(idCode, id).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new CallbackConsumer(this, b, 13), new FragmentActionHandler(this, 0));

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // The host must implement ActionListener, because submitForm calls its showLoader; any
        // other host fails at attach with a ClassCastException carrying its class name.
        if (context instanceof ActionListener) {
            actionListener = (ActionListener) context;
            return;
        }

        String name = context.getClass().getSimpleName();
        throw new ClassCastException(name + " must implement LoaderController");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle b) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // parent itself.
        View view = inflater.inflate(R.layout.update_personal_details_fragment_old, parent, false);

        // scrollToView measures offsets relative to this view, so every field it scrolls to must
        // sit inside it.
        scrollView = view.findViewById(org.koin.androidx.ext.R.id.scrollView);

        nameInput = view.findViewById(R.id.name);
        emailInput = view.findViewById(R.id.email);
        mobileInput = view.findViewById(R.id.mobile);

        cityInput = view.findViewById(R.id.city);
        streetInput = view.findViewById(R.id.street);
        houseNumberInput = view.findViewById(R.id.house_number);
        floorInput = view.findViewById(R.id.floor);

        phoneExtraInput = view.findViewById(R.id.model);

        profileImage = view.findViewById(R.id.profile_image_2);

        photoFrame = view.findViewById(R.id.profilePhotoLayout);
        submitButton = view.findViewById(R.id.submit_update);
        cancelButton = view.findViewById(R.id.cancel_update);
        // The radio group and the secondary city picker live inside the same-address container, so
        // they are looked up from it rather than from the root.
        radioContainer = view.findViewById(R.id.same_address_container);
        sameAddressRadio = radioContainer.findViewById(R.id.favoriteBtn);
        RadioGroup rg = radioContainer.findViewById(R.id.group);

        secondaryCityInput = radioContainer.findViewById(R.id.secondary_address_city);
        secondaryStreetInput = view.findViewById(R.id.secondary_address_street);

        // The footer include holds the mailing building, entrance and apartment inputs.
        secondaryAddressView = view.findViewById(R.id.include_footer);
        buildingInput = secondaryAddressView.findViewById(R.id.secondary_address_building_number);
        entranceInput = secondaryAddressView.findViewById(R.id.secondary_address_entrance);
        apartmentInput = secondaryAddressView.findViewById(R.id.secondary_address_apartment_number);
        postBoxInput = view.findViewById(R.id.secondary_address_post_box);
        announceView = view.findViewById(R.id.announce_view);
        announceView.setOnClickListener(new FragmentClickListener(this, 0));

        loadingView = view.findViewById(R.id.loadingView);

        // Starts the screen with the keyboard closed, since no field should have focus yet.
        KeyboardUtils.hideKeyboard(getActivity());

        // A Handler created on the main thread posts to the main looper, so the runnable runs on a
        // later pass, after this method has returned and the view is attached.
        new Handler().post(new DelayedActionRunnable(this, 0));

        rg.setOnCheckedChangeListener(new CheckedChangeListener(this));

        submitButton.setOnClickListener(new ClickDispatcher(this, 8));
        cancelButton.setOnClickListener(new FragmentClickListener(this, 1));
        photoFrame.setOnClickListener(new MultiClickListener(this, 9));

        cityInput.setAutoCompleteViewScroll(new FragmentActionHandler(this, 0));
        streetInput.setAutoCompleteViewScroll(new CallbackDispatcher(this, 23));
        secondaryCityInput.setAutoCompleteViewScroll(new FragmentDialogHandler(this, 0));
        secondaryStreetInput.setAutoCompleteViewScroll(new FragmentActionHandler(this, 1));
        // Applied before nameInput is re-pointed at emailInput below, so the 50-character limit
        // stays on the R.id.name view.
        nameInput.setMaxChars(50);

        TextView titleTextView = view.findViewById(R.id.titleText);
        // Fails at once with "view == null" if the layout lacks titleText, before an observable is
        // built on it.
        Objects.requireNonNull(titleTextView, "view == null");
        // throttleFirst passes the first click and drops further clicks for one second, so a
        // double tap triggers the handler once; stream errors go to RxJava's global error handler.
        new ViewClickObservable(titleTextView).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new FragmentDialogHandler(this, 0),
                        Functions.ERROR_CONSUMER);

        titleText = view.findViewById(R.id.title_text_2);
        subtitleText = view.findViewById(R.id.subtitleText);
        firstNameInput = view.findViewById(R.id.firstName);
        lastNameInput = view.findViewById(R.id.lastName);
        addressSection = view.findViewById(R.id.addressSection);
        contentLayout = view.findViewById(R.id.contentLayout);
        noticeText = view.findViewById(R.id.notice_text);
        // The member's details are bound under these names (CallbackConsumer 13): the same fields as above.
        fullNameTextView = view.findViewById(R.id.full_name_text);
        idNumberTextView = view.findViewById(R.id.id_number_text);
        // These are aliases, not separate views: homePhoneInput is phoneExtraInput and
        // otherPhoneInput is mobileInput, so text set through either name lands in the same
        // widget.
        homePhoneInput = phoneExtraInput;
        otherPhoneInput = mobileInput;
        // submitForm checks the e-mail under this name (its messages are the e-mail's).
        nameInput = emailInput;
        // The living names alias the primary address inputs and the mail names alias the secondary
        // ones; only the living entrance and apartment inputs are separate lookups.
        livingCityInput = cityInput;
        livingStreetInput = streetInput;
        livingHouseNumInput = houseNumberInput;
        livingEntranceInput = view.findViewById(R.id.living_entrance);
        livingAppNumInput = view.findViewById(R.id.living_apartment_number);
        mailCityInput = secondaryCityInput;
        mailStreetInput = secondaryStreetInput;
        mailHouseNumInput = buildingInput;
        mailEntranceInput = entranceInput;
        mailAppNumInput = apartmentInput;
        mailPoBoxInput = postBoxInput;
        // The English name fields are the same views as firstNameInput and lastNameInput.
        firstNameEnglishInput = firstNameInput;
        lastNameEnglishInput = lastNameInput;

        return view;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Drops the host reference so a detached fragment does not hold the old activity; it stays
        // null until the next onAttach.
        actionListener = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle b) {
        super.onViewCreated(view, b);
        // A fresh receiver each time the view is created, registered immediately with the
        // activity; the flag makes the onStart that follows skip registering it again.
        listener = new ComposedModifier();
        listener.register(getActivity());
        listenerRegistered = true;
        cropListener = new ComposedModifier.CropListener() {
            @Override
            public final void onCropped(Uri uri) {
                // Stores the cropped image URI on the shared image data and republishes it through
                // profileImage so observers redraw the photo.
                viewModel.profileImageData.uri = uri;
                viewModel.profileImage.setValue(viewModel.profileImageData);

                // Remove the temporary camera file once the crop result is in
                if (photoViewModel.retryCount == 1 && photoViewModel.codeEvent != null && photoViewModel.codeEvent.getValue() != null) {
                    String output = Uri.parse(photoViewModel.codeEvent.getValue()).getPath();
                    if (output != null)
                        new File(output).delete();
                }
            }

            @Override
            public final void onCropError(Throwable error) {

            }
        };
        // Hands the callback to the receiver, which calls onCropped or onCropError when a crop
        // result arrives.
        listener.cropCallback = cropListener;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Skips the first start, since onViewCreated already registered; later starts follow an
        // onStop, which cleared the flag.
        if (listener != null && !listenerRegistered) {
            listener.register(getContext());
            listenerRegistered = true;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (listener != null) {
            // Resets the flag after unregistering so the next onStart registers again.
            getContext().unregisterReceiver(listener);
            listenerRegistered = false;
        }
    }

    /**
     * Copies the original mailing address into the mailing inputs. A missing address or settlement
     * gives city code 0, which sets an empty City directly instead of looking one up; any other
     * code is resolved through loadItemById, whose result arrives after the text fields below are
     * already filled. Each text field falls back to "" when the address or that part is null.
     */
    public final void fillAddressFields() {
        MemberAddress address = viewModel.memberContact.getMailingAddress();
        long cityCode = address != null && address.getSettlement() != null ?
                address.getSettlement().getSubId() : 0L;

        if (cityCode == 0L) {
            viewModel.setMailingCity(new City(0L, 0L, ""));
        } else {
            loadItemById(String.valueOf(cityCode), new FragmentDialogHandler(this, 2));
        }

        viewModel.mailingStreetField.setText(address != null && address.getStreet() != null ? address.getStreet() : "");
        buildingInput.setInputText(address != null && address.getBuildingNumber() != null ? address.getBuildingNumber() : "");
        entranceInput.setInputText(address != null && address.getEntrance() != null ? address.getEntrance() : "");
        apartmentInput.setInputText(address != null && address.getApartmentNumber() != null ? address.getApartmentNumber() : "");
    }

    /**
     * Looks up the mailing city by code and fills the post box; unlike fillAddressFields it sends
     * the lookup even for code 0.
     */
    public final void fillEmailField() {
        MemberAddress address = viewModel.memberContact.getMailingAddress();
        long secondaryCityCode = address != null && address.getSettlement() != null ? address.getSettlement().getSubId() : 0L;
        loadItemById(String.valueOf(secondaryCityCode), new FragmentConsumer(this, 1));

        postBoxInput.setInputText(address != null && address.getPostBoxNumber() != null ? address.getPostBoxNumber() : "");
    }

    /**
     * Long.parseLong runs before any request, so a non-numeric id such as "12a" throws here, while
     * "7" becomes getCity(7L). Wherever it appears in the chain, subscribeOn moves the lookup to
     * io, and observeOn delivers the City to consumer on the main thread; errors go to
     * FragmentConsumer. The returned Disposable lets a caller cancel the lookup.
     */
    public final Disposable loadItemById(String id, Consumer<City> consumer) {
        return addressDataSource.getCity(Long.parseLong(id))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(consumer, new FragmentConsumer(this, 0));
    }

    /**
     * Alias of loadItemById for city codes.
     */
    public final Disposable loadCity(String cityCode, Consumer<City> consumer) {
        return loadItemById(cityCode, consumer);
    }

    /** The same as joinPhoneNumber, under the name the screen's setup calls. */
    public final String formatPhoneNumber(String areaCode, String number) {
        return joinPhoneNumber(areaCode, number);
    }

    /**
     * Empties the picker's text and then resets its validation so no stale message remains.
     */
    public final void clearInput(AutoCompleteView<?> input) {
        input.setInputText("");
        clearError(input);
    }

    public final void clearError(AutoCompleteView<?> input) {
        input.updateValidation(true, null);
    }

    public final void setImeDone(SingleLineTextInput input) {
        // Makes the keyboard's action key a Done key for the last field in a sequence.
        input.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    /** The keyboard's next action on input moves the focus to next. */
    public final void setNextFocus(SingleLineTextInput input, SingleLineTextInput next) {
        input.editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        // The listener returns true (consumed) only when the action is NEXT and next took focus;
        // otherwise it returns false and the default editor handling runs.
        input.editText.setOnEditorActionListener((v, actionId, event) -> actionId == EditorInfo.IME_ACTION_NEXT && next.editText.requestFocus());
    }

    /** The input is checked when it loses focus, showing emptyResId or invalidResId. */
    public final void setInputMessages(SingleLineTextInput input, int emptyResId, int invalidResId) {
        input.setEditTextFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                validateInput(input, emptyResId, invalidResId);
            }
        });
    }

    @SuppressLint("ResourceType")
    public final void showError(SingleLineTextInput inputText, int stringId) {
        SingleLineUiModel uiModel = inputText.getUiModel();
        if (stringId > 0) {
            ColoredText text = new ColoredText(getString(stringId), R.color.lava);
            uiModel.setMessage(text);
        } else {
            uiModel.setMessage(null);
        }

        uiModel.setFrameDrawable(R.drawable.ic_text_input_frame_drawable);
        if (inputText.hasEndDrawable()) {
            uiModel.setEndDrawable(R.drawable.ic_text_input_end_drawable);
        }
    }

    /**
     * Inverse of showError: normal frame, normal end icon when one exists, and no message.
     */
    public final void clearError(SingleLineTextInput inputText) {
        SingleLineUiModel uiModel = inputText.getUiModel();
        boolean hasEndDrawable = inputText.hasEndDrawable();
        uiModel.setFrameDrawable(R.drawable.ic_vitality_dialog_actions_ui_model);
        uiModel.setMessage(null);
        if (hasEndDrawable) {
            uiModel.setEndDrawable(R.drawable.ic_vitality_dialog_actions_end_icon);
        }
    }

    /**
     * Writes to the view model's field model rather than to the view, in a hint colour rather than
     * the error colour showError uses; submitForm calls it when only the last name was typed.
     */
    public final void showFirstNameError() {
        ColoredText text = new ColoredText(getString(R.string.update_personal_details_text), R.color.max_length_text_field_hint_color);
        viewModel.firstNameField.setMessage(text);
    }

    /**
     * Counterpart for a first name typed without a last name.
     */
    public final void showLastNameError() {
        ColoredText text = new ColoredText(getString(R.string.update_personal_details_text_2), R.color.max_length_text_field_hint_color);
        viewModel.lastNameField.setMessage(text);
    }

    public final void setFocusValidation(SingleLineTextInput inputText, int emptyResId, int validResId) {
        inputText.setEditTextFocusChangeListener(new FocusChangeListener2(this, inputText, emptyResId, validResId));
    }

    /**
     * Only mirrors text into the UI model; linkTextChanges is the variant that also clears a
     * dependent input.
     */
    public final void bindTextChange(SingleLineTextInput inputText) {
        inputText.setTextChangeListener(new InputTextWatcher(inputText));
    }

    /**
     * Every edit of source, including one made by setInputText, clears next and its error; next
     * may be null, in which case only the text is mirrored.
     */
    public final void linkTextChanges(SingleLineTextInput source, SingleLineTextInput next) {
        source.setTextChangeListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }

            @Override
            public final void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public final void afterTextChanged(Editable editable) {
                // Keeps the model text current before next is cleared, so the model never lags the
                // edit box.
                source.getUiModel().text = editable.toString();
                if (next != null) {
                    UpdatePersonalDetailsFragment.this.clearInput(next);
                }

            }
        });
    }

    /**
     * Empties the text, then clears any error so the field shows no stale message.
     */
    public final void clearInput(SingleLineTextInput inputText) {
        inputText.setInputText("");
        clearError(inputText);
    }

    /**
     * Builds "prefix-number" from two parts, where the first argument is the part before the dash.
     * Null, empty or "0" counts as missing, and any missing part yields "". A prefix without a
     * leading zero gets one: ("54", "1234567") gives "054-1234567", ("03", "1234567") gives
     * "03-1234567", and ("0", "1234567") gives "".
     */
    public final String joinPhoneNumber(String country, String area) {
        if (TextUtils.isEmpty(country) || country.equals("0")) {
            country = "";
        }

        if (TextUtils.isEmpty(area) || area.equals("0")) {
            area = "";
        }

        return !country.isEmpty() && !area.isEmpty()
                ? (!country.startsWith("0") ? "0" + country : country) + "-" + area : "";
    }

    /**
     * Returns true when the input has an error, the reverse of an isValid check. Blank shows
     * emptyResId; non-blank but invalid shows validResId; otherwise the error is cleared and false
     * returned. Callers that pass the same id twice show one message for both cases.
     */
    public final boolean validateInput(SingleLineTextInput inputText, int emptyResId, int validResId) {
        if (inputText.isTextBlank()) {
            showError(inputText, emptyResId);
            return true;
        } else if (inputText.isTextValid()) {
            clearError(inputText);
            return false;
        } else {
            showError(inputText, validResId);
            return true;
        }
    }

    /**
     * Returns true on error. At least one of email and mobile must be filled: when both are blank,
     * email gets the error frame with no text (-1) and mobile carries the message. Otherwise each
     * non-blank one is checked on its own and a blank one is cleared. A mobile failure returns at
     * once, while an email failure is reported through hasError only after mobile has passed.
     */
    public final boolean validateEmailFields() {
        boolean emailEmpty = emailInput.isTextBlank();
        boolean hasError = true;
        if (emailEmpty && mobileInput.isTextBlank()) {
            showError(emailInput, -1);
            showError(mobileInput, R.string.update_personal_details_error);
        } else {
            boolean emailError;
            // A blank email passes here, because reaching this branch means mobile is filled.
            if (!emailInput.isTextValid() && !emailInput.isTextBlank()) {
                showError(emailInput, R.string.update_personal_details_error_2);
                emailError = true;
            } else {
                clearError(emailInput);
                emailError = false;
            }

            if (mobileInput.isTextBlank()) {
                clearError(mobileInput);
            } else {
                try {
                    // isMobileNumber may throw on malformed input; the catch turns that into the
                    // same invalid message instead of letting it escape.
                    boolean isMobile = PhoneNumberValidator.isMobileNumber(mobileInput.getInputText());
                    if (!mobileInput.isTextValid() || !isMobile) {
                        showError(mobileInput, R.string.update_personal_details_error_2);
                        return true;
                    }
                    clearError(mobileInput);
                } catch (Exception ex) {
                    showError(mobileInput, R.string.update_personal_details_error_2);
                    return true;
                }
            }
            hasError = emailError;
        }
        return hasError;
    }

    /**
     * Returns false only when the form matches the original memberContact in every compared field.
     * The order is the mailing-differs toggle, email, both English names and phones, then
     * residence fields, then mailing fields. An original residence address lacking settlement,
     * street or building number leaves the result true. With no original mailing address, the
     * result is whether a mailing city was typed; otherwise the post box decides once everything
     * else matched.
     */
    public final boolean hasChanges() {
        boolean changed = true;
        PersonalDetailsViewModel vm = viewModel;
        MemberContact state = vm.buildMemberContact();

        if (vm.hasMailingAddress == vm.mailingAddressDiffers &&
                !vm.isChanged(vm.memberContact.getEmail(), state.getEmail()) &&
                !vm.isChanged(vm.memberContact.getFirstNameEnglish(), state.getFirstNameEnglish()) &&
                !vm.isChanged(vm.memberContact.getLastNameEnglish(), state.getLastNameEnglish()) &&
                !vm.isPhoneChanged()) {
            MemberAddress args = vm.memberContact.getResidenceAddress();
            if (args != null && args.getSettlement() != null &&
                    args.getStreet() != null &&
                    args.getBuildingNumber() != null) {
                MemberAddress residenceAddress = state.getResidenceAddress();
                // A null settlement in the edited residence address counts as unchanged rather
                // than as a difference; the edited address itself is assumed non-null.
                if ((residenceAddress.getSettlement() == null ||
                        !vm.isChanged(args.getSettlement().getName(), residenceAddress.getSettlement().getName())) &&
                        !vm.isChanged(args.getStreetCode(), residenceAddress.getStreetCode()) &&
                        !vm.isChanged(args.getStreet(), residenceAddress.getStreet()) &&
                        !vm.isChanged(args.getBuildingNumber(), residenceAddress.getBuildingNumber()) &&
                        !vm.isChanged(args.getEntrance(), residenceAddress.getEntrance()) &&
                        !vm.isChanged(args.getApartmentNumber(), residenceAddress.getApartmentNumber())) {
                    MemberAddress args2 = vm.memberContact.getMailingAddress();
                    if (args2 == null) {
                        changed = !TextUtils.isEmpty(vm.mailingCityField.text.getValue());
                    } else {
                        MemberAddress mailingAddress = state.getMailingAddress();
                        // The mailing city is compared by sub-id as strings. A null edited
                        // settlement counts as matching, while a null original settlement against
                        // a non-null edited one counts as a change, as does a null edited mailing
                        // address.
                        if (mailingAddress != null && (mailingAddress.getSettlement() == null ||
                                (args2.getSettlement() != null && !vm.isChanged(String.valueOf(args2.getSettlement().getSubId()), String.valueOf(mailingAddress.getSettlement().getSubId())))) &&
                                !vm.isChanged(args2.getStreetCode(), mailingAddress.getStreetCode()) &&
                                !vm.isChanged(args2.getStreet(), mailingAddress.getStreet()) &&
                                !vm.isChanged(args2.getBuildingNumber(), mailingAddress.getBuildingNumber()) &&
                                !vm.isChanged(args2.getEntrance(), mailingAddress.getEntrance()) &&
                                !vm.isChanged(args2.getApartmentNumber(), mailingAddress.getApartmentNumber())) {
                            changed = vm.isChanged(args2.getPostBoxNumber(), mailingAddress.getPostBoxNumber());
                        }
                    }
                }
            }
        }
        return changed;
    }

    /**
     * A non-static inner class, so close() reaches the enclosing fragment's cancelUpdate.
     */
    public final class ScreenNavigator {
        public final void close() {
            cancelUpdate();
        }
    }

    /**
     * Does nothing once the fragment is detached from its activity; otherwise it sets
     * DEFAULT_RESULT and finishes the host. submitForm also lands here when nothing changed.
     */
    public final void cancelUpdate() {
        if (getActivity() != null) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("UPDATE_DETAILS_CANCELED", "UPDATE_DETAILS_CANCELED");
            getActivity().setResult(DEFAULT_RESULT);
            getActivity().finish();
        }
    }

    /**
     * Sums getTop() up the parent chain until scrollView, giving the view's y offset inside the
     * scroll content, then scrolls so the view sits 8 dp below the top edge. Example: a field at
     * top 40 inside a section at top 600 gives 640, and at density 3 the 24 px margin leaves a
     * scroll of 616. The view must be a descendant of scrollView, or the loop walks past the root.
     */
    public final void scrollToView(View view) {
        int childOffset = 0;
        for (View v = view; v != scrollView; v = (View) v.getParent()) {
            childOffset += v.getTop();
        }
        int offsetY = (int) (childOffset - DensityUtils.dpToPx(8.0F));
        scrollView.scrollTo(0, offsetY);
    }

    /**
     * Static entry point that brackets submitForm with start and end trace calls; the finally
     * block ends the trace even if submitForm throws.
     */
    public static void onSubmitClick(UpdatePersonalDetailsFragment view, View view2) {
        ClickTrace.startSubmitTrace(view2);
        try {
            view.submitForm();
        } finally {
            ClickTrace.endSubmitTrace();
        }
    }

    /**
     * Same bracketing for a photo sheet choice; only the dialog and item position are forwarded.
     */
    public static void onPhotoOptionClick(UpdatePersonalDetailsFragment view, BottomSheetDialog bottomSheetDialog, AdapterView adapterView, View view2, int itemPosition, long id) {
        ClickTrace.startPhotoTrace(view2);
        try {
            view.handlePhotoOption(bottomSheetDialog, itemPosition);
        } finally {
            ClickTrace.endPhotoTrace();
        }
    }

    /**
     * Validates in screen order. goToView keeps the first failing view so focus lands on the
     * topmost problem, while isValid collects every failure so all messages appear at once. The
     * address-section checks run only while that section is visible. A valid form with no changes
     * just closes; a valid changed form shows the loader and sends the update.
     */
    private void submitForm() {
        // Hides the form's descendants from accessibility services while messages change, so only
        // the announcement below is spoken.
        scrollView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        KeyboardUtils.hideKeyboard(getActivity());

        boolean isValid = true;
        View goToView = null;

        // Only one of the English names was filled in
        if ((!firstNameInput.getInputText().isEmpty() && lastNameInput.getInputText().isEmpty()) ||
                (!lastNameInput.getInputText().isEmpty() && firstNameInput.getInputText().isEmpty())) {

            // Each missing half gets its own message, and focus goes to whichever name is empty.
            if (!lastNameInput.getInputText().isEmpty() && firstNameInput.getInputText().isEmpty()) {
                showFirstNameError();
            }

            if (!firstNameInput.getInputText().isEmpty() && lastNameInput.getInputText().isEmpty()) {
                showLastNameError();
            }

            if (!firstNameInput.getInputText().isEmpty() && lastNameInput.getInputText().isEmpty()) {
                goToView = lastNameInput;
            }

            if (!lastNameInput.getInputText().isEmpty() && firstNameInput.getInputText().isEmpty()) {
                goToView = firstNameInput;
            }

            isValid = false;
        }

        boolean shouldValidateAddress = addressSection.getVisibility() == View.VISIBLE;
        // A blank value skips this check, since validateEmailFields below decides when blank is
        // allowed.
        if (shouldValidateAddress && !nameInput.isTextBlank() && validateInput(nameInput, R.string.email_is_required, R.string.vitality_dialog_actions_input_error)) {
            isValid = false;
            if (goToView == null) {
                goToView = nameInput;
            }
        }

        if (shouldValidateAddress && validateEmailFields()) {
            isValid = false;
            if (goToView == null) {
                goToView = emailInput;
            }
        }
        // updateErrorMessage returns true when the field is valid, the opposite sense of
        // validateInput, hence the negation.
        if (shouldValidateAddress && !viewModel.residenceCityField.updateErrorMessage()) {
            isValid = false;
            if (goToView == null) {
                goToView = cityInput;
            }
        }

        if (shouldValidateAddress && !viewModel.residenceStreetField.updateErrorMessage()) {
            isValid = false;
            if (goToView == null) {
                goToView = streetInput;
            }
        }

        if (shouldValidateAddress && validateInput(houseNumberInput, R.string.building_number_is_required, R.string.building_number_is_required)) {
            isValid = false;
            if (goToView == null) {
                goToView = houseNumberInput;
            }
        }

        // A null LiveData value counts as false, so mailing fields are validated only when the
        // differs flag is explicitly true.
        boolean allowEdit = viewModel.mailingAddressDiffersLiveData.getValue() != null && viewModel.mailingAddressDiffersLiveData.getValue().booleanValue();
        if (shouldValidateAddress && allowEdit) {
            if (!viewModel.mailingCityField.updateErrorMessage()) {
                isValid = false;
            }

            // With a post box chosen, only the box number is checked; otherwise street and
            // building are. Mailing city, post box and building failures mark the form invalid
            // without setting goToView, so focus moves to them only if nothing else failed first.
            boolean isLoading = viewModel.postBoxSelected.getValue() != null && viewModel.postBoxSelected.getValue().booleanValue();
            if (isLoading) {
                if (validateInput(postBoxInput, R.string.callback_consumer_input_messages, R.string.callback_consumer_input_messages)) {
                    isValid = false;
                }
            } else {
                if (!viewModel.mailingStreetField.updateErrorMessage()) {
                    isValid = false;
                    if (goToView == null) {
                        goToView = secondaryStreetInput;
                    }
                }

                if (validateInput(buildingInput, R.string.building_number_is_required, R.string.building_number_is_required)) {
                    isValid = false;
                }
            }
        }

        if (goToView != null) {
            scrollToView(goToView);
            goToView.requestFocus();
        }

        if (!isValid) {
            // One spoken summary of the failure, read through announceView.
            announceView.announceForAccessibility(resourceProvider.getString(R.string.medicine_approval_request_text));
        }

        if (isValid) {
            // With no changes there is nothing to send, so the screen closes through cancelUpdate
            // instead.
            if (hasChanges()) {
                //Show Loading button
                actionListener.showLoader();

                PersonalDetailsViewModel vm = viewModel;
                // The cancel button's selected state picks the mailing entry's action code, and
                // when it is selected and no mailing address existed before, no mailing entry is
                // sent at all.
                boolean selected = cancelButton.isSelected();
                if (vm.isPhoneChanged()) {
                    BiLogger.logEvent("2339:2340:7808:1611");
                }
                MemberContact state = vm.buildMemberContact();
                // Assumes the edited residence address and its settlement are non-null; the cast
                // keeps only the low 32 bits of the sub-id.
                int cityCode = (int) state.getResidenceAddress().getSettlement().getSubId();
                String streetName = state.getResidenceAddress().getStreet();
                String streetCode = state.getResidenceAddress().getStreetCode();
                // The mailing city falls back to the residence city when the mailing address or
                // its settlement is missing or its sub-id is 0; for example, no mailing settlement
                // with a residence city of 3000 sends 3000.
                int mailingCityCode = state.getMailingAddress() != null && state.getMailingAddress().getSettlement() != null && (int) state.getMailingAddress().getSettlement().getSubId() != 0
                        ? (int) state.getMailingAddress().getSettlement().getSubId() : cityCode;
                PatientInfoBody body = new PatientInfoBody();
                ArrayList<PatientInfoAddress> addresses = new ArrayList<>();
                PatientInfoAddress residenceAddress = new PatientInfoAddress();
                residenceAddress.setAction("\u05e2");
                residenceAddress.setAddressStatus("\u05de");
                residenceAddress.setAddressType("\u05de");
                residenceAddress.setAppartmentNo(state.getResidenceAddress().getApartmentNumber());
                residenceAddress.setCityCode(cityCode);
                residenceAddress.setEnterance(state.getResidenceAddress().getEntrance());
                residenceAddress.setHouseNo(state.getResidenceAddress().getBuildingNumber());
                residenceAddress.setPoBox(0);
                residenceAddress.setStreetCode(streetCode);
                residenceAddress.setStreetName(streetName);
                if (!selected || vm.memberContact.getMailingAddress() != null) {
                    PatientInfoAddress mailingAddress = new PatientInfoAddress();
                    mailingAddress.setAction(selected ? "\u05de" : "\u05e2");
                    mailingAddress.setAddressStatus("\u05de");
                    mailingAddress.setAddressType("\u05d3");
                    MemberAddress currentMailing = state.getMailingAddress();
                    String emptyValue = "";
                    mailingAddress.setAppartmentNo(currentMailing != null ? state.getMailingAddress().getApartmentNumber() : "");
                    mailingAddress.setCityCode(mailingCityCode);
                    mailingAddress.setEnterance(state.getMailingAddress() != null ? state.getMailingAddress().getEntrance() : "");
                    mailingAddress.setHouseNo(state.getMailingAddress() != null ? state.getMailingAddress().getBuildingNumber() : "");
                    String postBox;
                    if (state.getMailingAddress() != null) {
                        postBox = state.getMailingAddress().getPostBoxNumber();
                    } else {
                        postBox = "";
                    }
                    MemberAddress originalMailing = vm.memberContact.getMailingAddress();
                    String originalPostBox;
                    if (originalMailing != null) {
                        originalPostBox = originalMailing.getPostBoxNumber();
                    } else {
                        originalPostBox = "";
                    }
                    String originalStreetCode;
                    if (originalMailing != null) {
                        originalStreetCode = originalMailing.getStreetCode();
                    } else {
                        originalStreetCode = "";
                    }
                    // Not selected, with an original that had neither box nor street code: the
                    // typed box is kept. Not selected, with an original that had both: the box is
                    // cleared. Not selected, with an original that had one of them: the typed box
                    // is kept, "" if none was typed. Selected: the original box if it had one,
                    // else "".
                    if (selected || !TextUtils.isEmpty(originalPostBox) || !TextUtils.isEmpty(originalStreetCode)) {
                        if (selected || TextUtils.isEmpty(originalPostBox) || TextUtils.isEmpty(originalStreetCode)) {
                            if (selected || TextUtils.isEmpty(postBox)) {
                                if (selected && !TextUtils.isEmpty(originalPostBox)) {
                                    postBox = originalPostBox;
                                } else {
                                    postBox = "";
                                }
                            }
                        } else {
                            postBox = "";
                        }
                    }
                    // Integer.parseInt throws on a non-numeric box such as "12a"; an empty box is
                    // sent as 0.
                    mailingAddress.setPoBox(TextUtils.isEmpty(postBox) ? 0 : Integer.parseInt(postBox));
                    String mailingStreetCode = state.getMailingAddress() != null ? state.getMailingAddress().getStreetCode() : "";
                    // A post box replaces the street code
                    mailingAddress.setStreetCode(TextUtils.isEmpty(postBox) ? mailingStreetCode : emptyValue);
                    mailingAddress.setStreetName(state.getMailingAddress() != null ? state.getMailingAddress().getStreet() : "");
                    addresses.add(mailingAddress);
                }
                ArrayList<PatientInfoPhone> phones = new ArrayList<>();
                PatientInfoPhone phone = new PatientInfoPhone();
                PatientInfoPhone mobilePhone = new PatientInfoPhone();
                String phoneNumber = state.getHomePhone();
                // Phones are split at the first dash: "03-1234567" gives prefix "03" and number
                // 1234567 as an int. Without a dash the prefix is "0" and the number 0, and a
                // non-digit number part makes parseInt throw.
                boolean phoneHasPrefix = !TextUtils.isEmpty(phoneNumber) && phoneNumber.contains("-");
                phone.setAction(TextUtils.isEmpty(phoneNumber) ? "\u05de" : "\u05e2");
                phone.setPhoneType("\u05d1");
                phone.setPhonePrefix(phoneHasPrefix ? phoneNumber.substring(0, phoneNumber.indexOf("-")) : "0");
                phone.setPhoneNo(Integer.parseInt(phoneHasPrefix ? phoneNumber.substring(phoneNumber.indexOf("-") + 1) : "0"));
                phone.setFaxSpecialPrefix("0");
                String mobileNumber = state.getMobilePhone();
                boolean mobileHasPrefix = !TextUtils.isEmpty(mobileNumber) && mobileNumber.contains("-");
                mobilePhone.setAction(TextUtils.isEmpty(mobileNumber) ? "\u05de" : "\u05e2");
                mobilePhone.setPhoneType("\u05e0");
                mobilePhone.setPhonePrefix(mobileHasPrefix ? mobileNumber.substring(0, mobileNumber.indexOf("-")) : "0");
                mobilePhone.setPhoneNo(Integer.parseInt(mobileHasPrefix ? mobileNumber.substring(mobileNumber.indexOf("-") + 1) : "0"));
                mobilePhone.setFaxSpecialPrefix("0");
                phones.add(phone);
                phones.add(mobilePhone);
                ArrayList<PatientInfoDiscreteField> discreteFields = new ArrayList<>();
                // Age is parsed from a string, so a non-numeric age throws here. Only when it is
                // above 18 are email, addresses and phones attached; for 18 and under the body
                // carries just the two English name fields.
                if (Integer.parseInt(vm.customerInfo.getAge()) > 18) {
                    PatientInfoDiscreteField emailField = new PatientInfoDiscreteField();
                    emailField.setFieldName("email");
                    emailField.setFieldValue(state.getEmail());
                    discreteFields.add(emailField);
                    addresses.add(residenceAddress);
                    body.setAddresses(addresses);
                    body.setPhones(phones);
                }
                PatientInfoDiscreteField firstNameField = new PatientInfoDiscreteField();
                firstNameField.setFieldName("f_name_eng");
                firstNameField.setFieldValue(state.getFirstNameEnglish());
                discreteFields.add(firstNameField);
                PatientInfoDiscreteField lastNameField = new PatientInfoDiscreteField();
                lastNameField.setFieldName("l_name_eng");
                lastNameField.setFieldValue(state.getLastNameEnglish());
                discreteFields.add(lastNameField);
                body.setDiscreteFields(discreteFields);
                // Results reach the two PatientInfoConsumer instances on the main thread, and the
                // subscription is added to vm.disposables so it can be disposed with the view
                // model's other work.
                Disposable disposable = vm.remoteDataSource.updatePatientInfo(vm.customerInfo.getIdCode(), vm.customerInfo.getIdNumber(), body)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new PatientInfoConsumer(vm, 0), new PatientInfoConsumer(vm, 1));
                vm.disposables.add(disposable);
            } else {
                cancelUpdate();
            }
        }

        // Runs 500 ms after every submit attempt, whether validation failed, the screen closed or
        // a request was sent.
        new Handler().postDelayed(new DialogRunnable(this, 0), 500L);
    }

    /**
     * Position 2 deletes the stored <idNumber>.jpg from the app-private directory named after the
     * id number, and clears the shown image only if the delete succeeded. Positions 0 and 1 store
     * the position in retryCount and fire submitEvent or cancelEvent on the shared view model for
     * the host to act on. Any other position only sets retryCount, and the sheet is dismissed in
     * every case.
     */
    private void handlePhotoOption(BottomSheetDialog bottomSheetDialog, int itemPosition) {
        if (itemPosition == 2) {
            PersonalDetailsViewModel vm = viewModel;
            // getDir creates the directory when absent, so the path below always has an existing
            // parent.
            File dir = new ContextWrapper(ObnetecApp.instance.getApplicationContext()).getDir(vm.customerInfo.getIdNumber(), 0);
            if (new File(dir.getAbsolutePath(), vm.customerInfo.getIdNumber() + ".jpg").delete()) {
                MemberProfileImageData attachment = vm.profileImageData;
                attachment.uri = null;
                vm.profileImage.setValue(attachment);
            }
        } else {
            photoViewModel.retryCount = itemPosition;
            if (itemPosition == 0) {
                photoViewModel.submitEvent.setValue(null);
            } else if (itemPosition == 1) {
                photoViewModel.cancelEvent.setValue(null);
            }
        }

        bottomSheetDialog.dismiss();
    }
}
