package com.renletix.obnetec;

/**
 * String resource identifiers of the app.
 */
public final class R$string {
    /**
     * Every value here is a compile-time constant, so the Java compiler copies the number into
     * each class that reads it instead of looking up this field at run time. A changed value
     * reaches only code compiled again against the new class. A class built against an older copy
     * keeps its old number and can silently load a different string.
     */
    public static final int cancel_pop_up_body_text_corona_vaccine_case=0x7f140185;
    public static final int cancel_request=0x7f140186;
    public static final int cancel_underline=0x7f140187;
    public static final int canceled_by_you=0x7f140188;
    public static final int cancellation_dialog_double_appointment_body=0x7f140189;
    public static final int cancellation_dialog_double_appointment_title=0x7f14018a;
    public static final int cannot_complete_registration_process=0x7f14018b;
    public static final int cannot_upload_selected_file_error_body=0x7f14018c;
    public static final int cant_apply_new_request_from_doctor=0x7f14018d;
    public static final int card_got_stolen=0x7f14018e;
    public static final int card_is_broken=0x7f14018f;
    public static final int card_lost=0x7f140190;
    public static final int card_ordering_summary_for_x=0x7f140191;
    public static final int card_stealing=0x7f140192;
    public static final int cardiology=0x7f140193;
    public static final int center_hours_of_operation=0x7f140194;
    public static final int change_appointment=0x7f140195;
    public static final int change_appointment_x=0x7f140196;
    /**
     * The female and male variants are separate entries with unrelated numbers: 0x7f140197 and
     * 0x7f14019b, with other names between them. Choosing one must go through the constants, not
     * through arithmetic on either value.
     */
    public static final int change_associated_doctor_female=0x7f140197;
    public static final int change_associated_doctor_ineligible_future_appointment=0x7f140198;
    public static final int change_associated_doctor_ineligible_general=0x7f140199;
    public static final int change_associated_doctor_ineligible_visited_last_quarter=0x7f14019a;
    public static final int change_associated_doctor_male=0x7f14019b;
    public static final int change_associated_doctor_search_doctor=0x7f14019c;
    public static final int change_associated_doctor_speciality_family=0x7f14019d;
    public static final int change_associated_doctor_speciality_pediatrician=0x7f14019e;
    public static final int change_associated_doctor_toolbar_title=0x7f14019f;
    public static final int change_attributed_doctor=0x7f1401a0;
    public static final int change_cancel_appointment=0x7f1401a1;
    public static final int change_password=0x7f1401a2;
    public static final int change_password_btn=0x7f1401a3;
    public static final int change_password_tv_instructions=0x7f1401a4;
    /**
     * The disabled and enabled content descriptions are two separate resources that happen to be
     * adjacent (0x7f1401a5 and 0x7f1401a6). A string whose name sorts between them would break
     * that adjacency, so keep the choice between them explicit.
     */
    public static final int change_password_update_btn_disabled_content_description=0x7f1401a5;
    public static final int change_password_update_btn_enabled_content_description=0x7f1401a6;
    public static final int changing=0x7f1401a7;
    public static final int character_counter_content_description=0x7f1401a8;
    public static final int character_counter_overflowed_content_description=0x7f1401a9;
    public static final int character_counter_pattern=0x7f1401aa;
    public static final int characters=0x7f1401ab;
    public static final int characters_limit_counter_text=0x7f1401ac;
    public static final int characters_limit_counter_text_content_description=0x7f1401ad;
    public static final int charging_approval=0x7f1401ae;
    public static final int check_box=0x7f1401af;
    public static final int check_camera_settings_desc=0x7f1401b0;
    public static final int check_inventory=0x7f1401b1;
    public static final int check_inventory_button_content_description=0x7f1401b2;
    public static final int check_inventory_for=0x7f1401b3;
    public static final int check_inventory_in_obnetec_pharm=0x7f1401b4;
    public static final int check_inventory_toolbar_header=0x7f1401b5;
    public static final int child_call_center_first_activity_hours_text=0x7f1401b6;
    public static final int child_call_center_second_activity_hours_text=0x7f1401b7;
    public static final int child_call_center_third_activity_hours_text=0x7f1401b8;
    public static final int child_center=0x7f1401b9;
    public static final int child_center_explanation=0x7f1401ba;
    public static final int child_center_text=0x7f1401bb;
    public static final int child_sickness_approval=0x7f1401bc;
    public static final int choose_all=0x7f1401bd;
    public static final int choose_at_least_one_medication_or_write_to_doctor=0x7f1401be;
    public static final int choose_end_date=0x7f1401bf;
    public static final int choose_every_body=0x7f1401c0;
    public static final int choose_medications_for_prescription=0x7f1401c1;
    public static final int choose_one_option=0x7f1401c2;
    public static final int choose_other_appointment_place=0x7f1401c3;
    public static final int choose_place=0x7f1401c4;
    public static final int choose_start_date=0x7f1401c5;
    public static final int choosing_time=0x7f1401c6;
    public static final int chosen=0x7f1401c7;
    public static final int city=0x7f1401c8;
    public static final int clean_choice=0x7f1401c9;
    public static final int clean_text_content_description=0x7f1401ca;
    public static final int clear_text_end_icon_content_description=0x7f1401cb;
    public static final int click_back_to_last_screen=0x7f1401cc;
    public static final int click_for_cancel=0x7f1401cd;
    public static final int click_here=0x7f1401ce;
    /**
     * A Java identifier may hold any Unicode letter, and this one holds a non-Latin letter between
     * "ap" and "rove". Every reference must repeat the name exactly as declared here. A Latin-only
     * spelling is a different name and will not compile against this field.
     */
    public static final int click_to_apפrove_the_picture=0x7f1401cf;
    public static final int click_to_dial_x=0x7f1401d0;
    public static final int click_to_end=0x7f1401d1;
    public static final int close=0x7f1401d2;
    public static final int close_available_appointments=0x7f1401d3;
    public static final int close_drawer=0x7f1401d4;
    public static final int close_sheet=0x7f1401d5;
    public static final int closing=0x7f1401d6;
    public static final int code_is_on_the_way=0x7f1401d7;
    public static final int collapsed=0x7f1401d8;
    /**
     * This entry shares the sequential numbering with everything else. Its ID moves like any other
     * when names before it change. Only its name is stable between builds.
     */
    public static final int com_google_firebase_crashlytics_mapping_file_id=0x7f1401d9;
    public static final int comments=0x7f1401da;
    public static final int comments_summary=0x7f1401db;
    /**
     * The common_google_play_services_ entries sit among the app's own strings only because their
     * names sort here. They take numbers from the same 0x7f14 range, so any new app string that
     * sorts before them moves their IDs too.
     */
    public static final int common_google_play_services_enable_button=0x7f1401dc;
    public static final int common_google_play_services_enable_text=0x7f1401dd;
    public static final int common_google_play_services_enable_title=0x7f1401de;
    public static final int common_google_play_services_install_button=0x7f1401df;
    public static final int common_google_play_services_install_text=0x7f1401e0;
    public static final int common_google_play_services_install_title=0x7f1401e1;
    public static final int common_google_play_services_notification_channel_name=0x7f1401e2;
    public static final int common_google_play_services_notification_ticker=0x7f1401e3;
    public static final int common_google_play_services_unknown_issue=0x7f1401e4;
    public static final int common_google_play_services_unsupported_text=0x7f1401e5;
    public static final int common_google_play_services_update_button=0x7f1401e6;
    public static final int common_google_play_services_update_text=0x7f1401e7;
    public static final int common_google_play_services_update_title=0x7f1401e8;
    public static final int common_google_play_services_updating_text=0x7f1401e9;
    public static final int common_google_play_services_wear_update_text=0x7f1401ea;
    public static final int common_open_on_phone=0x7f1401eb;
    public static final int common_signin_button_text=0x7f1401ec;
    public static final int common_signin_button_text_long=0x7f1401ed;
    public static final int communication_with_doctors=0x7f1401ee;
    public static final int compare_details=0x7f1401ef;
    public static final int compare_previous_results=0x7f1401f0;
    public static final int confirm=0x7f1401f1;
    public static final int confirm_dialog_blue_button=0x7f1401f2;
    public static final int confirm_dialog_white_button=0x7f1401f3;
    public static final int confirm_password_hint=0x7f1401f4;
    public static final int connectivity_exception_action_button_title=0x7f1401f5;
    public static final int connectivity_exception_dialog_subtitle=0x7f1401f6;
    public static final int connectivity_exception_dialog_title=0x7f1401f7;
    public static final int contact_phone_number=0x7f1401f8;
    public static final int contact_us_by_mail=0x7f1401f9;
    public static final int contact_us_call_service_button_accessibility_text=0x7f1401fa;
    public static final int contact_us_call_service_button_text=0x7f1401fb;
    public static final int contact_us_card_view_title=0x7f1401fc;
    public static final int contact_us_hours_of_activity_saturday_night=0x7f1401fd;
    public static final int contact_us_hours_of_activity_saturday_night_content=0x7f1401fe;
    public static final int contact_us_mail=0x7f1401ff;
    public static final int contact_us_no_mail_error_dialog_summary=0x7f140200;
    public static final int contact_us_no_mail_error_dialog_title=0x7f140201;
    public static final int contact_us_no_telephony_capability_error_dialog_summary=0x7f140202;
    public static final int contact_us_no_telephony_capability_error_dialog_title=0x7f140203;
    public static final int contact_us_summary=0x7f140204;
    public static final int contact_us_title_header=0x7f140205;
    public static final int contact_us_toolbar_title=0x7f140206;
    public static final int contact_us_weekend_activity_content=0x7f140207;
    public static final int content_description_click_for_editing_picture_of=0x7f140208;
    public static final int content_description_collapsed_display=0x7f140209;
    public static final int content_description_collapsed_extra_hours=0x7f14020a;
    public static final int content_description_expanded_display=0x7f14020b;
    public static final int content_description_expanded_extra_hours=0x7f14020c;
    public static final int content_description_image_picker_delete_image_view=0x7f14020d;
    public static final int content_description_image_picker_state_empty=0x7f14020e;
    public static final int content_description_image_picker_state_error=0x7f14020f;
    public static final int content_description_image_picker_state_load_complete_editable=0x7f140210;
    public static final int content_description_image_picker_state_load_error=0x7f140211;
    public static final int content_description_image_picker_state_loading=0x7f140212;
    /**
     * continue is a reserved word in Java, so no field here can carry that bare name. Code
     * reaching this string has to use continue_key as declared.
     */
    public static final int continue_key=0x7f140213;
    public static final int continue_next=0x7f140214;
    public static final int corona_recovering_approval=0x7f140215;
    public static final int corona_test_eligible_population_only=0x7f140216;
    public static final int coverage_picking=0x7f140217;
    public static final int coverage_sub_title_text=0x7f140218;
    public static final int coverage_sub_title_text_body=0x7f140219;
    public static final int covid_19_family_picker_text=0x7f14021a;
    public static final int current_password=0x7f14021b;
    public static final int current_system_address_is_invalid=0x7f14021c;
    public static final int current_system_address_is_invalid_content_description=0x7f14021d;
    public static final int current_test=0x7f14021e;
    public static final int data_update=0x7f14021f;
    public static final int date=0x7f140220;
    public static final int date_content_description=0x7f140221;
    public static final int date_input_headline=0x7f140222;
    public static final int date_input_headline_description=0x7f140223;
    public static final int date_input_invalid_for_pattern=0x7f140224;
    public static final int date_input_invalid_not_allowed=0x7f140225;
    public static final int date_input_invalid_year_range=0x7f140226;
    public static final int date_input_label=0x7f140227;
    public static final int date_input_no_input_description=0x7f140228;
    public static final int date_input_title=0x7f140229;
    public static final int date_of_birth=0x7f14022a;
    public static final int date_of_joining_insurance=0x7f14022b;
    /**
     * The date_picker_ and date_range_picker_ names happen to form unbroken runs (0x7f14022c to
     * 0x7f14023a, then 0x7f14023d to 0x7f140242). Any new string whose name sorts inside a run
     * splits it. Code must not step through such a run by adding offsets to its first ID.
     */
    public static final int date_picker_headline=0x7f14022c;
    public static final int date_picker_headline_description=0x7f14022d;
    public static final int date_picker_navigate_to_year_description=0x7f14022e;
    public static final int date_picker_no_selection_description=0x7f14022f;
    public static final int date_picker_scroll_to_earlier_years=0x7f140230;
    public static final int date_picker_scroll_to_later_years=0x7f140231;
    public static final int date_picker_switch_to_calendar_mode=0x7f140232;
    public static final int date_picker_switch_to_day_selection=0x7f140233;
    public static final int date_picker_switch_to_input_mode=0x7f140234;
    public static final int date_picker_switch_to_next_month=0x7f140235;
    public static final int date_picker_switch_to_previous_month=0x7f140236;
    public static final int date_picker_switch_to_year_selection=0x7f140237;
    public static final int date_picker_title=0x7f140238;
    public static final int date_picker_today_description=0x7f140239;
    public static final int date_picker_year_picker_pane_title=0x7f14023a;
    public static final int date_range_input_invalid_range_input=0x7f14023b;
    public static final int date_range_input_title=0x7f14023c;
    public static final int date_range_picker_day_in_range=0x7f14023d;
    public static final int date_range_picker_end_headline=0x7f14023e;
    public static final int date_range_picker_scroll_to_next_month=0x7f14023f;
    public static final int date_range_picker_scroll_to_previous_month=0x7f140240;
    public static final int date_range_picker_start_headline=0x7f140241;
    public static final int date_range_picker_title=0x7f140242;
    public static final int date_selection_explanation_content_description=0x7f140243;
    public static final int date_x=0x7f140244;
    public static final int datos_not_installed_sub_title=0x7f140245;
    public static final int datos_not_installed_title=0x7f140246;
    public static final int day=0x7f140247;
    public static final int day_care_center=0x7f140248;
    /**
     * The day_*_short entries are numbered by name, not by weekday. day_friday_short is
     * 0x7f140249, day_monday_short is 0x7f14024a and day_sunday_short is 0x7f14024c. Adding a
     * weekday number to the Sunday ID does not give that day's label. Map each weekday to its own
     * constant.
     */
    public static final int day_friday_short=0x7f140249;
    public static final int day_monday_short=0x7f14024a;
    public static final int day_saturday_short=0x7f14024b;
    public static final int day_sunday_short=0x7f14024c;
    public static final int day_thursday_short=0x7f14024d;
    public static final int day_tuesday_short=0x7f14024e;
    public static final int day_wednesday_short=0x7f14024f;
    /**
     * days follows the seven short weekday names directly (0x7f140250, right after
     * day_wednesday_short at 0x7f14024f). That happens only because of how the names sort. Nothing
     * ties the set of weekday entries to a fixed range, so don't use it as an end marker for them.
     */
    public static final int days=0x7f140250;
    public static final int days_sunday_to_thursday=0x7f140251;
    public static final int days_sunday_to_thursday_availability_content=0x7f140252;
    public static final int decline_video_call_accessibility=0x7f140253;
    public static final int decoder_name=0x7f140254;
    public static final int decoding_time=0x7f140255;
    public static final int default_error_message=0x7f140256;
    public static final int default_popup_window_title=0x7f140257;
    /**
     * Like every entry here, this constant is the resource ID of the string, not the string
     * itself. Read the text through the resources at run time.
     */
    public static final int default_web_client_id=0x7f140258;
    public static final int delete_file_content_description=0x7f140259;
    public static final int delete_fingerprint_blue_button=0x7f14025a;
    public static final int delete_fingerprint_main_message=0x7f14025b;
    public static final int delete_picture=0x7f14025c;
    public static final int demanded_mobility_accessory=0x7f14025d;
    public static final int derma_app_dialog_fragment_blue_button_text=0x7f14025e;
    public static final int derma_app_dialog_fragment_sub_title=0x7f14025f;
    public static final int derma_app_dialog_fragment_title=0x7f140260;
    public static final int derma_app_not_installed_dialog_fragment_sub_title=0x7f140261;
    public static final int derma_app_not_installed_dialog_fragment_title=0x7f140262;
    public static final int derma_diclaimer_text=0x7f140263;
    public static final int derma_module_not_available_dialog_subtitle=0x7f140264;
    public static final int derma_module_not_available_dialog_title=0x7f140265;
    public static final int derma_web_view_opening_popup_blue_button_text=0x7f140266;
    public static final int derma_web_view_title=0x7f140267;
    public static final int derma_web_view_tool_bar_title=0x7f140268;
    public static final int description_fingerprint_icon=0x7f140269;
    public static final int details_of_test_x=0x7f14026a;
    public static final int diagnosis=0x7f14026b;
    public static final int dial_intent_uri=0x7f14026c;
    public static final int dialog=0x7f14026d;
    public static final int digital_card_accessibility_need_to_accept_service_guide=0x7f14026e;
    public static final int digital_card_add_cards_accessibility_desc=0x7f14026f;
    public static final int digital_card_card_title=0x7f140270;
    public static final int digital_card_explanation_text=0x7f140271;
    public static final int digital_card_screen_list_validation=0x7f140272;
    public static final int digital_card_screen_title=0x7f140273;
    public static final int digital_card_service_guide_ok_button_text=0x7f140274;
    public static final int digital_card_service_guide_text=0x7f140275;
    public static final int digital_card_service_name=0x7f140276;
    public static final int digital_card_toolbar_title=0x7f140277;
    public static final int direct_dial=0x7f140278;
    public static final int direct_dial_to_non_stop_obnetec=0x7f140279;
    public static final int discard_changes_popup_text=0x7f14027a;
    public static final int disclaimer_content_text=0x7f14027b;
    public static final int disclaimer_error_message_text=0x7f14027c;
    public static final int disclaimer_text=0x7f14027d;
    public static final int display_month=0x7f14027e;
    public static final int do_not_have_email=0x7f14027f;
    public static final int do_you_want_to_cancel_the_call=0x7f140280;
    public static final int do_you_want_to_remove=0x7f140281;
    public static final int doc_removed=0x7f140282;
    public static final int doctor_details_change_association_button_text=0x7f140283;
    public static final int doctor_details_contact_title=0x7f140284;
    public static final int doctor_details_success_dialog_title=0x7f140285;
    public static final int doctor_details_visit_hours_title=0x7f140286;
    /**
     * doctor_female, doctor_male and doctor_other are not consecutive: 0x7f140287, 0x7f14028b and
     * 0x7f14028d. The names sorting between them take the numbers in the gaps, so none of the
     * three can be derived from another.
     */
    public static final int doctor_female=0x7f140287;
    public static final int doctor_home_visit=0x7f140288;
    public static final int doctor_item_is_clickable_content_description=0x7f140289;
    public static final int doctor_item_is_not_clickable_content_description=0x7f14028a;
    public static final int doctor_male=0x7f14028b;
    public static final int doctor_not_connected_to_digital_services=0x7f14028c;
    public static final int doctor_other=0x7f14028d;
    public static final int doctor_request_announce_new_topic_added=0x7f14028e;
    public static final int doctor_request_checkbox_hint=0x7f14028f;
    public static final int doctor_request_forbidden_notes_error_message=0x7f140290;
    public static final int doctor_request_service_will_be_available_at=0x7f140291;
    public static final int doctor_request_summary_button_list_delete_btn=0x7f140292;
    public static final int doctor_request_summary_button_list_edit_btn=0x7f140293;
    public static final int doctor_request_topic_type_link_instructions=0x7f140294;
    public static final int doctor_requests_and_messages=0x7f140295;
    public static final int doctor_requests_instructions=0x7f140296;
    public static final int doctor_requests_pilot_initial_dialog_body_1=0x7f140297;
    public static final int doctor_requests_pilot_initial_dialog_disclaimer=0x7f140298;
    public static final int doctor_requests_pilot_topic_selection_guidelines_link=0x7f140299;
    public static final int doctor_requests_pilot_topic_selection_title=0x7f14029a;
    public static final int doctor_search_result_choose_doctor_from_history_title=0x7f14029b;
    public static final int doctor_search_result_choose_doctor_title=0x7f14029c;
    public static final int doctor_search_result_ineligibility_associated=0x7f14029d;
    public static final int doctor_search_result_ineligibility_no_new_patients=0x7f14029e;
    public static final int doctor_search_result_no_results_title=0x7f14029f;
    public static final int doctor_speciality_eyes=0x7f1402a0;
    public static final int doctor_speciality_nose_ear_throat=0x7f1402a1;
    public static final int doctor_speciality_orthopedics=0x7f1402a2;
    public static final int doctor_speciality_other=0x7f1402a3;
    public static final int doctor_speciality_psychiatry=0x7f1402a4;
    public static final int doctor_speciality_skin=0x7f1402a5;
    public static final int doctor_speciality_surgery=0x7f1402a6;
    public static final int doctor_speciality_urology=0x7f1402a7;
    public static final int doctor_speciality_woman=0x7f1402a8;
    public static final int doctor_will_be_absent=0x7f1402a9;
    public static final int document=0x7f1402aa;
    public static final int document_attach=0x7f1402ab;
    public static final int document_attach_fail=0x7f1402ac;
    public static final int document_attach_success=0x7f1402ad;
    public static final int document_capture=0x7f1402ae;
    public static final int documents_are_copies=0x7f1402af;
    public static final int double_click_for_dial=0x7f1402b0;
    public static final int double_click_to_hide_extra_phones=0x7f1402b1;
    public static final int double_click_to_present_extra_phones=0x7f1402b2;
    public static final int download_app=0x7f1402b3;
    public static final int dropdown_menu=0x7f1402b4;
    public static final int drug_approval_renewal=0x7f1402b5;
    public static final int drug_guidelines_title=0x7f1402b6;
    public static final int drugs=0x7f1402b7;
    public static final int drugs_instructions=0x7f1402b8;
    public static final int due_to_technical_failure_cant_get_the_requested_service=0x7f1402b9;
    public static final int edit=0x7f1402ba;
    public static final int edit_dialog_blue_button_text=0x7f1402bb;
    public static final int edit_dialog_double_appointment_body=0x7f1402bc;
    public static final int edit_dialog_double_appointment_title=0x7f1402bd;
    public static final int edit_dialog_white_button_text=0x7f1402be;
    public static final int edit_obligation_date_title=0x7f1402bf;
    public static final int edit_obligation_place_instructions=0x7f1402c0;
    public static final int edit_obligation_place_title=0x7f1402c1;
    public static final int edit_profile_picture_title=0x7f1402c2;
    public static final int edit_treatment_place_header=0x7f1402c3;
    public static final int edit_treatment_time_header=0x7f1402c4;
    public static final int eligible_corona_test=0x7f1402c5;
    public static final int eligible_corona_vaccine=0x7f1402c6;
    public static final int email=0x7f1402c7;
    public static final int email_address=0x7f1402c8;
    public static final int email_instructions=0x7f1402c9;
    public static final int email_invalid=0x7f1402ca;
    public static final int email_is_required=0x7f1402cb;
    public static final int email_not_valid=0x7f1402cc;
    public static final int email_text_input_layout_hint=0x7f1402cd;
    public static final int emergency_room=0x7f1402ce;
    public static final int empty_first_name_popup_continue_btn=0x7f1402cf;
    public static final int empty_first_name_popup_edit_btn=0x7f1402d0;
    public static final int empty_first_name_popup_subtitle=0x7f1402d1;
    public static final int empty_first_name_popup_title=0x7f1402d2;
    /**
     * This is a resource ID like the others. Its value gives no hint of what text the resource
     * holds.
     */
    public static final int empty_space=0x7f1402d3;
    public static final int end_date_prefix_content_description=0x7f1402d4;
    public static final int english_name=0x7f1402d5;
    public static final int english_name_update_fragment_continue_to_english_report=0x7f1402d6;
    public static final int english_name_update_fragment_first_name_title=0x7f1402d7;
    public static final int english_name_update_fragment_last_name_title=0x7f1402d8;
    public static final int english_name_update_fragment_passport_title=0x7f1402d9;
    public static final int english_name_update_fragment_screen_tool_bar_title=0x7f1402da;
    public static final int english_name_update_fragment_sub_title=0x7f1402db;
    public static final int english_name_update_fragment_title=0x7f1402dc;
    public static final int english_name_update_service_popup_sub_title=0x7f1402dd;
    public static final int english_name_update_service_popup_title=0x7f1402de;
    public static final int enter=0x7f1402df;
    public static final int enter_cellular_phone_number=0x7f1402e0;
    public static final int enter_obnetec_red_service_popup_subtitle=0x7f1402e1;
    public static final int enter_phone_number=0x7f1402e2;
    public static final int enter_the_reason_for_request=0x7f1402e3;
    public static final int entrance=0x7f1402e4;
    public static final int error_a11y_label=0x7f1402e5;
    public static final int error_announcement=0x7f1402e6;
    public static final int error_attaching_file=0x7f1402e7;
    public static final int error_attaching_file_content_description=0x7f1402e8;
    public static final int error_field=0x7f1402e9;
    public static final int error_icon_content_description=0x7f1402ea;
    public static final int error_occured=0x7f1402eb;
    public static final int et_max_char_and_title_content_description=0x7f1402ec;
    public static final int et_max_char_without_title_content_description=0x7f1402ed;
    public static final int et_max_char_without_title_content_description_with_label_for=0x7f1402ee;
    public static final int evidences_according_to_complaints=0x7f1402ef;
    public static final int examine_time=0x7f1402f0;
    public static final int exception_invalid_interaction_type=0x7f1402f1;
    public static final int executing_institution=0x7f1402f2;
    public static final int existing_card_damaged=0x7f1402f3;
    public static final int exit_vitality_success_popup_sub_title=0x7f1402f4;
    public static final int exit_vitality_success_popup_title=0x7f1402f5;
    public static final int exiting_will_delete_all_data_are_you_sure=0x7f1402f6;
    public static final int expanded=0x7f1402f7;
    public static final int expected_response_in_x_days=0x7f1402f8;
    public static final int expected_response_in_x_days_medications=0x7f1402f9;
    public static final int explanation_instruction_service_use=0x7f1402fa;
    public static final int explanation_instruction_service_use_approval_referral_info=0x7f1402fb;
    public static final int explanation_instruction_service_use_content_description=0x7f1402fc;
    public static final int exposed_dropdown_menu_content_description=0x7f1402fd;
    public static final int extra_hours=0x7f1402fe;
    public static final int extra_info_title=0x7f1402ff;
    public static final int extra_information_service=0x7f140300;
    public static final int eyes=0x7f140301;
    public static final int fab_action_check_inventory=0x7f140302;
    public static final int fab_action_diet_and_nutrition=0x7f140303;
    public static final int fab_action_doctor_appointment=0x7f140304;
    public static final int fab_action_doctor_request=0x7f140305;
    public static final int fab_action_labs_and_therapists=0x7f140306;
    public static final int fab_action_make_new_appointment=0x7f140307;
    public static final int fab_action_manage_medications=0x7f140308;
    public static final int fab_action_medication=0x7f140309;
    public static final int fab_action_nurse_appointment=0x7f14030a;
    public static final int fab_action_obligation_request=0x7f14030b;
    public static final int fab_action_other_service_provider=0x7f14030c;
    public static final int fab_action_refund_request=0x7f14030d;
    public static final int fab_action_super_pharm=0x7f14030e;
    public static final int fab_menu_accessibility_close_content_description=0x7f14030f;
    public static final int fab_menu_accessibility_open_content_description=0x7f140310;
    public static final int fab_transformation_scrim_behavior=0x7f140311;
    public static final int fab_transformation_sheet_behavior=0x7f140312;
    public static final int failed_dialog_blue_button=0x7f140313;
    public static final int failed_to_edit_document=0x7f140314;
    public static final int failed_to_open_document=0x7f140315;
    public static final int failed_to_upload_document=0x7f140316;
    public static final int failure=0x7f140317;
    /**
     * This is the last entry shown, at index 0x0318 (792). Whatever name sorts next takes
     * 0x7f140319. A string added after this one in name order shifts nothing above it. Any earlier
     * insertion moves this value along with the rest.
     */
    public static final int family_picker_order_magnetic_card=0x7f140318;
}
