/*
 * Builds the one ZenteRiaProcessSummaryEntity for the summary screen inside the constructor and
 * posts it to liveData. It copies the profile's status list into the AppointmentViewData model,
 * derives a title from regStatus, and builds the primary and secondary detail cards. It then picks
 * insurance cards from the Shaban selection, the Keren selection and their statuses. The nested
 * Factory holds the constructor arguments for ViewModelProvider.
 */
package ui.appointmentflow;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import com.renletix.obnetec.R;

import formatting.AddressFormatter;

import app.registration.ZenteRiaDetails;

import app.registration.RegisteredAddressAttr;

import app.zenteria.ZenteRiaProcessSummaryEntity;

import app.zenteria.InsuranceViewEntity;

import app.zenteria.SecondaryDetailsViewEntity;

import appointment.model.AppointmentViewData;

import app.common2.ResourceHelper;

import app.registration2.ZenteRia;

import app.registration2.StatusItem;

import app.ui.base.BaseViewModel;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import livedata.SingleLiveEvent2;

public final class GalsalinAppointmentViewModel extends BaseViewModel {

    public SingleLiveEvent2<Void> onNavigateToSelectAppointmentDetails;
    /**
     * Holds the single summary entity. It is filled with setValue inside the constructor, so the
     * view model must be created on the main thread; observers that attach later still receive
     * that last value.
     */
    public MutableLiveData<ZenteRiaProcessSummaryEntity> liveData;

    /**
     * Copied onto the summary entity just before it is posted; the Factory supplies it from its
     * flowOrigin field.
     */
    public String creditType;

    public ZenteRia userProfile;
    public ZenteRiaDetails registrationDetails;
    public ResourceHelper resourceProvider;
    public String patientName;
    /**
     * Scratch state for building the summary: the status loop, the title step and the detail-card
     * steps write into it, and later steps read back from it.
     */
    public AppointmentViewData model;


