package bubbles3;

import androidx.annotation.DrawableRes;

import vector.VectorState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bubble type
 */
public enum BubbleType {
  /**
   * Fields in order are code, icon name, route, icon, secondary icon (0 for none), label resource,
   * title and log id. Codes are unique across the table, and the lookups below depend on that.
   */
  NEW_APPOINTMENT(
      "9978", "bubbles-new-action-110-new-appointment", "new-appointment", 2131231548, 2131231163,
      2131362922, "זימון תור חדש", "2268:1556:2280"),
  CANCEL_CHANGE_APPOINTMENT(
      "9997", "bubbles-new-action-110-cancel-appointment", "cancel-appointment", 2131230988, 2131231141,
      2131363007, "ביטול/שינוי תור", "2268:1556:2279"),
  NEW_DOCTOR_REQUEST(
      "9996", "bubbles-new-action-110-new-request", "msgs-communication-with-doctors", 2131230969, 2131231161,
      2131362958, "בקשה חדשה מהרופא/ה", "2268:1556:2275"),
  VISIT_WITHOUT_CARD(
      "9995", "bubbles-new-action-110-no-card-visit", "no-card", 2131231552, 2131231176,
      2131363013, "ביקור ללא כרטיס", "2268:1556:2276"),
  OBNETEC_RED(
      "9993", "bubbles-new-action-110-obnetec-red", "red", 2131231470, 2131231183,
      2131362947, "רפואה דחופה", "2268:1556:2948"),
  REFUND_REQUEST(
      "9994", "bubbles-new-action-110-refund", "page-refund", 2131231597, 2131231179,
      2131362961, "בקשה להחזר כספי", "2268:1556:2987"),
  SERVICE_GUIDE(
      "9988", "bubbles-new-action-110-locate-service", "page-locate-service", 2131231435, 2131231178,
      2131362990, "איתור שירות", "2268:1556:2274"),
  NEW_OBLIGATION_REQUEST(
      "9991", "bubbles-new-action-110-new-obligation", "page-17-form", 2131231549, 2131231177,
      2131362960, "בקשה חדשה להתחייבות", "2268:1556:2277"),
  COVID_19(
      "9998", "bubbles-new-action-110-new-promo-covid-19", "corona", 2131231035, 2131231142,
      2131362929, "קורונה פעולות ומידע", "2268:1556:4245"),
  ALL_APPOINTMENTS(
      "9977", "bubbles-new-navigation-calendar", "", 2131231164, 0,
      2131362921, "התורים שלי", "2268:1556:2271"),
  TESTS_RESULTS(
      "2", "bubbles-new-navigation-lab-test-results", "", 2131231166, 0,
      2131363001, "תוצאות בדיקות", "2268:1556:2273"),
  DOCTOR_REQUESTS_AND_MESSAGES(
      "3", "bubbles-new-navigation-msgs-communication-with-doctors", "", 2131231167, 0,
      2131363000, "בקשות והודעות מרופאים/ות", "2268:1556:4163"),
  VISIT_SUMMARY(
      "1", "bubbles-new-navigation-page", "", 2131231169, 0,
      2131363012, "סיכומי ביקור", "2268:1556:2700"),
  MY_DOCUMENTS(
      "9983", "bubbles-new-navigation-page-folders-docs", "", 2131231172, 0,
      2131362957, "הפניות אישורים ומידע", "2268:1556:3142"),
  DRUGS_AND_PRESCRIPTIONS(
      "6", "bubbles-new-navigation-page-prescriptions", "", 2131231173, 0,
      2131362972, "תרופות ומרשמים", "2268:1556:2702"),
  REQUESTS_AND_APPROVALS(
      "4", "bubbles-new-navigation-page-approvals", "", 2131231170, 0,
      2131363003, "החזרים אישורים והתחייבויות", "2268:1556:2701"),
  VACCINATIONS(
      "9980", "bubbles-new-navigation-syringe", "", 2131231175, 0,
      2131363011, "חיסונים", "2268:1556:4286"),
  ENGLISH_MEDICAL_INFO(
      "9982", "bubbles-new-navigation-page-english", "", 2131231171, 0,
      2131362940, "דף מידע רפואי באנגלית", "2268:1556:2704"),
  QUICK_VIEW(
      "9981", "bubbles-new-navigation-quick-view", "", 2131231174, 0,
      2131362975, "מבט מהיר", "2268:1556:2952"),
  ASSOCIATED_DOCTOR(
      "5650", "bubbles-new-navigation-my-doctor-man", "", 2131231168, 0,
      2131362923, "הרופא/ה שלי", "2268:1556:5652"),
  DRUG_PRE_REQUEST_APPROVAL(
      "9989", "bubbles-new-action-110-meds-request", "msgs-meds-pre-request", 2131231495, 2131231162,
      2131362959, "אישור מקדים לתרופה", "2268:1556:2281"),
  DRUGS_MANAGEMENT(
      "9976", "bubbles-new-action-110-meds-managment", "meds", 2131231150, 2131231160,
      2131362955, "ניהול תרופות", "2268:1556:5140"),
  QUESTIONNAIRE_AND_MEASUREMENTS(
      "9986", "bubbles-new-action-110-appointment-for-nurses-copy", "pulse-datos", 2131230876, 2131231182,
      2131362974, "שאלונים ומדידות", "2268:1556:3097"),
  OBNETEC_KIDS_APP(
      "9985", "bubbles-new-action-110-obnetec-kids", "kids", 2131231467, 2131231386,
      2131362965, "אפליקציית ילדים", "2268:1556:2283"),
  PREGNANCY_SUPERVISION_APP(
      "9984", "bubbles-new-action-110-pregnant-app", "pregnancy", 2131231588, 2131231181,
      2131362966, "מעקב הריון", "2268:1556:2705"),
  /**
   * This entry and the three defaults share label resource 10079, which getTitleRes also returns
   * for unknown codes. The three defaults have an empty log id.
   */
  EDIT_BUBBLES_SCREEN(
      "EditBubbles", "EditBubblesImage", "", 2131231241, 0,
      10079, "עריכת מסך הבית", "2268:1556:2699"),
  DEFAULT_GRID_BUBBLE(
      "DefaultGridBubble", "DefaultGridBubbleImage", "", 2131230941, 0,
      10079, "בועת פעולה ברירת מחדל", ""),
  DEFAULT_BOTTOM_BUBBLE(
      "DefaultBottomBubble", "DefaultBottomBubbleImage", "", 2131231165, 0,
      10079, "בועת ניווט ברירת מחדל", ""),
  DEFAULT_PROMOTION_BUBBLE(
      "DefaultPromotionBubble", "DefaultPromotionBubbleImage", "", 2131231712, 0,
      10079, "בועת קידום ברירת מחדל", ""),
  OBNETEC_DERMA(
      "99998", "bubbles-new-action-110-obnetec-skin", "skin", 2131230968, 2131231184,
      2131362964, "התייעצות עם רופא/ת עור", "2268:1556:4327"),
  ORDER_FROM_OBNETEC_PHARM(
      "9979", "bubbles-new-action-110-obnetec-pharm", "cart", 2131230967, 2131231389,
      2131362967, "בית מרקחת מקוון", "2268:1556:2703"),

