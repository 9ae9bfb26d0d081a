/*
 * MainModule implementation that builds a new object on every call and caches nothing. Two calls
 * therefore return two distinct instances, and view models built at different times share no
 * mapper or helper state. Only the file-preview creator receives the Application held here; every
 * other dependency is created with no arguments.
 */
package com.obnetec.labssdk.sdk.di;

import android.app.Application;

import com.obnetec.labssdk.data.common.LabsSdkHeaderMapper;
import com.obnetec.labssdk.data.compare.mapper.LabsSdkCompareUIMapper;
import com.obnetec.labssdk.data.irregularities.mapper.LabsSdkUIWithDateMapper;
import com.obnetec.labssdk.data.labresults.mapper.LabsSdkLabResultsUIMapper;
import com.obnetec.labssdk.data.labresults.tracking.mapper.LabsSdkTrackedTestUIMapper;
import com.obnetec.labssdk.data.labresults.tracking.mapper.LabsSdkUIWithDateAndTrackingMapper;

import kotlin.jvm.internal.Intrinsics;

import app.ui2.PreviewFileCreator;
import app.common2.EmptyHolder;

import filtering.FilterLogic;

import app.labs.LabResultTrackingFilter;

import events.DispatchEventHelper;

public final class MainModuleImpl implements MainModule {

    /**
     * Kept only to pass to PreviewFileCreator; the constructor refuses null.
     */
    private final Application application;

    public MainModuleImpl(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
    }

    @Override // com.obnetec.labssdk.sdk.di.MainModule
    public FilterLogic getLabSdkFilterLogic() {
        return new FilterLogic();
    }

    @Override // com.obnetec.labssdk.sdk.di.MainModule
    public LabsSdkCompareUIMapper getLabsSdkCompareUIMapper() {
        return new LabsSdkCompareUIMapper();
    }

    @Override // com.obnetec.labssdk.sdk.di.MainModule
    public DispatchEventHelper getLabsSdkDispatchEventHelper() {
        return new DispatchEventHelper();
    }

    @Override // com.obnetec.labssdk.sdk.di.MainModule
    public LabResultTrackingFilter getLabsSdkFavMapper() {
        return new LabResultTrackingFilter();
    }

    @Override // com.obnetec.labssdk.sdk.di.MainModule
    public PreviewFileCreator getLabsSdkHandleFileRespondUtil() {
        // The only dependency here built with the Application, so it is the one that needs the
        // application context.
        return new PreviewFileCreator(application);
    }

    @Override // com.obnetec.labssdk.sdk.di.MainModule
    public LabsSdkHeaderMapper getLabsSdkHeaderMapper() {
        return new LabsSdkHeaderMapper();
    }

    @Override // com.obnetec.labssdk.sdk.di.MainModule
    public LabsSdkLabResultsUIMapper getLabsSdkLabResultsUIMapper() {
        return new LabsSdkLabResultsUIMapper();
    }

    @Override // com.obnetec.labssdk.sdk.di.MainModule
    public EmptyHolder getLabsSdkShowFileUtil() {
        return new EmptyHolder();
    }

    @Override // com.obnetec.labssdk.sdk.di.MainModule
    public LabsSdkTrackedTestUIMapper getLabsSdkTrackedTestUIMapper() {
        // LabsSdkTrackedTestUIMapper has no fields, so a new instance per call carries no state
        // from earlier use.
        return new LabsSdkTrackedTestUIMapper();
    }

    @Override // com.obnetec.labssdk.sdk.di.MainModule
    public LabsSdkUIWithDateAndTrackingMapper getLabsSdkUIWithDateAndTrackingMapper() {
        // The tracking-state-1 subclass, deliberately distinct from the plain date mapper returned
        // below.
        return new LabsSdkUIWithDateAndTrackingMapper();
    }

    @Override // com.obnetec.labssdk.sdk.di.MainModule
    public LabsSdkUIWithDateMapper getLabsSdkUIWithDateMapper() {
        return new LabsSdkUIWithDateMapper();
    }
}
