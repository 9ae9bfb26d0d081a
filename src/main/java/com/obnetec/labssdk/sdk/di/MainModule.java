/*
 * Factory methods for the mappers, filter logic, event helper and file helpers that the SDK's view
 * models are built from. ViewModelModuleImpl depends only on this interface, not on
 * MainModuleImpl, and pulls every constructor argument it needs through these methods.
 */
package com.obnetec.labssdk.sdk.di;

import com.obnetec.labssdk.data.common.LabsSdkHeaderMapper;
import com.obnetec.labssdk.data.compare.mapper.LabsSdkCompareUIMapper;
import com.obnetec.labssdk.data.irregularities.mapper.LabsSdkUIWithDateMapper;
import com.obnetec.labssdk.data.labresults.mapper.LabsSdkLabResultsUIMapper;
import com.obnetec.labssdk.data.labresults.tracking.mapper.LabsSdkTrackedTestUIMapper;
import com.obnetec.labssdk.data.labresults.tracking.mapper.LabsSdkUIWithDateAndTrackingMapper;

import app.ui2.PreviewFileCreator;
import app.common2.EmptyHolder;

import filtering.FilterLogic;

import app.labs.LabResultTrackingFilter;

import events.DispatchEventHelper;

public interface MainModule {
    FilterLogic getLabSdkFilterLogic();

    LabsSdkCompareUIMapper getLabsSdkCompareUIMapper();

    DispatchEventHelper getLabsSdkDispatchEventHelper();

    LabResultTrackingFilter getLabsSdkFavMapper();

    PreviewFileCreator getLabsSdkHandleFileRespondUtil();

    LabsSdkHeaderMapper getLabsSdkHeaderMapper();

    LabsSdkLabResultsUIMapper getLabsSdkLabResultsUIMapper();

    EmptyHolder getLabsSdkShowFileUtil();

    LabsSdkTrackedTestUIMapper getLabsSdkTrackedTestUIMapper();

    /**
     * Returns the subclass whose default tracking state is 1; getLabsSdkUIWithDateMapper below
     * returns the base mapper.
     */
    LabsSdkUIWithDateAndTrackingMapper getLabsSdkUIWithDateAndTrackingMapper();

    LabsSdkUIWithDateMapper getLabsSdkUIWithDateMapper();
}
