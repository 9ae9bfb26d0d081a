/*
 * Holds one immutable set of display settings, mostly color values kept as plain strings, plus one
 * font string and four Boolean switches for filter visibility, the name in the header, and the
 * tracking indicator and modal.
 */
package com.obnetec.labssdk.config

/**
 * As a data class it derives equals, hashCode, toString, copy and componentN from all 32
 * constructor properties; none has a default, so callers must pass every value, best by name since
 * 28 are Strings, and use copy to change one because each is val.
 */
data class LabsSdkConfig constructor(
    val test_info_doctor_name_color: String,
    val favorites_icon_color: String,
    val filter_arrow_icon_color: String,
    val filter_background_color: String,
    val filter_prefix_text_color: String,
    val filter_text_color: String,
    val filter_visibility: Boolean,
    val header_arrow_icon_color: String,
    val header_graph_icon_color: String,
    val header_item_background_color: String,
    val header_item_text_color: String,
    val header_share_icon_color: String,
    val header_text_color: String,
    val header_underline_color: String,
    val irregularities_not_found_icon_color: String,
    val irregularities_not_found_text_color: String,
    val partial_results_background_color: String,
    val partial_results_text_color: String,
    val show_name_in_header_text: Boolean,
    val test_info_date_color: String,
    val test_result_button_background_color: String,
    val test_result_button_icon_color: String,
    val test_result_button_stroke_color: String,
    val test_result_button_text_color: String,
    val test_tracking_indicator_background_color: String,
    val test_tracking_indicator_font: String,
    val test_tracking_indicator_visibility: Boolean,
    val test_tracking_modal_body_text_color: String,
    val test_tracking_modal_button_background_color: String,
    val test_tracking_modal_header_text_color: String,
    val test_tracking_modal_icon_color: String,
    val test_tracking_modal_visibility: Boolean
) {

}
