package com.renletix.obnetec.ui.about.view;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import app.ui.base.BaseActivity;
import app.ui.observers.ObserverDispatcher;
import app.viewmodel.StartedViewModel;

import com.renletix.obnetec.R;

import errordialog.ErrorDialogListener;
import errordialog.ErrorDialogPresenter;

import javax.inject.Inject;

import viewmodel3.ViewModelFactory;

/**
 * The "about" screen opened from the settings screen's about text (settings_result_destination):
 * the about and vision texts, and the app-wide status errors shown as dialogs.
 */
public class AboutObnetecActivity extends BaseActivity {
    @Inject
    public ErrorDialogPresenter errorHandler;
    @Inject
    public ViewModelFactory viewModelFactory;

    public StartedViewModel viewModel;
    /** Dismissing an error dialog clears the error in the view model. */
    public ErrorDialogListener errorCallback;
    /** A dialog shown over the screen, dismissed when an error dialog comes up. */
    public DialogFragment dialogFragment;

    @Override
    public void onPostCreateSetup(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about_obnetec);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(StartedViewModel.class);
        errorCallback = viewModel;
        viewModel.start();
        viewModel.statusLiveData.observe(this, new ObserverDispatcher(this, 0));
    }
}