  WELLNESS("5706","wellness", "wellness_leaf",2131231707, 2131231427,
          2131363018,"אורח חיים בריא","2268:1556:5708"),

  MOVE_UP_APP("7935","upapp","",2131231681,2131231679,
          2131363006,"upapp","2268:1556:7959"),

  OBNETEC_DENT(
          "9992", "bubbles-new-action-110-obnetec-dent", "dent", 2131231137, 2131231222,
          2131362930, "dent", "2268:1556:8112"),
  TYTO(
          "9999", "tyto", "tyto-edit", 2131231140, 2131231138,
          2131363005, "Tyto", "2268:1556:8100");

  /**
   * Shared lookup instance. The constructor marker argument is unused, so null is passed.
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
     * Always falls back to the grid default rather than the bottom default.
     */
    public final int getIconRes(String keyId, String bubbleId) {
      Intrinsics.checkNotNullParameter(keyId, "keyId");
      Intrinsics.checkNotNullParameter(bubbleId, "bubbleId");
      return findIconRes(keyId, bubbleId, true);
    }

    /**
     * Resolves an icon in this order: match keyId against iconName, then match bubbleId against
     * code, then use a default. For example, keyId "tyto" gives TYTO's icon whatever bubbleId is.
     * An unknown keyId with bubbleId "9999" also gives TYTO's icon.
     */
    public final int findIconRes(String keyId, String bubbleId, boolean isGrid) {


      for (BubbleType type : values()) {
        if (Intrinsics.areEqual(keyId, type.iconName)) return type.iconRes;
      }

      for (BubbleType type : values()) {
        if (Intrinsics.areEqual(bubbleId, type.code)) return type.iconRes;
      }

      // When nothing matched, a promotion bubble id wins over isGrid. Otherwise isGrid picks
      // between the grid and bottom defaults.
      return Intrinsics.areEqual(bubbleId, VectorState.promotionBubbleId)
              ? DEFAULT_PROMOTION_BUBBLE.iconRes
              : isGrid ? DEFAULT_GRID_BUBBLE.iconRes : DEFAULT_BOTTOM_BUBBLE.iconRes;
    }

    /**
     * Matches on code only, never on iconName. An unmatched code returns 10079, the same label
     * resource the default entries use.
     */
    public final int getTitleRes(String keyId) {
      Intrinsics.checkNotNullParameter(keyId, "keyId");
      BubbleType[] types = BubbleType.values();
      int count = types.length;

      BubbleType bubbleType;
      // Codes are unique, so declaration order does not change the result. A duplicate code would
      // resolve to the earlier entry.
      for(int index = 0; index < count; ++index) {
        bubbleType = types[index];
        if (Intrinsics.areEqual(keyId, bubbleType.code)) {
          return bubbleType.labelRes;
        }
      }
      return 10079;
    }
    /**
     * A null keyId returns "0" without searching. bubbleId must not be null.
     */
    public final String getLogId(String keyId, String bubbleId){
      Intrinsics.checkNotNullParameter(bubbleId, "bubbleId");
      return keyId != null ?logIdFinder(keyId,bubbleId):"0";
    }
    /**
     * The first pass returns keyId itself when it already equals a log id, so "2268:1556:8100"
     * comes back unchanged. The second pass maps a code to its log id, so "9999" gives
     * "2268:1556:8100".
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
      // When neither pass matches, callers get this fixed text rather than null.
      return "Wrong Bubble Log Id";
    }
  }
}