    public GalsalinAppointmentViewModel(
            ZenteRia zenteRia,
            ZenteRiaDetails registrationDetails,
            ResourceHelper resourcesProvider,
            RegisteredAddressAttr registeredAddressAttr,
            String patientName,
            ErrorManager dispatcher,
            ErrorMapper errorMapper,
            String creditType) {

        super(dispatcher, errorMapper);

        userProfile = zenteRia;
        this.registrationDetails = registrationDetails;
        this.resourceProvider = resourcesProvider;
        this.patientName = patientName;
        this.creditType = creditType;

        model = new AppointmentViewData();
        liveData = new MutableLiveData<>();
        onNavigateToSelectAppointmentDetails = new SingleLiveEvent2<>();

        model.resourceHelper = resourcesProvider;
        model.zenteRiaDetails = registrationDetails;
        model.patientName = patientName;
        // Only the four recognised status names are copied; other names are skipped, and a
        // repeated name keeps its last value. A null name makes the String switch throw
        // NullPointerException. The steps below call equals or endsWith on these fields, so each
        // field a branch reaches needs a value.
        for (StatusItem status : userProfile.getStatusList()) {
            switch (status.getStatusNameProperty()) {
                case "ShabanStatus":
                    model.shabanStatus = status.getStatusValueProperty();
                    break;
                case "KerenStatus":
                    model.kerenStatus = status.getStatusValueProperty();
                    break;
                case "RegStatus":
                    model.regStatus = status.getStatusValueProperty();
                    break;
                case "MCardStatus":
                    model.mcardStatus = status.getStatusValueProperty();
                    break;
            }
        }

        // Approval uses endsWith while the title uses equals. "01" gives the reg_status_01 title
        // and the approved path, but "1101" takes the approved path with the other title.
        boolean callbackCameFromApproved = model.regStatus.endsWith("01");
        model.title = model.regStatus.equals("01") ?
                model.resourceHelper.getStringFormatted(R.string.baby_registration_summary_title_reg_status_01, registrationDetails.getFirstName(), registrationDetails.getLastName()) :
                model.resourceHelper.getStringFormatted(R.string.baby_registration_summary_title_reg_status_other, registrationDetails.getFirstName(), registrationDetails.getLastName());

        // This is the default header icon; only the approved branch below replaces it.
        model.iconResId = R.drawable.ic_baby_cloud_10_3;
        int topDetailsIconResId = R.drawable.pr3_ic_baby_card_10_3;
        String topDetailsTitle = model.resourceHelper.getString(R.string.baby_registration_summary_bottom_card_missing_mcard);
        String topDetailsSubtitle = patientName;
        // The primary card always uses the missing-mcard title and card icon; its subtitle flag is
        // false when the patient name is null or empty.
        boolean topDetailsHasSubtitle = topDetailsSubtitle != null && !topDetailsSubtitle.isEmpty();

        model.primaryDetails = new SecondaryDetailsViewEntity(
                topDetailsTitle,
                topDetailsIconResId,
                topDetailsSubtitle,
                topDetailsHasSubtitle
        );

        // The secondary card takes its title and icon from whether the formatted address is empty.
        // Empty gives the missing-address text and address icon; anything else gives the
        // missing-phone text and home-phone icon. The topDetails locals can be reused here because
        // the primary card already holds their earlier values.
        String secondaryDetailsAddress = AddressFormatter.format(model.resourceHelper, true, "", "");
        // This subtitle flag stays true even when the address is empty.
        boolean bottomDetailsHasSubtitle = true;
        if (TextUtils.isEmpty(secondaryDetailsAddress)) {
            topDetailsTitle = model.resourceHelper.getString(R.string.baby_registration_summary_bottom_card_missing_address);
            topDetailsIconResId = R.drawable.ic_baby_address_10_3;
        } else {
            topDetailsTitle = model.resourceHelper.getString(R.string.baby_registration_summary_bottom_card_missing_phone);
            topDetailsIconResId = R.drawable.ic_finance_forms_home_phone_title_icon;
        }

        model.secondaryDetails = new SecondaryDetailsViewEntity(
                topDetailsTitle,
                topDetailsIconResId,
                secondaryDetailsAddress,
                bottomDetailsHasSubtitle
        );

        ZenteRiaProcessSummaryEntity subtitleEntity;

        if (callbackCameFromApproved) {

            model.iconResId = R.drawable.ic_baby_in_hand_28;
            // A Shaban selected id of "00" counts as no Shaban insurance; any other id counts as
            // having it.
            boolean ifShabanHasInsurance = !registrationDetails.getShabanSelectedId().equals("00");
            boolean ifKerenSelected = registrationDetails.isKerenObnetecSelected();

            // && binds tighter than ||, so this is true when exactly one of the two statuses
            // equals "01". Keren "01" with Shaban "02" gives true; both "01", or neither, gives
            // false.
            boolean ifOnlyOneStatusIsApproved = !model.kerenStatus.equals("01") && model.shabanStatus.equals("01") || model.kerenStatus.equals("01") && !model.shabanStatus.equals("01");

            //Shaban + Keren
            if (ifShabanHasInsurance && ifKerenSelected && ifOnlyOneStatusIsApproved) {

                // Both insurances apply and exactly one status matched, so each gets its own card:
                // Shaban with the model's icon, Keren with the heart icon.
                boolean isShabanApproved = model.shabanStatus.equals("01");
                // Keren approval uses endsWith, so Shaban "01" with Keren "1101" enters this
                // branch, and both cards are marked approved.
                boolean isKarenApproved = model.kerenStatus.endsWith("01");

                String insuranceText = model.getSubtitle(isShabanApproved);
                int insuranceIcon = model.getIconResId();

                InsuranceViewEntity firstInsurance = new InsuranceViewEntity(
                        insuranceText,
                        isShabanApproved,
                        insuranceIcon,
                        false);

                insuranceText = model.getSubtitle(isKarenApproved);
                InsuranceViewEntity secondInsurance = new InsuranceViewEntity(
                        insuranceText,
                        isKarenApproved,
                        R.drawable.ic_baby_heart_10_3,
                        false
                );

                // Only this branch passes true and a second card in the eighth and ninth
                // positions; the other branches pass false and null there.
                subtitleEntity = new ZenteRiaProcessSummaryEntity(
                        true,
                        model.iconResId,
                        model.title,
                        true,
                        model.primaryDetails,
                        model.secondaryDetails,
                        firstInsurance,
                        true,
                        secondInsurance,
                        model.zenteRiaDetails.getFirstName(),
                        model.zenteRiaDetails.getLastName()
                );
            }//neither Keren nor Shaban
            else if (!ifShabanHasInsurance && !ifKerenSelected) {

                // With no insurance selected there is no card, and the fourth flag comes from the
                // mcard status: true unless it equals "01".
                boolean missingMCard = !model.mcardStatus.equals("01");
                subtitleEntity = new ZenteRiaProcessSummaryEntity(
                        true,
                        model.iconResId,
                        model.title,
                        missingMCard,
                        model.primaryDetails,
                        model.secondaryDetails,
                        null,
                        false,
                        null,
                        registrationDetails.getFirstName(),
                        registrationDetails.getLastName());
            }
            //remaining Shaban / Keren combinations
            else {

                // This branch is reached when both insurances are selected and neither or both
                // statuses equal "01", or when only one insurance is selected.
                boolean isShabanApproved = model.shabanStatus.equals("01");
                boolean isKarenApproved = model.kerenStatus.endsWith("01");

                boolean missingHealthPlanCard = false;
                InsuranceViewEntity insuranceViewEntity = null;

                // With both selected, one combined card using the heart icon as its second icon is
                // built when both are approved or both are not. A mix such as Shaban "02" with
                // Keren "1101" matches neither case, leaving the card null and the missing flag
                // false.
                if (ifShabanHasInsurance && ifKerenSelected) {
                    //Both approved
                    if (isShabanApproved && isKarenApproved) {

                        String insuranceText = model.getSubtitle(true);
                        int insuranceIcon = model.getIconResId();

                        insuranceViewEntity = new InsuranceViewEntity(
                                insuranceText,
                                true,
                                insuranceIcon,
                                true,
                                R.drawable.ic_baby_heart_10_3
                        );
                    }//missing health plan card
                    else if (!isShabanApproved && !isKarenApproved) {

                        // Only the case where neither is approved marks the health plan card as
                        // missing.
                        missingHealthPlanCard = true;
                        String insuranceText = model.getSubtitle(false);
                        int insuranceIcon = model.getIconResId();

                        insuranceViewEntity = new InsuranceViewEntity(
                                insuranceText,
                                false,
                                insuranceIcon,
                                true,
                                R.drawable.ic_baby_heart_10_3
                        );

                    }
                } else if (ifShabanHasInsurance) {

                    // Shaban only: one card with the model's icon, marked missing when Shaban is
                    // not approved.
                    String insuranceText = model.getSubtitle(isShabanApproved);
                    int insuranceIcon = model.getIconResId();


                    insuranceViewEntity = new InsuranceViewEntity(
                            insuranceText,
                            isShabanApproved,
                            insuranceIcon,
                            false);

                    missingHealthPlanCard = !isShabanApproved;
                    //Keren selected only
                } else if (ifKerenSelected) {

                    // Keren only: one card with the heart icon, marked missing when Keren is not
                    // approved by endsWith.
                    String insuranceText = model.getSubtitle(isKarenApproved);
                    insuranceViewEntity = new InsuranceViewEntity(
                            insuranceText,
                            isKarenApproved,
                            R.drawable.ic_baby_heart_10_3,
                            false
                    );

                    missingHealthPlanCard = !isKarenApproved;

                }

                // This entity carries at most one card and no second card. The names come from the
                // model's reference to the same registration details passed in.
                subtitleEntity = new ZenteRiaProcessSummaryEntity(
                        true,
                        model.iconResId,
                        model.title,
                        missingHealthPlanCard,
                        model.primaryDetails,
                        model.secondaryDetails,
                        insuranceViewEntity,
                        false,
                        null,
                        model.zenteRiaDetails.getFirstName(),
                        model.zenteRiaDetails.getLastName());


            }

        } else {

            // Not approved: the first flag is false and no detail cards or insurance are attached,
            // even though the model already holds both detail cards.
            subtitleEntity = new ZenteRiaProcessSummaryEntity(
                    false,
                    model.iconResId,
                    model.title,
                    false, null,
                    null,
                    null,
                    false,
                    null,
                    registrationDetails.getFirstName(),
                    registrationDetails.getLastName());
        }

        // Every branch assigns subtitleEntity, so it is never null here; creditType is set on it
        // before the single post.
        subtitleEntity.creditType = creditType;
        liveData.setValue(subtitleEntity);
    }

