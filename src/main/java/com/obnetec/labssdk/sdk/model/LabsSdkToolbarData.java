/*
 * Describes a toolbar: which results screen it belongs to and whether the graph and share buttons
 * show. Only the screen type can change after construction; the two visibility flags are fixed.
 */
package com.obnetec.labssdk.sdk.model;

import kotlin.jvm.internal.Intrinsics;

public final class LabsSdkToolbarData {
    private LabsSdkResultsType screenType;

    private final boolean isGraphButtonVisible;
    private final boolean isShareButtonVisible;

    public LabsSdkToolbarData(LabsSdkResultsType screenType,
                              boolean isGraphButtonVisible,
                              boolean isShareButtonVisible) {
        // A null screen type throws here, and the setter keeps the same rule, so getScreenType
        // never returns null.
        Intrinsics.checkNotNullParameter(screenType, "screenType");
        this.screenType = screenType;
        this.isGraphButtonVisible = isGraphButtonVisible;
        this.isShareButtonVisible = isShareButtonVisible;
    }

    public final LabsSdkResultsType getScreenType() {
        return screenType;
    }

    public final boolean isGraphButtonVisible() {
        return isGraphButtonVisible;
    }

    public final boolean isShareButtonVisible() {
        return isShareButtonVisible;
    }

    public final void setScreenType(LabsSdkResultsType labsSdkResultsType) {
        Intrinsics.checkNotNullParameter(labsSdkResultsType, "<set-?>");
        this.screenType = labsSdkResultsType;
    }
}
