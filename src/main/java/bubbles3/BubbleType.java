/*
 * Maps each bubble to fixed data: a code, an icon name, a route, two drawable ids, a label id, a
 * title and a log id. The shared LOOKUP object searches this table with linear scans over values()
 * in declaration order and returns the first match. Icons are found by icon name first and then by
 * code, falling back to one of three default entries; titles are found by code; log ids are found
 * by log id first and then by code. The table is fixed when the enum loads, and Lookup keeps no
 * state of its own.
 */
package bubbles3;

import androidx.annotation.DrawableRes;

import com.renletix.obnetec.R;
import vector.VectorState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bubble type
 */
public enum BubbleType {
  /**
   * Argument order matches the constructor: code, iconName, route, iconRes, selectedIconRes,
   * labelRes, title, logId. Codes and icon names are all distinct in this table, so each lookup
   * has at most one match; a duplicate would make the later entry unreachable by that key.
   */
  NEW_APPOINTMENT(
      "9978", "bubbles-new-action-110-new-appointment", "new-appointment", R.drawable.ic_bubble_type_28, R.drawable.ic_bubble_type_8,
      R.id.home_doctor_appointment_appointment_menu_item, "זימון תור חדש", "2268:1556:2280"),
  CANCEL_CHANGE_APPOINTMENT(
      "9997", "bubbles-new-action-110-cancel-appointment", "cancel-appointment", R.drawable.ic_bubble_type_4, R.drawable.ic_bubble_type_5,
      R.id.home_medical_record_update_or_cancel_appointment, "ביטול/שינוי תור", "2268:1556:2279"),
  NEW_DOCTOR_REQUEST(
      "9996", "bubbles-new-action-110-new-request", "msgs-communication-with-doctors", R.drawable.ic_bubble_type_3, R.drawable.ic_bubble_type_6,
      R.id.home_medication_info_create_new_health_request_id, "בקשה חדשה מהרופא/ה", "2268:1556:2275"),
  VISIT_WITHOUT_CARD(
      "9995", "bubbles-new-action-110-no-card-visit", "no-card", R.drawable.ic_bubble_type_30, R.drawable.ic_bubble_type_21,
      R.id.home_visit_with_obnetec_card, "ביקור ללא כרטיס", "2268:1556:2276"),
  OBNETEC_RED(
      "9993", "bubbles-new-action-110-obnetec-red", "red", R.drawable.ic_bubble_type_red_2, R.drawable.ic_bubble_type_red,
      R.id.obnetec_red, "רפואה דחופה", "2268:1556:2948"),
  REFUND_REQUEST(
      "9994", "bubbles-new-action-110-refund", "page-refund", R.drawable.ic_bubble_type_31, R.drawable.ic_bubble_type_24,
      R.id.refund_and_approve_refund_request, "בקשה להחזר כספי", "2268:1556:2987"),
  SERVICE_GUIDE(
      "9988", "bubbles-new-action-110-locate-service", "page-locate-service", R.drawable.ic_bubble_type_26, R.drawable.ic_bubble_type_23,
      R.id.home_service_guide_simple_main, "איתור שירות", "2268:1556:2274"),
  NEW_OBLIGATION_REQUEST(
      "9991", "bubbles-new-action-110-new-obligation", "page-17-form", R.drawable.ic_bubble_type_29, R.drawable.ic_bubble_type_22,
      R.id.refund_and_approve_obligation_request, "בקשה חדשה להתחייבות", "2268:1556:2277"),
  COVID_19(
      "9998", "bubbles-new-action-110-new-promo-covid-19", "corona", R.drawable.ic_bubble_type_corona, R.drawable.ic_bubble_type_corona_2,
      R.id.covid_19_info, "קורונה פעולות ומידע", "2268:1556:4245"),
  /**
   * A selectedIconRes of 0 marks an entry with no secondary icon; every such entry in this table
   * also has an empty route.
   */
  ALL_APPOINTMENTS(
      "9977", "bubbles-new-navigation-calendar", "", R.drawable.ic_bubble_type_9, 0,
      R.id.home_service_guide_simple_main_other_services, "התורים שלי", "2268:1556:2271"),
  TESTS_RESULTS(
      "2", "bubbles-new-navigation-lab-test-results", "", R.drawable.ic_bubble_type_11, 0,
      R.id.home_lab_results, "תוצאות בדיקות", "2268:1556:2273"),
  DOCTOR_REQUESTS_AND_MESSAGES(
      "3", "bubbles-new-navigation-msgs-communication-with-doctors", "", R.drawable.ic_bubble_type_12, 0,
      R.id.home_medical_record_menu_item_doctor_request_id, "בקשות והודעות מרופאים/ות", "2268:1556:4163"),
  VISIT_SUMMARY(
      "1", "bubbles-new-navigation-page", "", R.drawable.ic_bubble_type_14, 0,
      R.id.home_main_visit_summary, "סיכומי ביקור", "2268:1556:2700"),
  MY_DOCUMENTS(
      "9983", "bubbles-new-navigation-page-folders-docs", "", R.drawable.ic_bubble_type_17, 0,
      R.id.home_medical_record_menu_item_my_documents, "הפניות אישורים ומידע", "2268:1556:3142"),
  DRUGS_AND_PRESCRIPTIONS(
      "6", "bubbles-new-navigation-page-prescriptions", "", R.drawable.ic_bubble_type_18, 0,
      R.id.home_medical_record_menu_item_prescriptions_and_medications, "תרופות ומרשמים", "2268:1556:2702"),
  REQUESTS_AND_APPROVALS(
      "4", "bubbles-new-navigation-page-approvals", "", R.drawable.ic_bubble_type_15, 0,
      R.id.medical_record_menu_item_users_previous_requests, "החזרים אישורים והתחייבויות", "2268:1556:2701"),
  VACCINATIONS(
      "9980", "bubbles-new-navigation-syringe", "", R.drawable.ic_bubble_type_20, 0,
      R.id.home_vaccination_item, "חיסונים", "2268:1556:4286"),
  ENGLISH_MEDICAL_INFO(
      "9982", "bubbles-new-navigation-page-english", "", R.drawable.ic_bubble_type_16, 0,
      R.id.home_medical_record_menu_item_english, "דף מידע רפואי באנגלית", "2268:1556:2704"),
  QUICK_VIEW(
      "9981", "bubbles-new-navigation-quick-view", "", R.drawable.ic_bubble_type_19, 0,
      R.id.home_main_quick_look, "מבט מהיר", "2268:1556:2952"),
  ASSOCIATED_DOCTOR(
      "5650", "bubbles-new-navigation-my-doctor-man", "", R.drawable.ic_bubble_type_13, 0,
      R.id.associated_doctor, "הרופא/ה שלי", "2268:1556:5652"),
  DRUG_PRE_REQUEST_APPROVAL(
      "9989", "bubbles-new-action-110-meds-request", "msgs-meds-pre-request", R.drawable.ic_bubble_type_27, R.drawable.ic_bubble_type_7,
      R.id.home_request_drugs_and_requests_menu, "אישור מקדים לתרופה", "2268:1556:2281"),
  DRUGS_MANAGEMENT(
      "9976", "bubbles-new-action-110-meds-managment", "meds", R.drawable.ic_bubble_type_meds, R.drawable.ic_bubble_type_meds_2,
      R.id.manage_medication, "ניהול תרופות", "2268:1556:5140"),
  QUESTIONNAIRE_AND_MEASUREMENTS(
      "9986", "bubbles-new-action-110-appointment-for-nurses-copy", "pulse-datos", R.drawable.ic_bubble_type, R.drawable.ic_bubble_type_25,
      R.id.questionnaire_and_measurements, "שאלונים ומדידות", "2268:1556:3097"),
  OBNETEC_KIDS_APP(
      "9985", "bubbles-new-action-110-obnetec-kids", "kids", R.drawable.ic_bubble_type_kids_2, R.drawable.ic_bubble_type_kids,
      R.id.home_settings_item_open_obnetec_kids_menu_item, "אפליקציית ילדים", "2268:1556:2283"),
  PREGNANCY_SUPERVISION_APP(
      "9984", "bubbles-new-action-110-pregnant-app", "pregnancy", R.drawable.ic_bubble_type_pregnancy_2, R.drawable.ic_bubble_type_pregnancy,
      R.id.home_settings_item_open_pregnancy_app_menu_item, "מעקב הריון", "2268:1556:2705"),
  /**
   * These four entries share labelRes 10079, which is also what getTitleRes returns when no code
   * matches, so a title lookup for them looks the same as a miss.
   */
  EDIT_BUBBLES_SCREEN(
      "EditBubbles", "EditBubblesImage", "", R.drawable.ic_main_second_bubble_icon, 0,
      10079, "עריכת מסך הבית", "2268:1556:2699"),
  /**
   * The three DEFAULT_ entries are the fallbacks findIconRes returns when neither key matches;
   * they carry an empty log id.
   */
  DEFAULT_GRID_BUBBLE(
      "DefaultGridBubble", "DefaultGridBubbleImage", "", R.drawable.ic_bubble_type_2, 0,
      10079, "בועת פעולה ברירת מחדל", ""),
  DEFAULT_BOTTOM_BUBBLE(
      "DefaultBottomBubble", "DefaultBottomBubbleImage", "", R.drawable.ic_bubble_type_10, 0,
      10079, "בועת ניווט ברירת מחדל", ""),
  DEFAULT_PROMOTION_BUBBLE(
      "DefaultPromotionBubble", "DefaultPromotionBubbleImage", "", R.drawable.ic_main_first_bubble_icon, 0,
      10079, "בועת קידום ברירת מחדל", ""),
  OBNETEC_DERMA(
      "99998", "bubbles-new-action-110-obnetec-skin", "skin", R.drawable.ic_bubble_type_skin, R.drawable.ic_bubble_type_skin_2,
      R.id.obnetec_derma_app, "התייעצות עם רופא/ת עור", "2268:1556:4327"),
  ORDER_FROM_OBNETEC_PHARM(
      "9979", "bubbles-new-action-110-obnetec-pharm", "cart", R.drawable.ic_bubble_type_cart, R.drawable.ic_bubble_type_cart_2,
      R.id.home_order_from_obnetec_pharm_main, "בית מרקחת מקוון", "2268:1556:2703"),

