/*
 * Shows a screen for one future appointment passed in the launching intent. It reads the member
 * identifiers from that appointment, fetches basic customer info for them through the injected
 * repository, and wires up a loading overlay and two view-model observers. The fetch's
 * subscription is held in a shared CompositeDisposable that onDestroy clears. showDialog fulfils
 * the DialogHost contract with a one-button alert.
 */
package com.renletix.obnetec.ui.appointments.future;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import familymembers2.FamilyMembersColorsProvider;

import app.appointment4.TimelineAppointment;

import app.callbacks2.CallbackDispatcher;

import com.airbnb.lottie.LottieAnimationView;
import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;
import com.renletix.obnetec.ui.dialogs.DialogHost;

import ui.components.ButtonConfig;

import app.family.FamilyMembersRepository;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import app.ui.observers.ObserverDispatcher;

import errordialog.ErrorDialogPresenter;

import app.ui4.ClickHandler;

import injection.FragmentInjectorProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import loading.LoadingOverlayController;

import app.navigation3.CallbackActivity;

import app.appointment.observers.CustomerInfoHandler;
import app.appointment.observers.LiveDataDispatcher;
import app.appointment.observers.LoadingViewModel;

import viewmodel3.ViewModelFactory;

public class ObnetecFutureAppointmentActivity extends CallbackActivity implements FragmentInjectorProvider, DialogHost {
    public static final int DEFAULT_FLAG = 0;

    @Inject public FamilyMembersRepository appointmentRepository;

    @Inject public FamilyMembersColorsProvider analyticsManager;

    @Inject public DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Inject public ViewModelFactory viewModelFactory;

    @Inject public ErrorDialogPresenter appNavigator;

    public LoadingViewModel viewModel;

    public BasicCustomerInfo customerInfo;

    public int defaultRequestCode;

    public TextView titleText;

    public LoadingOverlayController loadingController;

    public View loadingOverlay;

    /**
     * Holds every subscription started here. It is created with the activity, so onPostCreateSetup
     * can add to it right away.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onPostCreateSetup(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home_admin);
        titleText = findViewById(R.id.title);
        loadingOverlay = findViewById(R.id.loading_overlay);
        // The intent must carry this extra, because its fields are read with no null check.
        TimelineAppointment appointment = getIntent().getParcelableExtra("EXTRA_FUTURE_APPOINTMENT_DATA");
        int memberIdCode = appointment.getMemberIdCode();
        String memberId = appointment.getMemberId();
        // The fetch runs only while customerInfo is still null, and no line in this class assigns
        // that field.
        if (customerInfo == null) {
            // The repository call is subscribed on the computation scheduler, and its result or
            // error is delivered on the main thread to handlers that hold this activity.
            Disposable d = appointmentRepository.getBasicCustomerInfo(memberIdCode, memberId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.computation())
                    .subscribe(new CustomerInfoHandler(this, 0), new CallbackDispatcher(this, 14));
            // Tracked so that onDestroy can dispose of it, which stops the handlers from being
            // called after the activity is gone.
            disposables.add(d);
        }
        // The factory builds the view model, and the provider scopes it to this activity, so the
        // same instance comes back after a configuration change.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(LoadingViewModel.class);
        LottieAnimationView loadingAnim = loadingOverlay.findViewById(R.id.progressBar5);
        loadingController = new LoadingOverlayController(loadingOverlay, loadingAnim);
        // Both observers are tied to this activity's lifecycle, so LiveData calls them only while
        // it is started and removes them on destroy.
        viewModel.setAppointmentAlert.observe(this, new LiveDataDispatcher(this, 0));
        viewModel.contentLoadingLiveData.observe(this, new ObserverDispatcher(this, 1));
    }

    @Override
    public AndroidInjector<Fragment> androidInjector() {
        return fragmentInjector;
    }

    @Override
    protected void onDestroy() {
        // clear() disposes of the pending fetch but leaves the container usable. It runs before
        // super.onDestroy().
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void showDialog(String title, String message, int requestCode) {
        ButtonConfig buttonConfig = ButtonConfig.ofPrimary(new ClickHandler(this, 2));
        AlertDialogBuilder builder = new AlertDialogBuilder(this, title);
        builder.message = message;
        builder.setRequestCode(requestCode);
        builder.buttonConfig = buttonConfig;
        builder.show();
    }
}
