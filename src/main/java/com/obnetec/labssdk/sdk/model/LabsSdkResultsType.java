/*
 * Ties each results screen kind to the string resource used as its toolbar title.
 */
package com.obnetec.labssdk.sdk.model;

import com.obnetec.labssdk.R;

public enum LabsSdkResultsType {
    LAB_RESULTS(R.string.labs_sdk_toolbar_lab_results_header),
    LAB_RESULTS_IRREGULARITIES(R.string.labs_sdk_toolbar_irregularities_header),
    LAB_RESULTS_GRAPH(R.string.labs_sdk_toolbar_graph_header),
    LAB_COMPARE(R.string.labs_sdk_toolbar_compare_header),
    LAB_TRACKING(R.string.labs_sdk_toolbar_tracking_header);

    private int toolbarTitleRes;

    private LabsSdkResultsType(int toolbarTitleRes) {
        this.toolbarTitleRes = toolbarTitleRes;
    }

    public final int getToolbarTitleRes() {
        return toolbarTitleRes;
    }

    /**
     * Enum constants are single shared instances, so this changes the title resource for every
     * user of that constant for the rest of the process.
     */
    public final void setToolbarTitleRes(int toolbarTitleRes) {
        this.toolbarTitleRes = toolbarTitleRes;
    }
}