    /**
     * Stores the eight constructor arguments and hands them to the view model unchanged:
     * flowOrigin becomes creditType and params becomes registrationDetails. The same stored values
     * are used on every create call.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {

        public ZenteRiaDetails params;
        public ZenteRia userProfile;
        public ResourceHelper resourceProvider;
        public RegisteredAddressAttr repository;
        public String patientName;
        public ErrorManager dispatcher;
        public ErrorMapper errorHandler;
        public String flowOrigin;

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> cls) {
            // The requested class is not checked; this always builds an GalsalinAppointmentViewModel
            // and casts it unchecked.
            return (T) new GalsalinAppointmentViewModel(
                    userProfile,
                    params,
                    resourceProvider,
                    repository,
                    patientName,
                    dispatcher,
                    errorHandler,
                    flowOrigin);
        }

        public Factory(
                ZenteRia userProfile,
                ZenteRiaDetails params,
                ResourceHelper resourceProvider,
                RegisteredAddressAttr repository,
                String patientName,
                ErrorManager dispatcher,
                ErrorMapper errorHandler,
                String flowOrigin
        ) {
            this.params = params;
            this.userProfile = userProfile;
            this.resourceProvider = resourceProvider;
            this.repository = repository;
            this.patientName = patientName;
            this.dispatcher = dispatcher;
            this.errorHandler = errorHandler;
            this.flowOrigin = flowOrigin;
        }

    }
}
