package config;

import com.renletix.obnetec.data.configuration.model.Configuration;

import app.callbacks2.CallbackDispatcher;
import app.callbacks2.CallbackDispatcher2;
import app.messages.ImportantMessagesHelper;
import app.messages.MessageOrchestrator;
import app.source.ResultSource;

import drawer.deeplink.DynamicItemList;
import drawer.deeplink.DynamicItemsStore;
import drawer.deeplink.ItemsHolder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/**
 * Applies a fetched configuration to the app: the app state, the module restrictions, the drawer's
 * dynamic items, the feature toggles, the important message, the home banners' queue and the mobility
 * accessory types. The work itself is done by the dispatchers' configuration cases.
 */
public final class ConfigurationManager {
    // The K Health activity settings of the first configuration that carries them.
    public static Boolean kHealthActive;
    public static java.util.Date kHealthNextActivityTime;

    public final ConfigRepository repository;
    /**
     * The same repository: it holds the app state that a configuration decides.
     */
    public final ConfigRepository appStateStore;
    public final ResultSource restrictionsRepository;
    public final DynamicItemsStore dynamicItemsStore;
    public final DynamicItemList featureToggles;
    public final DynamicItemList errors = new DynamicItemList();
    public final ImportantMessagesHelper importantMessagesHelper;
    public final MessageOrchestrator messageOrchestrator;
    public final ItemsHolder mobilityAccessories;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public Disposable subscription = Disposables.empty();

    public ConfigurationManager(ConfigRepository repository, ResultSource restrictionsRepository,
            DynamicItemsStore dynamicItemsStore, DynamicItemList featureToggles,
            ImportantMessagesHelper importantMessagesHelper, MessageOrchestrator messageOrchestrator,
            ItemsHolder mobilityAccessories) {
        this.repository = repository;
        this.appStateStore = repository;
        this.restrictionsRepository = restrictionsRepository;
        this.dynamicItemsStore = dynamicItemsStore;
        this.featureToggles = featureToggles;
        this.importantMessagesHelper = importantMessagesHelper;
        this.messageOrchestrator = messageOrchestrator;
        this.mobilityAccessories = mobilityAccessories;
    }

    public void onConfigFetched(Configuration configuration) {
        new CallbackDispatcher2(this, 0).accept(configuration);
    }

    public void onConfigFetchFailed(Throwable throwable) {
        new CallbackDispatcher(this, 0).accept(throwable);
    }
}