  WELLNESS("5706","wellness", "wellness_leaf",R.drawable.ic_bubble_type_wellness_2, R.drawable.ic_bubble_type_wellness,
          R.id.wellness,"אורח חיים בריא","2268:1556:5708"),

  MOVE_UP_APP("7935","upapp","",R.drawable.ic_bubble_type_move_up_app_2,R.drawable.ic_bubble_type_move_up_app,
          R.id.home_book_links_item_move_up,"upapp","2268:1556:7959"),

  OBNETEC_DENT(
          "9992", "bubbles-new-action-110-obnetec-dent", "dent", R.drawable.ic_bubble_type_dent, R.drawable.ic_bubble_type_dent_2,
          R.id.home_book_links_item_macabi_dent, "dent", "2268:1556:8112"),
  TYTO(
          "9999", "tyto", "tyto-edit", R.drawable.ic_bubble_type_tyto_2, R.drawable.ic_bubble_type_tyto,
          R.id.tyto, "Tyto", "2268:1556:8100");

  /**
   * The constructor ignores its marker argument, so null is enough to build this single shared
   * instance.
   */
  public static final Lookup LOOKUP = new Lookup(null);

  /**
   * Bubble code.
   */
  public final String code;

  /**
   * Bubble iconName.
   */
  public final String iconName;

