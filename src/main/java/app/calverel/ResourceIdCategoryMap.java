/*
 * Builds, once per instance, a HashMap from Android view ids of tiles and icons to lowercase
 * category strings. All 29 entries are put in the constructor, and nothing in the class reads or
 * changes the map afterwards, so callers look up an id in the public field themselves.
 */
package app.calverel;

import java.util.HashMap;
import com.renletix.obnetec.R;

/**
 * Maps tile resource ids to the summon category names they open.
 */
public final class ResourceIdCategoryMap {
    /**
     * Several ids share one category: six map to homesummon and seven to labsandtherapists. An id
     * that was never put gives null from get, so a caller must handle a miss. The field is public
     * and not final, so any holder can add or replace entries.
     */
    public HashMap<Integer, String> idToCategoryMap;

    public ResourceIdCategoryMap() {
        HashMap<Integer, String> hashMap = new HashMap<>();
        this.idToCategoryMap = hashMap;
        // The first put goes through the local variable, which is the same map object as the
        // field. This is the only id mapped to home.
        hashMap.put(Integer.valueOf(R.id.tileScheduleAppointment), "home");
        this.idToCategoryMap.put(Integer.valueOf(R.id.tileCallMedicalStaff), "homesummon");
        this.idToCategoryMap.put(Integer.valueOf(R.id.tile_home_summon_layout), "homesummon");
        this.idToCategoryMap.put(Integer.valueOf(R.id.doctor_appointment_home_summon_layout), "doctors");
        this.idToCategoryMap.put(Integer.valueOf(R.id.lab_tests_home_summon_layout), "labsandtherapists");
        this.idToCategoryMap.put(Integer.valueOf(R.id.doctor_appointment_layout), "labsandtherapists");
        this.idToCategoryMap.put(Integer.valueOf(R.id.lab_tests_layout), "homesummon");
        this.idToCategoryMap.put(Integer.valueOf(R.id.tile_referral_subscriptions), "doctors");
        this.idToCategoryMap.put(Integer.valueOf(R.id.tile_referral_subscriptions_home_summon), "labsandtherapists");
        this.idToCategoryMap.put(Integer.valueOf(R.id.details_icon), "urgenttreatment");
        this.idToCategoryMap.put(Integer.valueOf(R.id.tileWaitingForTreatment), "urgenttreatment");
        this.idToCategoryMap.put(Integer.valueOf(R.id.clinic_icon), "officeservices");
        this.idToCategoryMap.put(Integer.valueOf(R.id.clinic_info_icon), "medicalcentres");
        this.idToCategoryMap.put(Integer.valueOf(R.id.alternative_medicine_icon), "alternativemedicine");
        this.idToCategoryMap.put(Integer.valueOf(R.id.tileMedicationDelivery), "pharmacy");
        this.idToCategoryMap.put(Integer.valueOf(R.id.dentist_offices_icon), "dentistoffices");
        this.idToCategoryMap.put(Integer.valueOf(R.id.optometrists_icon), "optometrists");
        this.idToCategoryMap.put(Integer.valueOf(R.id.protective_housing_icon), "protectivehousing");
        this.idToCategoryMap.put(Integer.valueOf(R.id.babysitter_icon), "homesummon");
        this.idToCategoryMap.put(Integer.valueOf(R.id.premium_nurse_icon), "homesummon");
        this.idToCategoryMap.put(Integer.valueOf(R.id.weight_control_center_icon), "homesummon");
        this.idToCategoryMap.put(Integer.valueOf(R.id.therapists_icon), "labsandtherapists");
        this.idToCategoryMap.put(Integer.valueOf(R.id.dieticians_icon), "doctors");
        this.idToCategoryMap.put(Integer.valueOf(R.id.physio_speech_therapists_icon), "labsandtherapists");
        this.idToCategoryMap.put(Integer.valueOf(R.id.psychiatrists_icon), "labsandtherapists");
        this.idToCategoryMap.put(Integer.valueOf(R.id.prenatal_center_passport_icon), "labsandtherapists");
        this.idToCategoryMap.put(Integer.valueOf(R.id.commitment_icon), "doctors");
        // This is the only entry mapped to redirecttosearch. Because put replaces an existing key,
        // an id listed twice would keep only its last category.
        this.idToCategoryMap.put(Integer.valueOf(R.id.speech_therapy_icon), "redirecttosearch");
        this.idToCategoryMap.put(Integer.valueOf(R.id.skills_center_icon), "doctors");
    }
}
