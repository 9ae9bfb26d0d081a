/*
 * Factories for the SDK's two view models and a view-model factory, implemented over a MainModule
 * by ViewModelModuleImpl.
 */
package com.obnetec.labssdk.sdk.di;

import container.LabResultsViewModel;

import viewmodel.ViewModelFactory;

import labresults.LabResultsFilterViewModel;

public interface ViewModelModule {
    LabResultsViewModel getLabsSdkContainerFragmentViewModel();

    LabResultsFilterViewModel getLabsSdkLabResultsFragmentViewModel();

    ViewModelFactory getViewModelFactory();
}