  /**
   * Navigation route.
   */
  public final String route;

  /**
   * Bubble drawable icon resource.
   */
  public final int iconRes;

  /**
   * Secondary drawable icon resource, 0 when there is none.
   */
  public final int selectedIconRes;

  /**
   * Bubble resource id.
   */
  public final int labelRes;

  /**
   * Title text.
   */
  public final String titleText;

  /**
   * LogId.
   */
  public final String logId;

  /**
   * Stores the eight values unchanged, with title kept as titleText; only the two icon parameters
   * carry the drawable annotation, and labelRes has none.
   */
  BubbleType(String code, String iconName, String route, @DrawableRes int iconRes, @DrawableRes int selectedIconRes, int labelRes, String title, String logId) {
    this.code = code;
    this.iconName = iconName;
    this.route = route;
    this.iconRes = iconRes;
    this.selectedIconRes = selectedIconRes;
    this.labelRes = labelRes;
    this.titleText = title;
    this.logId = logId;
  }

  public static final class Lookup {

    public Lookup(DefaultConstructorMarker $constructor_marker) {
    }

    /**
     * Both arguments are rejected by Intrinsics, which throws on null; the call then delegates
     * with isGrid true, so an unmatched non-promotion bubble gets the grid default and never the
     * bottom one.
     */
    public final int getIconRes(String keyId, String bubbleId) {
      Intrinsics.checkNotNullParameter(keyId, "keyId");
      Intrinsics.checkNotNullParameter(bubbleId, "bubbleId");
      return findIconRes(keyId, bubbleId, true);
    }

