/*
 * Shows the medication tasks layout, with a button that opens the pharmacy screen and a link that
 * asks the host to open prescription renewal. onAttach requires the host to implement both
 * MedicationsTasksFragmentListener and ActionListener and keeps it under both types. The presenter
 * arrives through setPresenter and must be set before the first onResume. It is started on every
 * resume and destroyed on every pause, and its disposables are disposed only in onDestroy.
 */
package com.renletix.obnetec.ui.medications.tasks;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.pharm.view.PharmActivity;

import app.ui.base.Presenter;

import ui.components.ActionListener;

import app.documents2.FilePreviewHelper;

import app.errordialog.ErrorDialogAction;

import app.medications.MedicationsTasksPresenter;
import app.medications.MedicationsTasksPresenterImpl;
import app.medications.MedicationsTasksView;

import app.pharmacy.PharmController;

import okhttp.tracing.ClickTrace;

import di.injection.ContentView;

public class MedicationsTasksFragment extends Fragment implements ContentView, MedicationsTasksPresenter {
    public static final int DEFAULT_INT = 0;
    /**
     * Disposed in onDestroyView, so it must be non-null by the time the view is destroyed.
     */
    public PharmController viewBinder;
    public FilePreviewHelper dependency;
    public TextView exitLink;
    /** Shown when a valid digital prescription of the member is listed. */
    public View digitalPrescriptionsBanner;
    public Button solviRioButton;
    public ActionListener loaderController;
    /**
     * Taken from the host in onAttach; the exit link calls it to open prescription renewal.
     */
    public MedicationsTasksFragmentListener listener;
    public MedicationsTasksView presenter;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        String className = context.getClass().getSimpleName();
        if (context instanceof MedicationsTasksFragmentListener) {
            this.listener = (MedicationsTasksFragmentListener) context;
            if (context instanceof ActionListener) {
                this.loaderController = (ActionListener) context;
                return;
            }
            throw new ClassCastException(className + " must implement LoaderController");
        }
        throw new ClassCastException(className + " must implement MedicationsTasksFragmentListener");
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewBinder.dispose();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_medications_tasks, container, false);
    }

    @Override
    public final void onPause() {
        // The presenter is destroyed on each pause and started on each resume, so start can run
        // many times over the fragment's life.
        super.onPause();
        this.presenter.destroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.presenter.start();
    }

    /**
     * Precondition: the presenter given to setPresenter is a MedicationsTasksPresenterImpl,
     * otherwise the cast below throws ClassCastException.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The presenter's own requests end with the screen; a pause leaves them running.
        ((MedicationsTasksPresenterImpl) this.presenter).disposables.dispose();
    }

    /**
     * Forwards to the host captured in onAttach as its ActionListener.
     */
    public final void hideLoader() {
        this.loaderController.hideLoader();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.solviRioButton = view.findViewById(R.id.fragment_medications_tasks_vitamin_fast_btn);
        this.exitLink = view.findViewById(R.id.fragment_medications_tasks_go_to_prescription_tv);
        this.digitalPrescriptionsBanner = view.findViewById(R.id.fragment_medications_tasks_digital_banner);
        // The button goes through the static helper, which traces the click; the link calls the
        // host directly, without tracing.
        this.solviRioButton.setOnClickListener(v -> onPharmButtonClick(this, v));
        this.exitLink.setOnClickListener(v -> this.listener.openPrescriptionRenewal());
    }

    @Override
    public final void setPresenter(MedicationsTasksView presenter) {
        this.presenter = presenter;
    }

    /**
     * Pairs enter and exit through finally, so the trace closes even if opening the pharmacy
     * screen throws.
     */
    public static void onPharmButtonClick(MedicationsTasksFragment fragment, View view) {
        ClickTrace.enter(view);
        try {
            fragment.openPharm();
        } finally {
            ClickTrace.exit();
        }
    }

    /**
     * With no context the pharmacy intent cannot be built, so the presenter reports an error with
     * EXIT_ACTIVITY instead. Otherwise the presenter logs the event, and the pharmacy screen
     * starts with its medicine id, its request id and a source tag.
     */
    private void openPharm() {
        if (getContext() != null) {
            this.presenter.logEvent("2644:2665:3059:1611");
            startActivity(PharmActivity.createIntent(getContext(), this.presenter.getMedicineId(), this.presenter.getRequestId(), "MEDICATION_TASKS_SOLVIRIO"));
        } else {
            this.presenter.showError(new Throwable(""), ErrorDialogAction.EXIT_ACTIVITY);
        }
    }

    public interface MedicationsTasksFragmentListener {
        void openPrescriptionRenewal();
    }
}
