/*
 * Process-wide singleton that holds the SDK's dependency container. init must run before
 * getDiComponent, which throws UninitializedPropertyAccessException otherwise. Each init call
 * replaces the container with a new one built from the given application. The app field is
 * separate: init never sets it, so getApp returns null until setApp has been called.
 */
package com.obnetec.labssdk.sdk.common;

import android.app.Application;

import com.obnetec.labssdk.sdk.di.LabsSdkComponent;

import kotlin.jvm.internal.Intrinsics;

public final class LabsSDK {
    private static Application app;
    public static final LabsSDK INSTANCE= new LabsSDK();
    /**
     * Public and mutable, so code can also assign it directly and bypass the non-null check in the
     * setter.
     */
    public static LabsSdkComponent diComponent;

    private LabsSDK() {
    }

    public final Application getApp$labssdk_debug() {
        return app;
    }

    public final LabsSdkComponent getDiComponent$labssdk_debug() {
        LabsSdkComponent labsSdkComponent = diComponent;
        if (labsSdkComponent != null) {
            return labsSdkComponent;
        }
        Intrinsics.throwUninitializedPropertyAccessException("diComponent");
        // Never reached, because the call above always throws; the return only satisfies the
        // method's declared return type.
        return null;
    }

    public final void init(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        setDiComponent$labssdk_debug(new LabsSdkComponent(application));
    }

    public final void setApp$labssdk_debug(Application application) {
        app = application;
    }

    public final void setDiComponent$labssdk_debug(LabsSdkComponent labsSdkComponent) {
        Intrinsics.checkNotNullParameter(labsSdkComponent, "<set-?>");
        diComponent = labsSdkComponent;
    }
}
