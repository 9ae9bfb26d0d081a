/*
 * Fragment for the process summary screen that it logs on resume; it wires that screen's buttons
 * and view-model events. The lifecycle order matters. onCreate copies four argument values,
 * onCreateView inflates the data binding, and onViewCreated attaches click handlers to it.
 * onActivityCreated builds the activity-scoped ZenteRiaViewModel, reads the customer's credit
 * type, then creates the fragment-scoped GalsalinAppointmentViewModel from all of these plus the
 * three helper fields, and observes two of its LiveData fields. bindItem and bindDetailRow fill
 * single rows, and a back press closes the whole activity.
 */
package zenteria;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.zenteria.ZenteRiaProcessSummaryEntity;
import app.zenteria.InsuranceViewEntity;
import app.zenteria.SecondaryDetailsViewEntity;
import app.norvifen.ZenteRiaViewModel;
import app.common2.ResourceHelper;
import app.registration.ZenteRiaDetails;
import app.registration.RegisteredAddressAttr;
import app.registration2.ZenteRia;
import app.ui.observers.ObserverDispatcher;
import app.appointment.observers.LiveDataDispatcher;
import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;
import app.parcel.ViewUtils;
import app.ui4.ClickHandler;
import databinding.ServiceDetailsBaseBinding;
import di.injection.ContentView;
import errordialog.ErrorManager;
import listeners.ResultListener;
import errormapping.ErrorMapper;
import ui.appointmentflow.GalsalinAppointmentViewModel;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.textfield.c_2;
import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.user.CustomerInfo;

public class ZenteRiaSummaryFragment extends Fragment implements ContentView, ResultListener {
    public static final int DEFAULT_INT = 0;
    public static final int DEFAULT_VALUE = 0;
    /**
     * These four fields start null and are filled only from the arguments bundle in onCreate. A
     * missing bundle or key leaves them null, and they are passed as they are to the view model
     * factory.
     */
    public ZenteRia zenteRia;
    public ServiceDetailsBaseBinding binding;
    public ZenteRiaViewModel customerModel;
    public String customerInfoMail;
    public ErrorManager errorDisplayer;
    public ZenteRiaProcessSummaryEntity formState;
    public ZenteRiaDetails registrationDetails;
    public RegisteredAddressAttr registeredAddress;
    /**
     * resourceProvider, errorDisplayer and utils are not assigned in this class. Whatever they
     * hold when onActivityCreated runs goes into the factory.
     */
    public ResourceHelper resourceProvider;
    public GalsalinAppointmentViewModel summaryViewModel;
    public ErrorMapper utils;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            this.zenteRia = getArguments().getParcelable("ARG_BABY_REGISTRATION");
            this.registrationDetails = getArguments().getParcelable("ARG_REGISTRATION_DETAILS");
            this.registeredAddress = getArguments().getParcelable("ARG_REGISTERED_ADDRESS_ATTR");
            this.customerInfoMail = getArguments().getString("ARG_CUSTOMER_INFO_MAIL");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment returns the root for the framework to attach.
        // The binding is kept so that onViewCreated, which runs later, can reach its views.
        this.binding = (ServiceDetailsBaseBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_baby_registration_process_summary, viewGroup, false, null);
        return this.binding.getRoot();
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Logged on every resume, so each return to the screen records another view.
        BiLogger.logScreen(FeatureModule.BABY_REGISTRATION, ScreenCode.BABY_REGISTRATION_PROCESS_SUMMARY);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.binding.confirmButton.setOnClickListener(new c_2(this, 15));
        this.binding.container.setOnClickListener(new ClickHandler(this, 14));
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // customerModel is obtained from requireActivity(), not from this fragment.
        this.customerModel = (ZenteRiaViewModel) ViewUtils.createViewModel(requireActivity(), ZenteRiaViewModel.class);
        CustomerInfo customerInfo = this.customerModel.getCustomerInfo();
        // Credit type defaults to an empty string when there is no customer info or it has no
        // credit type, so the factory never receives null for it.
        String str = "";
        if (!(customerInfo == null || customerInfo.getCreditType() == null)) {
            str = customerInfo.getCreditType();
        }
        // The factory is used only when no GalsalinAppointmentViewModel exists for this fragment
        // yet. After a configuration change the retained instance is returned, and the freshly
        // read values are not applied.
        this.summaryViewModel = ViewModelProviders.of(this, new GalsalinAppointmentViewModel.Factory(this.zenteRia, this.registrationDetails, this.resourceProvider, this.registeredAddress, this.customerInfoMail, this.errorDisplayer, this.utils, str)).get(GalsalinAppointmentViewModel.class);
        // Both observers are bound to this fragment's lifecycle, so they receive updates only
        // while it is started.
        this.summaryViewModel.liveData.observe(this, new LiveDataDispatcher(this, 5));
        this.summaryViewModel.onNavigateToSelectAppointmentDetails.observe(this, new ObserverDispatcher(this, 6));
    }

    /**
     * Fills one row: the title and top icon are always set, with a calendar or check content
     * description depending on whether the top icon is ic_callendar_mark. The bottom icon and its
     * container are shown when showBottomIc is set, and this method does not hide them otherwise.
     * A row whose process failed gets the concern background, and its title is announced to
     * accessibility services.
     */
    public final void bindItem(InsuranceViewEntity insuranceViewEntity, View view, TextView textView, ImageView imageView, ImageView imageView2, View view2) {
        textView.setText(insuranceViewEntity.title);
        imageView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), insuranceViewEntity.topIc, null));
        if (insuranceViewEntity.topIc == R.drawable.ic_callendar_mark) {
            imageView.setContentDescription(getString(R.string.details_calendar_icon_description));
        } else {
            imageView.setContentDescription(getString(R.string.details_check_icon_description));
        }
        if (insuranceViewEntity.showBottomIc) {
            view2.setVisibility(View.VISIBLE);
            imageView2.setImageDrawable(ResourcesCompat.getDrawable(getResources(), insuranceViewEntity.bottomIc, null));
            imageView2.setContentDescription(getString(R.string.details_concern_icon_description));
            imageView2.setVisibility(View.VISIBLE);
        }
        if (!insuranceViewEntity.hasProcessSucceeded) {
            view.setBackgroundResource(R.drawable.concern_row_background);
            textView.announceForAccessibility(textView.getText());
        }
    }

    /**
     * Hides the whole row when showView is false. Otherwise it sets the title and icon. With no
     * body, the body view becomes gone, the title turns black_two and is announced, and the method
     * returns without setting any body text.
     */
    public final void bindDetailRow(SecondaryDetailsViewEntity secondaryDetailsViewEntity, View view, TextView textView, ImageView imageView, TextView textView2) {
        if (secondaryDetailsViewEntity.showView) {
            textView.setText(secondaryDetailsViewEntity.title);
            imageView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), secondaryDetailsViewEntity.ic, null));
            if (secondaryDetailsViewEntity.body == null) {
                textView2.setVisibility(View.GONE);
                textView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black_two, null));
                textView.announceForAccessibility(textView.getText());
                return;
            }
            textView2.setText(secondaryDetailsViewEntity.body);
            return;
        }
        view.setVisibility(View.GONE);
    }

    @Override
    public final boolean onBackPressed() {
        // Always consumes the back press by finishing requireActivity() rather than popping this fragment.
        requireActivity().finish();
        return true;
    }
}
