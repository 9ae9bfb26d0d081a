package zenvevo;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tells which app module (the ids of the configuration's force-update and maintenance lists) a
 * screen belongs to: module id -> simple names of its activities. The ids are those of
 * app.landevex.FeatureModule, and each module's screens are the activities of the destinations that
 * DestinationUtils.toFeature gives that module.
 */
public final class ActivityToModuleIdMapper {
    public static final Map<String, List<String>> moduleActivities = new LinkedHashMap<>();

    static {
        moduleActivities.put("1326", Arrays.asList("LabResultsHostActivity"));
        moduleActivities.put("1399", Arrays.asList("MedicineApprovalRequestActivity", "ObligationRequestActivityV2"));
        moduleActivities.put("1671", Arrays.asList("AppointmentsActivity"));
        moduleActivities.put("1880", Arrays.asList("LoginActivity"));
        moduleActivities.put("1972", Arrays.asList("RensaRelActivity", "ViewDoctorRequestDetailsActivity"));
        moduleActivities.put("2191", Arrays.asList("ZenteRiaActivity"));
        moduleActivities.put("2228", Arrays.asList("MelbeRenActivity"));
        moduleActivities.put("2244", Arrays.asList("BelnoDorActivity"));
        moduleActivities.put("2268", Arrays.asList("MainActivity"));
        moduleActivities.put("2339", Arrays.asList("UpdatePersonalDetailsActivity"));
        moduleActivities.put("2384", Arrays.asList("SettingsActivity"));
        moduleActivities.put("2505", Arrays.asList("ChildCallCenterActivity"));
        moduleActivities.put("2588", Arrays.asList("TimelineActivity"));
        moduleActivities.put("2644", Arrays.asList("MedicationsTasksActivity"));
        moduleActivities.put("2902", Arrays.asList("EnglishReportActivity"));
        moduleActivities.put("2903", Arrays.asList("PelriTixActivity"));
        moduleActivities.put("2962", Arrays.asList("ContactUsActivity"));
    }
}
