/*
 * Backs a patient-details form: it holds the entered gender, names, ID number and birth date,
 * validates them together on submit and reports the outcome through LiveData and one-shot events.
 * Each text field is a SingleLineUiModel paired with its validator, while the gender lives in
 * genderLiveData, with GENDER_ERROR as its error marker. After a valid submit it fills a
 * placeholder first name and a fallback middle name, then fires navigateEvent or asks for
 * confirmation through confirmDialogLiveData. The validators check the raw strings firstName,
 * middleName and idNumber, but the emptiness checks read each field model's text, so the two
 * values are read separately.
 */
package app.patientdetails;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.ui.textinput.ColoredText;

import com.renletix.obnetec.R;
import textinput.SingleLineUiModel;

import app.common2.ResourceHelper;

import app.ui.base.BaseViewModel;

import livedata.SingleLiveEvent2;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import java.util.Date;

import app.validation3.HebrewNameValidator;

import app.validation3.HebrewTextValidator;

import validation.IdNumberValidator;

public final class PatientDetailsViewModel extends BaseViewModel {
    /**
     * Sentinel written to genderLiveData when no gender is chosen; validateAndSubmit treats it the
     * same as null.
     */
    public static final String GENDER_ERROR = "GENDER_ERROR";
    public static final String GENDER_FEMALE = "נ";
    public static final String GENDER_MALE = "ז";
    public Date birthDate;
    public SingleLineUiModel birthDateField;
    public SingleLiveEvent2<Void> dateErrorEvent = new SingleLiveEvent2<>();

    public String defaultMiddleName;
    public SingleLineUiModel firstNameField;
    public SingleLineUiModel middleNameField;
    public SingleLiveEvent2<Void> genderErrorEvent = new SingleLiveEvent2<>();
    public MutableLiveData<Boolean> confirmDialogLiveData = new MutableLiveData<>();
    public MutableLiveData<String> genderLiveData = new MutableLiveData<>();
    public MutableLiveData<String> titleLiveData = new MutableLiveData<>();
    public MutableLiveData<String> subtitleLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> invalidInputLiveData = new MutableLiveData<>();
    public SingleLiveEvent2<Boolean> submitEvent = new SingleLiveEvent2<>();
    public SingleLiveEvent2<Void> navigateEvent = new SingleLiveEvent2<>();
    public String genderCode = "";
    public String firstName = "";
    public String middleName = "";
    public String lastName = "";
    public String idNumber = "";
    /**
     * When true, a submit with an empty first name navigates at once instead of asking for
     * confirmation.
     */
    public boolean hasSavedProfile = false;
    public SingleLineUiModel idNumberField;
    public ResourceHelper repository;

    public PatientDetailsViewModel(ResourceHelper repository, ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        this.repository = repository;
        firstNameField = new SingleLineUiModel("", new HebrewNameValidator());
        middleNameField = new SingleLineUiModel("", new HebrewTextValidator());
        idNumberField = new SingleLineUiModel("", new IdNumberValidator());
        // No validator: the birth date is checked only for being non-empty in validateAndSubmit.
        birthDateField = new SingleLineUiModel("", null);
    }

    public final ColoredText buildMessage(int messageRes) {
        return new ColoredText(repository.getString(messageRes), R.color.prescriptions_ui_colored_text);
    }

    /**
     * Validates all fields; when they are valid, fills defaults for empty names and
     * either navigates on or asks for confirmation.
     */
    public final void validateAndSubmit() {
        String value = genderLiveData.getValue();
        boolean genderValid = true;
        // A missing choice is written back as GENDER_ERROR and genderErrorEvent fires, so the view
        // can show the gender error.
        if (value == null || value.equals(GENDER_ERROR)) {
            postGender(GENDER_ERROR);
            genderErrorEvent.setValue(null);
            genderValid = false;
        }
        // Every check runs before any result is combined, so all invalid fields show their errors
        // in one pass rather than only the first.
        boolean firstNameValid = firstNameField.validate(firstName);
        boolean middleNameValid = middleNameField.validate(middleName);
        // An empty ID field gets the required-ID styling before validation runs.
        if (idNumberField.text.isEmpty()) {
            setIdFieldError();
        }
        boolean idValid = idNumberField.validate(idNumber);
        boolean dateValid = false;
        if (birthDateField.text.isEmpty()) {
            setDateFieldError();
        } else {
            dateValid = true;
        }
        if (!genderValid || !firstNameValid || !middleNameValid || !idValid || !dateValid) {
            invalidInputLiveData.setValue(Boolean.TRUE);
            return;
        }
        // Reached only when value is non-null and not GENDER_ERROR; a value other than the two
        // gender constants leaves genderCode unchanged.
        setGenderCode(value);
        // A middle name of zero or one non-blank character is replaced with lastName (the
        // parent's, from the fragment's arguments).
        if (middleNameField.text.trim().isEmpty() || middleNameField.text.trim().length() == 1) {
            this.middleName = lastName;
        }
        // With an empty first name, a fixed placeholder name for the chosen gender is used; e.g.
        // GENDER_FEMALE sets both genderCode and the female placeholder.
        if (firstNameField.text.trim().isEmpty()) {
            if (value.equals(GENDER_MALE)) {
                this.genderCode = GENDER_MALE;
                this.firstName = "תינוק";
            } else if (value.equals(GENDER_FEMALE)) {
                this.genderCode = GENDER_FEMALE;
                this.firstName = "תינוקת";
            }
            if (hasSavedProfile) {
                navigateEvent.setValue(null);
            } else {
                confirmDialogLiveData.setValue(Boolean.TRUE);
            }
        } else {
            navigateEvent.setValue(null);
        }
    }

    public final String normalizeApostrophes(String str) {
        // Returns null or empty input unchanged; otherwise it maps each of four quote-like
        // characters to an ASCII apostrophe, e.g. O’Neil becomes O'Neil.
        return !TextUtils.isEmpty(str) ? str.replace("׳", "'").replace("’", "'").replace("‘", "'").replace("״", "'") : str;
    }

    public final void setIdFieldError() {
        idNumberField.setMessage(buildMessage(R.string.patient_details_build_message));
        idNumberField.setFrameDrawable(R.drawable.ic_text_input_frame_drawable);
        idNumberField.setEndDrawable(R.drawable.ic_text_input_end_drawable);
    }

    /**
     * Unlike setIdFieldError, this also fires dateErrorEvent.
     */
    public final void setDateFieldError() {
        birthDateField.setMessage(buildMessage(R.string.birth_date_is_required));
        birthDateField.setFrameDrawable(R.drawable.ic_text_input_frame_drawable);
        birthDateField.setEndDrawable(R.drawable.ic_text_input_end_drawable);
        dateErrorEvent.setValue(null);
    }

    public final void setGenderCode(String str) {
        if (str.equals(GENDER_MALE)) {
            this.genderCode = GENDER_MALE;
        } else if (str.equals(GENDER_FEMALE)) {
            this.genderCode = GENDER_FEMALE;
        }
    }

    public final void postGender(String str) {
        genderLiveData.setValue(str);
    }
}
