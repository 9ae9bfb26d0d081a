/*
 * Turns eligible and non-eligible visit types into VisitTypeUiEntity rows for display. Eligible
 * ones become enabled rows carrying the default subtitle or a formatted date. Non-eligible ones
 * become disabled rows with a formatted date and an error text chosen by error code. formatDate
 * and getErrorText supply those texts through the ResourceHelper, and the default subtitle is
 * loaded once in the constructor. In each returned list the enabled rows come first, followed by
 * the disabled ones.
 */
package visittype.model;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.appointments.additional.NoneEligibleVisitType;
import com.renletix.obnetec.api.model.appointments.additional.VisitType;

import app.common2.FormatUtils;
import app.common2.ResourceHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

public final class VisitTypeUiMapper {
    public final ResourceHelper resourceProvider;
    public final String defaultSubTitle;

    static {
        new Companion(null);
    }

    public VisitTypeUiMapper(ResourceHelper resourceHelper) {
        Intrinsics.checkNotNullParameter(resourceHelper, "resourceProvider");
        this.resourceProvider = resourceHelper;
        // Read once here into a final field, so every row built by this mapper shares the same
        // default subtitle text.
        this.defaultSubTitle = resourceHelper.getString(R.string.after_isolation);
    }

    public final String getErrorText(String str) {
        // Cases are String.hashCode values of the codes, for example "P0" gives 80*31+48 = 2528,
        // and the equals test inside each case rejects other strings with the same hash. P0 and R3
        // share one text, and V2, V3 and V4 each map to their own. Every other code, T4, T6, T7
        // and R4 included, falls to text_5. str must not be null, since its hashCode is taken
        // first.
        switch (str.hashCode()) {
            case 2528:
                if (!str.equals("P0")) {
                    return this.resourceProvider.getString(R.string.visit_type_ui_mapper_text_5);
                }
                return this.resourceProvider.getString(R.string.visit_type_ui_mapper_text_3);
            case 2593:
                if (str.equals("R3")) {
                    return this.resourceProvider.getString(R.string.visit_type_ui_mapper_text_3);
                }
                return this.resourceProvider.getString(R.string.visit_type_ui_mapper_text_5);
            case 2716:
                if (str.equals("V2")) {
                    return this.resourceProvider.getString(R.string.visit_type_ui_mapper_text_2);
                }
                return this.resourceProvider.getString(R.string.visit_type_ui_mapper_text_5);
            case 2717:
                if (str.equals("V3")) {
                    return this.resourceProvider.getString(R.string.visit_type_ui_mapper_text);
                }
                return this.resourceProvider.getString(R.string.visit_type_ui_mapper_text_5);
            case 2718:
                if (str.equals("V4")) {
                    return this.resourceProvider.getString(R.string.visit_type_ui_mapper_text_4);
                }
                return this.resourceProvider.getString(R.string.visit_type_ui_mapper_text_5);
            case 2656:
                str.equals("T4");
                return this.resourceProvider.getString(R.string.visit_type_ui_mapper_text_5);
            case 2658:
                str.equals("T6");
                return this.resourceProvider.getString(R.string.visit_type_ui_mapper_text_5);
            case 2659:
                str.equals("T7");
                return this.resourceProvider.getString(R.string.visit_type_ui_mapper_text_5);
            case 2594:
                str.equals("R4");
                return this.resourceProvider.getString(R.string.visit_type_ui_mapper_text_5);
            default:
                return this.resourceProvider.getString(R.string.visit_type_ui_mapper_text_5);
        }
    }

    public final String formatDate(String str) {
        String str2;
        boolean isEmpty;
        // Locale language iw with region IL, the legacy code for Hebrew in Israel, is passed to
        // FormatUtils.reformatDate together with the pattern pair yyyy-MM-dd and EEE dd/MM/yy.
        Locale build = new Locale.Builder().setLanguage("iw").setRegion("IL").build();
        String str4 = null;
        // A null date returns null without formatting. A null or empty reformat result also
        // returns null rather than a resource string.
        if (str != null) {
            CharSequence reformatDate = FormatUtils.reformatDate("yyyy-MM-dd", "EEE dd/MM/yy", str, build);
            if (reformatDate == null || reformatDate.length() == 0) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
            if (isEmpty) {
                str2 = null;
            } else {
                str2 = this.resourceProvider.getStringFormatted(R.string.visit_type_ui_mapper_string_formatted, reformatDate);
            }
            str4 = str2;
        }
        return str4;
    }

