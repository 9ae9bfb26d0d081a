/*
 * Three filter options, each pairing a title string resource, a flag, and the string resource for
 * its empty-result message.
 */
package app.labs.filter;

import com.obnetec.labssdk.R;

public enum LabResultFilter {
  ALL_THE_RESULTS(R.string.lab_results_filter_bottomsheet_selection_option_1, true, R.string.labs_sdk_no_results_labs_filter),
  IRREGULAR_RESULTS(R.string.lab_results_filter_bottomsheet_selection_option_2, true, R.string.labs_sdk_no_results_irregularity_filter),
  /**
   * The only option whose isFilterable flag is false.
   */
  FOLLOW_UP_TESTS(R.string.lab_results_filter_bottomsheet_selection_option_3, false, R.string.labs_sdk_no_results_favorites_filter);
  
  public final int titleRes;
  public final boolean isFilterable;
  public final int emptyMessageRes;
  
  private LabResultFilter(int titleRes, boolean isFilterable, int emptyMessageRes) {
    this.titleRes = titleRes;
    this.isFilterable = isFilterable;
    this.emptyMessageRes = emptyMessageRes;
  }
}
