package com.renletix.obnetec.ui.labs;

/**
 * The screen the lab results host shows, passed by name ("resultType"). The order matters: the host
 * builds its fragment by ordinal (results, irregularities, graph, comparison).
 */
public enum LabResultsFragmentType {
    LAB_RESULTS,
    LAB_RESULTS_IRREGULARITIES,
    LAB_RESULTS_GRAPH,
    LAB_RESULTS_COMPARE
}
