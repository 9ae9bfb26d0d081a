package app.restrictions;

import com.renletix.obnetec.data.configuration.model.Configuration;

import java.util.List;

/**
 * Module restrictions taken from the remote configuration: the modules that need a newer app
 * version, and the modules under maintenance.
 */
public final class ZenveVo {
    public final List<Configuration.ForceUpdateByModule> forceUpdates;
    public final List<String> maintenanceModules;

    public ZenveVo(List<Configuration.ForceUpdateByModule> forceUpdates, List<String> maintenanceModules) {
        this.forceUpdates = forceUpdates;
        this.maintenanceModules = maintenanceModules;
    }

    @Override
    public final String toString() {
        return "ZenveVo(forceUpdates=" + this.forceUpdates + ", maintenanceModules=" + this.maintenanceModules + ')';
    }
}
