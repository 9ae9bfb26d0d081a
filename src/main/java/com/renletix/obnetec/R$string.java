/*
 * Maps each string resource name to the int ID that Android uses to find that string at runtime.
 * The class holds only these constants, keeps no state and needs no call order. Each value follows
 * the standard aapt packing. The high byte 0x7f marks the app's own package, the next byte 0x14 is
 * the type byte shared by all 793 fields here, and the low 16 bits are the entry index, which runs
 * without gaps from 0x0000 to 0x0318. An int of this kind is what Resources.getString(int) takes
 * to return the text for the current configuration. Because the fields are compile-time constants,
 * their values are copied into any class that reads them when that class is compiled.
 */
package com.renletix.obnetec;

/**
 * Declared final and holding nothing but static fields, so there is nothing to subclass or
 * instantiate. Java still supplies an implicit public no-argument constructor because none is
 * declared, but an instance would carry no data. A caller refers to a string as R$string.name and
 * gets back a number, not the text itself.
 */
public final class R$string {

    /**
     * Entry index 0, the lowest here: 0x7f140000 minus the base 0x7f140000 is 0. In decimal the
     * value is 127 × 16777216 + 20 × 65536 = 2130706432 + 1310720 = 2132017152, which is what a
     * debugger or a log prints for this field. That is positive and well below Integer.MAX_VALUE,
     * 2147483647, so no ID in this class overflows int or turns negative.
     */
    public static final int a11y_badges_prefix = 0x7f140000;
    /**
     * Each field is exactly one above the field before it, so the entry indices form an unbroken
     * run. If two fields shared a value, both names would resolve to the same string. A value past
     * the last entry would find no string at all. Keeping each value distinct and inside the run
     * keeps each name pointing at its own text.
     */
    public static final int a11y_badges_suffix = 0x7f140001;
    public static final int a11y_bubble_displayed = 0x7f140002;
    public static final int a11y_bubble_not_displayed = 0x7f140003;
    public static final int a11y_bubbles_edit_screen_additional_bubbles_title = 0x7f140004;
    public static final int a11y_bubbles_edit_screen_recommended_bubbles_title = 0x7f140005;
    /**
     * Worked example of reading an entry index: 0x7f140006 minus 0x7f140000 is 6, so this is the
     * seventh string of the type, counting from 0. The same subtraction turns any value here into
     * its position, which helps when a crash report or log line shows only the raw number and not
     * the field name.
     */
    public static final int a11y_double_tap_to = 0x7f140006;
    public static final int a11y_edit_bubble_name = 0x7f140007;
    /**
     * The a11y_general_action_ fields run from entry 0x08 to 0x1f, which is 0x1f − 0x08 + 1 = 24
     * consecutive IDs. Since they are compile-time constants, they are allowed as case labels in a
     * switch on a resource ID. A switch built that way holds the numbers themselves, so it must be
     * recompiled whenever these values change.
     */
    public static final int a11y_general_action_accept = 0x7f140008;
    public static final int a11y_general_action_add = 0x7f140009;
    public static final int a11y_general_action_button_select = 0x7f14000a;
    public static final int a11y_general_action_call = 0x7f14000b;
    public static final int a11y_general_action_change = 0x7f14000c;
    public static final int a11y_general_action_choose = 0x7f14000d;
    public static final int a11y_general_action_choose_all = 0x7f14000e;
    public static final int a11y_general_action_close = 0x7f14000f;
    public static final int a11y_general_action_collapse = 0x7f140010;
    public static final int a11y_general_action_collapse_view = 0x7f140011;
    public static final int a11y_general_action_continue = 0x7f140012;
    public static final int a11y_general_action_delete = 0x7f140013;
    public static final int a11y_general_action_edit = 0x7f140014;
    public static final int a11y_general_action_email = 0x7f140015;
    public static final int a11y_general_action_expand = 0x7f140016;
    public static final int a11y_general_action_expand_view = 0x7f140017;
    public static final int a11y_general_action_open = 0x7f140018;
    public static final int a11y_general_action_register = 0x7f140019;
    public static final int a11y_general_action_remove = 0x7f14001a;
    public static final int a11y_general_action_remove_all = 0x7f14001b;
    public static final int a11y_general_action_replace = 0x7f14001c;
    public static final int a11y_general_action_search = 0x7f14001d;
    public static final int a11y_general_action_unregister = 0x7f14001e;
    public static final int a11y_general_action_view = 0x7f14001f;
    public static final int a11y_general_back_btn = 0x7f140020;
    public static final int a11y_general_collapsed = 0x7f140021;
    public static final int a11y_general_delete = 0x7f140022;
    public static final int a11y_general_expanded = 0x7f140023;
    /**
     * The abc_ fields share the package byte 0x7f and the type byte 0x14 with the app's own
     * strings. At runtime a lookup treats them the same way, because nothing in the ID records
     * which name prefix it came from. They span entries 0x24 to 0x3e, which is 0x3e − 0x24 + 1 =
     * 27 IDs.
     */
    public static final int abc_action_bar_home_description = 0x7f140024;
    public static final int abc_action_bar_up_description = 0x7f140025;
    public static final int abc_action_menu_overflow_description = 0x7f140026;
    public static final int abc_action_mode_done = 0x7f140027;
    public static final int abc_activity_chooser_view_see_all = 0x7f140028;
    public static final int abc_activitychooserview_choose_application = 0x7f140029;
    public static final int abc_capital_off = 0x7f14002a;
    public static final int abc_capital_on = 0x7f14002b;
    public static final int abc_menu_alt_shortcut_label = 0x7f14002c;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f14002d;
    public static final int abc_menu_delete_shortcut_label = 0x7f14002e;
    public static final int abc_menu_enter_shortcut_label = 0x7f14002f;
    public static final int abc_menu_function_shortcut_label = 0x7f140030;
    public static final int abc_menu_meta_shortcut_label = 0x7f140031;
    public static final int abc_menu_shift_shortcut_label = 0x7f140032;
    public static final int abc_menu_space_shortcut_label = 0x7f140033;
    public static final int abc_menu_sym_shortcut_label = 0x7f140034;
    public static final int abc_prepend_shortcut_label = 0x7f140035;
    public static final int abc_search_hint = 0x7f140036;
    public static final int abc_searchview_description_clear = 0x7f140037;
    public static final int abc_searchview_description_query = 0x7f140038;
    public static final int abc_searchview_description_search = 0x7f140039;
    public static final int abc_searchview_description_submit = 0x7f14003a;
    public static final int abc_searchview_description_voice = 0x7f14003b;
    public static final int abc_shareactionprovider_share_with = 0x7f14003c;
    public static final int abc_shareactionprovider_share_with_application = 0x7f14003d;
    public static final int abc_toolbar_collapse_description = 0x7f14003e;
    /**
     * Entries 0x3f to 0x42 carry about_obnetec_ names, yet they come before about_message at 0x43,
     * so the order here is not plain alphabetical order of the names. To find a field's ID, read
     * its value; don't work it out from where its name would sort.
     */
    public static final int about_obnetec_body = 0x7f14003f;
    public static final int about_obnetec_title = 0x7f140040;
    public static final int about_obnetec_vision_body = 0x7f140041;
    public static final int about_obnetec_vision_title = 0x7f140042;
    public static final int about_message = 0x7f140043;
    public static final int about_title = 0x7f140044;
    public static final int about_to_expired = 0x7f140045;
    /**
     * The abroad_insurance_ fields take entries 0x46 through 0x58, which is 0x58 − 0x46 + 1 = 19
     * IDs. A value records only where a string sits in the type and says nothing about its text.
     * To match a screen to its strings you need the resources, not these numbers.
     */
    public static final int abroad_insurance_above90_popup_blue_button_dial = 0x7f140046;
    public static final int abroad_insurance_above_90_pop_up_sub_title = 0x7f140047;
    public static final int abroad_insurance_above_90_pop_up_title = 0x7f140048;
    public static final int abroad_insurance_above_90_title = 0x7f140049;
    public static final int abroad_insurance_adult_corona_sub_title = 0x7f14004a;
    public static final int abroad_insurance_approval_pop_up_sub_title = 0x7f14004b;
    public static final int abroad_insurance_approval_pop_up_title = 0x7f14004c;
    public static final int abroad_insurance_bottom_button_text = 0x7f14004d;
    public static final int abroad_insurance_bubble_header = 0x7f14004e;
    public static final int abroad_insurance_english_report = 0x7f14004f;
    public static final int abroad_insurance_screen_header = 0x7f140050;
    public static final int abroad_insurance_sub_title = 0x7f140051;
    public static final int abroad_insurance_sub_title_minor = 0x7f140052;
    public static final int abroad_insurance_sub_title_minor_content_desc = 0x7f140053;
    public static final int abroad_insurance_title = 0x7f140054;
    public static final int abroad_insurance_title_minor = 0x7f140055;
    public static final int abroad_insurance_to_purchase = 0x7f140056;
    public static final int abroad_insurance_view_policy_details = 0x7f140057;
    public static final int abroad_insurance_view_policy_main_points = 0x7f140058;
    /**
     * The accessibility_ fields cover entries 0x59 to 0x85, which is 45 IDs, the longest
     * single-prefix run this early in the class. Inside it, the accessibility_obnetec_ names at
     * 0x6e to 0x70 sit ahead of accessibility_medications_ at 0x71. This is another place where
     * position does not follow the alphabet.
     */
    public static final int accessibility_add_to_calendar = 0x7f140059;
    public static final int accessibility_baby_boy = 0x7f14005a;
    public static final int accessibility_baby_girl = 0x7f14005b;
    public static final int accessibility_back_screen_general_btn = 0x7f14005c;
    public static final int accessibility_checkbox_checked = 0x7f14005d;
    public static final int accessibility_checkbox_title = 0x7f14005e;
    public static final int accessibility_checkbox_unchecked = 0x7f14005f;
    public static final int accessibility_close_screen_general_btn = 0x7f140060;
    public static final int accessibility_expandable_content_collapse = 0x7f140061;
    public static final int accessibility_expandable_content_expand = 0x7f140062;
    public static final int accessibility_for_address_update_button = 0x7f140063;
    public static final int accessibility_for_update = 0x7f140064;
    public static final int accessibility_for_whom_to_make_appointment_to_pediatrician = 0x7f140065;
    public static final int accessibility_future_appointment_call_btn = 0x7f140066;
    public static final int accessibility_future_appointment_navigate_btn = 0x7f140067;
    public static final int accessibility_general_btn = 0x7f140068;
    public static final int accessibility_general_close_btn = 0x7f140069;
    public static final int accessibility_general_close_expandable = 0x7f14006a;
    public static final int accessibility_general_link = 0x7f14006b;
    public static final int accessibility_general_missing_details = 0x7f14006c;
    public static final int accessibility_general_open_expandable = 0x7f14006d;
    public static final int accessibility_obnetec_fund = 0x7f14006e;
    public static final int accessibility_obnetec_sheli = 0x7f14006f;
    public static final int accessibility_obnetec_zahav = 0x7f140070;
    public static final int accessibility_medications_digital_prescription = 0x7f140071;
    public static final int accessibility_medications_paper_prescription = 0x7f140072;
    public static final int accessibility_medications_permanent_medication = 0x7f140073;
    public static final int accessibility_medications_renew_prescription_btn = 0x7f140074;
    public static final int accessibility_medications_show_prescription_btn = 0x7f140075;
    public static final int accessibility_medications_tasks_no_results_ic = 0x7f140076;
    public static final int accessibility_medications_tasks_top_button_purchase = 0x7f140077;
    public static final int accessibility_medications_tasks_top_button_renew = 0x7f140078;
    public static final int accessibility_medications_toolbar_indication_content_description = 0x7f140079;
    public static final int accessibility_medications_toolbar_indication_dispensed = 0x7f14007a;
    public static final int accessibility_medications_toolbar_indication_expired = 0x7f14007b;
    public static final int accessibility_medications_toolbar_indication_valid = 0x7f14007c;
    public static final int accessibility_member_data_not_presented = 0x7f14007d;
    public static final int accessibility_member_data_presented = 0x7f14007e;
    public static final int accessibility_payment_summary = 0x7f14007f;
    public static final int accessibility_service_provider_clinic = 0x7f140080;
    public static final int accessibility_service_provider_clinic_staff = 0x7f140081;
    public static final int accessibility_service_provider_doctor_female = 0x7f140082;
    public static final int accessibility_service_provider_doctor_male = 0x7f140083;
    public static final int accessibility_service_provider_therapist_female = 0x7f140084;
    public static final int accessibility_service_provider_therapist_male = 0x7f140085;
    /**
     * The action_ entries start at 0x86, which is 134 in decimal, so this field's full value is
     * 2132017152 + 134 = 2132017286. Adding a field's decimal entry index to 2132017152 gives the
     * number a log prints for it. Subtracting 2132017152 from a logged number gives the index
     * back.
     */
    public static final int action_about = 0x7f140086;
    public static final int action_answer = 0x7f140087;
    public static final int action_choose = 0x7f140088;
    public static final int action_completed_successfuly = 0x7f140089;
    public static final int action_decline = 0x7f14008a;
    public static final int action_denial = 0x7f14008b;
    public static final int action_edit = 0x7f14008c;
    public static final int action_expand_selection = 0x7f14008d;
    public static final int action_force_manual_crop = 0x7f14008e;
    public static final int action_profile_bw_binarization = 0x7f14008f;
    public static final int action_profile_color_binarization = 0x7f140090;
    public static final int action_profile_gray_binarization = 0x7f140091;
    public static final int action_profile_group = 0x7f140092;
    public static final int action_profile_no_binarization = 0x7f140093;
    public static final int action_revert_selection = 0x7f140094;
    public static final int action_rotate_left = 0x7f140095;
    public static final int action_rotate_right = 0x7f140096;
    public static final int action_settings = 0x7f140097;
    public static final int action_strong_shadows = 0x7f140098;
    public static final int action_using_fx_sdk = 0x7f140099;
    /**
     * The add_ entries begin at 0x9a, which is 154. Constant values are copied into the classes
     * that read them at compile time. A class built against an older set of IDs therefore keeps
     * using the older numbers until it is recompiled, even after this class changes. This can make
     * a screen show the wrong string without any error.
     */
    public static final int add_additional_files = 0x7f14009a;
    public static final int add_docs_deletion_warning_popup_action_button_text = 0x7f14009b;
    public static final int add_docs_deletion_warning_popup_subtitle = 0x7f14009c;
    public static final int add_docs_deletion_warning_popup_title = 0x7f14009d;
    public static final int add_docs_indication_action_button_add_files = 0x7f14009e;
    public static final int add_docs_indication_action_button_edit_files = 0x7f14009f;
    public static final int add_docs_indication_title_no_files = 0x7f1400a0;
    public static final int add_docs_indication_title_with_files_number = 0x7f1400a1;
    public static final int add_docs_juvenile_disclaimer_action_button_text = 0x7f1400a2;
    public static final int add_docs_juvenile_disclaimer_subtitle = 0x7f1400a3;
    public static final int add_docs_juvenile_disclaimer_title = 0x7f1400a4;
    public static final int add_files = 0x7f1400a5;
    public static final int add_files_fragment_title = 0x7f1400a6;
    public static final int add_files_instructions_version_1 = 0x7f1400a7;
    public static final int add_files_instructions_version_2 = 0x7f1400a8;
    public static final int add_files_request = 0x7f1400a9;
    public static final int add_from_gallery = 0x7f1400aa;
    /**
     * The add_to_calendar_ entries sit at 0xab to 0xad, and add_to_my_calendar sits at 0xae. They
     * are four neighbouring IDs but four separate strings. Nothing ties one ID to the next, so
     * code must not reach one string by adding an offset to another string's ID.
     */
    public static final int add_to_calendar_appointment_title_by_appointment_type = 0x7f1400ab;
    public static final int add_to_calendar_failure = 0x7f1400ac;
    public static final int add_to_calendar_success = 0x7f1400ad;
    public static final int add_to_my_calendar = 0x7f1400ae;
    public static final int added_document = 0x7f1400af;
    public static final int adding_file_fragment_title = 0x7f1400b0;
    public static final int addition_bubbles = 0x7f1400b1;
    public static final int additional_data = 0x7f1400b2;
    public static final int address = 0x7f1400b3;
    public static final int address_for_mail_deliveries_not_exists = 0x7f1400b4;
    public static final int after_exiting_screen_changes_will_be_lost = 0x7f1400b5;
    public static final int after_isolation = 0x7f1400b6;
    public static final int akg = 0x7f1400b7;
    /**
     * A digit may appear inside a Java identifier as long as it is not the first character, so
     * this name compiles as it stands. A resource name that began with a digit could not become a
     * field here. Its entry, 0xb8, is 184 in decimal.
     */
    public static final int all_5_requests_were_used_in_this_quarter = 0x7f1400b8;
    public static final int all_appointments = 0x7f1400b9;
    public static final int all_day_hours = 0x7f1400ba;
    public static final int all_family_members_already_have_my_obnetec_insurance = 0x7f1400bb;
    public static final int all_requests_and_messages = 0x7f1400bc;
    public static final int allow_service_failure_popup_negative_btn = 0x7f1400bd;
    public static final int allow_service_failure_popup_subtitle = 0x7f1400be;
    public static final int allow_service_failure_popup_title = 0x7f1400bf;
    public static final int an_error_occured_at = 0x7f1400c0;
    public static final int and = 0x7f1400c1;
    public static final int androidx_startup = 0x7f1400c2;
    public static final int announce_drawer_is_closed = 0x7f1400c3;
    public static final int another_appointment = 0x7f1400c4;
    public static final int another_case_request = 0x7f1400c5;
    public static final int answer_from_doctor = 0x7f1400c6;
    public static final int answer_from_x = 0x7f1400c7;
    public static final int answer_video_call_accessibility = 0x7f1400c8;
    public static final int anything_else = 0x7f1400c9;
    public static final int apartment = 0x7f1400ca;
    public static final int apc_disorder = 0x7f1400cb;
    public static final int apologize_due_to_error_request_sending_has_failed = 0x7f1400cc;
    /**
     * app_build is entry 0xcd, which is 205. The following app_name is entry 0xce, which is 206,
     * so app_name's full value is 2132017152 + 206 = 2132017358. Both are ordinary string IDs,
     * looked up the same way as any label.
     */
    public static final int app_build = 0x7f1400cd;
    public static final int app_name = 0x7f1400ce;
    /**
     * Like every field here, this one gives only an ID. Whatever text the string holds comes from
     * the resources at runtime. Code that needs the words must look them up through the ID; the
     * int does not stand for them.
     */
    public static final int appbar_scrolling_view_behavior = 0x7f1400cf;
    public static final int application_tech_support = 0x7f1400d0;
    /**
     * The appointment_ fields form a long run starting at 0xd1. Order inside the run is set by the
     * values alone. A new field placed anywhere in the run needs a value that no other field uses,
     * and the other values must stay consecutive.
     */
    public static final int appointment_approval_header = 0x7f1400d1;
    public static final int appointment_approval_same_field_popup_keep_appointment = 0x7f1400d2;
    public static final int appointment_approval_same_field_popup_sub_title = 0x7f1400d3;
    public static final int appointment_approval_same_field_popup_title = 0x7f1400d4;
    public static final int appointment_approval_view_video_call_service_terms = 0x7f1400d5;
    public static final int appointment_can_not_have_appointment = 0x7f1400d6;
    public static final int appointment_canceled_successfully = 0x7f1400d7;
    public static final int appointment_details_header = 0x7f1400d8;
    public static final int appointment_details_x = 0x7f1400d9;
    public static final int appointment_files_add_comment = 0x7f1400da;
    public static final int appointment_files_delete_comment = 0x7f1400db;
    public static final int appointment_files_doc_still_uploading_body = 0x7f1400dc;
    public static final int appointment_files_doc_still_uploading_title = 0x7f1400dd;
    public static final int appointment_files_file_is_approved = 0x7f1400de;
    public static final int appointment_files_instruction_title = 0x7f1400df;
    public static final int appointment_files_leave_page_pop_up_blue_button = 0x7f1400e0;
    public static final int appointment_files_leave_page_pop_up_body = 0x7f1400e1;
    public static final int appointment_files_leave_page_pop_up_title = 0x7f1400e2;
    public static final int appointment_files_leave_page_pop_up_white_button = 0x7f1400e3;
    public static final int appointment_files_terms_of_use_body = 0x7f1400e4;
    public static final int appointment_for_doctors = 0x7f1400e5;
    public static final int appointment_for_institutes = 0x7f1400e6;
    public static final int appointment_for_labs = 0x7f1400e7;
    public static final int appointment_for_nurse = 0x7f1400e8;
    public static final int appointment_for_social_workers = 0x7f1400e9;
    public static final int appointment_for_tests = 0x7f1400ea;
    public static final int appointment_for_x = 0x7f1400eb;
    public static final int appointment_is_taken = 0x7f1400ec;
    public static final int appointment_pre_approval_same_field_popup_sub_title = 0x7f1400ed;
    public static final int appointment_pre_approval_same_field_popup_title = 0x7f1400ee;
    public static final int appointment_shortcut_disabled_label = 0x7f1400ef;
    public static final int appointment_shortcut_long_label = 0x7f1400f0;
    public static final int appointment_shortcut_short_label = 0x7f1400f1;
    public static final int appointment_sub_menu_dynamic_item_text_placeholder = 0x7f1400f2;
    public static final int appointment_sub_menu_title = 0x7f1400f3;
    public static final int appointment_successfully_ordered = 0x7f1400f4;
    public static final int appointment_summary_corona_vaccine_popup_sub_title = 0x7f1400f5;
    public static final int appointment_summary_second_corona_vaccine_change_popup_title = 0x7f1400f6;
    public static final int appointment_summary_second_corona_vaccine_set_popup_title = 0x7f1400f7;
    public static final int appointment_summon_flu_vaccine = 0x7f1400f8;
    public static final int appointment_type_phone = 0x7f1400f9;
    public static final int appointment_type_video = 0x7f1400fa;
    public static final int appointment_type_x = 0x7f1400fb;
    public static final int appointments_files_first_instruction = 0x7f1400fc;
    public static final int appointments_files_page_title = 0x7f1400fd;
    public static final int appointments_files_second_instruction = 0x7f1400fe;
    public static final int appointments_files_terms_of_use_checkbox_title = 0x7f1400ff;
    /**
     * Entry 0x100, which is 256, is the first index that needs a third hex digit. The low 16 bits
     * allow indices up to 0xFFFF, so this type has room for 65536 strings. The last field here
     * uses 0x318, so 793 of those slots are taken.
     */
    public static final int appointmentsub_menu_main_button_text = 0x7f140100;
    public static final int appointmentsub_menu_referrals = 0x7f140101;
    public static final int approval = 0x7f140102;
    public static final int approval_date_text = 0x7f140103;
    public static final int approval_time_period = 0x7f140104;
    public static final int approval_title = 0x7f140105;
    public static final int approve_and_agree = 0x7f140106;
    public static final int approve_document = 0x7f140107;
    public static final int are_you_sure_you_want_to_cancel_request = 0x7f140108;
    public static final int are_you_sure_you_want_to_leave = 0x7f140109;
    public static final int associated_doctor_no_doctor_dialog_button_text = 0x7f14010a;
    public static final int associated_doctor_no_doctor_dialog_subtitle = 0x7f14010b;
    public static final int associated_doctor_no_doctor_dialog_title = 0x7f14010c;
    public static final int associated_doctor_time_to = 0x7f14010d;
    public static final int associated_doctor_title = 0x7f14010e;
    public static final int associated_doctor_toolbar_title = 0x7f14010f;
    public static final int attach_doc_by = 0x7f140110;
    public static final int attach_documents_expert_recommendation = 0x7f140111;
    public static final int attach_documents_expert_recommendation_obligation = 0x7f140112;
    public static final int attach_min_document = 0x7f140113;
    public static final int attention = 0x7f140114;
    public static final int attention_no_ct_or_mri = 0x7f140115;
    /**
     * This field is a string ID like the rest. The int is not the authority text itself, so
     * comparing it with a string, or passing it where text is expected, does not give that text.
     * Looking it up through resources does.
     */
    public static final int authority_file_provider = 0x7f140116;
    public static final int auto_complete_no_results_city = 0x7f140117;
    public static final int auto_complete_no_results_name = 0x7f140118;
    public static final int auto_complete_no_results_subtitle = 0x7f140119;
    public static final int available_for_purchase_till_midnight = 0x7f14011a;
    public static final int average_speed = 0x7f14011b;
    public static final int awaiting_topics = 0x7f14011c;
    /**
     * The baby_ fields start at 0x11d, which is 285. The gender-selection names at 0x11d to 0x121
     * are five distinct IDs, one per string, even where their names differ only by a short suffix.
     */
    public static final int baby_gender_selection_content_description_error_message = 0x7f14011d;
    public static final int baby_gender_selection_error_message = 0x7f14011e;
    public static final int baby_gender_selection_layout_content_description = 0x7f14011f;
    public static final int baby_gender_selection_title_boy = 0x7f140120;
    public static final int baby_gender_selection_title_girl = 0x7f140121;
    public static final int baby_information_btn_continue = 0x7f140122;
    public static final int baby_information_screen_subtitle = 0x7f140123;
    public static final int baby_information_screen_title = 0x7f140124;
    public static final int baby_information_ti_birth_date = 0x7f140125;
    public static final int baby_information_ti_first_name = 0x7f140126;
    public static final int baby_information_ti_id_number = 0x7f140127;
    public static final int baby_information_ti_last_name = 0x7f140128;
    public static final int baby_reg_no_study_payment_for = 0x7f140129;
    public static final int baby_reg_no_study_payment_subtitle = 0x7f14012a;
    public static final int baby_registration_date_picker_conent_description = 0x7f14012b;
    public static final int baby_registration_is_possible_for_israel_resident_only = 0x7f14012c;
    public static final int baby_registration_is_possible_from_18 = 0x7f14012d;
    public static final int baby_registration_message_for_a_single_male_parent = 0x7f14012e;
    /**
     * The back_to_ fields run from 0x12f to 0x134, which is six IDs, and back_with_no_response
     * follows at 0x135. A shared prefix groups the names visually, but callers depend on the
     * values, not on the grouping.
     */
    public static final int back_to_last_screen = 0x7f14012f;
    public static final int back_to_login_screen = 0x7f140130;
    public static final int back_to_main_screen = 0x7f140131;
    public static final int back_to_process = 0x7f140132;
    public static final int back_to_request = 0x7f140133;
    public static final int back_to_search = 0x7f140134;
    public static final int back_with_no_response = 0x7f140135;
    public static final int bacteria = 0x7f140136;
    public static final int beats_per_second = 0x7f140137;
    public static final int because_doctor_missing_the_response_will_delay = 0x7f140138;
    public static final int birth_date = 0x7f140139;
    public static final int birth_date_hint = 0x7f14013a;
    public static final int birth_date_is_required = 0x7f14013b;
    public static final int blank_title = 0x7f14013c;
    public static final int block_message_max_requests_reached = 0x7f14013d;
    public static final int bone_density = 0x7f14013e;
    /**
     * bottom_sheet_ (0x13f to 0x143) and bottomsheet_ (0x144 to 0x148) are different prefixes, so
     * their fields are different strings with different IDs. A name written with the other prefix
     * either refers to another string or fails to compile.
     */
    public static final int bottom_sheet_behavior = 0x7f14013f;
    public static final int bottom_sheet_collapse_description = 0x7f140140;
    public static final int bottom_sheet_dismiss_description = 0x7f140141;
    public static final int bottom_sheet_drag_handle_description = 0x7f140142;
    public static final int bottom_sheet_expand_description = 0x7f140143;
    public static final int bottomsheet_action_collapse = 0x7f140144;
    public static final int bottomsheet_action_expand = 0x7f140145;
    public static final int bottomsheet_action_expand_halfway = 0x7f140146;
    public static final int bottomsheet_drag_handle_clicked = 0x7f140147;
    public static final int bottomsheet_drag_handle_content_description = 0x7f140148;
    public static final int branch = 0x7f140149;
    public static final int btn_crop_image = 0x7f14014a;
    public static final int btn_open_image = 0x7f14014b;
    public static final int btn_save_image = 0x7f14014c;
    public static final int btn_take_photo = 0x7f14014d;
    public static final int bubble_category_derma_app = 0x7f14014e;
    public static final int bubble_obnetec_pharm = 0x7f14014f;
    public static final int bubble_screen = 0x7f140150;
    public static final int bubbles_edit_screen_additional_bubbles_title = 0x7f140151;
    public static final int bubbles_edit_screen_recommended_bubbles_title = 0x7f140152;
    public static final int bubbles_edit_screen_reset_button = 0x7f140153;
    public static final int bubbles_edit_screen_reset_title = 0x7f140154;
    public static final int bubbles_edit_screen_title = 0x7f140155;
    public static final int bubbles_end_edit_mode = 0x7f140156;
    public static final int building_number = 0x7f140157;
    public static final int building_number_is_required = 0x7f140158;
    public static final int button_accessibility_general_prefix = 0x7f140159;
    public static final int button_accessibility_prefix = 0x7f14015a;
    public static final int button_action_summon = 0x7f14015b;
    public static final int button_camera_shot_desc = 0x7f14015c;
    public static final int button_list_icon_accessibility = 0x7f14015d;
    public static final int button_obligation_terms_of_use_content_description = 0x7f14015e;
    public static final int button_test_results_title = 0x7f14015f;
    public static final int buttons_info_header = 0x7f140160;
    /**
     * The calendar_ fields take entries 0x161 to 0x166. calendar_base_uri at 0x164 is 356, which
     * gives 2132017152 + 356 = 2132017508. Strings whose names end in uri or format are still
     * reached through the same ID lookup as any visible label.
     */
    public static final int calendar = 0x7f140161;
    public static final int calendar_accounts_dialog_negative_button_text = 0x7f140162;
    public static final int calendar_accounts_dialog_title = 0x7f140163;
    public static final int calendar_base_uri = 0x7f140164;
    public static final int calendar_default_format = 0x7f140165;
    public static final int calendar_event_base_uri = 0x7f140166;
    public static final int call_canceled = 0x7f140167;
    public static final int call_canceled_successfully = 0x7f140168;
    public static final int call_obnetec_or_search_for_other_appointment = 0x7f140169;
    public static final int call_representative_now = 0x7f14016a;
    public static final int call_to_child_center = 0x7f14016b;
    public static final int call_to_obnetec_phone_service = 0x7f14016c;
    /**
     * The camera_ fields cover 0x16d to 0x179, which is 0x179 − 0x16d + 1 = 13 IDs. A field here
     * is valid only with the resource set whose indices it matches. If these IDs were paired with
     * a different set, each name would show whatever string sits at that index there.
     */
    public static final int camera = 0x7f14016d;
    public static final int camera_activity_title = 0x7f14016e;
    public static final int camera_distorted = 0x7f14016f;
    public static final int camera_looking_for_document = 0x7f140170;
    public static final int camera_permission = 0x7f140171;
    public static final int camera_permission_popup_sub_title = 0x7f140172;
    public static final int camera_screen_warning_message = 0x7f140173;
    public static final int camera_shot_busy = 0x7f140174;
    public static final int camera_shot_focus_failed = 0x7f140175;
    public static final int camera_shot_focus_timeout = 0x7f140176;
    public static final int camera_shot_not_stable = 0x7f140177;
    public static final int camera_small_area = 0x7f140178;
    public static final int camera_uncertain_detection = 0x7f140179;
    public static final int can_approach_to_medical_center = 0x7f14017a;
    public static final int can_not_get_requested_service_at_this_device = 0x7f14017b;
    public static final int can_not_open_file = 0x7f14017c;
    public static final int can_not_set_appointment = 0x7f14017d;
    public static final int can_not_set_appointment_at_this_time = 0x7f14017e;
    public static final int can_try_with_id_and_password = 0x7f14017f;
    /**
     * cancel is entry 0x180, which is 384. It is followed by cancel_appointment at 0x181 and
     * further cancel_ names, each one above the field before it.
     */
    public static final int cancel = 0x7f140180;
    public static final int cancel_appointment = 0x7f140181;
    public static final int cancel_appointment_failed = 0x7f140182;
    public static final int cancel_call = 0x7f140183;
    /**
     * This was the last entry of the first part. Its index is 0x184, which is 388 in decimal. With the
     * first entry at index 0 and no gaps, that gives 389 string resources up to here. The count
     * checks out: 394 minus 6 is 388. A newly generated table that adds strings after this name
     * would continue from 0x7f140185. A new name sorting earlier would take an index below this
     * one and push this entry up.
     */
    public static final int cancel_change_appointment = 0x7f140184;
    /**
     * From here on the declarations drop the spaces around the equals sign. That is whitespace
     * only and changes neither the type nor the value. This entry's full value is 2132017152 + 389
     * = 2132017541.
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
    /**
     * The card_ names at 0x18e to 0x192 are five separate IDs, even where the names look alike,
     * such as card_got_stolen and card_stealing. Neither is an alias of the other, and each
     * resolves to its own string.
     */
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
     * The change_associated_doctor_ fields run from 0x197 to 0x19f, which is nine IDs.
     * change_attributed_doctor at 0x1a0 is a different name and a different string, so switching
     * one for the other changes what is shown.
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
    public static final int change_password_update_btn_disabled_content_description=0x7f1401a5;
    public static final int change_password_update_btn_enabled_content_description=0x7f1401a6;
    public static final int changing=0x7f1401a7;
    /**
     * The character_counter_ entries (0x1a8 to 0x1aa) and the characters_limit_ entries (0x1ac to
     * 0x1ad) are separate groups, with characters at 0x1ab between them. The nearness of their
     * values says nothing about how their texts relate.
     */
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
    /**
     * The first, second and third child call center fields are consecutive at 0x1b6, 0x1b7 and
     * 0x1b8. They happen to line up with the order of their names, but that comes from the values,
     * not from a rule that code may count on when stepping through them.
     */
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
     * This name contains a character outside ASCII, which Java accepts in identifiers. Any source
     * that refers to it must match it character for character. The source must also be compiled
     * with an encoding that keeps that character; otherwise the reference names a field that does
     * not exist here.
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
     * This is an ID like the others, entry 0x1d9, which is 473. The string it points to is fetched
     * through resources; the int is only that string's index, not its content.
     */
    public static final int com_google_firebase_crashlytics_mapping_file_id=0x7f1401d9;
    public static final int comments=0x7f1401da;
    public static final int comments_summary=0x7f1401db;
    /**
     * The common_google_play_services_ fields span 0x1dc to 0x1ea, which is 15 IDs. They live in
     * the same type and numbering as the app's own strings, so a lookup with one of these ints is
     * the same kind of call as for any other field here.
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
    /**
     * The connectivity_exception_ fields sit at 0x1f5 to 0x1f7, three consecutive IDs. Having
     * neighbouring values does not make the strings a set that code can walk by incrementing an
     * ID.
     */
    public static final int connectivity_exception_action_button_title=0x7f1401f5;
    public static final int connectivity_exception_dialog_subtitle=0x7f1401f6;
    public static final int connectivity_exception_dialog_title=0x7f1401f7;
    public static final int contact_phone_number=0x7f1401f8;
    /**
     * The contact_us_ fields run from 0x1f9 to 0x207, which is 15 IDs. contact_phone_number just
     * before them at 0x1f8 has a different prefix and is not part of that run.
     */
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
    /**
     * The content_description_image_picker_ fields at 0x20d to 0x212 give one ID for each named
     * string. A state added later needs its own field and a value of its own, not one reused from
     * a neighbour, or two states would read the same text.
     */
    public static final int content_description_image_picker_delete_image_view=0x7f14020d;
    public static final int content_description_image_picker_state_empty=0x7f14020e;
    public static final int content_description_image_picker_state_error=0x7f14020f;
    public static final int content_description_image_picker_state_load_complete_editable=0x7f140210;
    public static final int content_description_image_picker_state_load_error=0x7f140211;
    public static final int content_description_image_picker_state_loading=0x7f140212;
    /**
     * A field named just continue would not compile, as continue is a reserved word in Java.
     * continue_key and continue_next at 0x213 and 0x214 are two distinct strings with their own
     * IDs.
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
    /**
     * The date_ fields span 0x220 to 0x244, which is 0x24 + 1 = 37 IDs. The date_picker_ and
     * date_range_ sets inside this span are separate strings, even where their names describe
     * similar controls.
     */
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
     * The short day names are ordered by name (friday, monday, saturday, sunday, thursday,
     * tuesday, wednesday), not by week order. Stepping from day_sunday_short at 0x24c by adding 1
     * gives 0x24d, which is day_thursday_short, not Monday. Code that walks the week needs an
     * explicit list of these fields.
     */
    public static final int day_friday_short=0x7f140249;
    public static final int day_monday_short=0x7f14024a;
    public static final int day_saturday_short=0x7f14024b;
    public static final int day_sunday_short=0x7f14024c;
    public static final int day_thursday_short=0x7f14024d;
    public static final int day_tuesday_short=0x7f14024e;
    public static final int day_wednesday_short=0x7f14024f;
    public static final int days=0x7f140250;
    public static final int days_sunday_to_thursday=0x7f140251;
    public static final int days_sunday_to_thursday_availability_content=0x7f140252;
    public static final int decline_video_call_accessibility=0x7f140253;
    public static final int decoder_name=0x7f140254;
    public static final int decoding_time=0x7f140255;
    /**
     * default_error_message is entry 0x256, which is 598, so its full value is 2132017152 + 598 =
     * 2132017750. That is the number a log shows if this ID is printed instead of its text.
     */
    public static final int default_error_message=0x7f140256;
    public static final int default_popup_window_title=0x7f140257;
    public static final int default_web_client_id=0x7f140258;
    public static final int delete_file_content_description=0x7f140259;
    public static final int delete_fingerprint_blue_button=0x7f14025a;
    public static final int delete_fingerprint_main_message=0x7f14025b;
    public static final int delete_picture=0x7f14025c;
    public static final int demanded_mobility_accessory=0x7f14025d;
    /**
     * The derma_ fields take 0x25e to 0x268, which is 11 IDs, covering the derma_app_,
     * derma_module_ and derma_web_view_ names together. Each name keeps its own value regardless
     * of which subgroup it appears to belong to.
     */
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
    /**
     * The digital_card_ fields run from 0x26e to 0x277, which is ten IDs. Editing one of their
     * texts changes nothing in this class, because only the indices live here.
     */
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
    /**
     * The doctor_ fields start at 0x283 and run through doctor_will_be_absent at 0x2a9, which is
     * 39 IDs. Within them, doctor_request_ and doctor_requests_ are different prefixes with
     * separate values.
     */
    public static final int doctor_details_change_association_button_text=0x7f140283;
    public static final int doctor_details_contact_title=0x7f140284;
    public static final int doctor_details_success_dialog_title=0x7f140285;
    public static final int doctor_details_visit_hours_title=0x7f140286;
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
    /**
     * The doctor_speciality_ fields are nine IDs from 0x2a0 to 0x2a8. They are ordered by name, so
     * a speciality code cannot be turned into a string by adding it to 0x2a0; a mapping must name
     * each field.
     */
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
    /**
     * edit is entry 0x2ba, which is 698, and the edit_ names follow it up to 0x2c4. Two IDs close
     * in value are not related in meaning.
     */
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
    /**
     * The email fields are seven IDs from 0x2c7 to 0x2cd. email_invalid (0x2ca) and
     * email_not_valid (0x2cc) are two different strings, so picking one or the other can change
     * what the user reads.
     */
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
    public static final int empty_space=0x7f1402d3;
    public static final int end_date_prefix_content_description=0x7f1402d4;
    /**
     * The english_name fields take 0x2d5 to 0x2de, which is ten IDs, including the
     * english_name_update_fragment_ and english_name_update_service_ names.
     */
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
    /**
     * The error_ fields run from 0x2e5 to 0x2eb. error_attaching_file and
     * error_attaching_file_content_description are separate IDs for separate strings.
     */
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
    /**
     * expected_response_in_x_days (0x2f8) and its _medications variant (0x2f9) are two distinct
     * strings. A screen that shows one cannot get the other by reusing the same ID.
     */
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
    /**
     * The fab_action_ fields span 0x302 to 0x30e, which is 0x30e − 0x302 + 1 = 13 IDs. Like the
     * rest, they are constant expressions, so a switch on a menu item's string ID can use them
     * directly as case labels.
     */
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
    /**
     * The fab_transformation_ fields at 0x311 and 0x312 are string IDs like any other in this
     * class. Whatever text they resolve to is read through resources by whoever uses them.
     */
    public static final int fab_transformation_scrim_behavior=0x7f140311;
    public static final int fab_transformation_sheet_behavior=0x7f140312;
    public static final int failed_dialog_blue_button=0x7f140313;
    public static final int failed_to_edit_document=0x7f140314;
    public static final int failed_to_open_document=0x7f140315;
    public static final int failed_to_upload_document=0x7f140316;
    public static final int failure=0x7f140317;
    /**
     * The last entry, index 0x318, which is 792, gives 793 fields counting from 0. Its full value
     * is 2132017152 + 792 = 2132017944. A string placed after it in the numbering would take
     * 0x7f140319, and the 16-bit index leaves room up to 0xFFFF.
     */
    public static final int family_picker_order_magnetic_card=0x7f140318;
}
