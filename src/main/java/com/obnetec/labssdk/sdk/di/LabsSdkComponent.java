/*
 * Dependency container built from the Application. It creates the main module first and then the
 * view-model module on top of it, so both work from the same MainModuleImpl instance. That order
 * is required because ViewModelModuleImpl needs a main module when it is constructed.
 */
package com.obnetec.labssdk.sdk.di;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

public final class LabsSdkComponent {
    private final MainModuleImpl mainModule;
    private final ViewModelModuleImpl viewModelModule;

    public LabsSdkComponent(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.mainModule = new MainModuleImpl(application);
        this.viewModelModule = new ViewModelModuleImpl(this.mainModule);
    }

    public final MainModuleImpl getMainModule() {
        return this.mainModule;
    }

    public final ViewModelModuleImpl getViewModelModule() {
        return this.viewModelModule;
    }
}
