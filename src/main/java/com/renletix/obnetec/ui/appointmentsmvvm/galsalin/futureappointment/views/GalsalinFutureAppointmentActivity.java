/*
 * Shows a single future appointment. Setup inflates the layout, obtains a FutureAppointmentFlow
 * view model from the injected factory, installs the toolbar and reads the AppointmentSummary from
 * the intent. While customerInfo is still null, setup requests basic customer info from the family
 * members repository and delivers the result on the main thread. That subscription is kept in
 * disposables, which onDestroy clears. Status updates from the view model go to an observer that
 * receives this activity.
 */
package com.renletix.obnetec.ui.appointmentsmvvm.galsalin.futureappointment.views;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import io.reactivex.android.schedulers.AndroidSchedulers;
import app.navigation3.CallbackActivity;
import ui.components.ButtonConfig;
import familymembers2.FamilyMembersColorsProvider;
import com.google.android.material.textfield.j_2;
import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;
import com.renletix.obnetec.ui.dialogs.DialogHost;
import app.consumer.ActionConsumer;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import errordialog.ErrorDialogPresenter;
import app.ui.appointments2.ObserverDispatcher;
import io.reactivex.disposables.CompositeDisposable;
import errormapping.ErrorMapper;
import app.appointment.future.FutureAppointmentFlow;
import app.appointments.ui.FutureAppointmentFragment;
import app.appointments.ui.GalsalinCustomerInfoConsumer;
import injection.HasFragmentInjector;
import app.family.FamilyMembersRepository;
import io.reactivex.Single;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;
import app.appointment5.AppointmentSummary;
import viewmodel3.ViewModelFactory;

public class GalsalinFutureAppointmentActivity extends CallbackActivity implements HasFragmentInjector, DialogHost {
    public static final int DEFAULT_FLAGS = 0;
    public FamilyMembersRepository familyMembersRepository;
    public FamilyMembersColorsProvider familyMembersColorsProvider;
    public DispatchingAndroidInjector<Fragment> androidInjector;
    public ViewModelFactory viewModelFactory;
    public ErrorMapper errorMapper;
    public ErrorDialogPresenter navigator;
    public BasicCustomerInfo customerInfo;
    public FutureAppointmentFlow viewModel;
    public int dialogRequestCode;
    /**
     * Created at declaration so setup can add to it right away; clear() in onDestroy disposes
     * every pending request and leaves the container usable.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public final void onPostCreateSetup(Bundle bundle) {
        setContentView(R.layout.activity_galsalin_future_appointments);
        // Depends on viewModelFactory being set by injection before this runs; the provider
        // returns the retained instance after a configuration change.
        this.viewModel = ViewModelProviders.of(this, this.viewModelFactory).get(FutureAppointmentFlow.class);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // The intent must carry this extra: when it is absent the cast yields null and the next
        // line throws NullPointerException.
        AppointmentSummary appointmentSummary = (AppointmentSummary) getIntent().getParcelableExtra("EXTRA_FUTURE_APPOINTMENT_DATA");
        int providerId = appointmentSummary.getMemberIdCode();
        String appointmentDate = appointmentSummary.getMemberId();
        if (this.customerInfo == null) {
            // subscribeOn moves the repository work to the io scheduler wherever it sits in the
            // chain, and observeOn runs both consumers on the main thread so they may touch views.
            Single single = this.familyMembersRepository.getBasicCustomerInfo(providerId, appointmentDate).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
            // The first consumer receives the success value, the second any error.
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new GalsalinCustomerInfoConsumer(this, 0), new ActionConsumer(this, 19));
            single.subscribe(observer);
            // Tracked so that destroying the activity disposes a still-pending request and neither
            // consumer runs afterwards.
            this.disposables.add(observer);
        }
        this.viewModel.statusLiveData.observe(this, new ObserverDispatcher(this, 2));
    }

    @Override
    public final void onBackPressed() {
        // With no fragment in the container the instanceof test is false, so default back handling
        // applies; a FutureAppointmentFragment there makes back finish the activity outright.
        if (!(getSupportFragmentManager().findFragmentById(R.id.container) instanceof FutureAppointmentFragment)) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    public final void showDialog(String message, String details, int code) {
        ButtonConfig buttonConfig = ButtonConfig.ofPrimary(new j_2(this, 14));
        AlertDialogBuilder builder = new AlertDialogBuilder(this, message);
        // The caller's code becomes the dialog request code, and the message is the dialog text.
        builder.setRequestCode(code);
        builder.buttonConfig = buttonConfig;
        builder.show();
    }

    @Override
    public final AndroidInjector<Fragment> androidInjector() {
        return this.androidInjector;
    }

    @Override
    protected void onDestroy() {
        this.disposables.clear();
        super.onDestroy();
    }
}
