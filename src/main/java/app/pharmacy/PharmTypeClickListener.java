/*
 * Handles the button that picks a pharmacy chain. It logs the accept code, asks the repository for
 * a URL for the chosen chain, request code and id, and hands the result to UrlOpenConsumer. The
 * subscription is added to the controller's CompositeDisposable, so PharmController.dispose
 * cancels a fetch still in flight. The dialog closes right away without waiting for the fetch.
 */
package app.pharmacy;

import android.app.Activity;

import app.pharmacy2.PharmacyRepositoryImpl;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

import pharmacy.model.PharmacyChain;

import io.reactivex.android.schedulers.AndroidSchedulers;

import viewmodel2.ActionConsumer;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class PharmTypeClickListener implements DialogButton.ButtonListener {
    public final PharmController owner;
    public final String pharmLogEnumName;
    public final boolean solvirio;
    public final int requestCode;
    public final String idNumber;
    public final PharmacyChain pharmType;
    public final Activity activity;

    public PharmTypeClickListener(PharmController owner, String pharmLogEnumName, boolean solvirio, int requestCode, String idNumber, PharmacyChain pharmType, Activity activity) {
        this.owner = owner;
        this.pharmLogEnumName = pharmLogEnumName;
        this.solvirio = solvirio;
        this.requestCode = requestCode;
        this.idNumber = idNumber;
        this.pharmType = pharmType;
        this.activity = activity;
    }

    @Override
    public final void onDialogButtonClick(CustomDialog customDialog) {
        PharmController urlRequest = this.owner;
        String pharmLogEnumName = this.pharmLogEnumName;
        boolean solvirio = this.solvirio;
        int requestCode = this.requestCode;
        String idNumber = this.idNumber;
        PharmacyChain pharmType = this.pharmType;
        Activity activity = this.activity;
        // A null controller, name, id or chain throws here, before anything is logged or fetched.
        Intrinsics.checkNotNullParameter(urlRequest, "this$0");
        Intrinsics.checkNotNullParameter(pharmLogEnumName, "$pharmLogEnumName");
        Intrinsics.checkNotNullParameter(idNumber, "$idNumber");
        Intrinsics.checkNotNullParameter(pharmType, "$pharmType");
        // accepted=true selects the accept variant. In the solvirio flow getLogCode returns an
        // empty string, so no click is logged here.
        urlRequest.logEvent(urlRequest.getLogCode(pharmLogEnumName, true, solvirio), requestCode, idNumber);
        // Taking the controller's shared container means dispose also covers this request. Errors
        // from the fetch go to the ActionConsumer.
        CompositeDisposable disposables = urlRequest.disposables;
        PharmacyRepositoryImpl pharmacyRepositoryImpl = urlRequest.urlProvider;
        // The fetch runs on the io scheduler and the result arrives on the main thread. There
        // UrlOpenConsumer opens it and, for solvirio, finishes the activity.
        disposables.add(pharmacyRepositoryImpl.fetchPharmacyCode(requestCode, idNumber, pharmType).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new UrlOpenConsumer(urlRequest, solvirio, activity), new ActionConsumer(urlRequest, 2)));
        // This runs straight after subscribing. The result handler works on the activity, not the
        // dialog, so closing the dialog early does not affect it.
        customDialog.dismiss();
    }
}
