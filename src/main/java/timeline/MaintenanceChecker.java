/*
 * Checks whether the stored configuration puts a timeline category's feature module under
 * maintenance: isUnderMaintenance maps the category through moduleOf, then scans the configured
 * node list. The configuration is read with blockingGet, so each call blocks its thread until the
 * local source answers.
 */
package timeline;

import com.renletix.obnetec.data.configuration.model.Configuration;

import app.configuration.ConfigurationLocalDataSource;
import app.landevex.FeatureModule;
import app.timeline2.TimelineCategory;

/**
 * Tells whether a timeline category's module is listed in the stored configuration's
 * maintenanceByNodesAndroid (module ids, as FeatureModule holds them). Without a stored
 * configuration nothing is under maintenance.
 */
public final class MaintenanceChecker {
    public final ConfigurationLocalDataSource configurationSource;

    public MaintenanceChecker(ConfigurationLocalDataSource configurationSource) {
        this.configurationSource = configurationSource;
    }

    public final boolean isUnderMaintenance(TimelineCategory category) {
        if (configurationSource == null) {
            return false;
        }
        // blockingGet rethrows a failed load; a null configuration or a null node list counts as
        // no maintenance.
        Configuration configuration = configurationSource.load().blockingGet();
        String[] nodes = configuration == null ? null : configuration.getMaintenanceByNodesAndroid();
        if (nodes == null) {
            return false;
        }
        // The match is exact and case-sensitive; for example, TEST_RESULTS looks for LAB_RESULTS'
        // module id, not the category's own name.
        String moduleId = moduleOf(category).getModuleId();
        for (String node : nodes) {
            if (moduleId.equals(node)) {
                return true;
            }
        }
        return false;
    }

    static FeatureModule moduleOf(TimelineCategory category) {
        switch (category) {
            case DRUGS:
                return FeatureModule.DRUGS;
            case APPOINTMENTS:
                return FeatureModule.APPOINTMENTS;
            case TEST_RESULTS:
                return FeatureModule.LAB_RESULTS;
            case DOCTOR_REQUESTS:
                return FeatureModule.DOCTOR_REQUESTS;
            case REQUESTS_AND_APPROVALS:
                return FeatureModule.OBLIGATIONS_AND_APPROVALS;
            // Every other category is checked against the timeline's own module.
            default:
                return FeatureModule.TIMELINE;
        }
    }
}
