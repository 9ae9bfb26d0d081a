/*
 * Keeps the DoctorAndDatePanel action panel inherited from LabResultsPanelFactory and overrides
 * only the long-text getter. On each call that getter builds a new ExpandableTextItemView from the
 * base's context, listener and config.
 */
package app.labs.ui2;

import android.annotation.SuppressLint;
import android.content.Context;

import app.labresults3.LabResultActions;

import app.labs.ui.LongTextLabResultView;

import com.obnetec.labssdk.config.LabsSdkConfig;

import org.jetbrains.annotations.NotNull;

/**
 * LabResultsPanelFactory variant that creates its long text view with 5 instead of 2.
 */


@SuppressLint("ViewConstructor")
public final class ExtendedLabResultsPanelFactory extends LabResultsPanelFactory {

    public ExtendedLabResultsPanelFactory(@NotNull Context context, @NotNull LabResultActions listener, LabsSdkConfig config) {
        super(context,listener, config);
    }

    @Override
    public LongTextLabResultView getLongTextCustomView() {
        Context mContext = getContext();
        LabResultActions labResultActions = getListener();
        LabsSdkConfig mconfig = getConfig();

        // Everything passed here matches the parent's call except this one number.
        return new ExpandableTextItemView(mContext, labResultActions, 5, mconfig);
    }

}
