/*
 * Bundles clickable info and an optional label with a measurement source and an action factory.
 * The constructor rejects null for every argument except the label, which may stay null.
 */
package ui.model;

import kotlin.jvm.internal.Intrinsics;

import lornetro.ActionFactory;

import measurement2.MeasurementSource;

public final class ClickableModel {
    public final ClickableInfo clickableInfo;
    public final String label;
    public final MeasurementSource measurementProvider;
    public final ActionFactory userActionFactory;

    public ClickableModel(MeasurementSource measurementProvider, ActionFactory userActionFactory, ClickableInfo clickableInfo, String label) {
        Intrinsics.checkNotNullParameter(measurementProvider, "measurementProvider");
        Intrinsics.checkNotNullParameter(userActionFactory, "userActionFactory");
        Intrinsics.checkNotNullParameter(clickableInfo, "clickableInfo");
        this.measurementProvider = measurementProvider;
        this.userActionFactory = userActionFactory;
        this.clickableInfo = clickableInfo;
        // The label is stored without a check, so code reading it must handle null.
        this.label = label;
    }
}