    /**
     * Keeps only entries in both lists whose isVirtualVisit equals str, compared null-safe.
     * Eligible entries get the default subtitle when z is true, formatDate runs only when z is
     * false, and their comment is null. Non-eligible entries always get the formatted date and
     * getErrorText of their error code, which must not be null.
     */
    public final List<VisitTypeUiEntity> buildVirtualVisitTypes(String str, List<VisitType> list, List<NoneEligibleVisitType> list2, boolean z) {
        String str3 = null;
        Collection<VisitType> arrayList = new ArrayList<>();

        for (VisitType next : list) {
            if (Intrinsics.areEqual(next.isVirtualVisit(), str)) {
                arrayList.add(next);
            }
        }
        Iterable<VisitType> iterable2 = (List<VisitType>) arrayList;

        // collectionSizeOrDefault gives the list's size, or 10 for a non-collection, as the
        // capacity of the mapped list.
        Collection<VisitTypeUiEntity> arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));

        for (VisitType visitType : iterable2) {
            VisitTypeUiEntity uiEntity = new VisitTypeUiEntity(visitType.getCode(), visitType.getDescription(), z ? this.defaultSubTitle : formatDate(visitType.getAppointmentDate()), str3, true);
            arrayList3.add(uiEntity);

        }
        List<VisitTypeUiEntity> e0 = CollectionsKt.toMutableList(arrayList3);
        Collection<NoneEligibleVisitType> arrayList5 = new ArrayList();

        for (NoneEligibleVisitType next2 : list2) {
            if (Intrinsics.areEqual(next2.isVirtualVisit(), str)) {
                arrayList5.add(next2);
            }
        }
        Iterable<NoneEligibleVisitType> iterable = (List) arrayList5;
        Collection<VisitTypeUiEntity> arrayList7 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (NoneEligibleVisitType noneEligibleVisitType : iterable) {
            String formatDate = formatDate(noneEligibleVisitType.getAppointmentDate());
            String code = noneEligibleVisitType.getCode();
            String description = noneEligibleVisitType.getDescription();
            arrayList7.add(new VisitTypeUiEntity(code, description, formatDate, getErrorText(noneEligibleVisitType.getErrorCode()), false));

        }
        e0.addAll((List) arrayList7);

        return e0;
    }

    /**
     * Unlike buildVirtualVisitTypes, the eligible list is filtered by isVirtualVisit equal to "1"
     * while list2 is used whole. formatDate also runs for every eligible entry, even when z picks
     * the default subtitle. With three eligible entries, two of them marked "1", and two
     * non-eligible ones, the result has four rows, and the first two are enabled.
     */
    public final List<VisitTypeUiEntity> buildVisitTypes(List<VisitType> list, List<NoneEligibleVisitType> list2, boolean z) {
        String str2 = null;
        Collection<VisitType> arrayList = new ArrayList<>();

        for (VisitType next : list) {
            if (Intrinsics.areEqual(next.isVirtualVisit(), "1")) {
                arrayList.add(next);
            }
        }
        Iterable<VisitType> iterable = (List<VisitType>) arrayList;

        Collection<VisitTypeUiEntity> arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));

        for (VisitType visitType : iterable) {

            String formatDate = formatDate(visitType.getAppointmentDate());

            VisitTypeUiEntity uiEntity = new VisitTypeUiEntity(visitType.getCode(), visitType.getDescription(), z ? this.defaultSubTitle : formatDate, str2, true);

            arrayList3.add(uiEntity);

        }
        List<VisitTypeUiEntity> e0 = CollectionsKt.toMutableList(arrayList3);

        Iterable<NoneEligibleVisitType> iterable2 = list2;

        Collection<VisitTypeUiEntity> arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));

        for (NoneEligibleVisitType noneEligibleVisitType : iterable2) {
            String formatDate = formatDate(noneEligibleVisitType.getAppointmentDate());
            String code = noneEligibleVisitType.getCode();
            String description = noneEligibleVisitType.getDescription();
            arrayList5.add(new VisitTypeUiEntity(code, description, formatDate, getErrorText(noneEligibleVisitType.getErrorCode()), false));

        }
        e0.addAll((List) arrayList5);

        return e0;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
