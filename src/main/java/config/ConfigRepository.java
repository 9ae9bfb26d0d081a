package config;

import com.renletix.obnetec.api.model.configuration.ConfigurationServiceRaw;
import com.renletix.obnetec.api.model.configuration.ImportantMessageRaw;
import com.renletix.obnetec.api.model.configuration.ValtaTroTypeItemRaw;
import com.renletix.obnetec.api.model.configuration.WellnessItemRaw;
import com.renletix.obnetec.data.configuration.model.Configuration;

import app.callbacks2.CallbackHolder;
import app.common2.FormatUtils;
import app.configuration.ConfigurationLocalDataSource;
import app.consumer.ActionConsumer;
import app.family.CallbackDispatcher;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import mobility.MobilityAccessory;

import tips.TipItem;

import wellness.WellnessConfig;

/**
 * The app's configuration and the app state it decides (normal, maintenance, forced update). The
 * configuration comes from the portal and is kept for the next start; when the portal fails, it
 * comes from that copy, or from the bundled asset before anything was kept.
 */
public final class ConfigRepository {

    /** Compose's stability flag of the class (0: stable), which app.family.CallbackDispatcher reads. */
    public static final int $stable = 0;

    public final CallbackHolder state;
    public final ConfigurationApi api;
    public final ConfigurationLocalDataSource localDataSource;

    public ConfigRepository(CallbackHolder state, ConfigurationApi api, ConfigurationLocalDataSource localDataSource) {
        this.state = state;
        this.api = api;
        this.localDataSource = localDataSource;
    }

    /**
     * The portal's configuration, kept through ActionConsumer kind 4; on any failure (the request
     * or an answer that lacks a required value) the local one, through CallbackDispatcher kind 1.
     */
    @SuppressWarnings("unchecked")
    public Single<Configuration> fetchConfig() {
        return api.fetchConfiguration()
                .map(ConfigRepository::toConfiguration)
                .doOnSuccess(new ActionConsumer(this, 4))
                .onErrorResumeNext(new CallbackDispatcher(this, 1));
    }

    /** The raw server form as the app's Configuration; an absent list is an empty one. */
    static Configuration toConfiguration(ConfigurationServiceRaw raw) {
        List<Configuration.ForceUpdateByModule> forceUpdates = null;
        if (raw.forceUpdateByModuleRaw != null) {
            forceUpdates = new ArrayList<>();
            for (ConfigurationServiceRaw.ForceUpdateByModuleRaw module : raw.forceUpdateByModuleRaw) {
                forceUpdates.add(new Configuration.ForceUpdateByModule(module.moduleId, module.minRequiredVersion));
            }
        }
        List<Configuration.PelriTixButtons> buttons = new ArrayList<>();
        if (raw.dynamicButtons != null) {
            for (ConfigurationServiceRaw.PelriTixButtonsRaw button : raw.dynamicButtons) {
                buttons.add(new Configuration.PelriTixButtons(button.dynamicText, button.url));
            }
        }
        Configuration.KHealthActivity kHealth = raw.kHealthActivity == null ? null
                : new Configuration.KHealthActivity(raw.kHealthActivity.isActive, FormatUtils.parseIsoDate(raw.kHealthActivity.nextActivityTime));
        ImportantMessageRaw message = raw.importantMessage;
        // A message that the portal switched off is no message.
        Configuration.ImportantMessage importantMessage = message == null || !Boolean.TRUE.equals(message.isActive()) ? null
                : new Configuration.ImportantMessage(message.getID(), message.getDisplayMessageLogId(), message.getIconName(),
                        message.getIconContentDescription(), message.getTitle(), message.getContentText(), message.getLinkURL(),
                        message.getLinkText(), message.getLinkLogId(), message.getBoldContentText(),
                        Boolean.TRUE.equals(message.isLinkSupportedInDeepLink()), message.getDisplayFrequency(),
                        message.getButtonText(), message.getActionButtonLogId(), message.getMinVersion());
        // A tip's id is its link (ResultHandler kind 22 keeps the tips that have a title and a link).
        List<TipItem> tips = new ArrayList<>();
        if (raw.wellnessRaw != null && raw.wellnessRaw.getItems() != null) {
            for (WellnessItemRaw item : raw.wellnessRaw.getItems()) {
                tips.add(new TipItem(item.getLink(), item.getTitle(), item.getBody(), item.getIcon()));
            }
        }
        WellnessConfig wellness = raw.wellnessRaw == null ? new WellnessConfig(null, null, tips)
                : new WellnessConfig(raw.wellnessRaw.getLinkText(), raw.wellnessRaw.getLink(), tips);
        List<MobilityAccessory> accessories = new ArrayList<>();
        if (raw.valtaTroTypesRaw != null) {
            for (ValtaTroTypeItemRaw type : raw.valtaTroTypesRaw) {
                if (!Boolean.FALSE.equals(type.isVisible())) {
                    accessories.add(new MobilityAccessory(type.getTypeId(), type.getTypeDescription()));
                }
            }
        }
        return new Configuration(Boolean.TRUE.equals(raw.generalMaintenanceAndroid),
                raw.minAndroidVersionSupported == null ? "" : raw.minAndroidVersionSupported, raw.maintenanceByNodesAndroid,
                forceUpdates, buttons, raw.featureToggle == null ? new ArrayList<>() : raw.featureToggle, kHealth,
                importantMessage, wellness, accessories);
    }
}