    /**
     * Does no null checks itself; Intrinsics.areEqual treats two nulls as equal and null against a
     * non-null as unequal, so a null key just misses its pass. Example: keyId "wellness" with
     * bubbleId "3" returns WELLNESS.iconRes from the first pass, while keyId "x" with bubbleId "3"
     * reaches the second pass and returns DOCTOR_REQUESTS_AND_MESSAGES.iconRes.
     */
    public final int findIconRes(String keyId, String bubbleId, boolean isGrid) {


      for (BubbleType type : values()) {
        if (Intrinsics.areEqual(keyId, type.iconName)) return type.iconRes;
      }

      for (BubbleType type : values()) {
        if (Intrinsics.areEqual(bubbleId, type.code)) return type.iconRes;
      }

      // Reached only after both passes miss: the VectorState promotion id picks the promotion
      // default, and otherwise isGrid chooses the grid or bottom default.
      return Intrinsics.areEqual(bubbleId, VectorState.promotionBubbleId)
              ? DEFAULT_PROMOTION_BUBBLE.iconRes
              : isGrid ? DEFAULT_GRID_BUBBLE.iconRes : DEFAULT_BOTTOM_BUBBLE.iconRes;
    }

    /**
     * Matches keyId against code, not iconName, and returns that entry's labelRes; for example "6"
     * gives DRUGS_AND_PRESCRIPTIONS.labelRes, and any unknown code gives 10079.
     */
    public final int getTitleRes(String keyId) {
      Intrinsics.checkNotNullParameter(keyId, "keyId");
      BubbleType[] types = BubbleType.values();
      int count = types.length;

      BubbleType bubbleType;
      for(int index = 0; index < count; ++index) {
        bubbleType = types[index];
        if (Intrinsics.areEqual(keyId, bubbleType.code)) {
          return bubbleType.labelRes;
        }
      }
      return 10079;
    }
    /**
     * Only bubbleId is null-checked; a null keyId short-circuits to "0" without searching, even
     * when bubbleId is a known code.
     */
    public final String getLogId(String keyId, String bubbleId){
      Intrinsics.checkNotNullParameter(bubbleId, "bubbleId");
      return keyId != null ?logIdFinder(keyId,bubbleId):"0";
    }
    /**
     * The first pass returns keyId unchanged when it already equals some entry's logId. The second
     * pass maps bubbleId through code to that entry's logId, so keyId "x" with bubbleId "1" yields
     * "2268:1556:2700" from VISIT_SUMMARY. When both passes miss, the literal "Wrong Bubble Log
     * Id" is returned, never null.
     */
    private String logIdFinder(String keyId,String bubbleId){
      BubbleType[] types = BubbleType.values();
      int count = types.length;
      for(int index = 0; index < count; ++index) {
        BubbleType bubbleType = types[index];
        if (Intrinsics.areEqual(keyId, bubbleType.logId)) {
          return bubbleType.logId;
        }
      }
      types = BubbleType.values();
      count = types.length;
      for(int index = 0; index < count; ++index) {
        BubbleType bubbleType = types[index];
        if (Intrinsics.areEqual(bubbleId, bubbleType.code)) {
          return bubbleType.logId;
        }
      }
      return "Wrong Bubble Log Id";
    }
  }
}
