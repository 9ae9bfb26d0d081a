/*
 * Builds view models from the dependencies of the MainModule it was given. Because that module
 * creates new objects on each call, every view model built here gets its own mappers and helpers.
 */
package com.obnetec.labssdk.sdk.di;

import container.LabResultsViewModel;

import kotlin.jvm.internal.Intrinsics;

import viewmodel.ViewModelFactory;

import labresults.LabResultsFilterViewModel;

public final class ViewModelModuleImpl implements ViewModelModule {
    private final MainModule mainModule;

    public ViewModelModuleImpl(MainModule mainModule) {
        Intrinsics.checkNotNullParameter(mainModule, "mainModule");
        this.mainModule = mainModule;
    }

    @Override // com.obnetec.labssdk.sdk.di.ViewModelModule
    public ViewModelFactory getViewModelFactory() {
        // Built without any dependency from the main module.
        return new ViewModelFactory();
    }

    @Override // com.obnetec.labssdk.sdk.di.ViewModelModule
    public LabResultsViewModel getLabsSdkContainerFragmentViewModel() {
        // Seven dependencies are passed by position in the order LabResultsViewModel's constructor
        // declares them. Both the plain date mapper and its tracking subclass are supplied, the
        // plain one second and the subclass last.
        return new LabResultsViewModel(this.mainModule.getLabsSdkLabResultsUIMapper(), this.mainModule.getLabsSdkUIWithDateMapper(), this.mainModule.getLabsSdkHandleFileRespondUtil(), this.mainModule.getLabsSdkCompareUIMapper(), this.mainModule.getLabsSdkHeaderMapper(), this.mainModule.getLabsSdkTrackedTestUIMapper(), this.mainModule.getLabsSdkUIWithDateAndTrackingMapper());
    }

    @Override // com.obnetec.labssdk.sdk.di.ViewModelModule
    public LabResultsFilterViewModel getLabsSdkLabResultsFragmentViewModel() {
        // The header mapper here is a new instance, not the one handed to the container view
        // model.
        return new LabResultsFilterViewModel(this.mainModule.getLabSdkFilterLogic(), this.mainModule.getLabsSdkHeaderMapper(), this.mainModule.getLabsSdkFavMapper());
    }
}
