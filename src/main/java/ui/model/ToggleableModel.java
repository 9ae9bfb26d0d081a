/*
 * Bundles toggleable info and an optional label with a measurement source and an action factory.
 * The constructor rejects null for every argument except the label, which may stay null.
 */
package ui.model;

import kotlin.jvm.internal.Intrinsics;

import lornetro.ActionFactory;

import measurement2.MeasurementSource;

public final class ToggleableModel {
    public final ToggleableInfo toggleableInfo;
    public final String label;
    public final MeasurementSource measurementProvider;
    public final ActionFactory userActionFactory;

    public ToggleableModel(MeasurementSource measurementProvider, ActionFactory userActionFactory, ToggleableInfo toggleableInfo, String label) {
        Intrinsics.checkNotNullParameter(measurementProvider, "measurementProvider");
        Intrinsics.checkNotNullParameter(userActionFactory, "userActionFactory");
        Intrinsics.checkNotNullParameter(toggleableInfo, "toggleableInfo");
        this.measurementProvider = measurementProvider;
        this.userActionFactory = userActionFactory;
        this.toggleableInfo = toggleableInfo;
        // The label is stored without a check, so code reading it must handle null.
        this.label = label;
    }
}
