/*
 * Builds the app's services in the constructor as providers. Those wrapped by singleton(...) hand
 * out one object from their first get on; bare providers, lambdas and the private helper methods
 * make a new object on each call. A created screen is filled by the dispatching injector, which
 * finds the screen's class in injectorFactories() and runs that entry's lambda; many lambdas take
 * viewModelFactoryProvider, whose view models come from viewModels(). Network calls go through a
 * few Retrofit instances whose clients start from clientBuilder(). A provider handed to a factory
 * constructor is read where it is passed, so assignment order matters; lambdas read fields only
 * when they run.
 */
package di.injection;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.renletix.obnetec.ui.appointments.future.ObnetecFutureAppointmentBridgeActivity;
import com.renletix.obnetec.ui.appointments.future.view.SubsidiaryFutureAppointmentsActivity;
import com.renletix.obnetec.ui.appointmentsmvvm.views.AppointmentBridgeActivity;
import com.renletix.obnetec.ui.biobank.view.JoinBioBankActivity;
import com.renletix.obnetec.ui.change_associated_doctor.view.ChangeBrireRaActivity;
import com.renletix.obnetec.ui.childcallcenter.views.ChildCallCenterActivity;
import com.renletix.obnetec.ui.contactus.view.ContactUsActivity;
import com.renletix.obnetec.ui.covid19.servicesandinfo.view.Covid19Activity;
import com.renletix.obnetec.ui.covid19.testresults.view.Covid19TestResultsActivity;
import com.renletix.obnetec.ui.datos.view.DatosActivity;
import com.renletix.obnetec.ui.derma.view.DermaActivity;
import com.renletix.obnetec.ui.derma.view.DermaWebViewActivity;
import com.renletix.obnetec.ui.details.change_password.ChangePasswordActivity;
import com.renletix.obnetec.ui.login.otp.pincode.view.PinCodeActivity;
import com.renletix.obnetec.ui.mainactivity.view.MainActivity;
import com.renletix.obnetec.ui.mydocuments.view.MyDocumentsActivity;
import com.renletix.obnetec.ui.obligations.view.ObligationRequestActivityV2;
import com.renletix.obnetec.ui.obligations.view.ObligationRequestEditActivityV2;
import com.renletix.obnetec.ui.pdfviewer.view.PdfPreviewActivity;
import com.renletix.obnetec.ui.priterix.view.PriteRixActivity;
import com.renletix.obnetec.ui.singlefamilymemberpicker.SingleFamilyMemberPickerActivity;
import com.renletix.obnetec.ui.splash.SplashActivity;
import com.renletix.obnetec.ui.termsofuse.view.TermsOfUseActivity;
import com.renletix.obnetec.ui.tyto.activitystate.view.TytoActivityStateActivity;
import com.renletix.obnetec.ui.tyto.bridge.view.TytoBridgeActivity;
import com.renletix.obnetec.ui.tyto.registration.view.TytoRegistrationActivity;
import com.renletix.obnetec.ui.tyto.transitiontotyto.view.TransitionToTytoWithFamilyActivity;
import com.renletix.obnetec.ui.vaccinations.view.VaccinationsActivity;
import com.renletix.obnetec.ui.videos.view.ObnetecVideosActivity;
import com.renletix.obnetec.ui.vitality.view.VitalityActivity;
import com.renletix.obnetec.ui.wellness.view.WellnessActivity;
import com.renletix.obnetec.ui.whatsnew.WhatsNewActivity;
import com.renletix.obnetec.ui.youtube.YouTubeVideoActivity;
import com.renletix.obnetec.ui.zaldaro.view.ZaldaRoActivity;
import com.renletix.obnetec.ui.zaldaro.view.ZaldaRoAvailabilityCheckActivity;

import app.auth.AuthService;
import app.bubbles3.BubblesDataHolderFactory;
import app.bubbles4.BubblesListBuilderFactory;
import app.callbacks2.CallbackHolder;
import app.common2.ResourceHelper;
import app.common2.ResourceHelperProvider;
import app.common2.StringHolderProvider;
import app.deeplink.DeepLinkHandlerProvider;
import app.deeplink.DeepLinkParamsProvider;
import app.deeplink.DeepLinkProvider;
import app.deeplink.IconResourceMapperProvider;
import app.deeplinklog.DeepLinksLogHelper;
import app.di.BubblesApiFactory;
import app.di.BubblesLocalDataSourceFactory;
import app.di.ContextHost;
import app.di.GsonFactory;
import app.di.LogoutApiFactory;
import app.di.SharedPreferencesProvider;
import app.dialog.MessageDialogFactoryProvider;
import app.errordialog.ErrorDialogFactory;
import app.errordialog.ErrorDialogResolver;
import app.juniper.JuniperSessionStore;
import app.juniper.JuniperSessionStoreFactory;
import app.juniper.JuniperSsoManagerFactory;
import app.juniper.LogoutApiHolder;
import app.juniper.LogoutApiHolderFactory;
import app.juniper.SessionTimeoutHolderFactory;
import app.juniper.UserInteractionDispatcher;
import app.juniper.UserInteractionDispatcherFactory;
import app.logout.LogoutManager;
import app.navigation3.DeepLinkNavigationHandlerProvider;
import app.navigation3.FamilyPickerHelperProvider;
import app.navigation3.NavigationManager;
import app.navigation3.NavigationManagerFactory;
import app.network.interceptors.JuniperOverloadInterceptorFactory;
import app.network2.AuthTokenInterceptor;
import app.network2.AuthTokenInterceptorFactory;
import app.network2.EnvironmentHeaderInterceptor;
import app.network2.NetworkLoggingInterceptorFactory;
import app.network3.StrongAuthModule;
import app.network3.StrongAuthServiceProvider;
import app.preferences.AppPreferencesProvider;
import app.provider.ItemSourceHolderFactory;
import app.repository.DeepLinkRepository;
import app.startup.SplashViewModel;
import app.startup.SplashViewModelFactory;
import app.ui.base.BaseActivity;
import app.update.InAppUpdateManager;

import abroad.insurance.ElmeTixFragment;
import app.bubbles2.BubbleSelectionFragment;
import app.inventory.ui.CheckInventoryFragment;
import app.obligation.request.ObligationRequestFragment;
import app.obligations.referral.ReferralDetailsFragment;
import app.priterix.PriteRixFragment;
import app.ralteno.RalteNoFragment;
import app.screen.DoctorSearchResultFragment;
import app.search.autocomplete.AutoCompleteFragment;
import app.ui.charcount.TextInputFragment;
import app.vaccinations.VaccinationGroupFragment;
import app.wellness.WellnessFragment;
import com.renletix.obnetec.ui.rensarel.router.view.DoctorRequestRouterContentFragment;
import com.renletix.obnetec.ui.singlefamilymemberpicker.SingleFamilyMemberPickerFragment;
import com.renletix.obnetec.ui.termsofuse.view.TermsOfUseFragment;
import obrilix.ZenteRiaFragment;
import pdfview.PdfPreviewFragment;
import search.SearchFragment;
import ui.brirera.BrireRaFragment;
import vaccinations.ui.VaccinationsFragment;

import auth.AuthTokenManager;
import auth.StrongAuthApi;

import bottombubbles.BottomBubblesMapper;
import bubbleedit.BubblesStore;
import component.Component;

import config.ConfigStore;

import cookies.CookieInterceptor;
import cookies.CookieInterceptorFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;

import di.InstanceProvider;

import editscreen.BubblesEditScreenMapper;
import environment.AuthenticationEnvironmentDispatcher;
import environment.EnvironmentTextController;

import errordialog.ErrorDialogPresenter;
import errordialog.ErrorManager;
import errordialog.ErrorManagerFactory;

import errormapping.ErrorMapper;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

import navigation.requirements.DestinationRequirementsMapFactory;
import navigation.requirements.DestinationRequirementsProviderFactory;

import ui.errordialog.ErrorDialogCompanion;
import ui.errordialog.MenuRouter;

import viewmodel3.ViewModelFactory;
import viewmodel3.ViewModelFactoryProvider;

/**
 * The app's object graph, written out the way Dagger generates a component (this build runs no
 * annotation processor). Singletons sit in {@link DoubleCheck} providers over the tree's factories;
 * screens get their {@code @Inject} fields through {@link #androidInjector}, which {@link AppInjector}
 * applies as each activity and fragment is created.
 */
public final class AppComponent {

    /**
     * Set by create and read by instance(). A second create replaces it with a whole new graph.
     */
    private static AppComponent component;

    /**
     * Every object below that needs a Context gets this same Application, directly or through
     * applicationProvider.
     */
    public final Application application;

    public final Provider<Application> applicationProvider;
    /**
     * One SharedPreferences for the graph, shared by the local data sources, the bubble store, the
     * crypto holder, the log key, the security dialog counters and the debug endpoint setting.
     */
    public final Provider<SharedPreferences> sharedPreferencesProvider;
    public final Provider<ResourceHelper> resourceHelperProvider;
    /**
     * One session store that the navigation, logout, sign-in, menu and many screen objects below
     * share, so they all see the same signed-in session.
     */
    public final Provider<JuniperSessionStore> juniperSessionStoreProvider;
    public final Provider sessionTimeoutHolderProvider;
    public final Provider<UserInteractionDispatcher> userInteractionDispatcherProvider;
    public final Provider<AuthenticationEnvironmentDispatcher> environmentDispatcherProvider;
    public final Provider<EnvironmentTextController> environmentTextControllerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;
    /**
     * The same provider object is also assigned to callbackHolderProvider, so both names hand out
     * one CallbackHolder.
     */
    public final Provider<CallbackHolder> errorConfigProvider;
    /**
     * One ErrorManager for the graph; errorManager() and nearly every view model factory below
     * read this provider.
     */
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider gsonProvider;
    public final Provider networkLoggingInterceptorProvider;
    public final Provider serverTimeHolderProvider;
    public final Provider<AuthTokenManager> authTokenManagerProvider;
    public final Provider<AuthTokenInterceptor> authInterceptorProvider;
    public final Provider logoutApiProvider;
    public final Provider<LogoutApiHolder> logoutApiHolderProvider;
    public final Provider<LogoutManager> logoutManagerProvider;
    public final Provider juniperSsoManagerProvider;
    public final Provider itemSourceHolderProvider;
    public final Provider familyPickerHelperProvider;
    public final Provider<AuthService> authServiceProvider;
    public final Provider<MenuRouter> menuRouterProvider;
    public final Provider<ErrorDialogCompanion> errorDialogCompanionProvider;
    public final Provider<NavigationManager> navigationManagerProvider;
    public final Provider<app.home.ui.DrawerNavigator> drawerNavigatorProvider;
    public final Provider deepLinkRouterProvider;
    public final Provider deepLinkHandlerProvider;
    public final Provider<CallbackHolder> callbackHolderProvider;
    public final Provider<ConfigStore> configStoreProvider;
    public final Provider bubblesDataHolderProvider;
    public final Provider appPreferencesProvider;
    public final Provider bubblesListBuilderProvider;
    /** The home screen's view model: its bubbles, drawer menu and the grid's bubble requests. */
    public final Provider<app.main.MainActivityViewModel> mainActivityViewModelProvider;
    public final Provider<ViewModel> splashViewModelProvider;
    public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    public final Provider<EnvironmentHeaderInterceptor> environmentHeaderInterceptorProvider;
    public final Provider<app.juniper.SessionManager> sessionManagerProvider;
    public final Provider<app.auth2.StrongAuthenticator> strongAuthenticatorProvider;
    public final Provider<app.juniper.AppStateSource> appStateSourceProvider;
    public final Provider<crypto.CryptoStateHolder> cryptoStateHolderProvider;
    public final Provider<app.source.ResultSource> restrictionsSourceProvider;
    public final Provider<config.ConfigurationManager> configurationManagerProvider;
    public final Provider<com.renletix.obnetec.juniper.AppLifecycleObserver> appLifecycleObserverProvider;
    public final Provider<logger.data.LoggerLocalDataSource> loggerLocalDataSourceProvider;
    public final Provider<logger.LogSender> logSenderProvider;
    public final Provider<app.auth.AuthLevel> authLevelProvider;
    public final Provider<app.logs.ElsaVikTracker> elsaVikTrackerProvider;
    public final Provider<vault.FileVaultRepository> fileVaultRepositoryProvider;
    public final Provider<androidx.work.WorkerFactory> workerFactoryProvider;
    public final Provider<zenvevo.ZenveVoLifecycleCallbacksRegisterer> zenveVoRegistererProvider;
    public final Provider<app.callbacks.OtpApi> otpApiProvider;
    public final Provider<app.callbacks.OtpLoginApi> otpLoginApiProvider;
    public final Provider<couchbase.api.SyncGatewayApi> syncGatewayApiProvider;
    public final Provider<drawer.deeplink.DynamicItemsStore> dynamicItemsStoreProvider;
    public final Provider<app.family.FamilyMembersRepository> familyMembersRepositoryProvider;
    public final Provider<retrofit2.Retrofit> mobileRetrofitProvider;
    /**
     * Field initializers run before the constructor body, so this holder exists before anything
     * reads it. The text input holder, the char-count view model and the obligation flow's view
     * models all share it.
     */
    public final Provider<app.coordinator.CoordinatorHolder> coordinatorHolderProvider = singleton(app.coordinator.CoordinatorHolder::new);
    /**
     * Reads coordinatorHolderProvider only on its own first get, so the holder it wraps is the
     * same one the view models receive.
     */
    public final Provider<viewmodel.TextInputHolder> textInputHolderProvider = singleton(() -> new viewmodel.TextInputHolder(coordinatorHolderProvider.get()));
    /** The home banners' queue and what it reads: the configuration's important message and the unread requests' count. */
    public final Provider<app.messages.ImportantMessagesHelper> importantMessagesHelperProvider = singleton(app.messages.ImportantMessagesHelperFactory.INSTANCE);
    /**
     * One counter, shared by the unread-messages banner manager of the message orchestrator and by
     * the home screen's BannerMessageFactory.
     */
    public final Provider<app.counter.DeltaCounter> unreadRequestsCounterProvider = singleton(app.counter.DeltaCounter::new);
    /**
     * One orchestrator, which both ConfigurationManager and each home view model receive.
     */
    public final Provider<app.messages.MessageOrchestrator> messageOrchestratorProvider;
    /** The Flutter hosts' one engine provider (one engine group for the process). */
    public final Provider<Object> flutterEngineProvider;
    // The magnetic-card order's services over the mobile Retrofit.
    public final Provider<app.evrono.di.BundleHolder> bundleHolderProvider;
    /** The doctor-request router's content, kept for the router's screens (notes, content). */
    public final Provider<data.cache.ResultStore> routerContentStoreProvider;
    /**
     * One Tyto customer repository, shared by the transition, bridge and family-members view
     * models.
     */
    public final Provider<app.customer.CustomerRepository> customerRepositoryProvider;
    /**
     * One colors provider over the shared family members repository; many screens and view models
     * read member colors from it.
     */
    public final Provider<familymembers2.FamilyMembersColorsProvider> familyMembersColorsProvider;
    public final Provider<app.changedoctor.repository.ChangeDoctorRepository> changeDoctorRepositoryProvider;
    /** The appointments API holder (appointments, slots, approvals, future appointments) behind AppointmentService. */
    public final Provider<appointments.service.AppointmentService> appointmentServiceProvider;

    /**
     * Makes the strong sign-in's graph: a fresh cookie jar and the service that uses it.
     */
    public final Component.Factory authenticationComponentFactory = AuthenticationComponentImpl::new;

    /**
     * Assigned last in the constructor. Screens get it through fragmentInjector(), which hands
     * back this same object whatever the type argument.
     */
    public final DispatchingAndroidInjector<Object> androidInjector;

    /**
     * Builds the graph in dependency order. A provider passed to a factory's constructor is passed
     * with the value it has at that point, so an unassigned field would be passed as null. Lambdas
     * read fields only when they run, so they may name fields assigned further down.
     */
    private AppComponent(Application application) {
        this.application = application;
        // Only the SharedPreferences provider uses this host.
        ContextHost contextHost = new ContextHost();
        // Wraps the Application so that factories that take a provider can take it.
        applicationProvider = new InstanceProvider<>(application);
        flutterEngineProvider = singleton(new app.flutter.FlutterEngineProviderFactory(applicationProvider));
        // Singleton, so every reader below gets the same SharedPreferences object.
        sharedPreferencesProvider = singleton(new SharedPreferencesProvider(contextHost, applicationProvider));
        resourceHelperProvider = singleton(new ResourceHelperProvider(applicationProvider));
        // These three factories sit in static fields. Wrapping them in singleton makes the graph
        // hand out one object each, whatever the factory itself does on repeated gets.
        juniperSessionStoreProvider = singleton(JuniperSessionStoreFactory.instance);
        sessionTimeoutHolderProvider = singleton(SessionTimeoutHolderFactory.instance);
        userInteractionDispatcherProvider = singleton(UserInteractionDispatcherFactory.INSTANCE);
        // One dispatcher and one text controller. injectBaseActivity gives them to each
        // BaseActivity, and the environment header interceptors read the dispatcher.
        environmentDispatcherProvider = singleton(AuthenticationEnvironmentDispatcher::new);
        environmentTextControllerProvider = singleton(EnvironmentTextController::new);
        // Left without singleton, so each get makes a new ErrorMapper; each view model and screen
        // below gets its own.
        errorMapperProvider = ErrorMapper::new;
        errorConfigProvider = singleton(CallbackHolder::new);
        // Takes four providers, all assigned above. The session timeout holder and session store
        // it receives are the same singletons the session manager gets further down.
        errorManagerProvider = singleton(new ErrorManagerFactory(errorMapperProvider, errorConfigProvider,
                sessionTimeoutHolderProvider, juniperSessionStoreProvider));

        // Not wrapped in singleton here, so whether repeated gets return one Gson depends on
        // GsonFactory itself.
        gsonProvider = GsonFactory.INSTANCE;
        // Not wrapped either. The HTTP client factories and the strong and weak auth services take
        // this provider and ask it for their logging interceptor.
        networkLoggingInterceptorProvider = new NetworkLoggingInterceptorFactory(gsonProvider);
        // One server time holder for the graph. The mappers, the remarks fetchers and several
        // screens below cast its result to ServerTimeHolder.
        serverTimeHolderProvider = singleton(new app.di.ServerTimeHolderFactory(servertime.ServerTimeHolderImplProvider.INSTANCE));
        // The client provider of the main and short-link Retrofits. It is built from
        // clientBuilder(), so its requests follow the debug endpoint setting; this provider itself
        // is not a singleton.
        Provider<okhttp3.OkHttpClient> tokenClientProvider = new app.di2.HttpClientFactory(new app.di.NetworkModule(),
                this::clientBuilder, networkLoggingInterceptorProvider, okhttp3.logging.HttpLoggingInterceptor::new);
        // The main Retrofit, built once. Many API interfaces below are created from it with
        // create(...), so they share its base URL, converter and client.
        mobileRetrofitProvider = singleton(new app.di2.RetrofitFactory(new app.di.NetworkModule(),
                new app.di.MobileUrlProvider(new app.di.UrlModule()), gsonProvider, tokenClientProvider));
        // Not wrapped in singleton. The card order view model builds the same bundle again for
        // itself further down.
        bundleHolderProvider = new app.evrono.di.BundleHolderProvider(
                new app.evrono.di.ServiceBundleProvider(new app.di.BelnoDorApiProvider(mobileRetrofitProvider),
                        app.belnodor.CostBelnoDorValidatorProvider.INSTANCE, app.belnodor.OrderBelnoDorResponseValidatorProvider.INSTANCE));
        // Singleton, so the auth interceptor, the session keep-alive, the sign-in presenters, the
        // addresses database and the registration data source all use one token manager. The
        // InfosecTokenApi it gets is created over the main Retrofit.
        authTokenManagerProvider = singleton(() -> new AuthTokenManager(
                (api.InfosecTokenApi) new app.di.InfosecTokenApiFactory(mobileRetrofitProvider).get(),
                (servertime.ServerTimeHolder) serverTimeHolderProvider.get()));
        // Not a singleton, but every interceptor it makes reads the one token manager and session
        // store. The OTP client, the logout API and the Flutter hosts' authenticated client take
        // this provider.
        authInterceptorProvider = new AuthTokenInterceptorFactory(authTokenManagerProvider, juniperSessionStoreProvider);
        // The OTP sign-in's two APIs share one client, whose cookie interceptor keeps the DS cookies between their calls.
        Provider<okhttp3.OkHttpClient> otpClientProvider = singleton(new app.di.HttpClientFactory(this::clientBuilder,
                networkLoggingInterceptorProvider, authInterceptorProvider, auth.otp.CookieInterceptorFactory.INSTANCE,
                JuniperOverloadInterceptorFactory.INSTANCE));
        // The same kind of base-URL provider as the main Retrofit, but over the OTP client, so
        // calls made through it carry that client's interceptors.
        Provider<retrofit2.Retrofit> otpRetrofitProvider = singleton(new app.di2.RetrofitFactory(new app.di.NetworkModule(),
                new app.di.MobileUrlProvider(new app.di.UrlModule()), gsonProvider, otpClientProvider));
        // Both OTP APIs are created from the one OTP Retrofit. That is how they share one client
        // and its cookie interceptor.
        otpApiProvider = singleton(new app.di.OtpApiFactory(otpRetrofitProvider));
        otpLoginApiProvider = singleton(new app.di.OtpLoginApiFactory(otpRetrofitProvider));
        // The sync gateway's calls go with the auth token (MATHKEN) of the signed-in session.
        syncGatewayApiProvider = singleton(new app.di.BenefitServiceFactory(new app.di.RepositoryModule(), otpRetrofitProvider));
        // The logout API gets its own client, with the auth interceptor and the logging
        // interceptor, built from clientBuilder() when the singleton first resolves.
        logoutApiProvider = singleton(new LogoutApiFactory(authInterceptorProvider, networkLoggingInterceptorProvider, this::clientBuilder));
        logoutApiHolderProvider = singleton(new LogoutApiHolderFactory(logoutApiProvider));
        // Reads the holder and the store once, at its first get. Both are singletons, so it works
        // with the same ones as the rest of the graph.
        logoutManagerProvider = singleton(
                () -> new LogoutManager(logoutApiHolderProvider.get(), juniperSessionStoreProvider.get()));

        // The session manager and its logout dependencies need each other; the manager takes them lazily.
        dagger.internal.DelegateFactory<app.juniper.SessionManager> sessionManagerDelegate = new dagger.internal.DelegateFactory<>();
        // Callers hold the delegate itself, so the session manager they get is the one set on the
        // next line. Dagger's DelegateFactory throws if it is asked before that line has run.
        sessionManagerProvider = sessionManagerDelegate;
        // The logout dependencies receive the delegate, not a finished manager, which breaks the
        // loop. The manager is built only when first requested, after setDelegatedProvider has
        // run. Its timeout holder, interaction dispatcher and session store are the shared
        // singletons.
        sessionManagerDelegate.setDelegatedProvider(singleton(new app.juniper.SessionManagerFactory(sessionTimeoutHolderProvider,
                userInteractionDispatcherProvider, new app.juniper.KeepAliveFactory(authTokenManagerProvider, errorManagerProvider),
                juniperSessionStoreProvider, new app.juniper.LogoutDependenciesFactory(sessionManagerDelegate, logoutManagerProvider))));
        // Gets the component factory, so each strong sign-in it starts can build its own
        // AuthenticationComponentImpl.
        strongAuthenticatorProvider = singleton(() -> new app.auth2.StrongAuthenticator(authenticationComponentFactory));
        // One app-state subject; the lifecycle observer is built with it.
        appStateSourceProvider = singleton(app.juniper.AppStateSubject::new);
        // Reads the Application and the shared SharedPreferences at its first get.
        cryptoStateHolderProvider = singleton(() -> new crypto.CryptoStateHolder(application, sharedPreferencesProvider.get()));
        juniperSsoManagerProvider = singleton(new JuniperSsoManagerFactory(juniperSessionStoreProvider));
        // Not a singleton. The navigation manager's factory takes this provider.
        itemSourceHolderProvider = new ItemSourceHolderFactory(
                new DestinationRequirementsProviderFactory(DestinationRequirementsMapFactory.INSTANCE));
        // Not a singleton either; it reads the shared session store.
        familyPickerHelperProvider = new FamilyPickerHelperProvider(juniperSessionStoreProvider);
        authServiceProvider = singleton(AuthService::new);
        // One member API over the main Retrofit. Only the customer profile below reads this
        // provider.
        Provider<app.api.password.MemberApi> memberApiProvider = singleton(new app.di.MemberApiFactory(mobileRetrofitProvider));
        Provider<app.customer.mapping.AddressMapper> addressMapperProvider = app.customer.mapping.AddressMapperFactory.INSTANCE;
        // Builds a new CustomerInfoMapper on each get. Each factory's get result is cast to the
        // type the constructor takes, and both address mappers are built over the same
        // address-mapper provider.
        Provider<app.customer.mapping.CustomerInfoMapper> customerInfoMapperProvider = () -> new app.customer.mapping.CustomerInfoMapper(
                (app.customer.mapping.LivingAddressMapper) new app.customer.mapping.LivingAddressMapperFactory(addressMapperProvider).get(),
                (app.customer.mapping.MailAddressMapper) new app.customer.mapping.MailAddressMapperFactory(addressMapperProvider).get(),
                (app.customer.mapping.PhoneMapper) app.customer.mapping.PhoneMapperFactory.INSTANCE.get(),
                (app.customer.mapping.CustomerInfoMapperHelper) app.customer.mapping.CustomerInfoMapperHelperFactory.INSTANCE.get(),
                (member.mapping.RemarksMapper) member.mapping.RemarksMapperFactory.INSTANCE.get());
        // Not a singleton. It is read only by the family members repository below.
        Provider<app.profile.CustomerProfile> customerProfileProvider = new app.profile.CustomerProfileFactory(memberApiProvider,
                customerInfoMapperProvider, member.mapping.FamilyOffspringListMapperFactory.INSTANCE,
                new member.mapping.MemberRemarksMapperFactory(member.mapping.RemarksMapperFactory.INSTANCE));
        // One family members repository. The colors provider, the menu router, the log file holder
        // and many view models read the same member data through it.
        familyMembersRepositoryProvider = singleton(
                new app.family.FamilyMembersRepositoryProvider(customerProfileProvider,
                        customerinfo.FamilyMemberMapperFactory.INSTANCE, customerinfo.BasicCustomerInfoMapperFactory.INSTANCE));
        // A new MenuRouter on each get, over the shared repository.
        menuRouterProvider = () -> new MenuRouter(familyMembersRepositoryProvider.get());
        // Built at first get. Its family-members use case is made then, from the shared repository
        // and session store, and kept with the holder.
        Provider<app.logfile.LogFileHolder> logFileHolderProvider = singleton(() -> new app.logfile.LogFileHolder(application, null,
                new app.crypto.EncryptedFileCreator(application), new familymembers2.GetAuthenticatedUser(),
                new familymembers2.GetAuthenticatedUserFamilyMembersInfo(familyMembersRepositoryProvider.get(), juniperSessionStoreProvider.get()),
                new app.filename.FileNameRecordMapper()));
        // The downloader creates its FileVaultApi from the main Retrofit and shares the one log
        // file holder with the vault repository.
        Provider<vault.FileDownloader> fileDownloaderProvider = singleton(() -> new vault.FileDownloader(
                mobileRetrofitProvider.get().create(welnevan.api.FileVaultApi.class), logFileHolderProvider.get()));
        // DoubleCheck.lazy defers building the downloader until the repository first asks for it.
        // Because fileDownloaderProvider is a singleton, that is the same downloader any other
        // reader would get.
        fileVaultRepositoryProvider = singleton(() -> new vault.FileVaultRepository(logFileHolderProvider.get(),
                dagger.internal.DoubleCheck.lazy(fileDownloaderProvider)));
        // Gives the worker factory the same vault repository singleton that the file vault view
        // model uses.
        Provider<com.renletix.obnetec.domain.file_vault.FileDownloaderWorker.FileDownloaderWorkerFactory> downloaderWorkerFactory =
                new com.renletix.obnetec.domain.file_vault.FileDownloaderWorkerFactory(fileVaultRepositoryProvider);
        // Maps the one worker class it knows to a creator; Collections.singletonMap is immutable.
        // downloaderWorkerFactory::get adapts the worker factory's provider to the WorkerCreator
        // type.
        workerFactoryProvider = singleton(() -> new workers.WorkerFactoryImpl(java.util.Collections.<Class<? extends androidx.work.Worker>, Provider<workers.WorkerCreator>>singletonMap(
                com.renletix.obnetec.domain.file_vault.FileDownloaderWorker.class, downloaderWorkerFactory::get)));
        errorDialogCompanionProvider = ErrorDialogCompanion::new;
        // One NavigationManager. Its nine dependencies are all assigned above, including the
        // logout manager, session store and menu router that the rest of the graph shares.
        navigationManagerProvider = singleton(new NavigationManagerFactory(juniperSsoManagerProvider,
                juniperSessionStoreProvider, itemSourceHolderProvider, logoutManagerProvider, familyPickerHelperProvider,
                authServiceProvider, menuRouterProvider, errorDialogCompanionProvider,
                MessageDialogFactoryProvider.instance));

        // A new log helper on each get; the deep-link router's factory reads it through this
        // provider.
        Provider<DeepLinksLogHelper> deepLinksLogHelperProvider = DeepLinksLogHelper::new;
        // One deep-link router. Its navigation handler is built over the navigation manager.
        // Splash, the drawer items and several screens use it, casting it to DeepLinkRouter.
        deepLinkRouterProvider = singleton(new DeepLinkProvider(juniperSessionStoreProvider, deepLinksLogHelperProvider,
                new DeepLinkNavigationHandlerProvider(navigationManagerProvider, IconResourceMapperProvider.instance),
                DeepLinkParamsProvider.instance));
        // Uses the same client provider as the main Retrofit but the short-link base URL.
        Provider<retrofit2.Retrofit> shortLinkRetrofitProvider = singleton(new app.di2.RetrofitFactory(new app.di.NetworkModule(),
                new app.di.ShortLinkUrlProvider(new app.di.UrlModule()), gsonProvider, tokenClientProvider));
        // A resolver over the deep-links service of the short-link Retrofit. It is not a
        // singleton, but the repository below is built once and keeps the resolver it got then.
        Provider<deeplink.DeepLinkResolver> deepLinkResolverProvider = new deeplink.DeepLinkResolverFactory(
                new app.deeplinks.DeepLinksServiceProvider(new app.deeplinks.DeepLinksModule(), shortLinkRetrofitProvider));
        Provider<DeepLinkRepository> deepLinkRepositoryProvider = singleton(
                () -> new DeepLinkRepository(deepLinkResolverProvider.get()));
        deepLinkHandlerProvider = singleton(new DeepLinkHandlerProvider(deepLinkRepositoryProvider));
        // The same provider object as errorConfigProvider, so the splash view model, the
        // configuration repository and the error manager share one CallbackHolder.
        callbackHolderProvider = errorConfigProvider;
        // Built the same way as the main client, but as a separate provider used only by the
        // portal Retrofit.
        Provider<okhttp3.OkHttpClient> portalClientProvider = new app.di2.HttpClientFactory(new app.di.NetworkModule(),
                this::clientBuilder, networkLoggingInterceptorProvider, okhttp3.logging.HttpLoggingInterceptor::new);
        // The portal Retrofit serves the bubbles API and the configuration API, which the main
        // Retrofit does not.
        Provider<retrofit2.Retrofit> portalRetrofitProvider = singleton(new app.di2.RetrofitFactory(new app.di.NetworkModule(),
                new app.di.PortalUrlProvider(new app.di.UrlModule()), gsonProvider, portalClientProvider));
        Provider<api.counters.BubblesApi> bubblesRemoteApiProvider = singleton(new BubblesApiFactory(new app.di.RepositoryModule(),
                portalRetrofitProvider));
        // The local side of the bubbles data. It uses SharedPreferences, Gson, assets and the JSON
        // decoder, and ConfigStore pairs it with the portal's remote bubbles API.
        Provider<bubbles4.BubblesLocalDataSource> bubblesLocalProvider = singleton(new BubblesLocalDataSourceFactory(
                new app.di.HttpModule(), sharedPreferencesProvider, gsonProvider,
                new app.assets.AssetReaderFactory(resourceHelperProvider), app.json.JsonDecoderFactory.INSTANCE));
        // Built at its first get, which also builds the portal Retrofit and the local bubbles
        // source.
        configStoreProvider = singleton(() -> new ConfigStore(bubblesRemoteApiProvider.get(), bubblesLocalProvider.get(),
                application));
        bubblesDataHolderProvider = singleton(BubblesDataHolderFactory.INSTANCE);
        // Not a singleton. Only the splash view model factory takes it.
        appPreferencesProvider = new AppPreferencesProvider(sharedPreferencesProvider);
        // One bubble store over SharedPreferences. The edit-screen list builder and each home view
        // model's BubblesManager hold this same object.
        Provider<BubblesStore> bubblesApiProvider = singleton(() -> new BubblesStore(sharedPreferencesProvider.get()));
        // New mappers on each get; the list builder's factory takes both providers.
        Provider<BubblesEditScreenMapper> editScreenMapperProvider = BubblesEditScreenMapper::new;
        Provider<BottomBubblesMapper> bottomBubblesMapperProvider = BottomBubblesMapper::new;
        // One list builder, shared by the splash view model factory and each home view model.
        bubblesListBuilderProvider = singleton(new BubblesListBuilderFactory(bubblesApiProvider,
                editScreenMapperProvider, bottomBubblesMapperProvider));

        // The local configuration source, built the same way as the bubbles one.
        // ConfigurationManager's repository pairs it with the portal ConfigurationApi.
        Provider<app.configuration.ConfigurationLocalDataSource> configurationLocalProvider = singleton(
                new app.di.ConfigurationLocalDataSourceFactory(new app.di.HttpModule(), sharedPreferencesProvider, gsonProvider,
                        new app.assets.AssetReaderFactory(resourceHelperProvider), app.json.JsonDecoderFactory.INSTANCE));
        // Turns configured menu items into drawer entries. It takes the deep-link router provider,
        // so it comes after that provider is assigned.
        Provider<drawer.deeplink.DynamicItemMapper> dynamicItemMapperProvider = new drawer.deeplink.DynamicItemMapperFactory(
                deepLinkRouterProvider, IconResourceMapperProvider.instance);
        // One dynamic items store, shared by the configuration manager, the drawer navigator, each
        // MenuManager, the menu view model factory and the timeline screen.
        dynamicItemsStoreProvider = singleton(
                new drawer.deeplink.DynamicItemsStoreFactory(dynamicItemMapperProvider));
        // Not a singleton, so MainActivity and TimelineActivity each get a new navigator over the
        // shared singletons.
        drawerNavigatorProvider = () -> new app.home.ui.DrawerNavigator(navigationManagerProvider.get(), logoutManagerProvider.get(),
                juniperSessionStoreProvider.get(), (app.deeplink.DeepLinkRouter) deepLinkRouterProvider.get(), dynamicItemsStoreProvider.get());
        // Builds the banner managers. The replaced-bubble one comes from its constructor; the
        // unread-messages one gets the shared unread counter. The cast means the Application given
        // to create must be an ObnetecApp, or that lambda's first run throws ClassCastException.
        messageOrchestratorProvider = singleton(new app.messages.MessageOrchestratorFactory(app.banners.FeaturedBubbleReplacedBannerManager::new,
                () -> new app.banners.FeaturedUnreadMessagesBannerManager(new familymembers2.GetAuthenticatedUser(),
                        unreadRequestsCounterProvider.get(), (com.renletix.obnetec.ObnetecApp) application), importantMessagesHelperProvider));
        // A new home view model on each get. Two fields are set after construction, the app-link
        // use case over AppLinksApi and the shared message orchestrator, and both are set before
        // the view model is returned, so its user never sees it without them.
        mainActivityViewModelProvider = () -> {
            app.main.MainActivityViewModel viewModel = new app.main.MainActivityViewModel(errorManagerProvider.get(), errorMapperProvider.get(),
                    (app.bubbles3.BubblesDataHolder) bubblesDataHolderProvider.get(),
                    new app.menu4.MenuBuilder(new app.menu4.MenuManager(application, new app.menu4.MenuSource(), new app.menu4.MenuTreeMapper(),
                            dynamicItemsStoreProvider.get()), juniperSessionStoreProvider.get()),
                    new bubbleedit.BubblesManager(bubblesApiProvider.get()), (app.bubbles4.BubblesListBuilder) bubblesListBuilderProvider.get());
            viewModel.appLinkUseCase = new app.applinks.GetAppLinkUseCase(new app.applinks.AppLinkRepository(
                    mobileRetrofitProvider.get().create(app.applinks.AppLinksApi.class)));
            viewModel.messageOrchestrator = messageOrchestratorProvider.get();
            return viewModel;
        };
        // One restrictions source, given both to the screen inspector below and to
        // ConfigurationManager.
        restrictionsSourceProvider = singleton(app.veldalio.ZenveVoLocalDataSource::new);
        // The registerer's inspector pairs the activity-to-module mapper with the shared
        // restrictions source and an error handler over the shared error manager.
        zenveVoRegistererProvider = singleton(() -> new zenvevo.ZenveVoLifecycleCallbacksRegisterer(new zenvevo.ZenveVoInspector(
                new zenvevo.ActivityToModuleIdMapper(), restrictionsSourceProvider.get(), new zenvevo.ZenveVoErrorHandler(errorManagerProvider.get()))));
        // The configuration manager gets the same dynamic items store, important messages helper
        // and message orchestrator that the home screen uses. Screens later read its repository,
        // featureToggles and mobilityAccessories fields, so those are whatever it holds at the
        // moment of reading.
        configurationManagerProvider = singleton(() -> new config.ConfigurationManager(
                new config.ConfigRepository(callbackHolderProvider.get(), portalRetrofitProvider.get().create(config.ConfigurationApi.class),
                        configurationLocalProvider.get()),
                restrictionsSourceProvider.get(), dynamicItemsStoreProvider.get(),
                (drawer.deeplink.DynamicItemList) drawer.deeplink.DynamicItemListFactory.instance.get(),
                importantMessagesHelperProvider.get(), messageOrchestratorProvider.get(), new drawer.deeplink.ItemsHolder()));
        // Its first get builds the session manager, the configuration manager, the app state, the
        // strong authenticator and the crypto state, if none of them was built before.
        appLifecycleObserverProvider = singleton(() -> new com.renletix.obnetec.juniper.AppLifecycleObserver(
                sessionManagerProvider.get(), configurationManagerProvider.get(), appStateSourceProvider.get(),
                strongAuthenticatorProvider.get(), cryptoStateHolderProvider.get()));
        // The local log store. Its key provider uses SharedPreferences, a key store and an AES
        // encryptor, and it works with a temp file cache of its own.
        loggerLocalDataSourceProvider = singleton(new logger.data.LoggerLocalDataSourceImpl_Factory(
                new logkey.LoggerKeyProviderFactory(sharedPreferencesProvider, () -> new logkey.LogKeyStore(application),
                        () -> new logkey.AesEncryptor(application)),
                logdata.LogMapper::new, logdata.ConfigSource::new,
                new DestinationRequirementsProviderFactory(DestinationRequirementsMapFactory.INSTANCE), logdata.ResultMapper::new,
                sharedPreferencesProvider, () -> new app.common2.TempFileCache(application)));
        // The log sender posts the local log store's items to the log intake, on the timer of ConfigProvider's policies.
        logSenderProvider = singleton(() -> new logger.LogSender((logger.ClientConfig) new app.di.ConfigProvider(loggerLocalDataSourceProvider,
                new app.di.SettingsSourceProvider(settings.SettingsProvider::new), () -> null).get(), mobileRetrofitProvider.get().create(logger.LogIntakeApi.class)));
        // The BI log tree's items go to the local log store, tagged with the session's sign-in level.
        authLevelProvider = singleton(() -> new app.auth.AuthLevel(juniperSessionStoreProvider.get(),
                new app.events.EventSink(loggerLocalDataSourceProvider.get())));
        // BiLogger's events are built by the tracker, named from the BI dictionary (its cache, else its asset).
        elsaVikTrackerProvider = singleton(() -> {
            // The anonymous TypeToken subclass keeps the generic ElsaVikData type at run time,
            // which Gson needs in order to decode it.
            app.elsavik.ElsaVikRepository dictionary = new app.elsavik.ElsaVikRepository(new bilogssource.ElsaVikLocalDataSource(
                    new com.google.gson.reflect.TypeToken<bilogsmodel.ElsaVikData>() { }, sharedPreferencesProvider.get(),
                    (com.google.gson.Gson) gsonProvider.get(), new app.assets.AssetReader(resourceHelperProvider.get()),
                    (app.json.JsonDecoder) app.json.JsonDecoderFactory.INSTANCE.get(), "sp_elsavik_cache", "elsavik/data.json"));
            // The same dictionary object goes to the id parser and to the tracker, so both name
            // events from one loaded dictionary.
            return new app.logs.ElsaVikTracker(new app.logs.ElsaVikIdParser(dictionary), dictionary, new app.auth.EventFactory(
                    new deviceinfo.DeviceInfoImpl(new deviceinfo.DisplayInfoImpl(application), new app.common2.StringHolder()),
                    juniperSessionStoreProvider.get(), new app.session.IdHolder()), authLevelProvider.get());
        });

        // One store, shared by the notes view model factory, the router-content, obligation-info
        // and appointment-setup view models.
        routerContentStoreProvider = singleton(() -> new data.cache.ResultStore(
                mobileRetrofitProvider.get().create(data.cache.RouterContentApi.class)));
        // The Tyto repository is built over three APIs of the main Retrofit and a patient mapper.
        customerRepositoryProvider = singleton(() -> new app.customer.CustomerRepositoryImpl(new app.providers2.TytoRemoteDataSource(
                mobileRetrofitProvider.get().create(tyto.api.TytoApi.class), mobileRetrofitProvider.get().create(tytoprivate.TytoPrivateService.class),
                mobileRetrofitProvider.get().create(api.tyto.TytoOpeningApi.class), new patient.mapping.PatientMapper()), new familymembers2.GetAuthenticatedUser()));
        // One colors provider. Its profile holder uses the shared resource helper, and it reads
        // the shared family repository and session store.
        familyMembersColorsProvider = singleton(() -> new familymembers2.FamilyMembersColorsProvider(familyMembersRepositoryProvider.get(),
                new app.profile2.ProfileHolder(resourceHelperProvider.get()), new customerinfo.FamilyColorsMapper(),
                juniperSessionStoreProvider.get()));

        // The lambda builds the appointments API holder. The outer singleton keeps what
        // AppointmentServiceProvider returns on its first get.
        appointmentServiceProvider = singleton(new appointments.service.AppointmentServiceProvider(() -> {
            // Read once, so all five services come from the same Retrofit instance.
            retrofit2.Retrofit retrofit = mobileRetrofitProvider.get();
            return new api.AppointmentApi(retrofit.create(api.AppointmentsService.class), retrofit.create(api.SlotsService.class),
                    new com.renletix.obnetec.api.appointments.model.AvailableAppointmentsMapper(new appointments2.AppointmentMapper()),
                    new com.renletix.obnetec.api.appointments.model.AppointmentIdMapper(), retrofit.create(remote.AppointmentApprovalApi.class),
                    retrofit.create(appointments.api.AppointmentsClient.class), retrofit.create(appointments.api.FutureAppointmentsClient.class));
        }));
        // After the appointment service, whose provider details name the associated doctor.
        changeDoctorRepositoryProvider = singleton(() -> new app.changedoctor.repository.ChangeDoctorRepository(
                mobileRetrofitProvider.get().create(app.changedoctor.repository.ChangeDoctorApi.class),
                new doctor.association.BrireRaRepository(mobileRetrofitProvider.get().create(service.AssociatedDoctorService.class),
                        new mapper.ChangeAssociatedDoctorMapper(), new mapper.AssociatedDoctorMapper()),
                new appointment.provider.ProviderDetailsRepository(appointmentServiceProvider.get(), new providerdetails.ProviderDetailsMapper())));

        // Takes eleven providers, all assigned above, including callbackHolderProvider, both
        // deep-link providers and the bubbles list builder.
        splashViewModelProvider = new SplashViewModelFactory(callbackHolderProvider, sharedPreferencesProvider,
                StringHolderProvider.INSTANCE, errorManagerProvider, errorMapperProvider, deepLinkRouterProvider,
                deepLinkHandlerProvider, configStoreProvider, bubblesDataHolderProvider, appPreferencesProvider,
                bubblesListBuilderProvider);
        // The factory that screens receive. It builds view models from the map that viewModels()
        // returns, so a screen can only get view models listed there.
        viewModelFactoryProvider = new ViewModelFactoryProvider(this::viewModels);
        // A new interceptor on each get, all reading the one environment dispatcher. The strong
        // and weak auth services take this provider.
        environmentHeaderInterceptorProvider = () -> new EnvironmentHeaderInterceptor(environmentDispatcherProvider.get());

        // Built last, from the class-to-injector map. The second map, keyed by class name, is
        // empty, so lookups go by class only.
        androidInjector = DispatchingAndroidInjector_Factory.newInstance(injectorFactories(),
                Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Builds the graph once per process; {@link #instance()} hands it out afterwards.
     */
    public static AppComponent create(Application application) {
        // Assigned before returning, so instance() sees the new graph as soon as create returns. A
        // later call builds new singletons as well.
        component = new AppComponent(application);
        return component;
    }

    /**
     * Returns null until create has run.
     */
    public static AppComponent instance() {
        return component;
    }

    /**
     * Each call returns the same ErrorManager, since the provider is a singleton.
     */
    public ErrorManager errorManager() {
        return errorManagerProvider.get();
    }

    /** The process's one CouchbaseManager (addresses and timeline databases), built on first use. */
    private app.couchbase.CouchbaseManager couchbaseManager;

    /**
     * Synchronized on the component, so two threads asking at once still get one manager.
     * timelineDataSource() calls this while holding the same lock, which Java allows because
     * monitors are reentrant.
     */
    public synchronized app.couchbase.CouchbaseManager couchbaseManager() {
        if (couchbaseManager == null) {
            // The manager's factory gets the application context, the shared session store and a
            // temp file cache of its own.
            couchbaseManager = new app.couchbase.CouchbaseManager(
                    new app.couchbase.CouchbaseFactory(application.getApplicationContext(),
                            juniperSessionStoreProvider.get(), new app.common2.TempFileCache(application)),
                    new app.query.CouchbaseQueryBuilder());
        }
        return couchbaseManager;
    }

    /**
     * Address lookups (magnetic card, personal details) over the addresses database; the sign-in flow
     * opens that database, and it is opened here when no sign-in has run yet.
     */
    public app.address.AddressDataSource addressDataSource() {
        // Makes sure the manager exists before its addresses database is checked.
        app.couchbase.CouchbaseManager manager = couchbaseManager();
        // If no sign-in has opened the addresses database yet, it is opened here with the shared
        // token manager; otherwise the open one is reused.
        if (manager.addressesCb == null) {
            manager.startAddresses(authTokenManagerProvider.get());
        }
        // A new data source on every call, all over the same manager and its addresses database.
        return new app.address.CouchbaseAddressDataSource(manager, new query.QueryStateFilter(), new query.QueryStateReducer());
    }

    /**
     * A new presenter on each call, so each screen gets its own resolver, dialog factory and
     * in-app update manager; only the logout manager is shared.
     */
    public ErrorDialogPresenter errorDialogPresenter() {
        return new ErrorDialogPresenter(new ErrorDialogResolver(logoutManagerProvider.get(), new ErrorDialogFactory(),
                new InAppUpdateManager(application)));
    }

    /**
     * The view models that the screens' factory can make, each by its own factory. Several share a
     * simple name, so they are written out in full.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels() {
        // A fresh map on each call. A second put for the same class would silently replace the
        // first, so each class must appear once. Classes that share a simple name are distinct
        // keys because their packages differ.
        Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new LinkedHashMap<>();
        // The same provider object the field holds.
        map.put(SplashViewModel.class, splashViewModelProvider);
        // Factories such as this one take the providers, not their values, so each view model they
        // build reads the error manager and a new error mapper when it is made.
        map.put(uri.UriStateViewModel.class, new uri.UriStateViewModelFactory(errorManagerProvider, errorMapperProvider));
        map.put(uri.UriViewModel.class, new uri.UriViewModelFactory(errorManagerProvider, errorMapperProvider));
        // Built on each request, with a new temp file cache and a PDF cleanser over PdfCleanseApi,
        // next to the shared member repository and colors.
        map.put(app.documents.PdfUploadViewModel.class, () -> new app.documents.PdfUploadViewModel(errorManagerProvider.get(), errorMapperProvider.get(),
                new app.common2.TempFileCache(application), new app.pdf2.PdfCleanserImpl(mobileRetrofitProvider.get().create(app.pdf.PdfCleanseApi.class)),
                resourceHelperProvider.get(), familyMembersRepositoryProvider.get(), familyMembersColorsProvider.get()));
        // Each document upload view model gets its own DocRepository, appointments-files
        // repository over AppointmentFilesApi, and temp file cache.
        map.put(app.documents.DocumentUploadViewModel.class, () -> new app.documents.DocumentUploadViewModel(errorManagerProvider.get(), errorMapperProvider.get(),
                new repository.DocRepository(), new repository.AppointmentsFilesRepository(new remote.AppointmentsFilesRemoteDataSource(
                        mobileRetrofitProvider.get().create(appointments.files.api.AppointmentFilesApi.class))),
                new app.common2.TempFileCache(application), resourceHelperProvider.get()));
        map.put(app.ui.listeners.AutoStartPresenter.class, new app.ui.listeners.AutoStartPresenterFactory(errorManagerProvider, errorMapperProvider));
        map.put(com.renletix.obnetec.ui.onboarding.OnBoardingViewModel.class, new app.ui.listeners.OnboardingPresenterFactory(errorManagerProvider, errorMapperProvider));
        // One toggles factory, used by the feature view model entry and by the ElmeTix view model.
        // It is not a singleton, so each get asks the factory again.
        Provider<app.featuretoggles.FeatureToggleChecker> featureTogglesProvider = new app.bridador.FeatureTogglesFactory(
                new app.bridador.FeatureTogglesModule(), app.featuretoggles.CompositeFeatureTogglesProvider.FACTORY,
                app.featuretoggles.RemoteFeatureTogglesProvider.FACTORY);
        // Takes the toggles factory and the shared session store as providers.
        map.put(app.callbacks4.FeatureViewModel.class, new app.callbacks4.FeatureViewModelFactory(featureTogglesProvider, juniperSessionStoreProvider,
                errorManagerProvider, errorMapperProvider));
        map.put(app.autocomplete.AutoCompleteViewModel.class, new app.autocomplete.AutoCompleteViewModelFactory(errorManagerProvider, errorMapperProvider));
        map.put(app.family3.ConfirmationViewModel.class, new app.family3.ConfirmationViewModelFactory(errorManagerProvider, errorMapperProvider));
        map.put(app.error.ErrorReportViewModel.class, new app.error.ErrorReportViewModelFactory(errorManagerProvider, errorMapperProvider));
        map.put(app.error.ErrorViewModel.class, new app.error.ErrorViewModelFactory(errorManagerProvider, errorMapperProvider));
        map.put(app.selection2.SelectionViewModel.class, new app.selection2.SelectionViewModelFactory(errorManagerProvider, errorMapperProvider));
        map.put(app.ui3.AppointmentViewModel.class, new app.ui3.AppointmentViewModelFactory(errorManagerProvider, errorMapperProvider));
        // Takes the shared family repository, resources and colors as providers.
        map.put(app.ui3.ProfileViewModel.class, new app.ui3.ProfileViewModelFactory(familyMembersRepositoryProvider, resourceHelperProvider,
                familyMembersColorsProvider, errorManagerProvider, errorMapperProvider));
        // Entries written as lambdas build the view model directly on each request and read the
        // shared singletons at that moment.
        map.put(app.appointment.observers.FutureAppointmentBridgeViewModel.class, () -> new app.appointment.observers.FutureAppointmentBridgeViewModel(
                new familymembers2.GetAuthenticatedUser(), familyMembersRepositoryProvider.get(), appointmentServiceProvider.get(),
                errorManagerProvider.get(), errorMapperProvider.get()));
        map.put(app.appointment.observers.LoadingViewModel.class, () -> new app.appointment.observers.LoadingViewModel(errorManagerProvider.get(),
                errorMapperProvider.get()));
        // The menu view model reads the shared dynamic items store, so it lists the same
        // configured items as the drawer.
        map.put(app.menu5.MenuViewModel.class, new app.menu5.MenuViewModelFactory(errorManagerProvider, errorMapperProvider,
                dynamicItemsStoreProvider, resourceHelperProvider));
        map.put(app.errorbase.ErrorOnlyViewModel.class, new app.errorbase.ErrorOnlyViewModelFactory(errorManagerProvider, errorMapperProvider));
        map.put(app.whatsnew.WhatsNewViewModel.class, (Provider) new app.whatsnew.WhatsNewViewModelFactory(errorManagerProvider, errorMapperProvider, bubblesDataHolderProvider));
        map.put(app.upload.UploadViewModel.class, new app.upload.UploadViewModelFactory(errorManagerProvider, errorMapperProvider));
        map.put(app.upload.AttachmentViewModel.class, new app.upload.AttachmentViewModelFactory(errorManagerProvider, errorMapperProvider));
        map.put(app.callbacks4.DermaWebViewViewModel.class, new app.callbacks4.DermaWebViewViewModelFactory(errorManagerProvider, errorMapperProvider));
        map.put(app.callbacks4.DermaWebViewModel.class, () -> new app.callbacks4.DermaWebViewModel(resourceHelperProvider.get(),
                familyMembersRepositoryProvider.get(), familyMembersColorsProvider.get(), errorManagerProvider.get(), errorMapperProvider.get()));
        map.put(app.presenter.AnalyticsViewModel.class, new app.presenter.AnalyticsViewModelFactory(errorManagerProvider, errorMapperProvider));
        map.put(app.errors.ErrorViewModel.class, new app.errors.ErrorViewModelFactory(errorManagerProvider, errorMapperProvider));
        map.put(app.viewmodel.StartedViewModel.class, new app.viewmodel.StartedViewModelFactory(errorManagerProvider, errorMapperProvider));
        map.put(app.ui4.MediaPickerState.class, new app.ui4.MediaPickerStateProvider(errorManagerProvider, errorMapperProvider));
        map.put(app.visitsummary2.VisitSummaryBaseViewModel.class, new app.visitsummary2.BaseViewModel_Factory(errorManagerProvider, errorMapperProvider));
        map.put(app.terms.TermsStartViewModel.class, new app.terms.TermsStartViewModelFactory(errorManagerProvider, errorMapperProvider));
        // The terms repository is built inside its holder's provider, so each call builds a new
        // repository over TermsOfUseApi and its mapper.
        map.put(app.terms.TermsOfUseViewModel.class, new app.terms.TermsOfUseViewModelFactory(new termsofuse.TermsOfUseServiceHolderProvider(
                () -> new termsofuse2.TermsOfUseRepository(mobileRetrofitProvider.get().create(termsofuse.api.TermsOfUseApi.class),
                        new termsofuse.mapper.TermsOfUseMapper())), familymembers2.GetAuthenticatedUser::new, errorManagerProvider, errorMapperProvider));
        // The registration repository gets the shared token manager. The remarks fetcher and the
        // customer-info use case are built on each call from the shared repository and session
        // store.
        map.put(app.norvifen.ZenteRiaViewModel.class, new app.norvifen.ZenteRiaViewModelFactory(
                () -> new registrationrepo.BabyRegistrationRepository(new registrationremote.ZenteRiaRemoteDataSource(
                        (telvaren.ZenteRiaApi) new app.di.ZenteRiaApiFactory(mobileRetrofitProvider).get(), authTokenManagerProvider.get())),
                resourceHelperProvider, errorManagerProvider,
                () -> new member.remarks.MemberRemarksFetcher((servertime.ServerTimeHolder) serverTimeHolderProvider.get(), familyMembersRepositoryProvider.get()),
                errorMapperProvider, callbacks.CallbackRegistry::new, familymembers2.GetAuthenticatedUser::new, familyMembersRepositoryProvider,
                () -> new familymembers2.GetAuthenticatedUserCustomerInfo(familyMembersRepositoryProvider.get(), juniperSessionStoreProvider.get(), new familymembers2.GetAuthenticatedUser())));
        // Both family view models read the shared repository and colors.
        map.put(app.family2.FamilyViewModel.class, () -> new app.family2.FamilyViewModel(errorManagerProvider.get(), errorMapperProvider.get(),
                familyMembersRepositoryProvider.get(), familyMembersColorsProvider.get(), resourceHelperProvider.get(), new familymembers2.GetAuthenticatedUser()));
        map.put(app.customerinfo.CustomerInfoViewModel.class, () -> new app.customerinfo.CustomerInfoViewModel(errorManagerProvider.get(), errorMapperProvider.get(),
                familyMembersRepositoryProvider.get(), familyMembersColorsProvider.get()));
        // The inventory repository chain is built on each request over MedicationsApi.
        map.put(app.customerinfo.InventoryViewModel.class, () -> new app.customerinfo.InventoryViewModel(new inventorycheck.CheckInventoryRepository(
                new datasource.CheckInventoryRemoteDataSource(mobileRetrofitProvider.get().create(app.api.medications.MedicationsApi.class))),
                new familymembers2.GetAuthenticatedUser(), errorManagerProvider.get(), errorMapperProvider.get()));
        map.put(app.session4.AutoStartPresenter.class, new app.session4.AutoStartPresenterProvider(errorManagerProvider, errorMapperProvider));
        map.put(app.viewmodel2.BaseErrorViewModel.class, new app.viewmodel2.BaseErrorViewModelFactory(errorManagerProvider, errorMapperProvider));
        map.put(app.obligation.factory.ObligationRequestHolder.class, new app.obligation.factory.ObligationRequestHolderProvider(errorManagerProvider, errorMapperProvider));
        map.put(app.appointment.future.FutureAppointmentFlow.class, new app.appointment.future.FutureAppointmentFlowFactory(errorManagerProvider, errorMapperProvider));
        map.put(app.searchdoctor.SearchDoctorViewModel.class, new app.searchdoctor.SearchDoctorViewModelFactory(errorManagerProvider, errorMapperProvider));
        map.put(flutter.host.ObligationViewModel.class, new flutter.host.ObligationViewModelFactory(errorManagerProvider, errorMapperProvider));
        // this::pushSettingsPresenter is a method reference, so the factory can get a new
        // PushSettingsPresenter each time it asks.
        map.put(ui.belvolor.FlutterBelvoLorFiltersViewModel.class, new ui.belvolor.FlutterBelvoLorFiltersViewModel_Factory(this::pushSettingsPresenter,
                new bubbles.MessageFinderFactory(bubblesDataHolderProvider), errorManagerProvider, errorMapperProvider));
        map.put(viewmodel2.StartedViewModel.class, new viewmodel2.StartedViewModelFactory(errorManagerProvider, errorMapperProvider));
        // Calls familyMembersInfo() when the view model is made, which builds a new use case over
        // the shared repository and session store.
        map.put(viewmodel2.CustomerInfoViewModel.class, () -> new viewmodel2.CustomerInfoViewModel(errorManagerProvider.get(), errorMapperProvider.get(), familyMembersInfo(), new viewmodel2.CustomerInfoMapper(), familyMembersColorsProvider.get()));
        map.put(app.presenter.Covid19ServicesViewModel.class, new app.presenter.Covid19ServicesViewModelFactory(resourceHelperProvider, errorManagerProvider, errorMapperProvider));
        map.put(app.patientdetails.PatientDetailsViewModel.class, new app.patientdetails.PatientDetailsViewModelFactory(resourceHelperProvider, errorManagerProvider, errorMapperProvider));
        map.put(titlebar.TitleViewModel.class, new titlebar.TitleViewModelFactory(resourceHelperProvider, errorManagerProvider, errorMapperProvider));
        // Reads configurationManagerProvider.get().repository each time the factory asks, which
        // builds the configuration manager if it does not exist yet.
        map.put(app.assign.DoctorAssignViewModel.class, new app.assign.DoctorAssignViewModelFactory(errorManagerProvider, errorMapperProvider,
                () -> configurationManagerProvider.get().repository));
        map.put(videocall.waitingroom.VideoCallToolbarViewModel.class, new videocall.waitingroom.VideoCallToolbarViewModelFactory(errorManagerProvider, errorMapperProvider, resourceHelperProvider));
        map.put(app.solvazo.MainViewModel.class, () -> new app.solvazo.MainViewModel(errorManagerProvider.get(), errorMapperProvider.get()));
        // The video call chain is a member-data repository over a video call repository, which
        // uses VideoCallApiService, server time, Gson and two mappers. The whole chain is built
        // each time the factory asks.
        map.put(videocall.waitingroom.VideoCallWaitingRoomViewModel.class, new videocall.waitingroom.VideoCallWaitingRoomViewModelFactory(errorManagerProvider, errorMapperProvider,
                () -> new app.memberdata.MemberDataRepositoryImpl(new app.videocall.VideoCallRepositoryImpl(mobileRetrofitProvider.get().create(app.videoapi.VideoCallApiService.class),
                        (servertime.ServerTimeHolder) serverTimeHolderProvider.get(), (com.google.gson.Gson) gsonProvider.get(), new app.videocall2.VideoCallDetailsMapper(), new app.videocall2.VideoCallUpdateStatusMapper())),
                app.providers3.StringSupplier::new, serverTimeHolderProvider, resourceHelperProvider));
        // These three entries build their view models directly, each with a new error mapper.
        map.put(priterix.viewmodel.coroutines.PriteRixViewModel.class, () -> new priterix.viewmodel.coroutines.PriteRixViewModel(errorManagerProvider.get(), errorMapperProvider.get(), resourceHelperProvider.get()));
        map.put(app.valtatro.factory.ValtaTroViewModel.class, () -> new app.valtatro.factory.ValtaTroViewModel(errorManagerProvider.get(), errorMapperProvider.get(), resourceHelperProvider.get()));
        map.put(app.insurance.FamilyInsuranceViewModel.class, () -> new app.insurance.FamilyInsuranceViewModel(errorManagerProvider.get(), errorMapperProvider.get(), familyMembersRepositoryProvider.get(), resourceHelperProvider.get()));
        // Both Red APIs are created over the main Retrofit by their providers.
        map.put(redviewmodels.ZaldaRoViewModel.class, new redviewmodels.ZaldaRoViewModelFactory(new app.di.RedTokenApiProvider(mobileRetrofitProvider), errorManagerProvider, errorMapperProvider));
        map.put(redviewmodels.ZaldaRoAvailabilityViewModel.class, new redviewmodels.ZaldaRoAvailabilityViewModelFactory(new app.di.RedOpeningApiProvider(mobileRetrofitProvider), errorManagerProvider, errorMapperProvider));
        // The Datos repository is built over DatosApi each time the factory asks.
        map.put(datos.DatosViewModel.class, new datos.DatosViewModelFactory(() -> new repository.DatosRepository(
                new remote.DatosRemoteDataSource(mobileRetrofitProvider.get().create(remote.DatosApi.class))), errorManagerProvider, errorMapperProvider));
        // The vitality factory receives its sources as lambdas and providers, so each view model
        // can get its own update-details source and vitality repository.
        map.put(app.vitality2.VitalityViewModel.class, new app.vitality2.VitalityViewModelFactory(familymembers2.GetAuthenticatedUser::new,
                () -> new app.updatedetails.UpdateDetailsRemoteDataSource(new app.updatedetails.UpdateDetailsDataSources(
                        (app.api.password.MemberApi) new app.di.MemberApiFactory(mobileRetrofitProvider).get(),
                        (app.api.password.ForgotPasswordApi) new app.di.ForgotPasswordApiFactory(mobileRetrofitProvider).get(),
                        io.reactivex.android.schedulers.AndroidSchedulers.mainThread())),
                new vitality.VitalityRepositoryFactory(() -> {
                    // Read once here and handed to the data source and to the four mappers that
                    // take it.
                    servertime.ServerTimeHolder serverTime = (servertime.ServerTimeHolder) serverTimeHolderProvider.get();
                    return new app.vitality.VitalityRemoteDataSource((app.vitality.VitalityEnrolmentApi) new app.di.VitalityEnrolmentApiProvider(new app.di.RepositoryModule(), mobileRetrofitProvider).get(),
                            serverTime, new app.enrollment.EnrollmentRequestMapper(serverTime), new app.enrollment.EnrollmentResponseMapper((com.google.gson.Gson) gsonProvider.get()),
                            new app.enrollment.PartyRequestMapper(serverTime), new app.enrollment.RenewRequestMapper(serverTime), new app.enrollment.PartyMembershipMapper(),
                            new app.enrollment.MemberLeaveMapper(serverTime));
                }, environmentDispatcherProvider),
                () -> new familymembers2.GetAuthenticatedUserCustomerInfo(familyMembersRepositoryProvider.get(), juniperSessionStoreProvider.get(), new familymembers2.GetAuthenticatedUser()),
                resourceHelperProvider, serverTimeHolderProvider, navigationManagerProvider, resourceHelperProvider, errorManagerProvider, errorMapperProvider));
        // One repository factory, shared by the group, vaccinations, per-group, certificate and
        // corona-recovering entries and by the appointment-setup and PelriTix eligibility
        // checkers. It is not a singleton, so sharing this factory object does not by itself share
        // one repository.
        Provider vaccinationsRepositoryProvider = new app.vaccines.VaccinationsRepositoryFactory(new app.di.VaccinesApiProvider(new app.di.RepositoryModule(), mobileRetrofitProvider),
                app.vaccines.mapping.FluVaccineEligibilityMapperProvider.INSTANCE, app.vaccines.mapping.CoronaVaccineEligibilityMapperProvider.INSTANCE,
                app.vaccines.mapping.MemberVaccinationsGroupMapperProvider.INSTANCE, app.vaccines.mapping.VaccinationsDetailsMapperProvider.INSTANCE);
        // These three factories take the repository factory as a provider and ask it when they
        // build a view model.
        map.put(vaccinations.group.VaccinationGroupViewModel.class, new vaccinations.group.VaccinationGroupViewModelFactory(errorManagerProvider, errorMapperProvider,
                vaccinationsRepositoryProvider));
        map.put(vaccinations.VaccinationsViewModel.class, new vaccinations.VaccinationsViewModelFactory(familyMembersRepositoryProvider, resourceHelperProvider,
                familyMembersColorsProvider, errorManagerProvider, errorMapperProvider, vaccinationsRepositoryProvider));
        map.put(vaccination.viewmodel.VaccinationsPerGroupViewModel.class, new vaccination.viewmodel.VaccinationsPerGroupViewModelFactory(errorManagerProvider, errorMapperProvider,
                vaccinationsRepositoryProvider, vaccination.mapper.EntityMapper::new));
        map.put(ui.vaccination.VaccinationCertificateViewModel.class, new ui.vaccination.VaccinationCertificateViewModelFactory(errorManagerProvider, errorMapperProvider,
                vaccinationsRepositoryProvider, () -> new app.common2.TempFileCache(application)));
        // The booking setup view model is built anew on each request, from appointments, members,
        // remarks, vaccine eligibility, bubbles, visit types, router content and feature toggles.
        map.put(app.appointments3.AppointmentSetupViewModel.class, () -> new app.appointments3.AppointmentSetupViewModel(resourceHelperProvider.get(),
                appointmentServiceProvider.get(), familyMembersRepositoryProvider.get(), new member.remarks.MemberRemarksFetcher(
                        (servertime.ServerTimeHolder) serverTimeHolderProvider.get(), familyMembersRepositoryProvider.get()),
                new app.appointments.tracking.CalendarLogPaths(), new app.vaccination.EligibilityChecker(
                        (app.vaccines.VaccinationsRepository) vaccinationsRepositoryProvider.get(),
                        (app.vaccines.mapping.CoronaVaccineIneligibilityChecker) app.vaccines.mapping.CoronaVaccineIneligibilityCheckerProvider.INSTANCE.get()),
                errorManagerProvider.get(), errorMapperProvider.get(), juniperSessionStoreProvider.get(),
                (app.bubbles3.BubblesDataHolder) bubblesDataHolderProvider.get(), new appointment.BubblesFinder(
                        (app.bubbles3.BubblesDataHolder) bubblesDataHolderProvider.get(), resourceHelperProvider.get()),
                new app.mapper.VisitTypeMapper(), routerContentStoreProvider.get(),
                (app.featuretoggles.FeatureToggleChecker) app.featuretoggles.CompositeFeatureTogglesProvider.FACTORY.get()));
        // The approval view model gets the shared appointment service and session store and its
        // own log paths and type validator.
        map.put(app.appointment.AppointmentViewModel.class, () -> new app.appointment.AppointmentViewModel(appointmentServiceProvider.get(),
                new familymembers2.GetAuthenticatedUser(), juniperSessionStoreProvider.get(), new app.appointments.tracking.ApprovalLogPaths(),
                new app.appointments.tracking.AppointmentTypeValidator(), errorManagerProvider.get(), errorMapperProvider.get(), resourceHelperProvider.get()));
        // Takes the appointment service as a provider, so its view models read the singleton.
        map.put(appointments.viewmodel.AppointmentsViewModel.class, new appointments.viewmodel.AppointmentsViewModelFactory(errorManagerProvider,
                errorMapperProvider, appointmentServiceProvider));
        map.put(appointments.visit.VisitTypeViewModel.class, () -> new appointments.visit.VisitTypeViewModel(resourceHelperProvider.get(),
                new visittype.model.VisitTypeUiMapper(resourceHelperProvider.get()), new app.appointments.tracking.CalendarLogPaths(),
                errorManagerProvider.get(), errorMapperProvider.get()));
        // The eligibility view model gets the shared session store and its own calendar log paths.
        map.put(app.eligibility.EligibilityViewModel.class, () -> new app.eligibility.EligibilityViewModel(errorManagerProvider.get(),
                errorMapperProvider.get(), juniperSessionStoreProvider.get(), new app.appointments.tracking.CalendarLogPaths()));
        map.put(recovery.CoronaRecoveringApprovalViewModel.class, () -> new recovery.CoronaRecoveringApprovalViewModel(errorManagerProvider.get(), errorMapperProvider.get(),
                (app.vaccines.VaccinationsRepository) vaccinationsRepositoryProvider.get(), new app.common2.TempFileCache(application)));
        // The availability check repository is built over RedOpeningApi for each view model.
        map.put(app.viewmodel2.ZaldaRoCheckViewModel.class, () -> new app.viewmodel2.ZaldaRoCheckViewModel(new lannerex.repository.ZaldaRoCheckAvailabilityRepository(
                (api.zaldaro.RedOpeningApi) new app.di.RedOpeningApiProvider(mobileRetrofitProvider).get()), resourceHelperProvider.get(),
                new familymembers2.GetAuthenticatedUser(), errorManagerProvider.get(), errorMapperProvider.get()));
        // The remarks fetcher lambda builds a new fetcher on each call over the shared server time
        // holder and repository.
        map.put(app.cyvira.BelnoDorViewModel.class, new app.cyvira.BelnoDorViewModelFactory(familyMembersRepositoryProvider, familyMembersColorsProvider,
                () -> new member.remarks.MemberRemarksFetcher((servertime.ServerTimeHolder) serverTimeHolderProvider.get(), familyMembersRepositoryProvider.get()),
                serverTimeHolderProvider, errorManagerProvider, errorMapperProvider));
        // Builds its own service bundle for each view model, the same construction as
        // bundleHolderProvider's bundle.
        map.put(cardorder.CardOrderViewModel.class, () -> new cardorder.CardOrderViewModel(errorManagerProvider.get(), errorMapperProvider.get(),
                (app.evrono.di.ServiceBundle) new app.evrono.di.ServiceBundleProvider(new app.di.BelnoDorApiProvider(mobileRetrofitProvider),
                        app.belnodor.CostBelnoDorValidatorProvider.INSTANCE, app.belnodor.OrderBelnoDorResponseValidatorProvider.INSTANCE).get()));
        // The authenticated-user objects and familyMembersInfo() are made per view model; the Tyto
        // repository is the shared one.
        map.put(transitiontotyto.viewmodel.TransitionToTytoWithFamilyViewModel.class, () -> new transitiontotyto.viewmodel.TransitionToTytoWithFamilyViewModel(
                errorManagerProvider.get(), errorMapperProvider.get(), resourceHelperProvider.get(), customerRepositoryProvider.get(),
                new bubbles2.BubblesTimeMessage((app.bubbles3.BubblesDataHolder) bubblesDataHolderProvider.get()), new familymembers2.GetAuthenticatedUser(),
                familyMembersInfo(), new bubbles2.RegisterAndRemoveTytoPatientsFromUserAccount(new familymembers2.GetAuthenticatedUser(),
                        new familymembers2.GetCustomerInfo(familyMembersRepositoryProvider.get()), customerRepositoryProvider.get())));
        // The bridge view model's bubbles time message reads the shared bubbles data holder.
        map.put(app.tyto.dialog.TytoBridgeActivityViewModel.class, () -> new app.tyto.dialog.TytoBridgeActivityViewModel(errorManagerProvider.get(),
                errorMapperProvider.get(), juniperSessionStoreProvider.get(), new familymembers2.GetAuthenticatedUser(), familyMembersInfo(),
                customerRepositoryProvider.get(), new bubbles2.BubblesTimeMessage((app.bubbles3.BubblesDataHolder) bubblesDataHolderProvider.get())));
        map.put(app.tyto.viewmodel.TytoActivityViewModel.class, new app.tyto.viewmodel.TytoActivityViewModelFactory(errorManagerProvider, errorMapperProvider,
                () -> new bubbles2.BubblesTimeMessage((app.bubbles3.BubblesDataHolder) bubblesDataHolderProvider.get()), resourceHelperProvider));
        map.put(app.family3.MemberColorViewModel.class, new app.family3.MemberColorViewModelFactory(errorManagerProvider, errorMapperProvider,
                resourceHelperProvider, familymembers2.GetAuthenticatedUser::new, familyMembersColorsProvider));
        // The update-details source is built on each request over MemberApi and ForgotPasswordApi
        // with the Android main-thread scheduler. this::familyMembersInfo lets the factory make
        // the use case when it needs it.
        map.put(app.family3.TytoEmailConfirmationViewModel.class, new app.family3.FamilyMembersViewModelFactory(errorManagerProvider, errorMapperProvider,
                customerRepositoryProvider, () -> new app.updatedetails.UpdateDetailsRemoteDataSource(new app.updatedetails.UpdateDetailsDataSources(
                        (app.api.password.MemberApi) new app.di.MemberApiFactory(mobileRetrofitProvider).get(),
                        (app.api.password.ForgotPasswordApi) new app.di.ForgotPasswordApiFactory(mobileRetrofitProvider).get(),
                        io.reactivex.android.schedulers.AndroidSchedulers.mainThread())), familymembers2.GetAuthenticatedUser::new, this::familyMembersInfo,
                () -> new familymembers2.GetAuthenticatedUserCustomerInfo(familyMembersRepositoryProvider.get(), juniperSessionStoreProvider.get(),
                        new familymembers2.GetAuthenticatedUser()), app.validation3.EmailValidator::new));
        // The full-info use case is built in a lambda, so each view model gets its own over the
        // shared repository and colors.
        map.put(app.family3.FamilyMembersViewModel.class, new app.family3.FamilyMembersViewModelFactory2(errorManagerProvider, errorMapperProvider,
                customerRepositoryProvider, familymembers2.GetAuthenticatedUser::new, () -> new familymembers2.FamilyMemberFullInfoUseCase(
                        new familymembers2.GetAuthenticatedUserFamilyMemberFullInfo(new familymembers2.GetCustomerInfo(familyMembersRepositoryProvider.get()),
                                familyMembersInfo()), resourceHelperProvider.get(), familyMembersColorsProvider.get()), mappers.FullMemberListMapper::new));
        map.put(app.family3.LoadingViewModel.class, () -> new app.family3.LoadingViewModel(errorManagerProvider.get(), errorMapperProvider.get(),
                new familymembers2.GetAuthenticatedUser()));
        // The pharmacy repository chain over ExternalTokenService is built for each view model.
        map.put(app.family3.PharmacyViewModel.class, () -> new app.family3.PharmacyViewModel(errorManagerProvider.get(), errorMapperProvider.get(),
                new app.pharmacy2.PharmacyRepositoryImpl(new app.solvirio.SolviRioHolder(new app.brabelix.SolviRioServiceHolder(
                        mobileRetrofitProvider.get().create(app.api2.ExternalTokenService.class)))), new familymembers2.GetAuthenticatedUser()));
        // Reads the toggles factory's get when each view model is made.
        map.put(app.insurance.ElmeTixViewModel.class, () -> new app.insurance.ElmeTixViewModel(errorManagerProvider.get(), errorMapperProvider.get(),
                new app.repository.LocalDataSourceHolder(new app.mapping2.ServiceMapperHolder(mobileRetrofitProvider.get().create(elmetix.ElmeTixApi.class),
                        new mappers.LabMapper())), featureTogglesProvider.get()));
        // The notes factory gets the shared router content store, so notes read the same content
        // the router screens fetched.
        map.put(notes.NotesViewModel.class, new notes.NotesViewModelFactory(errorManagerProvider, errorMapperProvider, routerContentStoreProvider,
                torteza.ContentAnswerMapper::new, resourceHelperProvider, () -> new sections.SectionFactory(resourceHelperProvider.get()), phone.PhoneUtil::new));
        // Shares the router content store with the notes view models.
        map.put(doctor.request.router.DoctorRequestRouterContentViewModel.class, () -> new doctor.request.router.DoctorRequestRouterContentViewModel(
                errorManagerProvider.get(), errorMapperProvider.get(), routerContentStoreProvider.get(), new phone.PhoneUtil()));
        // The member selection view model reads PriteRixApi through a repository made for it.
        map.put(priterix.viewmodel.coroutines.MemberSelectionViewModel.class, () -> new priterix.viewmodel.coroutines.MemberSelectionViewModel(
                errorManagerProvider.get(), errorMapperProvider.get(), new familymembers2.GetAuthenticatedUser(), familyMembersInfo(),
                new app.digitalcards.PriteRixRepository(mobileRetrofitProvider.get().create(api.digitalcards.PriteRixApi.class), new app.uri.UriMapper())));
        // Takes the vault repository singleton and builds a new file cache and encrypted file
        // creator for each view model.
        map.put(app.filevault2.FileVaultViewModel.class, new app.filevault2.FileVaultViewModelFactory(errorManagerProvider, errorMapperProvider,
                fileVaultRepositoryProvider, app.mapping.FileListMapper::new, () -> new app.common2.TempFileCache(application),
                () -> new app.crypto.EncryptedFileCreator(application)));
        // The search form's repository is made with addressDataSource(), so creating this view
        // model can open the addresses database if no sign-in has. The doctor details entry below
        // passes null addresses instead.
        map.put(app.search.state.SearchDoctorViewModel.class, new app.search.state.SearchDoctorViewModelFactory(errorManagerProvider, errorMapperProvider,
                resourceHelperProvider, juniperSessionStoreProvider, () -> doctorRepository(addressDataSource()),
                familyMembersRepositoryProvider, familyMembersColorsProvider, () -> new doctor.mapping.DoctorDetailsMapper(resourceHelperProvider.get()),
                () -> new doctor.mapping.DoctorMapper(resourceHelperProvider.get()), app.concealment.ConcealmentValidator::new));
        // The result mapper factory takes the resource helper as a provider.
        map.put(app.doctorsearch2.DoctorSearchViewModel.class, (Provider) new app.doctorsearch2.DoctorSearchViewModelFactory(errorManagerProvider,
                errorMapperProvider, new app.doctorsearch.DoctorSearchResultMapperFactory(resourceHelperProvider)));
        map.put(app.doctordetails3.DoctorDetailsViewModel.class, new app.doctordetails3.DoctorDetailsViewModelFactory(errorManagerProvider,
                errorMapperProvider, () -> doctorRepository(null),
                () -> new providermapping.ProviderMapper(resourceHelperProvider.get()),
                () -> new appointment.provider.ProviderDetailsRepository(appointmentServiceProvider.get(), new providerdetails.ProviderDetailsMapper())));
        // Both holders are singletons, so every char-count view model shares the one text input
        // holder and coordinator.
        map.put(viewmodel.CharCountViewModel.class, () -> new viewmodel.CharCountViewModel(textInputHolderProvider.get(), coordinatorHolderProvider.get()));
        // The English report view model gets a new service holder over EnglishReportService and a
        // new file cache.
        map.put(appointments.englishreport.EnglishReportViewModel.class, () -> new appointments.englishreport.EnglishReportViewModel(
                new api.ApiHolder(new app.logging2.LogItemHolder(mobileRetrofitProvider.get().create(app.api3.EnglishReportService.class))),
                new app.common2.TempFileCache(application), familyMembersColorsProvider.get(), resourceHelperProvider.get(),
                new familymembers2.GetAuthenticatedUser(), new familymembers2.GetCustomerInfo(familyMembersRepositoryProvider.get()),
                errorManagerProvider.get(), errorMapperProvider.get()));
        // Like the other update-details users, it gets a new remote source and customer-info use
        // case on each call.
        map.put(appointments.englishreport.ContactDetailsViewModel.class, new appointments.englishreport.ContactDetailsViewModelFactory(
                errorManagerProvider, errorMapperProvider, () -> new app.updatedetails.UpdateDetailsRemoteDataSource(new app.updatedetails.UpdateDetailsDataSources(
                        (app.api.password.MemberApi) new app.di.MemberApiFactory(mobileRetrofitProvider).get(),
                        (app.api.password.ForgotPasswordApi) new app.di.ForgotPasswordApiFactory(mobileRetrofitProvider).get(),
                        io.reactivex.android.schedulers.AndroidSchedulers.mainThread())),
                () -> new familymembers2.GetAuthenticatedUserCustomerInfo(familyMembersRepositoryProvider.get(), juniperSessionStoreProvider.get(),
                        new familymembers2.GetAuthenticatedUser()), resourceHelperProvider));
        // The server time holder singleton is cast and passed four times; each cast yields the
        // same object.
        map.put(app.customer2.MyDocumentsViewModel.class, () -> new app.customer2.MyDocumentsViewModel(errorManagerProvider.get(), errorMapperProvider.get(),
                new repository.DocumentRepository(new app.mydocuments2.MyDocumentsRepository(mobileRetrofitProvider.get().create(mydocuments.api.MyDocumentsApi.class),
                        new tutorials.TutorialsMapper(resourceHelperProvider.get()), new tutorials.ApprovalsMapper(),
                        new tutorials.ReferralsMapper((servertime.ServerTimeHolder) serverTimeHolderProvider.get()), (servertime.ServerTimeHolder) serverTimeHolderProvider.get()),
                        (servertime.ServerTimeHolder) serverTimeHolderProvider.get()),
                (servertime.ServerTimeHolder) serverTimeHolderProvider.get(), juniperSessionStoreProvider.get()));
        map.put(app.customer2.ProfileViewModel.class, new app.customer2.ProfileViewModelFactory(errorManagerProvider, errorMapperProvider,
                resourceHelperProvider, familyMembersRepositoryProvider, familyMembersColorsProvider));
        // The member list source is a lambda: each fetch creates a SummonService from the main
        // Retrofit and maps the members with EvroNoMapper.
        map.put(app.galdebex.EvroNoViewModel.class, new app.galdebex.EvroNoViewModelFactory(errorManagerProvider, errorMapperProvider,
                familyMembersRepositoryProvider, resourceHelperProvider, familyMembersColorsProvider, juniperSessionStoreProvider,
                () -> (app.members.MemberListSource) (memberIdCode, memberId) -> mobileRetrofitProvider.get().create(app.summon.SummonService.class)
                        .fetchMembers(memberIdCode, memberId).map(new app.fentetix.EvroNoMapper()), app.evrono.EvroNoMapperProvider.INSTANCE,
                app.concealment.ConcealmentValidator::new));
        // Both change-doctor entries use the repository singleton through
        // AppointmentMessageBuilderProvider.
        map.put(app.galdebex.ChangeDoctorViewModel.class, new app.galdebex.ChangeDoctorViewModelFactory(
                new app.appointments2.AppointmentMessageBuilderProvider(changeDoctorRepositoryProvider, resourceHelperProvider), errorManagerProvider, errorMapperProvider));
        map.put(app.doctorrequest.ViewDoctorRequestDetailsViewModel.class, () -> new app.doctorrequest.ViewDoctorRequestDetailsViewModel(
                familyMembersRepositoryProvider.get(), requestDetailsFetcher(), familyMembersColorsProvider.get(), errorManagerProvider.get(), errorMapperProvider.get()));
        // The chat factory's token provider builds its own Retrofit from the app.doctor5 service
        // module, over a client built straight from clientBuilder(), which adds only the endpoint
        // rewrite. Each call of this lambda builds a new Retrofit and client.
        map.put(galmelio.DoctorRequestChatViewModel.class, new galmelio.ViewModelFactory(errorManagerProvider, errorMapperProvider, deepLinkHandlerProvider,
                () -> new di.ChatTokenProvider(((retrofit2.Retrofit) new app.doctor5.RetrofitFactory(new app.doctor5.ServiceModule(),
                        new app.doctor5.BaseUrlFactory(new app.doctor5.ServiceModule()), gsonProvider, () -> clientBuilder().build()).get())
                        .create(chat.api.ChatTicketApi.class)), familymembers2.GetAuthenticatedUser::new));
        // The obligation info gets DoctorRequestApi over the main Retrofit and the shared router
        // content store.
        map.put(obligation.ObligationInfo.class, () -> new obligation.ObligationInfo(errorManagerProvider.get(), errorMapperProvider.get(),
                routerContentStoreProvider.get(), (app.doctorrequest.api.DoctorRequestApi) new app.di.LabServiceFactory(mobileRetrofitProvider).get(),
                familyMembersRepositoryProvider.get()));
        // Takes the change-doctor repository singleton both directly and through the message
        // builder provider.
        map.put(app.changedoctor.ChangeDoctorViewModel.class, new app.changedoctor.ChangeDoctorViewModelFactory(errorManagerProvider, errorMapperProvider,
                resourceHelperProvider, familyMembersRepositoryProvider, familyMembersColorsProvider, changeDoctorRepositoryProvider,
                () -> new app.provider.mapping.ProviderMapper(resourceHelperProvider.get()),
                new app.appointments2.AppointmentMessageBuilderProvider(changeDoctorRepositoryProvider, resourceHelperProvider)));
        // The security card view model gets its dialog counters over the shared SharedPreferences,
        // the vault repository, push settings, the session and CardApi.
        map.put(app.security.CardViewModel.class, new app.security.CardViewModel_Factory(errorManagerProvider, errorMapperProvider,
                new security.dialog.SecurityDialogDataSourcesFactory(() -> new security.dialog.SecurityDialogCountDataSource(sharedPreferencesProvider.get()),
                        () -> new security.dialog.LastMemberIdDataSource(sharedPreferencesProvider.get())),
                fileVaultRepositoryProvider, this::pushSettingsPresenter,
                juniperSessionStoreProvider, sharedPreferencesProvider, familymembers2.GetAuthenticatedUser::new,
                () -> new familymembers2.AuthenticatedUserConsumer(new familymembers2.GetAuthenticatedUser()),
                () -> new app.security.CardRepository(mobileRetrofitProvider.get().create(app.security.CardApi.class),
                        new familymembers2.GetAuthenticatedUser())));
        // A new preferences repository on each get; the settings repository lambda and the visit
        // summary factory each call it.
        Provider<app.preferences.PreferencesRepository> preferencesRepositoryProvider =
                () -> new app.preferences.PreferencesRepository(new app.common2.PreferencesHelper(application));
        // Not put in the map itself; the entry below calls it and then sets two more fields.
        Provider<?> visitSummaryViewModelFactory = new app.visitsummary2.VisitSummaryViewModel_Factory(
                () -> new app.member3.MemberRepositoryImpl(new app.membership.MembershipServiceImpl(
                        mobileRetrofitProvider.get().create(approvals.ApprovalApi.class))),
                () -> new app.documents.DocumentRepository(new app.servicerequest2.DocumentApiImpl(
                        mobileRetrofitProvider.get().create(app.api.DocumentApi.class)), new app.common2.TempFileCache(application)),
                () -> new settings.SettingsRepository(preferencesRepositoryProvider.get()),
                () -> new visitsummarydata.VisitSummaryRepository(mobileRetrofitProvider.get().create(visitsummarydata.VisitSummaryService.class),
                        new app.servicerequest2.DocumentApiImpl(mobileRetrofitProvider.get().create(app.api.DocumentApi.class)),
                        new app.common2.TempFileCache(application)),
                app.featuretoggles.RemoteFeatureToggles::new, errorManagerProvider, errorMapperProvider, preferencesRepositoryProvider,
                appointmentServiceProvider);
        // The mapper and the language field are set after the factory builds the view model and
        // before it is returned. The second field takes the shared server time holder.
        map.put(app.visitsummary2.VisitSummaryViewModel.class, () -> {
            app.visitsummary2.VisitSummaryViewModel viewModel = (app.visitsummary2.VisitSummaryViewModel) visitSummaryViewModelFactory.get();
            viewModel.visitSummaryMapper = (app.visitsummary.VisitSummaryMapper) new app.visitsummary.VisitSummaryMapperProvider(resourceHelperProvider, serverTimeHolderProvider).get();
            viewModel.languageProvider = (servertime.ServerTimeHolder) serverTimeHolderProvider.get();
            return viewModel;
        });
        map.put(app.appointments.viewmodel.CustomerProfileViewModel.class, () -> new app.appointments.viewmodel.CustomerProfileViewModel(errorManagerProvider.get(), errorMapperProvider.get(),
                resourceHelperProvider.get(), familyMembersRepositoryProvider.get(), familyMembersColorsProvider.get(), new familymembers2.GetAuthenticatedUser()));
        map.put(app.appointments.viewmodel.AddFilesViewModel.class, () -> new app.appointments.viewmodel.AddFilesViewModel(errorManagerProvider.get(),
                errorMapperProvider.get(), appointmentServiceProvider.get(), serviceRequestModel(), new app.params.UriProvider(application), resourceHelperProvider.get()));
        // The eligibility checker is built in a lambda over the shared vaccinations repository
        // factory.
        map.put(app.pelritix.PelriTixViewModel.class, new app.pelritix.PelriTixViewModelFactory(juniperSessionStoreProvider, params.NavigationFactory::new,
                errorManagerProvider, errorMapperProvider, () -> new app.vaccination.EligibilityChecker((app.vaccines.VaccinationsRepository) vaccinationsRepositoryProvider.get(),
                        (app.vaccines.mapping.CoronaVaccineIneligibilityChecker) app.vaccines.mapping.CoronaVaccineIneligibilityCheckerProvider.INSTANCE.get()),
                new appointment.BubblesFinderProvider(bubblesDataHolderProvider, resourceHelperProvider)));
        // The video category service and its mapper are built over the main Retrofit and the
        // shared server time.
        map.put(app.session2.SessionViewModel.class, (Provider) new app.session2.SessionViewModelFactory(errorManagerProvider, errorMapperProvider,
                (Provider) new app.datasource.DataSourceHolderFactory(new servicedata.ServiceWithMapperFactory(
                        (Provider) new app.di.VideoCategoryApiProvider(new app.di.RepositoryModule(), mobileRetrofitProvider),
                        () -> new dalveren.VideoAppointmentMapper((servertime.ServerTimeHolder) serverTimeHolderProvider.get()))),
                resourceHelperProvider));
        // The same provider as mainActivityViewModelProvider, so the factory's home view model
        // also gets its orchestrator and app-link use case.
        map.put(app.main.MainActivityViewModel.class, (Provider) mainActivityViewModelProvider);
        // this::pushSettingsPresenter and the subsidiary lambda let the factory build a new push
        // presenter and subsidiary model when it needs them.
        map.put(app.screens.RegistrationViewModel.class, new app.screens.RegistrationViewModelFactory(
                () -> new app.settings.data.SettingsLocalDataSource(application, resourceHelperProvider.get()), errorManagerProvider,
                errorMapperProvider, this::pushSettingsPresenter, () -> new app.subsidiary.SubsidiaryViewModel(new app.member3.MemberRepositoryImpl(
                        new app.membership.MembershipServiceImpl(mobileRetrofitProvider.get().create(approvals.ApprovalApi.class))),
                        new familymembers2.GetAuthenticatedUser(), new subsidiary.DateChecker())));
        map.put(app.screens.ProfileViewModel.class, new app.screens.ProfileViewModelFactory(familyMembersRepositoryProvider,
                familyMembersColorsProvider, errorManagerProvider, errorMapperProvider));
        // A new DrawerController through its constructor on each request.
        map.put(drawer.DrawerController.class, drawer.DrawerController::new);
        map.put(app.refund2.FamilyMemberViewModel.class, new app.refund2.FamilyMemberViewModel_Factory(errorManagerProvider, errorMapperProvider,
                resourceHelperProvider, familyMembersRepositoryProvider, familyMembersColorsProvider, familymembers2.GetAuthenticatedUser::new,
                () -> new familymembers2.GetCustomerInfo(familyMembersRepositoryProvider.get())));
        // Takes the coordinator holder singleton, which links it to the other obligation screens'
        // view models.
        map.put(app.obligation.ui3.ObligationDateAndPlaceViewModel.class, (Provider) new app.obligation.ui3.EditViewModelFactory(errorManagerProvider, errorMapperProvider,
                coordinatorHolderProvider, familyMembersRepositoryProvider, familyMembersColorsProvider, resourceHelperProvider, juniperSessionStoreProvider));
        // Reads mobilityAccessories from the configuration manager when each view model is made.
        map.put(app.prilevex.PrileVexViewModel.class, () -> new app.prilevex.PrileVexViewModel(errorManagerProvider.get(), errorMapperProvider.get(),
                coordinatorHolderProvider.get(), configurationManagerProvider.get().mobilityAccessories, new phone.PhoneUtil()));
        // The holder lambda calls obligationsDataSource(), so each holder it builds gets a new
        // data source.
        map.put(app.obligation.treatment.TreatmentCodeSelectionViewModel.class, new app.obligation.treatment.TreatmentCodeSelectionViewModelFactory(errorManagerProvider,
                errorMapperProvider, coordinatorHolderProvider, () -> new app.obligations.ObligationsHolder(obligationsDataSource()), resourceHelperProvider));
        // serviceRequestModel() gives each view model a model with its own new file cache.
        map.put(app.prilevex.ServiceRequestViewModel.class, () -> new app.prilevex.ServiceRequestViewModel(errorManagerProvider.get(), errorMapperProvider.get(),
                serviceRequestModel(), new app.requests2.UploadFileEntityMapper(), new phone.PhoneUtil(), resourceHelperProvider.get(),
                coordinatorHolderProvider.get()));
        map.put(app.obligation.adddetails.ObligationAddDetailsViewModel.class, new app.obligation.adddetails.ViewModelFactory(errorManagerProvider,
                errorMapperProvider, coordinatorHolderProvider, resourceHelperProvider, this::serviceRequestModel, app.requests2.UploadFileEntityMapper::new,
                juniperSessionStoreProvider, familymembers2.GetAuthenticatedUser::new, app.requests2.ObligationDetailsMapper::new, phone.PhoneUtil::new));
        // Passes this::obligationsDataSource, so the factory decides when a new data source is
        // built.
        map.put(app.obligation.DateAndPlaceViewModel.class, new app.obligation.DateAndPlaceViewModelFactory(coordinatorHolderProvider,
                this::obligationsDataSource, resourceHelperProvider, errorManagerProvider, errorMapperProvider));
        // The referral view model shares the coordinator holder with the other obligation view
        // models and gets a new obligations data source.
        map.put(melrotix.ReferralViewModel.class, () -> new melrotix.ReferralViewModel(errorManagerProvider.get(), errorMapperProvider.get(), coordinatorHolderProvider.get(),
                juniperSessionStoreProvider.get(), obligationsDataSource(), new app.selection.LabelStrings(resourceHelperProvider.get()), new app.selection.PairLabelFormatter()));
        map.put(app.obligation.ui3.AppointmentEditViewModel.class, () -> new app.obligation.ui3.AppointmentEditViewModel(errorManagerProvider.get(), errorMapperProvider.get(),
                obligationsDataSource(), familyMembersRepositoryProvider.get(), familyMembersColorsProvider.get(), resourceHelperProvider.get(),
                new app.obligations.mapper.PreferredEditInstitutesMapper()));
        // this::refundTopicRepository returns the component's one refund repository, which the
        // refund presenter factory also uses.
        map.put(app.refund2.RefundRequestViewModel.class, new app.refund2.RefundRequestViewModel_Factory(errorManagerProvider, errorMapperProvider,
                this::refundTopicRepository, familymembers2.GetAuthenticatedUser::new, resourceHelperProvider, app.refundrequest2.TopicSorter::new));
        // A new MenuManager on each get. The detail factory's menu host and menu builder each get
        // their own, both over the shared dynamic items store.
        Provider<app.menu4.MenuManager> menuManager = () -> new app.menu4.MenuManager(application, new app.menu4.MenuSource(),
                new app.menu4.MenuTreeMapper(), dynamicItemsStoreProvider.get());
        // The detail factory gets this::couchbaseManager, so it reaches the one manager only when
        // it asks for it.
        map.put(app.detail2.DetailViewModel.class, new app.detail2.DetailViewModelFactory(() -> new app.menu4.MenuHost(menuManager.get()),
                () -> new app.menu4.MenuBuilder(menuManager.get(), juniperSessionStoreProvider.get()), resourceHelperProvider, this::couchbaseManager,
                errorManagerProvider, errorMapperProvider, juniperSessionStoreProvider, eligibility.EligibilityChecker::new, app.home.ui.TrackingHelper::new,
                app.timeline2.ToggleState::new, logoutManagerProvider, () -> new ui.appbar.disclaimer.DisclaimerResources(resourceHelperProvider.get()),
                () -> new app.subsidiary.SubsidiaryViewModel(new app.member3.MemberRepositoryImpl(new app.membership.MembershipServiceImpl(
                        mobileRetrofitProvider.get().create(approvals.ApprovalApi.class))), new familymembers2.GetAuthenticatedUser(), new subsidiary.DateChecker()),
                familymembers2.GetAuthenticatedUser::new));
        // The tracking event names start from an empty map.
        map.put(app.labs.api.LabResultsViewModel.class, (Provider) new app.labs.api.LabResultsViewModelFactory(familyMembersRepositoryProvider,
                familyMembersColorsProvider, () -> new landevex.LandeVexHandler(new landevex.TrackingEventNames(java.util.Collections.emptyMap())),
                errorManagerProvider, errorMapperProvider));
        // otpController() builds a new controller, with new OTP dependencies and login helper, for
        // each pin-code view model.
        map.put(app.otp.pincode.viewmodel.PinCodeViewModel.class, () -> new app.otp.pincode.viewmodel.PinCodeViewModel(errorManagerProvider.get(),
                errorMapperProvider.get(), otpController()));
        // Screens asking for a class not added above get nothing from this map.
        return map;
    }

    /** Push opt-in for the settings and security screens. */
    private app.push.PushSettingsPresenter pushSettingsPresenter() {
        // A new presenter on each call, with its own customer repository over MemberPushApi and
        // its own popup preferences.
        return new app.push.PushSettingsPresenter(new pushrepository.CustomerRepository(
                new push.PushRequestFactory(mobileRetrofitProvider.get().create(member.push.api.MemberPushApi.class),
                        new registration.status.RegistrationStatusMapper()),
                new app.popup.PopupPreferences(new app.common2.PreferencesHelper(application))),
                new familymembers2.GetAuthenticatedUser(), new app.documents2.NotificationPermissionChecker(application),
                new app.providers3.StringSupplier());
    }

    /** The signed-in user's family members, as the screens' use cases read them. */
    private familymembers2.GetAuthenticatedUserFamilyMembersInfo familyMembersInfo() {
        // A new use case on each call, over the shared repository and session store.
        return new familymembers2.GetAuthenticatedUserFamilyMembersInfo(familyMembersRepositoryProvider.get(), juniperSessionStoreProvider.get());
    }

    /**
     * One injector a screen class; a class that is not listed keeps its fields as they are.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
        // Built once, for the injector. Each entry's provider returns the same factory, and that
        // factory's injector runs at every injection of a screen of the key's class.
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
        // Entries that name an inject method run that method with the screen; injectorFactory
        // wraps it into the provider-of-factory shape the dispatcher expects.
        map.put(SplashActivity.class, injectorFactory(this::injectSplashActivity));
        // MainActivity's injection gives it a new drawer navigator and a new banner factory over
        // shared singletons.
        map.put(MainActivity.class, injectorFactory(this::injectMainActivity));
        map.put(com.renletix.obnetec.ui.timeline.views.TimelineActivity.class, injectorFactory(this::injectTimelineActivity));
        map.put(app.timeline4.TimelineFragment.class, injectorFactory(this::injectTimelineFragment));
        map.put(com.renletix.obnetec.ui.labresults.newsdk.LabResultsHostActivity.class, injectorFactory(this::injectLabResultsHostActivity));
        map.put(ObnetecFutureAppointmentBridgeActivity.class, injectorFactory(this::injectObnetecFutureAppointmentBridgeActivity));
        map.put(SubsidiaryFutureAppointmentsActivity.class, injectorFactory(this::injectSubsidiaryFutureAppointmentsActivity));
        // Lambdas like this one fill the screen's fields at each injection. Each get inside reads
        // the provider at that moment.
        map.put(app.appointments.future.SubsidiaryFutureAppointmentsFragment.class, injectorFactory(
                (app.appointments.future.SubsidiaryFutureAppointmentsFragment instance) -> {
                    // The factory is the shared one, so this fragment's view models come from
                    // viewModels().
                    instance.setViewModelFactory(viewModelFactoryProvider.get());
                    instance.setNavigationManager(navigationManagerProvider.get());
                    // A new dialog helper over the message dialog factory that
                    // MessageDialogFactoryProvider supplies.
                    instance.setProminentDisclosureHelper(new app.dialogs.GenericDialogHelper((app.dialog.MessageDialogFactory) MessageDialogFactoryProvider.instance.get()));
                    instance.setCalendarAppointmentTitleProvider(new app.calendar.AppointmentTitleFormatter(resourceHelperProvider.get()));
                }));
        map.put(AppointmentBridgeActivity.class, injectorFactory(this::injectAppointmentBridgeActivity));
        map.put(com.renletix.obnetec.ui.appointments.future.ObnetecFutureAppointmentActivity.class, injectorFactory(
                (com.renletix.obnetec.ui.appointments.future.ObnetecFutureAppointmentActivity instance) -> {
                    // Activity injections that begin with injectBaseActivity give the screen the
                    // shared interaction dispatcher, environment dispatcher and text controller
                    // before its own fields.
                    injectBaseActivity(instance);
                    instance.appointmentRepository = familyMembersRepositoryProvider.get();
                    instance.analyticsManager = familyMembersColorsProvider.get();
                    // The activity passes this same injector on to its fragments.
                    instance.fragmentInjector = fragmentInjector();
                    instance.viewModelFactory = (ViewModelFactory) viewModelFactoryProvider.get();
                    // A new error dialog presenter for this activity alone.
                    instance.appNavigator = errorDialogPresenter();
                }));
        map.put(app.appointment.observers.FutureAppointmentFragment.class, injectorFactory(this::injectFutureAppointmentFragment));
        map.put(com.renletix.obnetec.ui.appointmentsmvvm.ObnetecAppointmentActivityMvvm.class, injectorFactory(
                (com.renletix.obnetec.ui.appointmentsmvvm.ObnetecAppointmentActivityMvvm instance) -> {
                    injectBaseActivity(instance);
                    instance.fragmentInjector = fragmentInjector();
                    // The navigator is built over the activity being injected.
                    instance.appointmentApi = new app.appointments3.EligibilityFragmentNavigator(instance);
                    instance.sessionManager = navigationManagerProvider.get();
                    instance.dialogFactory = errorManagerProvider.get();
                    instance.resourceProvider = errorDialogPresenter();
                    // The summary fragment factory wraps the shared view model factory in two
                    // holders.
                    instance.featureFlags = new appointment.factory.SummaryFragmentFactory(new app.appointments3.ViewModelFactoryHolder(
                            viewModelFactoryProvider.get()), new app.appointment.FactoryHolder(viewModelFactoryProvider.get()));
                    instance.viewModelFactory = (ViewModelFactory) viewModelFactoryProvider.get();
                }));
        map.put(com.renletix.obnetec.ui.flutter.switch_it.filters.FlutterBelvoLorFiltersActivity.class, injectorFactory(
                (com.renletix.obnetec.ui.flutter.switch_it.filters.FlutterBelvoLorFiltersActivity instance) -> {
                    // injectFlutterActivity also runs injectBaseActivity and sets the engine
                    // provider, the channel factory, the view model factory and the error
                    // presenter before these extra fields.
                    injectFlutterActivity(instance);
                    instance.setDispatchingAndroidInjector(fragmentInjector());
                    instance.setDependency(navigationManagerProvider.get());
                    instance.setBelvoLorChannelHandler(new app.bubbles.BubblesMessageHandler());
                    // New handlers and a new dialog builder for each filters screen.
                    instance.setTracker(new bubbles.MessageDialogBuilder());
                    instance.setGson((com.google.gson.Gson) gsonProvider.get());
                }));
        map.put(com.renletix.obnetec.ui.flutter.switch_it.results.FlutterBelvoLorResultsActivity.class, injectorFactory(
                (com.renletix.obnetec.ui.flutter.switch_it.results.FlutterBelvoLorResultsActivity instance) -> {
                    // The results screen gets the same Flutter setup as the filters screen, with
                    // its own state handler.
                    injectFlutterActivity(instance);
                    instance.setDispatchingAndroidInjector(fragmentInjector());
                    instance.setBelvoLorChannelHandler(new app.bubbles.BubblesMessageHandler());
                    instance.setNavigationManager(navigationManagerProvider.get());
                    instance.setStateHandler(new state.StateHandler(new app.mapper.VisitTypeMapper()));
                }));
        // Fragments given only the factory get all their view models through viewModels().
        map.put(appointments.eligibility.EligibilityFragment.class, injectorFactory((appointments.eligibility.EligibilityFragment instance) ->
                instance.viewModelFactory = (ViewModelFactory) viewModelFactoryProvider.get()));
        map.put(app.appointments.visittype.AppointmentVisitTypeFragment.class, injectorFactory(
                (app.appointments.visittype.AppointmentVisitTypeFragment instance) -> instance.viewModelFactory = (ViewModelFactory) viewModelFactoryProvider.get()));
        // The choice fragment gets new calendar log paths and the shared error manager.
        map.put(appointments.galsalin.ui.GalsalinChoiceSelectionFragment.class, injectorFactory((appointments.galsalin.ui.GalsalinChoiceSelectionFragment instance) -> {
            instance.appointmentRepository = new app.appointments.tracking.CalendarLogPaths();
            instance.viewModelFactory = (ViewModelFactory) viewModelFactoryProvider.get();
            instance.errorManager = errorManagerProvider.get();
            instance.errorMapper = errorMapperProvider.get();
        }));
        // This fragment's fields are filled from the shared factory, a new error mapper, the
        // resource helper, new log paths and the shared error manager.
        map.put(galsalin.GalsalinFieldContentFragment.class, injectorFactory((galsalin.GalsalinFieldContentFragment instance) -> {
            instance.navigator = (ViewModelFactory) viewModelFactoryProvider.get();
            instance.errorHelper = errorMapperProvider.get();
            instance.viewModelFactory = resourceHelperProvider.get();
            instance.nextDialogStepProvider = new app.appointments.tracking.CalendarLogPaths();
            instance.logger = errorManagerProvider.get();
        }));
        // appointmentFilesViewModel() builds a new files view model for this fragment.
        map.put(appointment.summary.AppointmentSummaryFragment2.class, injectorFactory((appointment.summary.AppointmentSummaryFragment2 instance) -> {
            instance.errorMapper = errorMapperProvider.get();
            instance.resourceHelper = resourceHelperProvider.get();
            instance.permissionViewModel = appointmentFilesViewModel();
            instance.errorManager = errorManagerProvider.get();
            instance.biLogger = new app.appointments.tracking.SuccessLogPaths();
            instance.dialogFactory = new app.dialogs.GenericDialogHelper((app.dialog.MessageDialogFactory) MessageDialogFactoryProvider.instance.get());
        }));
        // galsalinRepository() builds a new guided-booking repository for this fragment.
        map.put(app.appointment.ui.AppointmentFragment.class, injectorFactory((app.appointment.ui.AppointmentFragment instance) -> {
            instance.router = galsalinRepository();
            instance.stringProvider = appointmentServiceProvider.get();
            instance.errorHandler = resourceHelperProvider.get();
            instance.configProvider = errorManagerProvider.get();
            instance.resourceProvider = errorMapperProvider.get();
            instance.analyticsTracker = new app.appointments.tracking.CalendarLogPaths();
            instance.dateFormatter = new familymembers2.GetAuthenticatedUser();
            instance.appointmentMapper = juniperSessionStoreProvider.get();
            // The same session manager the delegate in the constructor resolved to.
            instance.sessionManager = sessionManagerProvider.get();
            instance.patientProvider = (app.featuretoggles.FeatureToggleChecker) app.featuretoggles.CompositeFeatureTogglesProvider.FACTORY.get();
        }));
        // The summary fragment gets a new push presenter, a new files view model and a new Belvo
        // Lor data holder over BelvoLorApi at each injection.
        map.put(com.renletix.obnetec.ui.appointmentsmvvm.summary.view.AppointmentSummaryFragment.class, injectorFactory(
                (com.renletix.obnetec.ui.appointmentsmvvm.summary.view.AppointmentSummaryFragment instance) -> {
                    instance.appointmentsSuccessLogHelper = new app.appointments.tracking.SuccessLogPaths();
                    instance.errorManager = errorManagerProvider.get();
                    instance.appointmentRepository = appointmentServiceProvider.get();
                    instance.errorMapper = errorMapperProvider.get();
                    instance.featureToggles = (app.featuretoggles.FeatureToggleChecker) app.featuretoggles.CompositeFeatureTogglesProvider.FACTORY.get();
                    instance.getAuthenticatedUser = new familymembers2.GetAuthenticatedUser();
                    // pushSettingsPresenter() makes a new presenter for each injection.
                    instance.pushNotificationRegistrationViewModel = pushSettingsPresenter();
                    instance.videoPhoneAppointmentHelper = new app.appointments.tracking.AppointmentTypeValidator();
                    instance.popup = new app.office.popup.OfficePopupPresenter();
                    instance.navigationManager = navigationManagerProvider.get();
                    instance.appointmentsFileIndicationProvider = appointmentFilesViewModel();
                    instance.serverTimeHolder = (servertime.ServerTimeHolder) serverTimeHolderProvider.get();
                    instance.belvoLorRepository = new app.datasources.DataSourceHolder(new app.appointment7.AppointmentNumberMapper(
                            mobileRetrofitProvider.get().create(app.belvolor.BelvoLorApi.class), new belvolor.MatchedAppointmentCounter()));
                    instance.belvoLorDialogMessageProvider = new bubbles.MessageFinder((app.bubbles3.BubblesDataHolder) bubblesDataHolderProvider.get());
                    instance.belvoLorDialogFactory = new bubbles.MessageDialogBuilder();
                    instance.calendarAppointmentTitleProvider = new app.calendar.AppointmentTitleFormatter(resourceHelperProvider.get());
                    instance.prominentDisclosureHelper = new app.dialogs.GenericDialogHelper((app.dialog.MessageDialogFactory) MessageDialogFactoryProvider.instance.get());
                }));
        // The appointments activity gets the shared repository, colors and appointment service,
        // and a new guided-booking repository.
        map.put(com.renletix.obnetec.ui.appointmentsmvvm.views.AppointmentsActivity.class, injectorFactory(
                (com.renletix.obnetec.ui.appointmentsmvvm.views.AppointmentsActivity instance) -> {
                    injectBaseActivity(instance);
                    instance.androidInjector = fragmentInjector();
                    instance.familyMembersRepository = familyMembersRepositoryProvider.get();
                    instance.analytics = familyMembersColorsProvider.get();
                    instance.appointmentService = appointmentServiceProvider.get();
                    instance.eventTracker = galsalinRepository();
                    instance.navigator = errorManagerProvider.get();
                    instance.sessionManager = errorDialogPresenter();
                    instance.errorMapper = errorMapperProvider.get();
                }));
        // The guided appointments activity gets a new bubbles finder over the shared bubbles data
        // holder.
        map.put(com.renletix.obnetec.ui.appointmentsmvvm.galsalin.views.GalsalinAppointmentsActivity.class, injectorFactory(
                (com.renletix.obnetec.ui.appointmentsmvvm.galsalin.views.GalsalinAppointmentsActivity instance) -> {
                    injectBaseActivity(instance);
                    instance.androidInjector = fragmentInjector();
                    instance.navigationHelper = resourceHelperProvider.get();
                    instance.eventTracker = galsalinRepository();
                    instance.navigator = errorManagerProvider.get();
                    instance.sessionManager = errorDialogPresenter();
                    instance.errorMapper = errorMapperProvider.get();
                    instance.providerRepository = juniperSessionStoreProvider.get();
                    instance.appointmentRepository = new appointment.BubblesFinder((app.bubbles3.BubblesDataHolder) bubblesDataHolderProvider.get(), resourceHelperProvider.get());
                }));
        // The submenu activity casts the shared deep-link router provider's value to
        // DeepLinkRouter.
        map.put(com.renletix.obnetec.ui.bubblespersonal.submenuscreen.view.AppointmentsSubMenuActivity.class, injectorFactory(
                (com.renletix.obnetec.ui.bubblespersonal.submenuscreen.view.AppointmentsSubMenuActivity instance) -> {
                    injectBaseActivity(instance);
                    instance.setDispatchingAndroidInjector(fragmentInjector());
                    instance.setViewModelFactory(viewModelFactoryProvider.get());
                    instance.setNavigationManager(navigationManagerProvider.get());
                    instance.setErrorDialogPresenter(errorDialogPresenter());
                    instance.setDeepLinkRouter((app.deeplink.DeepLinkRouter) deepLinkRouterProvider.get());
                }));
        // Activities injected through these methods each start with injectBaseActivity.
        map.put(JoinBioBankActivity.class, injectorFactory(this::injectJoinBioBankActivity));
        map.put(ChangeBrireRaActivity.class, injectorFactory(this::injectChangeBrireRaActivity));
        map.put(ChildCallCenterActivity.class, injectorFactory(this::injectChildCallCenterActivity));
        map.put(ContactUsActivity.class, injectorFactory(this::injectContactUsActivity));
        map.put(Covid19Activity.class, injectorFactory(this::injectCovid19Activity));
        map.put(Covid19TestResultsActivity.class, injectorFactory(this::injectCovid19TestResultsActivity));
        map.put(DatosActivity.class, injectorFactory(this::injectDatosActivity));
        map.put(DermaActivity.class, injectorFactory(this::injectDermaActivity));
        map.put(DermaWebViewActivity.class, injectorFactory(this::injectDermaWebViewActivity));
        // The web view fragment gets the shared session store and a new dialog helper.
        map.put(app.dialog2.DermaWebViewFragment.class, injectorFactory((app.dialog2.DermaWebViewFragment instance) -> {
                    instance.setViewModelFactory(viewModelFactoryProvider.get());
                    instance.setJuniperSessionHolder(juniperSessionStoreProvider.get());
                    instance.setAnalyticsHelper(new app.dialogs.GenericDialogHelper((app.dialog.MessageDialogFactory) MessageDialogFactoryProvider.instance.get()));
                }));
        map.put(ChangePasswordActivity.class, injectorFactory(this::injectChangePasswordActivity));
        // The pin-code screen gets the same dispatching injector for its fragments.
        map.put(PinCodeActivity.class, injectorFactory(this::injectPinCodeActivity));
        map.put(MyDocumentsActivity.class, injectorFactory(this::injectMyDocumentsActivity));
        map.put(com.renletix.obnetec.ui.english_report.view.EnglishReportActivity.class, injectorFactory(this::injectEnglishReportActivity));
        map.put(ObligationRequestActivityV2.class, injectorFactory(this::injectObligationRequestActivityV2));
        map.put(ObligationRequestEditActivityV2.class, injectorFactory(this::injectObligationRequestEditActivityV2));
        map.put(com.renletix.obnetec.ui.userrequests.medicine.MedicineApprovalRequestActivity.class, injectorFactory(this::injectMedicineApprovalRequestActivity));
        // The guidelines screen gets its own FragmentPresenter through the BasePresenterFragment
        // cast.
        map.put(com.renletix.obnetec.ui.guidelines.UsageGuidelinesActivity.class, injectorFactory(
                (com.renletix.obnetec.ui.guidelines.UsageGuidelinesActivity instance) -> {
                    injectBaseActivity(instance);
                    instance.errorManager = errorManagerProvider.get();
                    instance.errorMapper = errorMapperProvider.get();
                    instance.fragmentInjector = fragmentInjector();
                    instance.errorDisplayer = errorDialogPresenter();
                    ((app.ui.base.BasePresenterFragment) instance).presenter = new app.ui.base.FragmentPresenter(errorManagerProvider.get(), errorMapperProvider.get());
                }));
        // The crop screen gets a new dialog helper, a new error presenter and a new
        // FragmentPresenter.
        map.put(com.renletix.obnetec.alvizo.CropActivity.class, injectorFactory(
                (com.renletix.obnetec.alvizo.CropActivity instance) -> {
                    injectBaseActivity(instance);
                    instance.dialogFactory = new app.dialogs.GenericDialogHelper((app.dialog.MessageDialogFactory) MessageDialogFactoryProvider.instance.get());
                    instance.cropDependency = errorManagerProvider.get();
                    instance.cropDependencyProvider = errorMapperProvider.get();
                    instance.androidInjector = fragmentInjector();
                    instance.errorDisplayer = errorDialogPresenter();
                    instance.presenter = new app.ui.base.FragmentPresenter(errorManagerProvider.get(), errorMapperProvider.get());
                }));
        map.put(com.renletix.obnetec.ui.userrequests.obligation.ObligationRequestActivity.class, injectorFactory(
                (com.renletix.obnetec.ui.userrequests.obligation.ObligationRequestActivity instance) -> {
                    // Runs first because it sets imageFileHolder, which the lines below read.
                    injectAlvizoActivity(instance, new app.common2.TempFileCache(application));
                    instance.requestRepository = familyMembersRepositoryProvider.get();
                    instance.customerRepository = familyMembersColorsProvider.get();
                    instance.fragmentInjector = fragmentInjector();
                    // The presenter uses the activity's own file cache, set just above, so the
                    // files the form keeps and the files its request sends are in one cache.
                    app.common2.TempFileCache fileCache = instance.imageFileHolder;
                    // The holder builds a presenter from this lambda whenever it needs one, each
                    // with a service-request model over that same cache.
                    instance.presenterProvider = new app.obligation.ui.ObligationPresenterHolder(() -> new com.renletix.obnetec.ui.userrequests.obligation.ObligationRequestPresenter(
                            serviceRequestModel(fileCache), juniperSessionStoreProvider.get(), new ui.expandcard.ExpandCardState(), resourceHelperProvider.get(), errorManagerProvider.get(), errorMapperProvider.get()));
                }));
        map.put(com.renletix.obnetec.ui.userrequests.obligation.ObligationRequestFragment.class, injectorFactory(
                (com.renletix.obnetec.ui.userrequests.obligation.ObligationRequestFragment instance) -> {
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached, so this injection must run after attachment, and after the
                    // activity's own injection, whose presenterProvider is read next. The cast
                    // throws ClassCastException under any other host.
                    instance.navigator = new navigation.AppNavigator(instance.requireActivity());
                    // The form's activity holds the presenter the fragment shares.
                    instance.presenterFactory = ((com.renletix.obnetec.ui.userrequests.obligation.ObligationRequestActivity) instance.requireActivity()).presenterProvider;
                    instance.resourceHelper = navigationManagerProvider.get();
                    instance.fileViewer = new app.documents2.FilePreviewHelper();
                }));
        // This fragment gets only the shared factory and a new preview helper.
        map.put(app.obligation.ui2.ObligationRequestFragment.class, injectorFactory(
                (app.obligation.ui2.ObligationRequestFragment instance) -> {
                    instance.setViewModelFactory(viewModelFactoryProvider.get());
                    instance.setActivityHelper(new app.documents2.FilePreviewHelper());
                }));
        // Both accessory stage fragments get new selection fragment factories; this one also gets
        // the bottom sheet's companion.
        map.put(app.accessory.stage2.ValtaTroStage2Fragment.class, injectorFactory(
                (app.accessory.stage2.ValtaTroStage2Fragment instance) -> {
                    instance.setViewModelFactory(viewModelFactoryProvider.get());
                    instance.setAnalyticsTracker(new app.documents2.FilePreviewHelper());
                    instance.setNavigationHandler(new app.selection.SelectionFragmentFactory());
                    instance.setFlowRouter(singleselect.SingleSelectionBottomSheet.Companion);
                }));
        map.put(app.accessory.stage2.ValtaTroFragment.class, injectorFactory(
                (app.accessory.stage2.ValtaTroFragment instance) -> {
                    instance.setViewModelFactory(viewModelFactoryProvider.get());
                    instance.setRequestDetailsFilter(new app.selection.SelectionFragmentFactory());
                    // Each filter gets its own PhoneUtil.
                    instance.setPhoneSuffixInputFilter(new app.obligation.ui2.PhoneLengthInputFilter(new phone.PhoneUtil()));
                    instance.setPhoneCharactersInputFilter(new app.obligation.ui2.PhoneNumberInputFilter(new phone.PhoneUtil()));
                }));
        // The medicine fragment gets the shared navigation manager and session store.
        map.put(app.medicinerequest.MedicineApprovalRequestFragment.class, injectorFactory(
                (app.medicinerequest.MedicineApprovalRequestFragment instance) -> {
                    instance.eventSink = navigationManagerProvider.get();
                    instance.helper = juniperSessionStoreProvider.get();
                    instance.filePreviewer = new app.documents2.FilePreviewHelper();
                }));
        map.put(PdfPreviewActivity.class, injectorFactory(this::injectPdfPreviewActivity));
        map.put(PriteRixActivity.class, injectorFactory(this::injectPriteRixActivity));
        map.put(com.renletix.obnetec.ui.melberen.views.MelbeRenActivity.class, injectorFactory(this::injectMelbeRenActivity));
        map.put(app.visit.MelbeRenFragment.class, injectorFactory(this::injectMelbeRenFragment));
        map.put(app.ui.dialog2.MelbeRenFragment.class, injectorFactory(this::injectMelbeRenConfirmFragment));
        map.put(SingleFamilyMemberPickerActivity.class, injectorFactory(this::injectSingleFamilyMemberPickerActivity));
        // The update-personal-details activity gets a new customer-info use case over the shared
        // repository and a new error presenter.
        map.put(com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsActivity.class, injectorFactory(
                (com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsActivity instance) -> {
                    injectBaseActivity(instance);
                    instance.analyticsTracker = errorMapperProvider.get();
                    instance.imageCompressor = new app.dialogs.GenericDialogHelper((app.dialog.MessageDialogFactory) MessageDialogFactoryProvider.instance.get());
                    instance.memberRepository = familyMembersColorsProvider.get();
                    instance.personalDetailsMapper = errorDialogPresenter();
                    instance.personalDetailsValidator = errorManagerProvider.get();
                    instance.updateDetailsRepository = new familymembers2.GetCustomerInfo(familyMembersRepositoryProvider.get());
                    instance.fragmentInjector = fragmentInjector();
                    instance.profileService = resourceHelperProvider.get();
                }));
        map.put(TermsOfUseActivity.class, injectorFactory(this::injectTermsOfUseActivity));
        // The update-details activity gets a new remote source over MemberApi and
        // ForgotPasswordApi.
        map.put(com.renletix.obnetec.ui.details.update_details.UpdateDetailsActivity.class, injectorFactory(
                (com.renletix.obnetec.ui.details.update_details.UpdateDetailsActivity instance) -> {
                    injectBaseActivity(instance);
                    instance.fragmentInjector = fragmentInjector();
                    // Built at each injection, with the Android main-thread scheduler.
                    instance.viewModel = new app.updatedetails.UpdateDetailsRemoteDataSource(new app.updatedetails.UpdateDetailsDataSources(
                            (app.api.password.MemberApi) new app.di.MemberApiFactory(mobileRetrofitProvider).get(),
                            (app.api.password.ForgotPasswordApi) new app.di.ForgotPasswordApiFactory(mobileRetrofitProvider).get(),
                            io.reactivex.android.schedulers.AndroidSchedulers.mainThread()));
                    instance.customerInfo = new familymembers2.GetAuthenticatedUserCustomerInfo(familyMembersRepositoryProvider.get(),
                            juniperSessionStoreProvider.get(), new familymembers2.GetAuthenticatedUser());
                    instance.errorManager = errorManagerProvider.get();
                    instance.errorMapper = errorMapperProvider.get();
                    instance.errorDisplayer = errorDialogPresenter();
                    instance.presenter = new app.ui.base.FragmentPresenter(errorManagerProvider.get(), errorMapperProvider.get());
                }));
        // Each fragment gets its own biometric helper over the shared resource helper.
        map.put(app.resetpassword.ResetPasswordFragment.class, injectorFactory((app.resetpassword.ResetPasswordFragment instance) ->
                instance.biometricHelper = new app.common2.BiometricAuthHelper(resourceHelperProvider.get(), new familymembers2.GetAuthenticatedUser())));
        map.put(app.password.ChangePasswordFragment.class, injectorFactory((app.password.ChangePasswordFragment instance) ->
                instance.retryHandler = new app.common2.BiometricAuthHelper(resourceHelperProvider.get(), new familymembers2.GetAuthenticatedUser())));
        // The forgot-password activity gets its own FragmentPresenter and update-details source.
        map.put(com.renletix.obnetec.ui.login.forgotpassword.ForgotPasswordActivity.class, injectorFactory(
                (com.renletix.obnetec.ui.login.forgotpassword.ForgotPasswordActivity instance) -> {
                    injectBaseActivity(instance);
                    ((app.ui.base.BasePresenterFragment) instance).presenter = new app.ui.base.FragmentPresenter(errorManagerProvider.get(), errorMapperProvider.get());
                    instance.injector = fragmentInjector();
                    instance.updateDetailsRemoteDataSource = new app.updatedetails.UpdateDetailsRemoteDataSource(new app.updatedetails.UpdateDetailsDataSources(
                            (app.api.password.MemberApi) new app.di.MemberApiFactory(mobileRetrofitProvider).get(),
                            (app.api.password.ForgotPasswordApi) new app.di.ForgotPasswordApiFactory(mobileRetrofitProvider).get(),
                            io.reactivex.android.schedulers.AndroidSchedulers.mainThread()));
                    instance.errorManager = errorManagerProvider.get();
                    instance.errorMapper = errorMapperProvider.get();
                }));
        // The activity gets a new remarks fetcher and family info use case over the shared
        // repository.
        map.put(com.renletix.obnetec.ui.mymaccabi.view.MyObnetecActivity.class, injectorFactory(
                (com.renletix.obnetec.ui.mymaccabi.view.MyObnetecActivity instance) -> {
                    injectBaseActivity(instance);
                    instance.resourceHelper = resourceHelperProvider.get();
                    instance.fragmentInjector = fragmentInjector();
                    instance.viewModelFactory = (viewmodel3.ViewModelFactory) viewModelFactoryProvider.get();
                    instance.authenticatedUser = new familymembers2.GetAuthenticatedUser();
                    instance.memberRemarksFetcher = new member.remarks.MemberRemarksFetcher((servertime.ServerTimeHolder) serverTimeHolderProvider.get(), familyMembersRepositoryProvider.get());
                    instance.familyMembersInfo = familyMembersInfo();
                    instance.errorManager = errorManagerProvider.get();
                    instance.errorMapper = errorMapperProvider.get();
                    instance.errorDialogPresenter = errorDialogPresenter();
                }));
        // The join fragment wraps the shared factory in a new holder.
        map.put(app.renrelix.WhoJoinFragment.class, injectorFactory((app.renrelix.WhoJoinFragment instance) -> {
                    instance.factory = new app.appointments3.ViewModelFactoryHolder(viewModelFactoryProvider.get());
                    instance.errorManager = errorManagerProvider.get();
                }));
        // Creates InsuranceApi from the main Retrofit at each injection.
        map.put(weblink.WebLinkFragment.class, injectorFactory(
                (weblink.WebLinkFragment instance) -> instance.insuranceApi = mobileRetrofitProvider.get().create(insurance.InsuranceApi.class)));
        // The ZenteRia activity gets the shared factory and a new error presenter.
        map.put(com.renletix.obnetec.ui.zenteria.view.ZenteRiaActivity.class, injectorFactory(
                (com.renletix.obnetec.ui.zenteria.view.ZenteRiaActivity instance) -> {
                    injectBaseActivity(instance);
                    instance.fragmentInjector = fragmentInjector();
                    instance.viewModelFactory = (viewmodel3.ViewModelFactory) viewModelFactoryProvider.get();
                    instance.presenterFactory = errorDialogPresenter();
                }));
        map.put(TytoActivityStateActivity.class, injectorFactory(this::injectTytoActivityStateActivity));
        map.put(TytoBridgeActivity.class, injectorFactory(this::injectTytoBridgeActivity));
        map.put(TytoRegistrationActivity.class, injectorFactory(this::injectTytoRegistrationActivity));
        map.put(TransitionToTytoWithFamilyActivity.class, injectorFactory(this::injectTransitionToTytoWithFamilyActivity));
        map.put(VaccinationsActivity.class, injectorFactory(this::injectVaccinationsActivity));
        map.put(ObnetecVideosActivity.class, injectorFactory(this::injectObnetecVideosActivity));
        map.put(VitalityActivity.class, injectorFactory(this::injectVitalityActivity));
        map.put(WellnessActivity.class, injectorFactory(this::injectWellnessActivity));
        map.put(com.renletix.obnetec.videocall.waitingroom.view.VideoCallWaitingRoomActivity.class, injectorFactory(this::injectVideoCallWaitingRoomActivity));
        map.put(com.renletix.obnetec.ui.settings.view.SettingsActivity.class, injectorFactory(this::injectSettingsActivity));
        map.put(WhatsNewActivity.class, injectorFactory(this::injectWhatsNewActivity));
        map.put(ui.whatsnew.WhatsNewFragment.class, injectorFactory(this::injectWhatsNewFragment));
        map.put(com.renletix.obnetec.ui.onboarding.OnBoardingActivity.class, injectorFactory(this::injectOnBoardingActivity));
        map.put(com.renletix.obnetec.ui.onboarding.OnBoardingFragment.class, injectorFactory(this::injectOnBoardingFragment));
        map.put(YouTubeVideoActivity.class, injectorFactory(this::injectYouTubeVideoActivity));
        map.put(ZaldaRoActivity.class, injectorFactory(this::injectZaldaRoActivity));
        map.put(com.renletix.obnetec.ui.zaldaro.webview.view.ZaldaRoWebViewActivity.class, injectorFactory(this::injectZaldaRoWebViewActivity));
        map.put(ZaldaRoAvailabilityCheckActivity.class, injectorFactory(this::injectZaldaRoAvailabilityCheckActivity));
        map.put(ElmeTixFragment.class, injectorFactory(this::injectElmeTixFragment));
        // The ElmeTix activity gets a new fragment factory for its fragments.
        map.put(com.renletix.obnetec.ui.elmetix.view.ElmeTixActivity.class, injectorFactory(
                (com.renletix.obnetec.ui.elmetix.view.ElmeTixActivity instance) -> {
                    injectBaseActivity(instance);
                    instance.errorDialogPresenter = errorDialogPresenter();
                    instance.setDispatchingAndroidInjector(fragmentInjector());
                    instance.setViewModelFactory(viewModelFactoryProvider.get());
                    instance.setElmeTixFragmentFactory(new app.fragment.AppFragmentFactory());
                }));
        // The topic selection activity passes the same injector to its fragments.
        map.put(com.renletix.obnetec.ui.userrequests.refund.topicselection.view.RefundRequestTopicSelectionActivity.class, injectorFactory(
                (com.renletix.obnetec.ui.userrequests.refund.topicselection.view.RefundRequestTopicSelectionActivity instance) -> {
                    injectBaseActivity(instance);
                    instance.viewModelFactory = viewModelFactoryProvider.get();
                    instance.errorDisplayer = errorDialogPresenter();
                    instance.fragmentInjector = fragmentInjector();
                }));
        // The MiteFen fragment gets only the shared factory.
        map.put(app.mitefen.ui.MiteFenFragment.class, injectorFactory(
                (app.mitefen.ui.MiteFenFragment instance) -> instance.viewModelFactory = viewModelFactoryProvider.get()));
        map.put(com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestActivity.class,
                injectorFactory(this::injectCreateEditRefundRequestActivity));
        // Must be injected after its activity: it copies the activity's presenterFactory, which
        // injectCreateEditRefundRequestActivity sets, so the fragment and activity share one
        // presenter holder. The cast throws ClassCastException under any other host, and
        // requireActivity throws IllegalStateException when the fragment is not attached.
        map.put(com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestFragment.class, injectorFactory(
                (com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestFragment instance) -> {
                    instance.navigationManager = navigationManagerProvider.get();
                    instance.juniperSessionStore = juniperSessionStoreProvider.get();
                    instance.filePreviewHelper = new app.documents2.FilePreviewHelper();
                    // The form's activity holds the presenter the fragment shares.
                    instance.presenterHolder = ((com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestActivity)
                            instance.requireActivity()).presenterFactory;
                    // A new keyboard tracker for this fragment.
                    instance.keyboardTracker = new ui.input.OrientationAwareKeyboardTracker();
                }));
        map.put(com.renletix.obnetec.ui.medications.tasks.MedicationsTasksActivity.class, injectorFactory(this::injectMedicationsTasksActivity));
        // The files activity gets a new fragment factory over the shared navigation manager.
        map.put(com.renletix.obnetec.ui.appointments.files.view.AppointmentFilesActivity.class, injectorFactory(
                (com.renletix.obnetec.ui.appointments.files.view.AppointmentFilesActivity instance) -> {
                    injectBaseActivity(instance);
                    instance.setDispatchingAndroidInjector(fragmentInjector());
                    instance.setErrorDisplayer(errorDialogPresenter());
                    instance.setViewModelFactory(viewModelFactoryProvider.get());
                    instance.setAppointmentFilesFragmentImpl(new app.fragments.AppFragmentFactory(navigationManagerProvider.get()));
                    // A new temp file cache for this screen.
                    instance.setFilesUtil(new app.common2.TempFileCache(application));
                    instance.setPdfErrorDialogsHelper(new dialogs.FileSizeDialogFactory());
                    instance.setImageToPdfConverter(new app.defaults.DefaultsHolder());
                    instance.setProminentDisclosureHelper(new app.dialogs.GenericDialogHelper((app.dialog.MessageDialogFactory) MessageDialogFactoryProvider.instance.get()));
                }));
        // The image preview activity gets a new dialog helper and error presenter.
        map.put(com.renletix.obnetec.ui.imageviewer.view.PreviewImageActivity.class, injectorFactory(
                (com.renletix.obnetec.ui.imageviewer.view.PreviewImageActivity instance) -> {
                    injectBaseActivity(instance);
                    instance.setDispatchingAndroidInjector(fragmentInjector());
                    instance.setViewModelFactory(viewModelFactoryProvider.get());
                    instance.setErrorDialogPresenter(errorDialogPresenter());
                    instance.setProminentDisclosureHelper(new app.dialogs.GenericDialogHelper((app.dialog.MessageDialogFactory) MessageDialogFactoryProvider.instance.get()));
                }));
        // The files fragment gets its own preview helper and keyboard tracker.
        map.put(app.lanrirex.AppointmentFilesFragment.class, injectorFactory(
                (app.lanrirex.AppointmentFilesFragment instance) -> {
                    instance.setViewModelFactory(viewModelFactoryProvider.get());
                    instance.setActivityHelper(new app.documents2.FilePreviewHelper());
                    instance.setKeyboardVisibilityStatus(new ui.input.OrientationAwareKeyboardTracker());
                }));
        // The inventory activity gets a new fragment factory over the shared navigation manager.
        map.put(com.renletix.obnetec.ui.inventory.view.CheckInventoryActivity.class, injectorFactory(
                (com.renletix.obnetec.ui.inventory.view.CheckInventoryActivity instance) -> {
                    injectBaseActivity(instance);
                    instance.setFragmentFactory(new app.fragments.AppFragmentFactory(navigationManagerProvider.get()));
                    instance.setViewModelFactory(viewModelFactoryProvider.get());
                    instance.setErrorDisplayer(errorDialogPresenter());
                    instance.setDispatchingAndroidInjector(fragmentInjector());
                }));
        map.put(com.renletix.obnetec.ui.pharm.view.PharmActivity.class, injectorFactory(
                (com.renletix.obnetec.ui.pharm.view.PharmActivity instance) -> {
                    injectBaseActivity(instance);
                    instance.setDispatchingAndroidInjector(fragmentInjector());
                    instance.setViewModelFactory(viewModelFactoryProvider.get());
                    instance.setErrorDialogPresenter(errorDialogPresenter());
                    // Builds the pharmacy controller chain over ExternalTokenService at each
                    // injection. MedicationsTasksFragment and TimelineActivity build the same
                    // chain separately.
                    instance.setPharmManager(new app.pharmacy.PharmController(new app.pharmacy2.PharmacyRepositoryImpl(new app.solvirio.SolviRioHolder(
                            new app.brabelix.SolviRioServiceHolder(mobileRetrofitProvider.get().create(app.api2.ExternalTokenService.class))))));
                }));
        map.put(pharm.ui.PharmacyChoiceFragment.class, injectorFactory(
                (pharm.ui.PharmacyChoiceFragment instance) -> instance.setViewModelFactory(viewModelFactoryProvider.get())));
        // Each injection gets a new authenticated-user use case.
        map.put(app.medication.MedicationsInfoValidFragment.class, injectorFactory(
                (app.medication.MedicationsInfoValidFragment instance) -> instance.authenticatedUser = new familymembers2.GetAuthenticatedUser()));
        map.put(com.renletix.obnetec.ui.medications.info.MedicationsInfoActivity.class, injectorFactory(this::injectMedicationsInfoActivity));
        // The tasks fragment gets its own pharmacy controller chain.
        map.put(com.renletix.obnetec.ui.medications.tasks.MedicationsTasksFragment.class, injectorFactory(
                (com.renletix.obnetec.ui.medications.tasks.MedicationsTasksFragment instance) -> {
                    instance.viewBinder = new app.pharmacy.PharmController(new app.pharmacy2.PharmacyRepositoryImpl(new app.solvirio.SolviRioHolder(
                            new app.brabelix.SolviRioServiceHolder(mobileRetrofitProvider.get().create(app.api2.ExternalTokenService.class)))));
                    instance.dependency = new app.documents2.FilePreviewHelper();
                }));
        map.put(app.contactus.ContactUsFragment.class, injectorFactory(this::injectContactUsFragment));
        map.put(BubbleSelectionFragment.class, injectorFactory(this::injectBubbleSelectionFragment));
        map.put(CheckInventoryFragment.class, injectorFactory(this::injectCheckInventoryFragment));
        map.put(ObligationRequestFragment.class, injectorFactory(this::injectObligationRequestFragment));
        map.put(ReferralDetailsFragment.class, injectorFactory(this::injectReferralDetailsFragment));
        map.put(PriteRixFragment.class, injectorFactory(this::injectPriteRixFragment));
        map.put(RalteNoFragment.class, injectorFactory(this::injectRalteNoFragment));
        map.put(ui.obligations.treatmentcodeselection.TreatmentCodeSelectionFragment.class, injectorFactory(
                (ui.obligations.treatmentcodeselection.TreatmentCodeSelectionFragment instance) -> instance.setViewModelFactory$obnetec(viewModelFactoryProvider.get())));
        map.put(com.renletix.obnetec.ui.english_report.view.EnglishNameFragment.class, injectorFactory(
                (com.renletix.obnetec.ui.english_report.view.EnglishNameFragment instance) -> instance.setViewModelFactory$obnetec(viewModelFactoryProvider.get())));
        map.put(DoctorSearchResultFragment.class, injectorFactory(this::injectDoctorSearchResultFragment));
        map.put(AutoCompleteFragment.class, injectorFactory(this::injectAutoCompleteFragment));
        map.put(TextInputFragment.class, injectorFactory(this::injectTextInputFragment));
        map.put(VaccinationGroupFragment.class, injectorFactory(this::injectVaccinationGroupFragment));
        map.put(WellnessFragment.class, injectorFactory(this::injectWellnessFragment));
        map.put(appointment.details.AppointmentDetailsFragment.class, injectorFactory(this::injectAppointmentDetailsFragment));
        map.put(app.solvazo.SolvaZoFragment.class, injectorFactory(this::injectSolvaZoFragment));
        // The settings fragment gets a new biometric helper and a new family info use case.
        map.put(com.renletix.obnetec.ui.settings.view.SettingsFragment.class, injectorFactory(
                (com.renletix.obnetec.ui.settings.view.SettingsFragment instance) -> {
                    instance.setBiometricHelper(new app.common2.BiometricAuthHelper(resourceHelperProvider.get(), new familymembers2.GetAuthenticatedUser()));
                    instance.setViewModelFactory((ViewModelFactory) viewModelFactoryProvider.get());
                    instance.setGetAuthenticatedUserFamilyMembersInfo(familyMembersInfo());
                }));
        map.put(DoctorRequestRouterContentFragment.class, injectorFactory(this::injectDoctorRequestRouterContentFragment));
        map.put(SingleFamilyMemberPickerFragment.class, injectorFactory(this::injectSingleFamilyMemberPickerFragment));
        // Builds the personal details factory at injection. It calls addressDataSource(), which
        // can open the addresses database at that moment.
        map.put(ui.personaldetails.PersonalDetailsFragment.class, injectorFactory(
                (ui.personaldetails.PersonalDetailsFragment instance) -> instance.viewModelFactory = new app.customerdetails.CustomerDetailsViewModel.Factory(
                        addressDataSource(), resourceHelperProvider.get(), new familymembers2.GetAuthenticatedUserCustomerInfo(familyMembersRepositoryProvider.get(),
                        juniperSessionStoreProvider.get(), new familymembers2.GetAuthenticatedUser()), errorManagerProvider.get(), errorMapperProvider.get(), new profile.mapper.ProfileMapper())));
        map.put(com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsFragment.class, injectorFactory(
                (com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsFragment instance) -> {
                    instance.resourceProvider = resourceHelperProvider.get();
                    instance.errorManager = errorManagerProvider.get();
                    instance.errorMapper = errorMapperProvider.get();
                    instance.memberRepository = new familymembers2.GetCustomerInfo(familyMembersRepositoryProvider.get());
                    instance.detailsRepository = new app.updatedetails.UpdateDetailsRemoteDataSource(new app.updatedetails.UpdateDetailsDataSources(
                            (app.api.password.MemberApi) new app.di.MemberApiFactory(mobileRetrofitProvider).get(),
                            (app.api.password.ForgotPasswordApi) new app.di.ForgotPasswordApiFactory(mobileRetrofitProvider).get(),
                            io.reactivex.android.schedulers.AndroidSchedulers.mainThread()));
                    // Can open the addresses database if no sign-in has. One data source object
                    // then serves as address, cities and streets source.
                    instance.addressDataSource = addressDataSource();
                    instance.citiesRepository = instance.addressDataSource;
                    instance.streetsRepository = instance.addressDataSource;
                    instance.schedulerProvider = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
                    // BiLogger's single instance.
                    instance.analyticsTracker = app.landevex.BiLogger.INSTANCE;
                    instance.phoneValidator = new phone.validation.PhoneNumberValidator();
                    instance.emailValidator = new app.validation3.EmailValidator();
                    // The validator's insurance gateway is built over InsuranceApi of the main
                    // Retrofit.
                    instance.validator = new validation.Validator(new validation.InsuranceGateway(mobileRetrofitProvider.get().create(insurance.InsuranceApi.class)));
                    // The seniority repository gets its own temp file cache.
                    instance.seniorityRepository = new seniority.SeniorityRepository(new seniority.SeniorityRemoteDataSource(
                            mobileRetrofitProvider.get().create(seniority.SeniorityApi.class)), new app.common2.TempFileCache(application));
                }));
        map.put(TermsOfUseFragment.class, injectorFactory(this::injectTermsOfUseFragment));
        map.put(app.otp.pincode.PinCodeFragment.class, injectorFactory(
                (app.otp.pincode.PinCodeFragment instance) -> instance.viewModelFactory = (ViewModelFactory) viewModelFactoryProvider.get()));
        map.put(ZenteRiaFragment.class, injectorFactory(this::injectZenteRiaFragment));
        // The coverage fragment's clock reads the shared server time holder.
        map.put(app.insurance2.InsuranceCoverageFragment.class, injectorFactory((app.insurance2.InsuranceCoverageFragment instance) -> {
            instance.viewModelFactory = resourceHelperProvider.get();
            instance.tokenProvider = errorManagerProvider.get();
            instance.navigator = errorMapperProvider.get();
            instance.analytics = new app.servertime.ServerClock((servertime.ServerTimeHolder) serverTimeHolderProvider.get());
        }));
        map.put(app.telnorel.ZenteRiaSummaryFragment.class, injectorFactory((app.telnorel.ZenteRiaSummaryFragment instance) -> {
            instance.viewModelFactory = resourceHelperProvider.get();
            instance.registrationRepository = errorManagerProvider.get();
            instance.analytics = errorMapperProvider.get();
        }));
        map.put(zenteria.ZenteRiaSummaryFragment.class, injectorFactory((zenteria.ZenteRiaSummaryFragment instance) -> {
            instance.resourceProvider = resourceHelperProvider.get();
            instance.errorDisplayer = errorManagerProvider.get();
            instance.utils = errorMapperProvider.get();
        }));
        map.put(PdfPreviewFragment.class, injectorFactory(this::injectPdfPreviewFragment));
        map.put(SearchFragment.class, injectorFactory(this::injectSearchFragment));
        map.put(BrireRaFragment.class, injectorFactory(this::injectBrireRaFragment));
        map.put(VaccinationsFragment.class, injectorFactory(this::injectVaccinationsFragment));
        // The featureToggles field is read once, at injection, so the fragment holds the list as
        // it stood then.
        map.put(app.covid19.VaccinationsFragment.class, injectorFactory((app.covid19.VaccinationsFragment instance) -> {
            // The toggle list that the configuration fills (ConfigurationManager.featureToggles).
            instance.setFeatureToggleDataProvider(configurationManagerProvider.get().featureToggles);
            instance.setViewModelFactory(viewModelFactoryProvider.get());
            instance.setDeepLinkHandler((app.deeplink.DeepLinkRouter) deepLinkRouterProvider.get());
            instance.setNavigationManager(navigationManagerProvider.get());
        }));
        map.put(com.renletix.obnetec.ui.pelritix.views.PelriTixActivity.class, injectorFactory(this::injectPelriTixActivity));
        // The PelriTix fragment gets a new eligibility resource helper over the shared resources.
        map.put(com.renletix.obnetec.ui.pelritix.views.PelriTixFragment.class, injectorFactory((com.renletix.obnetec.ui.pelritix.views.PelriTixFragment instance) -> {
            instance.viewModelFactory = (ViewModelFactory) viewModelFactoryProvider.get();
            instance.vaccineRepository = new app.vaccination.EligibilityResourceHelper(resourceHelperProvider.get());
            instance.navigator = navigationManagerProvider.get();
        }));
        map.put(com.renletix.obnetec.ui.about.view.AboutObnetecActivity.class, injectorFactory(this::injectAboutObnetecActivity));
        map.put(app.mydocuments.MyDocumentsFragment.class, injectorFactory(this::injectMyDocumentsFragment));
        // The filter sheet gets only the shared factory.
        map.put(app.mydocuments.FilterBottomSheet.class, injectorFactory(
                (app.mydocuments.FilterBottomSheet instance) -> instance.setViewModelFactory(viewModelFactoryProvider.get())));
        map.put(app.searchform.SearchDoctorFragment.class, injectorFactory(this::injectSearchDoctorFragment));
        map.put(com.renletix.obnetec.ui.melvirel.MelviRelActivity.class, injectorFactory(this::injectMelviRelActivity));
        // The fragment's clock is the shared server time holder.
        map.put(app.melvirel.MelviRelFragment.class, injectorFactory(
                (app.melvirel.MelviRelFragment instance) -> instance.clock = (servertime.ServerTimeHolder) serverTimeHolderProvider.get()));
        map.put(visitsummary2.VisitSummaryFragment.class, injectorFactory(this::injectVisitSummaryFragment));
        map.put(com.renletix.obnetec.ui.visitsummary.views.VisitSummaryActivity.class, injectorFactory(this::injectVisitSummaryActivity));
        map.put(com.renletix.obnetec.ui.appointmentsmvvm.addfiles.view.AddFilesActivity.class, injectorFactory(
                (com.renletix.obnetec.ui.appointmentsmvvm.addfiles.view.AddFilesActivity instance) -> {
                    // Set before injectAlvizoActivity runs, so the activity's imageFileHolder
                    // becomes this same cache.
                    instance.filesUtil = new app.common2.TempFileCache(application);
                    injectAlvizoActivity(instance, instance.filesUtil);
                    instance.viewModelFactory = viewModelFactoryProvider.get();
                    instance.dispatchingAndroidInjector = fragmentInjector();
                    instance.appHelper = new helpers.AppHelper();
                }));
        map.put(addfiles.AddFilesFragment.class, injectorFactory(this::injectAddFilesFragment));
        map.put(com.renletix.obnetec.ui.rensarel.router.text_input.view.RouterTextInputFragment.class, injectorFactory(this::injectRouterTextInputFragment));
        // The chat fragment casts the shared deep-link router to its host type.
        map.put(com.renletix.obnetec.ui.rensarel.chat.view.DoctorRequestChatFragment.class, injectorFactory(
                (com.renletix.obnetec.ui.rensarel.chat.view.DoctorRequestChatFragment instance) -> {
                    instance.setHost((app.deeplink.DeepLinkRouter) deepLinkRouterProvider.get());
                    instance.setViewModelFactory(viewModelFactoryProvider.get());
                }));
        map.put(com.renletix.obnetec.ui.rensarel.summary.RequestFromDoctorSummaryFragment.class, injectorFactory(this::injectRequestFromDoctorSummaryFragment));
        // The fragment gets the shared error manager, a new error mapper and a new keyboard
        // tracker.
        map.put(com.renletix.obnetec.ui.rensarel.drugsnotrenewed.view.DrugsNotRenewedFragment.class, injectorFactory(
                (com.renletix.obnetec.ui.rensarel.drugsnotrenewed.view.DrugsNotRenewedFragment instance) -> {
                    instance.viewModelFactory = errorManagerProvider.get();
                    instance.appNavigator = errorMapperProvider.get();
                    instance.statusNavigator = new ui.input.OrientationAwareKeyboardTracker();
                }));
        map.put(com.renletix.obnetec.ui.rensarel.prescriptions.PrescriptionsRequestFragment.class, injectorFactory(
                (com.renletix.obnetec.ui.rensarel.prescriptions.PrescriptionsRequestFragment instance) -> {
                    instance.viewModelFactory = (ViewModelFactory) viewModelFactoryProvider.get();
                    instance.sessionManager = errorManagerProvider.get();
                    instance.stringProvider = resourceHelperProvider.get();
                    instance.tracker = errorMapperProvider.get();
                    instance.navigationHandler = new ui.input.OrientationAwareKeyboardTracker();
                    // doctorRequestFetcher() builds a new fetcher over DoctorRequestApi for this
                    // fragment.
                    instance.repository = doctorRequestFetcher();
                }));
        map.put(app.lannerex.LanneRexAvailabilityFragment.class, injectorFactory(this::injectLanneRexAvailabilityFragment));
        map.put(com.renletix.obnetec.ui.covid19.recover.view.CoronaRecoveringApprovalActivity.class, injectorFactory(this::injectCoronaRecoveringApprovalActivity));
        // The cardiology activity builds its test results repository over TestResultsApi at each
        // injection.
        map.put(com.renletix.obnetec.ui.cardiology.CardiologyActivity.class, injectorFactory(
                (com.renletix.obnetec.ui.cardiology.CardiologyActivity instance) -> {
                    injectBaseActivity(instance);
                    instance.fragmentInjector = fragmentInjector();
                    // The same cache object is then given to the test results repository on the
                    // next line.
                    instance.dialogManager = new app.common2.TempFileCache(application);
                    instance.repository = new app.testresults.TestResultsRepository(new testresultsremote.TestResultsRemoteDataSource(
                            mobileRetrofitProvider.get().create(testresults.TestResultsApi.class)), instance.dialogManager);
                    instance.viewModelFactory = errorManagerProvider.get();
                    instance.errorHandler = errorMapperProvider.get();
                    instance.dialogBuilder = new ui.components.Navigator();
                    instance.fileOpener = new app.documents2.FilePreviewHelper();
                    instance.errorDisplayer = errorDialogPresenter();
                    instance.presenter = new app.ui.base.FragmentPresenter(errorManagerProvider.get(), errorMapperProvider.get());
                }));
        // The certificate activity gets the shared factory and a new error presenter.
        map.put(com.renletix.obnetec.ui.vaccinations.vaccinationscertificate.view.VaccinationsCertificateActivity.class, injectorFactory(
                (com.renletix.obnetec.ui.vaccinations.vaccinationscertificate.view.VaccinationsCertificateActivity instance) -> {
                    injectBaseActivity(instance);
                    instance.viewModelFactory = viewModelFactoryProvider.get();
                    instance.errorDialogPresenter = errorDialogPresenter();
                }));
        map.put(app.login.LoginContainerFragment.class, injectorFactory(this::injectLoginContainerFragment));
        map.put(com.renletix.obnetec.ui.login.LoginActivity.class, injectorFactory(this::injectLoginActivity));
        // The bridge activity gets the shared session store and navigation manager.
        map.put(com.renletix.obnetec.ui.appointmentsmvvm.favorites.view.EvroNoBridgeActivity.class, injectorFactory(
                (com.renletix.obnetec.ui.appointmentsmvvm.favorites.view.EvroNoBridgeActivity instance) -> {
                    injectBaseActivity(instance);
                    instance.dispatchingAndroidInjector = fragmentInjector();
                    instance.juniperSessionHolder = juniperSessionStoreProvider.get();
                    instance.navigationManager = navigationManagerProvider.get();
                }));
        // The EvroNo activity gets a new app helper and error presenter.
        map.put(com.renletix.obnetec.ui.appointmentsmvvm.favorites.view.EvroNoActivity.class, injectorFactory(
                (com.renletix.obnetec.ui.appointmentsmvvm.favorites.view.EvroNoActivity instance) -> {
                    injectBaseActivity(instance);
                    instance.dispatchingAndroidInjector = fragmentInjector();
                    instance.viewModelFactory = viewModelFactoryProvider.get();
                    instance.navigationManager = navigationManagerProvider.get();
                    instance.appHelper = new helpers.AppHelper();
                    instance.errorDialogPresenter = errorDialogPresenter();
                }));
        // The fragment gets its own error dialog factory.
        map.put(app.evrono.view.EvroNoFragment.class, injectorFactory((app.evrono.view.EvroNoFragment instance) -> {
            instance.errorDialogFactory = new app.doctor3.ErrorDialogFactory();
            instance.viewModelFactory = viewModelFactoryProvider.get();
        }));
        // The RensaRel activity gets a new error presenter.
        map.put(com.renletix.obnetec.ui.rensarel.views.RensaRelActivity.class, injectorFactory(
                (com.renletix.obnetec.ui.rensarel.views.RensaRelActivity instance) -> {
                    injectBaseActivity(instance);
                    instance.viewModelFactory = (ViewModelFactory) viewModelFactoryProvider.get();
                    instance.fragmentInjector = fragmentInjector();
                    instance.sessionManager = errorDialogPresenter();
                }));
        map.put(com.renletix.obnetec.ui.associated_doctor.view.BrireRaActivity.class, injectorFactory(this::injectBrireRaActivity));
        // The request details activity gets a new error presenter and the shared navigation
        // manager.
        map.put(com.renletix.obnetec.ui.viewdoctorrequestdetails.view.ViewDoctorRequestDetailsActivity.class, injectorFactory(
                (com.renletix.obnetec.ui.viewdoctorrequestdetails.view.ViewDoctorRequestDetailsActivity instance) -> {
                    injectBaseActivity(instance);
                    instance.navigator = errorDialogPresenter();
                    instance.androidInjector = fragmentInjector();
                    instance.viewModelFactory = (ViewModelFactory) viewModelFactoryProvider.get();
                    instance.navigationManager = navigationManagerProvider.get();
                }));
        map.put(doctordetails.DoctorRequestDetailsFragment.class, injectorFactory((doctordetails.DoctorRequestDetailsFragment instance) -> {
            instance.viewModelFactory = viewModelFactoryProvider.get();
            // requestDetailsFetcher() builds a new fetcher for each injection.
            instance.approvalUseCase = requestDetailsFetcher();
            instance.errorManager = errorManagerProvider.get();
            instance.errorMapper = errorMapperProvider.get();
            instance.previewHandler = new app.documents2.FilePreviewHelper();
        }));
        // Screens whose class is not among these keys get no fields from this injector.
        return map;
    }

    @SuppressWarnings("unchecked")
    /**
     * A client builder for the app's servers. When the "debug_endpoint" setting names a server of
     * its own (custom, such as the stand-ins on this machine), every request goes there, keeping
     * its path and query; otherwise requests go to the hosts the code names.
     */
    private okhttp3.OkHttpClient.Builder clientBuilder() {
        // A fresh builder on each call, so each caller can add its own interceptors after the
        // rewrite one.
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        // The Preference object is made once per builder, and the interceptor keeps it.
        com.f2prateek.rx.preferences2.Preference<String> setting = debugEndpoint();
        // The setting is read at each request, so clients made before it changed follow it too.
        builder.addInterceptor(chain -> {
            // Read on every request through this client.
            String endpoint = setting.get();
            // parse returns null for text that is not an http or https URL, and the check below
            // then leaves the request as it is.
            okhttp3.HttpUrl server = okhttp3.HttpUrl.parse(endpoint);
            // Only a CUSTOM endpoint with a parsable URL rewrites. Any other endpoint value lets
            // the request through untouched.
            if (com.renletix.obnetec.api.ApiEndpoints.from(endpoint) != com.renletix.obnetec.api.ApiEndpoints.CUSTOM || server == null) {
                return chain.proceed(chain.request());
            }
            // Only scheme, host and port are replaced, so a request for the path /a/b?c=1 keeps
            // that path and query on the custom server. This interceptor is added first, so
            // interceptors added after it, such as the Flutter hosts' auth interceptor, see the
            // rewritten URL.
            return chain.proceed(chain.request().newBuilder().url(chain.request().url().newBuilder()
                    .scheme(server.scheme()).host(server.host()).port(server.port()).build()).build());
        });
        // Returned unbuilt; some callers add interceptors before building, others build right
        // away.
        return builder;
    }

    /** The "debug_endpoint" setting: the server that the app's requests go to instead of the hosts the code names. */
    @SuppressWarnings("unchecked")
    private com.f2prateek.rx.preferences2.Preference<String> debugEndpoint() {
        // Builds the preference wrapper anew on each call over the shared SharedPreferences, so
        // every wrapper reads the same stored value.
        return (com.f2prateek.rx.preferences2.Preference<String>) new app.di.DebugEndpointFactory(
                new app.di.AppModule(), new app.di.RxPreferencesFactory(new app.di.AppModule(), sharedPreferencesProvider)).get();
    }

    /**
     * DoubleCheck.provider makes get run the wrapped provider once and return that object
     * afterwards, locking so two threads get the same one. The cast only changes the static type.
     */
    private static <T> Provider<T> singleton(Provider<? extends T> provider) {
        return DoubleCheck.provider((Provider<T>) provider);
    }

    private static <T> Provider<AndroidInjector.Factory<?>> injectorFactory(AndroidInjector<T> injector) {
        // The factory ignores the instance it is given and returns the same injector every time.
        // The injector's inject then receives the screen and fills its fields.
        AndroidInjector.Factory<T> factory = instance -> injector;
        // The provider returns the same factory object on every get.
        return () -> factory;
    }

    /** A doctor request's details over the mobile Retrofit; the fetcher keeps the other two parts but calls only the API. */
    private app.requestdetails.RequestDetailsFetcher requestDetailsFetcher() {
        return new app.requestdetails.RequestDetailsFetcher(new app.timeline.arguments.TimelineArguments(
                (app.doctorrequest.api.DoctorRequestApi) new app.di.LabServiceFactory(mobileRetrofitProvider).get(),
                new app.doctors.mapper.RequestDetailsMapper()), null, null);
    }

    /**
     * Screens hand their fragments this same injector, whatever type argument their field has.
     */
    @SuppressWarnings("unchecked")
    private <T> DispatchingAndroidInjector<T> fragmentInjector() {
        // Generics are erased, so the cast only changes the static type; the one injector serves
        // activities and fragments alike.
        return (DispatchingAndroidInjector<T>) androidInjector;
    }

    /**
     * A Flutter host's engine and core channel: a fresh core handler per engine, whose native HTTP requests go
     * through an authenticated client (the session's token) or a plain one.
     */
    private void injectFlutterActivity(flutter.host.BaseFlutterSingleFragmentActivity instance) {
        injectBaseActivity(instance);
        // The engine provider is a singleton, so every Flutter host uses the same one.
        instance.setFlutterEngineProvider((app.flutter.EngineProvider) flutterEngineProvider.get());
        // The channel factory is new for each host. Its handler factory gets two client suppliers
        // that build a new client from clientBuilder() on each call, the first with the auth
        // interceptor added after the endpoint rewrite.
        instance.setFlutterChannelFactory(new channelfactory.FlutterChannelFactory((com.google.gson.Gson) gsonProvider.get(),
                new app.flutter.handlers.FlutterMessageHandlerFactory(gsonProvider, new servicerequests.ServiceRequestExecutorFactory(
                        () -> clientBuilder().addInterceptor(authInterceptorProvider.get()).build(), () -> clientBuilder().build()),
                        providers.LoggerManager::new, () -> new app.session.SessionContext(juniperSessionStoreProvider.get(),
                                new familymembers2.GetAuthenticatedUser(), new session.mapping.SessionResponseMapper()),
                        new familymembers.FamilyMembersProviderFactory(familyMembersRepositoryProvider, familyMembersColorsProvider,
                                resourceHelperProvider, app.member.MemberInfoMapperProvider.INSTANCE, app.member.ShallowMemberInfoMapperProvider.INSTANCE)),
                errorManagerProvider.get()));
        instance.setViewModelFactory((ViewModelFactory) viewModelFactoryProvider.get());
        instance.setErrorDialogPresenter(errorDialogPresenter());
    }

    private void injectBaseActivity(BaseActivity instance) {
        // Each activity injected through this gets the same three singletons.
        instance.setUserInteractionDispatcher(userInteractionDispatcherProvider.get());
        instance.setEnvironmentDispatcher(environmentDispatcherProvider.get());
        instance.setEnvironmentTextController(environmentTextControllerProvider.get());
    }

    /**
     * The splash screen gets the shared factory and navigation manager and a new error presenter.
     */
    private void injectSplashActivity(SplashActivity instance) {
        injectBaseActivity(instance);
        instance.fragmentInjector = fragmentInjector();
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.errorHandler = errorDialogPresenter();
        instance.analyticsTracker = errorManagerProvider.get();
        instance.navigator = navigationManagerProvider.get();
    }

    private void injectMainActivity(MainActivity instance) {
        injectBaseActivity(instance);
        instance.fragmentInjector = fragmentInjector();
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.navigator = navigationManagerProvider.get();
        instance.errorHandler = errorDialogPresenter();
        // drawerNavigatorProvider is not a singleton, so this activity gets its own drawer
        // navigator.
        instance.drawerNavigator = drawerNavigatorProvider.get();
        instance.sessionManager = logoutManagerProvider.get();
        // The banner factory shares the important messages helper and the unread counter with the
        // message orchestrator's managers.
        instance.bannerMessageFactory = new app.banners.BannerMessageFactory(resourceHelperProvider.get(), importantMessagesHelperProvider.get(),
                unreadRequestsCounterProvider.get());
    }

    /** The timeline; the drawer's results items open it. */
    private void injectTimelineActivity(com.renletix.obnetec.ui.timeline.views.TimelineActivity instance) {
        injectBaseActivity(instance);
        instance.fragmentInjector = fragmentInjector();
        // The timeline gets the shared colors provider and a new family info use case.
        instance.requestRepository = familyMembersColorsProvider.get();
        instance.memberRepository = familyMembersInfo();
        instance.fabNavigationMapper = navigationManagerProvider.get();
        instance.requestCodes = new app.timeline2.RequestCodes();
        instance.viewModelFactory = viewModelFactoryProvider.get();
        // Builds the pharmacy controller chain for this activity.
        instance.pharmController = new app.pharmacy.PharmController(new app.pharmacy2.PharmacyRepositoryImpl(new app.solvirio.SolviRioHolder(
                new app.brabelix.SolviRioServiceHolder(mobileRetrofitProvider.get().create(app.api2.ExternalTokenService.class)))));
        instance.errorDialogPresenter = errorDialogPresenter();
        // Another new drawer navigator, separate from the home screen's.
        instance.drawerNavigator = drawerNavigatorProvider.get();
        instance.visitSummaryScrollHelper = new ui.appbar.disclaimer.TopDisclaimerState();
        instance.injectedDependency = resourceHelperProvider.get();
        instance.authenticatedUser = new familymembers2.GetAuthenticatedUser();
        instance.serverTimeHolder = (servertime.ServerTimeHolder) serverTimeHolderProvider.get();
        // The same dynamic items store that the drawer and the configuration manager use.
        instance.dynamicItemsStore = dynamicItemsStoreProvider.get();
    }

    private void injectObnetecFutureAppointmentBridgeActivity(ObnetecFutureAppointmentBridgeActivity instance) {
        injectBaseActivity(instance);
        instance.setDispatchingAndroidInjector(fragmentInjector());
        instance.setViewModelFactory(viewModelFactoryProvider.get());
        instance.setErrorDisplayer(errorDialogPresenter());
    }

    private void injectSubsidiaryFutureAppointmentsActivity(SubsidiaryFutureAppointmentsActivity instance) {
        injectBaseActivity(instance);
        instance.setDispatchingAndroidInjector(fragmentInjector());
        instance.setViewModelFactory(viewModelFactoryProvider.get());
        instance.setTracker(errorDialogPresenter());
    }

    /** The guided-booking dialog repository over OdoroService. */
    private app.galsalin.GalsalinRepository galsalinRepository() {
        // Each call builds a new repository and remote data source.
        return new app.galsalin.GalsalinRepository(new app.galsalin.GalsalinRemoteDataSource(
                mobileRetrofitProvider.get().create(app.service.OdoroService.class), new app.galsalin.GalsalinStepMapper()));
    }

    /** The files-uploaded indication of an appointment. */
    private appointment.files.AppointmentFilesViewModel appointmentFilesViewModel() {
        // A new view model on each call, over a files repository on AppointmentFilesApi, the
        // authenticated-user use case and the shared session store.
        return new appointment.files.AppointmentFilesViewModel(new familymembers2.GetAuthenticatedUser(),
                new repository.AppointmentsFilesRepository(new remote.AppointmentsFilesRemoteDataSource(
                        mobileRetrofitProvider.get().create(appointments.files.api.AppointmentFilesApi.class))), juniperSessionStoreProvider.get());
    }

    /** One booked appointment: details, cancel, edit, calendar and files. */
    private void injectFutureAppointmentFragment(app.appointment.observers.FutureAppointmentFragment instance) {
        // One Retrofit read for the fragment's BelvoLorApi.
        retrofit2.Retrofit retrofit = mobileRetrofitProvider.get();
        instance.appointmentRepository = errorManagerProvider.get();
        instance.resourceProvider = errorMapperProvider.get();
        instance.appointmentTrackingMap = new app.appointments.tracking.AppointmentTrackingMap();
        instance.appointmentService = appointmentServiceProvider.get();
        instance.navigationManager = navigationManagerProvider.get();
        instance.genericDialogHelper = new app.dialogs.GenericDialogHelper((app.dialog.MessageDialogFactory) MessageDialogFactoryProvider.instance.get());
        instance.resourceHelper = resourceHelperProvider.get();
        instance.belvoLorRepository = new app.belvolor.BelvoLorRepository(retrofit.create(app.belvolor.BelvoLorApi.class));
        // The formatter is built first so the request builder can take the same one.
        instance.titleFormatter = new app.calendar.AppointmentTitleFormatter(instance.resourceHelper);
        instance.requestBuilder = new app.appointments3.AppointmentRequestBuilder(instance.titleFormatter);
        // A new files view model for this fragment.
        instance.appointmentFilesViewModel = appointmentFilesViewModel();
        instance.typeValidator = new app.appointments.tracking.AppointmentTypeValidator();
        // The composite toggles factory's get is read at injection.
        instance.featureToggleChecker = (app.featuretoggles.FeatureToggleChecker) app.featuretoggles.CompositeFeatureTogglesProvider.FACTORY.get();
        instance.officePopupPresenter = new app.office.popup.OfficePopupPresenter();
    }

    private void injectAppointmentBridgeActivity(AppointmentBridgeActivity instance) {
        injectBaseActivity(instance);
        // Bridge activities pass the shared injector on to their fragments.
        instance.setDispatchingAndroidInjector(fragmentInjector());
        instance.setViewModelFactory(viewModelFactoryProvider.get());
        instance.setTracker(errorDialogPresenter());
        instance.setNavigationManager(navigationManagerProvider.get());
    }

    private void injectJoinBioBankActivity(JoinBioBankActivity instance) {
        injectBaseActivity(instance);
        instance.setDispatchingAndroidInjector(fragmentInjector());
    }

    private void injectChangeBrireRaActivity(ChangeBrireRaActivity instance) {
        injectBaseActivity(instance);
        instance.setDispatchingAndroidInjector(fragmentInjector());
        instance.setViewModelFactory(viewModelFactoryProvider.get());
        instance.setErrorDialogPresenter(errorDialogPresenter());
    }

    /**
     * The child call center activity gets a new error mapper and error presenter and the shared
     * error manager.
     */
    private void injectChildCallCenterActivity(ChildCallCenterActivity instance) {
        injectBaseActivity(instance);
        instance.errorHandler = errorMapperProvider.get();
        instance.dataFactory = errorManagerProvider.get();
        instance.fragmentInjector = fragmentInjector();
        instance.viewModelFactory = errorDialogPresenter();
    }

    private void injectContactUsActivity(ContactUsActivity instance) {
        injectBaseActivity(instance);
        instance.setDispatchingAndroidInjector(fragmentInjector());
        instance.setViewModelFactory((ViewModelFactory) viewModelFactoryProvider.get());
        instance.setErrorDialogPresenter(errorDialogPresenter());
    }

    private void injectCovid19Activity(Covid19Activity instance) {
        injectBaseActivity(instance);
        instance.setDispatchingAndroidInjector(fragmentInjector());
        instance.setViewModelFactory(viewModelFactoryProvider.get());
        instance.setErrorDisplayer(errorDialogPresenter());
    }

    private void injectCovid19TestResultsActivity(Covid19TestResultsActivity instance) {
        injectBaseActivity(instance);
        instance.setDispatchingAndroidInjector(fragmentInjector());
        instance.setViewModelFactory(viewModelFactoryProvider.get());
        instance.setErrorDisplayer(errorDialogPresenter());
    }

    private void injectDatosActivity(DatosActivity instance) {
        injectBaseActivity(instance);
        instance.setDispatchingAndroidInjector(fragmentInjector());
        instance.setViewModelFactory(viewModelFactoryProvider.get());
        instance.setHelper(errorDialogPresenter());
        instance.setHandler(navigationManagerProvider.get());
    }

    private void injectDermaActivity(DermaActivity instance) {
        injectBaseActivity(instance);
        instance.setDispatchingAndroidInjector(fragmentInjector());
        instance.setViewModelFactory(viewModelFactoryProvider.get());
        instance.setHelper(errorDialogPresenter());
    }

    private void injectDermaWebViewActivity(DermaWebViewActivity instance) {
        injectBaseActivity(instance);
        instance.setDispatchingAndroidInjector(fragmentInjector());
        instance.setViewModelFactory(viewModelFactoryProvider.get());
        instance.setHelper(errorDialogPresenter());
    }

    private void injectChangePasswordActivity(ChangePasswordActivity instance) {
        injectBaseActivity(instance);
        instance.fragmentInjector = fragmentInjector();
        // The change-password screen gets a new update-details source at each injection.
        instance.viewModel = new app.updatedetails.UpdateDetailsRemoteDataSource(new app.updatedetails.UpdateDetailsDataSources(
                (app.api.password.MemberApi) new app.di.MemberApiFactory(mobileRetrofitProvider).get(),
                (app.api.password.ForgotPasswordApi) new app.di.ForgotPasswordApiFactory(mobileRetrofitProvider).get(),
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread()));
    }

    private void injectPinCodeActivity(PinCodeActivity instance) {
        injectBaseActivity(instance);
        instance.viewModelFactory = (ViewModelFactory) viewModelFactoryProvider.get();
        instance.injector = fragmentInjector();
        instance.errorDialogPresenter = errorDialogPresenter();
    }

    private void injectEnglishReportActivity(com.renletix.obnetec.ui.english_report.view.EnglishReportActivity instance) {
        injectBaseActivity(instance);
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.errorDialogPresenter = errorDialogPresenter();
    }

    private void injectMyDocumentsActivity(MyDocumentsActivity instance) {
        injectBaseActivity(instance);
        instance.setDispatchingAndroidInjector(fragmentInjector());
        instance.setAppServices(errorDialogPresenter());
        instance.setViewModelFactory(viewModelFactoryProvider.get());
    }

    private void injectObligationRequestActivityV2(ObligationRequestActivityV2 instance) {
        // The capture activity gets its own new file cache.
        injectAlvizoActivity(instance, new app.common2.TempFileCache(application));
        instance.setDispatchingAndroidInjector(fragmentInjector());
        instance.setViewModelFactory(viewModelFactoryProvider.get());
        instance.errorDialogPresenter = errorDialogPresenter();
        instance.navigationManager = navigationManagerProvider.get();
    }

    /** The providers' doctor search; addresses (the cities to pick) only for the search form, which picks a city. */
    private doctors.DoctorRepository doctorRepository(app.address.AddressDataSource addresses) {
        // A new repository on each call, with its own ProviderApi and mappers; addresses is passed
        // as given, null included.
        return new doctors.DoctorRepository(mobileRetrofitProvider.get().create(app.providers.ProviderApi.class), new doctormappers.DoctorNameEntityMapper(),
                new doctormappers.DoctorEntityMapper(), new doctormappers.DoctorHistoryMapper(), new familymembers2.GetAuthenticatedUser(), addresses);
    }

    /** The obligations service (referrals, codes, fields, places, preferred and exchangeable providers, drafts) as the obligation screens read it. */
    private app.obligations.ObligationsDataSource obligationsDataSource() {
        // A new data source on each call, with seven mappers and the shared server time holder
        // over ObligationsService.
        return new app.obligations.ObligationsDataSource(new obligations.providers.ObligationsRepository(
                mobileRetrofitProvider.get().create(service.ObligationsService.class), new app.obligations.mapper.ObligationAndReferralsMapper(),
                new app.obligations.mapper.TreatmentCodesMapper(), new app.obligations.mapper.TreatmentFieldsMapper(),
                new app.obligations.mapper.PreferredProvidersMapper(), new app.obligations.mapper.PreferredEditProvidersMapper(),
                new app.obligations.mapper.TreatmentPlacesMapper(), new app.obligations.mapper.ExchangeProviderMapper(),
                (servertime.ServerTimeHolder) serverTimeHolderProvider.get()));
    }

    /** What every document-capture screen (AlvizoActivity) takes. */
    private void injectAlvizoActivity(app.clicklisteners.AlvizoActivity instance, app.common2.TempFileCache fileCache) {
        injectBaseActivity(instance);
        // fileCache is the one the caller passes. Callers that also use it elsewhere pass the same
        // object, so those parts share one cache.
        instance.imageFileHolder = fileCache;
        instance.dispatcher = errorManagerProvider.get();
        instance.exceptionReporter = errorMapperProvider.get();
        instance.androidInjector = fragmentInjector();
        instance.alertDialogFactory = new app.dialogs.GenericDialogHelper((app.dialog.MessageDialogFactory) MessageDialogFactoryProvider.instance.get());
        instance.dialogBuilder = new dialogs.FileSizeDialogFactory();
        instance.navigator = new navigation.Navigator();
        instance.errorDisplayer = errorDialogPresenter();
        // Each capture screen gets its own FragmentPresenter.
        instance.presenter = new app.ui.base.FragmentPresenter(errorManagerProvider.get(), errorMapperProvider.get());
    }

    /** The medicine approval form; its presenter sends the request through the service-request calls. */
    private void injectMedicineApprovalRequestActivity(com.renletix.obnetec.ui.userrequests.medicine.MedicineApprovalRequestActivity instance) {
        // One Retrofit for every service this form creates.
        retrofit2.Retrofit retrofit = mobileRetrofitProvider.get();
        // The same cache becomes the activity's image file holder, the repository's cache,
        // fileCache and uploadManager.
        app.common2.TempFileCache fileCache = new app.common2.TempFileCache(application);
        injectAlvizoActivity(instance, fileCache);
        instance.fragmentInjector = fragmentInjector();
        instance.memberRepository = familyMembersRepositoryProvider.get();
        instance.memberLoader = new member.remarks.MemberRemarksFetcher((servertime.ServerTimeHolder) serverTimeHolderProvider.get(), familyMembersRepositoryProvider.get());
        instance.documentPicker = familyMembersColorsProvider.get();
        instance.userSession = juniperSessionStoreProvider.get();
        // The repository and the document API share that Retrofit and cache.
        instance.medicineRepository = new app.servicerequest2.ServiceRequestRepositoryImpl(retrofit.create(app.api.ServiceRequestApi.class),
                new app.servicerequest2.DocumentApiImpl(retrofit.create(app.api.DocumentApi.class)), fileCache);
        // The PDF cleanser is created over PdfCleanseApi.
        instance.medicineDataSource = new app.pdf2.PdfCleanserImpl(retrofit.create(app.pdf.PdfCleanseApi.class));
        instance.fileCache = fileCache;
        instance.uploadManager = fileCache;
        instance.analytics = errorManagerProvider.get();
        instance.errorHandler2 = errorMapperProvider.get();
    }

    private void injectObligationRequestEditActivityV2(ObligationRequestEditActivityV2 instance) {
        injectBaseActivity(instance);
        instance.setDispatchingAndroidInjector(fragmentInjector());
        instance.setViewModelFactory(viewModelFactoryProvider.get());
        instance.setNavigator(errorDialogPresenter());
    }

    private void injectPdfPreviewActivity(PdfPreviewActivity instance) {
        injectBaseActivity(instance);
        instance.setDispatchingAndroidInjector(fragmentInjector());
        instance.setViewModelFactory(viewModelFactoryProvider.get());
        instance.setNavigator(errorDialogPresenter());
    }

    private void injectMelbeRenActivity(com.renletix.obnetec.ui.melberen.views.MelbeRenActivity instance) {
        injectBaseActivity(instance);
        instance.androidInjector = fragmentInjector();
        instance.navigator = errorDialogPresenter();
        // Wraps the shared factory in a new ViewModelFactory.
        instance.viewModelFactory = new viewmodel3.ViewModelFactory(viewModelFactoryProvider.get());
        instance.memberRepository = familyMembersRepositoryProvider.get();
        instance.customerInfoRepository = familyMembersColorsProvider.get();
    }

    private void injectMelbeRenFragment(app.visit.MelbeRenFragment instance) {
        // The fragment's data sources are built over MelbeRenApi at each injection.
        instance.holder = new melberen.data.MelbeRenDataSources(new melberen.remote.MelbeRenRemoteDataSource(
                mobileRetrofitProvider.get().create(melberen.remote.MelbeRenApi.class)));
        instance.resourceHelper = resourceHelperProvider.get();
        instance.errorManager = errorManagerProvider.get();
        instance.analytics = errorMapperProvider.get();
    }

    private void injectMelbeRenConfirmFragment(app.ui.dialog2.MelbeRenFragment instance) {
        instance.patientInfo = resourceHelperProvider.get();
        instance.sessionStore = errorManagerProvider.get();
        instance.resourceProvider = errorMapperProvider.get();
    }

    private void injectPriteRixActivity(PriteRixActivity instance) {
        injectBaseActivity(instance);
        instance.setDispatchingAndroidInjector(fragmentInjector());
        instance.setViewModelFactory(viewModelFactoryProvider.get());
        instance.setPresenter(errorDialogPresenter());
    }

    private void injectSingleFamilyMemberPickerActivity(SingleFamilyMemberPickerActivity instance) {
        injectBaseActivity(instance);
        instance.tracker = errorDialogPresenter();
        instance.fragmentInjector = fragmentInjector();
        instance.viewModelFactory = (ViewModelFactory) viewModelFactoryProvider.get();
        // A new family info use case for the picker.
        instance.memberRepository = familyMembersInfo();
    }

    private void injectTermsOfUseActivity(TermsOfUseActivity instance) {
        injectBaseActivity(instance);
        instance.fragmentInjector = fragmentInjector();
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.analyticsTracker = navigationManagerProvider.get();
    }

    private void injectTytoActivityStateActivity(TytoActivityStateActivity instance) {
        injectBaseActivity(instance);
        instance.setDispatchingAndroidInjector(fragmentInjector());
        instance.setViewModelFactory(viewModelFactoryProvider.get());
        instance.setNavigationManager(navigationManagerProvider.get());
        instance.setAnalyticsTracker(errorDialogPresenter());
    }

    private void injectTytoBridgeActivity(TytoBridgeActivity instance) {
        injectBaseActivity(instance);
        instance.setDispatchingAndroidInjector(fragmentInjector());
        instance.setViewModelFactory(viewModelFactoryProvider.get());
        instance.setAnalyticsTracker(errorDialogPresenter());
    }

    private void injectTytoRegistrationActivity(TytoRegistrationActivity instance) {
        injectBaseActivity(instance);
        instance.setDispatchingAndroidInjector(fragmentInjector());
        instance.setViewModelFactory(viewModelFactoryProvider.get());
        instance.setErrorDisplayer(errorDialogPresenter());
    }

    private void injectTransitionToTytoWithFamilyActivity(TransitionToTytoWithFamilyActivity instance) {
        injectBaseActivity(instance);
        instance.setDispatchingAndroidInjector(fragmentInjector());
        instance.setViewModelFactory(viewModelFactoryProvider.get());
        instance.setAnalytics(errorDialogPresenter());
    }

    private void injectVaccinationsActivity(VaccinationsActivity instance) {
        injectBaseActivity(instance);
        instance.setDispatchingAndroidInjector(fragmentInjector());
        instance.setViewModelFactory(viewModelFactoryProvider.get());
        instance.setErrorDisplayer(errorDialogPresenter());
    }

    private void injectObnetecVideosActivity(ObnetecVideosActivity instance) {
        injectBaseActivity(instance);
        instance.setDispatchingAndroidInjector(fragmentInjector());
        instance.setViewModelFactory(viewModelFactoryProvider.get());
        instance.setNavigator(navigationManagerProvider.get());
        instance.setErrorDisplayer(errorDialogPresenter());
    }

    private void injectVitalityActivity(VitalityActivity instance) {
        injectBaseActivity(instance);
        instance.setDispatchingAndroidInjector(fragmentInjector());
        instance.setViewModelFactory(viewModelFactoryProvider.get());
        instance.setAnalytics(errorDialogPresenter());
    }

    private void injectSettingsActivity(com.renletix.obnetec.ui.settings.view.SettingsActivity instance) {
        injectBaseActivity(instance);
        instance.fragmentInjector = fragmentInjector();
        instance.viewModelFactory = (ViewModelFactory) viewModelFactoryProvider.get();
        instance.tracker = errorDialogPresenter();
    }

    private void injectWellnessActivity(WellnessActivity instance) {
        injectBaseActivity(instance);
        instance.setDispatchingAndroidInjector(fragmentInjector());
        instance.setViewModelFactory(viewModelFactoryProvider.get());
    }

    private void injectWhatsNewActivity(WhatsNewActivity instance) {
        injectBaseActivity(instance);
        instance.androidInjector = fragmentInjector();
        // Each WhatsNew screen gets a new locator over the shared factory.
        instance.viewModelFactoryProvider = new app.whatsnew.WhatsNewViewModelLocator(viewModelFactoryProvider.get());
        instance.navigator = errorDialogPresenter();
    }

    private void injectWhatsNewFragment(ui.whatsnew.WhatsNewFragment instance) {
        instance.viewModelFactory = new app.whatsnew.WhatsNewViewModelLocator(viewModelFactoryProvider.get());
    }

    private void injectOnBoardingActivity(com.renletix.obnetec.ui.onboarding.OnBoardingActivity instance) {
        injectBaseActivity(instance);
        instance.fragmentInjector = fragmentInjector();
        instance.navigator = errorDialogPresenter();
        instance.viewModelFactory = (ViewModelFactory) viewModelFactoryProvider.get();
    }

    private void injectOnBoardingFragment(com.renletix.obnetec.ui.onboarding.OnBoardingFragment instance) {
        instance.navigationHelper = navigationManagerProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    private void injectYouTubeVideoActivity(YouTubeVideoActivity instance) {
        injectBaseActivity(instance);
        instance.setDispatchingAndroidInjector(fragmentInjector());
        instance.setViewModelFactory(viewModelFactoryProvider.get());
    }

    private void injectZaldaRoWebViewActivity(com.renletix.obnetec.ui.zaldaro.webview.view.ZaldaRoWebViewActivity instance) {
        injectBaseActivity(instance);
        instance.setDispatchingAndroidInjector(fragmentInjector());
        instance.setAppServices(errorDialogPresenter());
        instance.setViewModelFactory(viewModelFactoryProvider.get());
        // A new view model provider for the web view.
        instance.setViewModelProvider(new redwebview.RedViewModelProvider());
    }

    private void injectZaldaRoActivity(ZaldaRoActivity instance) {
        injectBaseActivity(instance);
        instance.setViewModelFactory((ViewModelFactory) viewModelFactoryProvider.get());
        instance.setErrorDialogPresenter(errorDialogPresenter());
        instance.setDispatchingAndroidInjector(fragmentInjector());
    }

    private void injectZaldaRoAvailabilityCheckActivity(ZaldaRoAvailabilityCheckActivity instance) {
        injectBaseActivity(instance);
        instance.setDispatchingAndroidInjector(fragmentInjector());
        instance.setToolbarHelper(navigationManagerProvider.get());
        instance.setViewModelFactory((ViewModelFactory) viewModelFactoryProvider.get());
        instance.setErrorDialogPresenter(errorDialogPresenter());
    }

    /** The refund topics of TopicApi, cached in memory for five minutes, with the preferences copy as the fallback. */
    private app.refundrequest.RefundTopicRepository refundTopicRepository;

    /**
     * Lazy and synchronized, so the refund view model factory and the refund presenter factory get
     * one repository, built at the first call.
     */
    private synchronized app.refundrequest.RefundTopicRepository refundTopicRepository() {
        if (refundTopicRepository == null) {
            // The remote repository over TopicApi is passed as a lambda. The cache is built over
            // SharedPreferences, Gson, assets and the JSON decoder.
            refundTopicRepository = (app.refundrequest.RefundTopicRepository) new app.refundrequest.RefundTopicRepositoryImplFactory(
                    () -> new app.refund.RefundTopicRepository(mobileRetrofitProvider.get().create(api.refundrequest.TopicApi.class), new app.refundrequest2.TopicMapper()),
                    new app.di.RefundRequestCacheFactory(new app.di.HttpModule(), sharedPreferencesProvider, gsonProvider,
                            new app.assets.AssetReaderFactory(resourceHelperProvider), app.json.JsonDecoderFactory.INSTANCE)).get();
        }
        return refundTopicRepository;
    }

    /** The refund request form; its presenter sends the request through the service-request calls. */
    private void injectCreateEditRefundRequestActivity(com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestActivity instance) {
        injectBaseActivity(instance);
        // One cache for the form: it becomes the activity's image file holder and, through the
        // lambda below, each presenter's service-request model.
        app.common2.TempFileCache fileCache = new app.common2.TempFileCache(application);
        instance.imageFileHolder = fileCache;
        instance.dispatcher = errorManagerProvider.get();
        instance.exceptionReporter = errorMapperProvider.get();
        // Both injector fields get the same object.
        instance.androidInjector = fragmentInjector();
        instance.fragmentInjector = fragmentInjector();
        instance.alertDialogFactory = new app.dialogs.GenericDialogHelper((app.dialog.MessageDialogFactory) MessageDialogFactoryProvider.instance.get());
        instance.dialogBuilder = new dialogs.FileSizeDialogFactory();
        instance.navigator = new navigation.Navigator();
        instance.errorDisplayer = errorDialogPresenter();
        ((app.ui.base.BasePresenterFragment) instance).presenter = new app.ui.base.FragmentPresenter(errorManagerProvider.get(), errorMapperProvider.get());
        instance.refundRepository = familyMembersRepositoryProvider.get();
        instance.analyticsTracker = familyMembersColorsProvider.get();
        // The holder asks the lambda for a presenter; each call builds a new
        // RefundPresenterFactory and casts what its get returns.
        instance.presenterFactory = new app.di2.RefundRequestPresenterHolder(() -> (com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestPresenter)
                new app.refund.callbacks.RefundPresenterFactory(
                        () -> serviceRequestModel(fileCache),
                        juniperSessionStoreProvider, errorManagerProvider, errorMapperProvider, this::refundTopicRepository).get());
    }

    /** Manage medications: the member's prescriptions of the last 90 days (MedicationsApi) and their files. */
    private void injectMedicationsTasksActivity(com.renletix.obnetec.ui.medications.tasks.MedicationsTasksActivity instance) {
        injectBaseActivity(instance);
        // One Retrofit for both APIs below.
        retrofit2.Retrofit retrofit = mobileRetrofitProvider.get();
        instance.errorDisplayer = errorDialogPresenter();
        instance.presenter = new app.ui.base.FragmentPresenter(errorManagerProvider.get(), errorMapperProvider.get());
        instance.intentRouter = new familymembers2.GetAuthenticatedUser();
        instance.localStore = retrofit.create(app.api.DocumentApi.class);
        instance.dataSource = retrofit.create(app.api.medications.MedicationsApi.class);
        instance.analytics = familyMembersRepositoryProvider.get();
        instance.lookup = familyMembersColorsProvider.get();
        instance.injector = fragmentInjector();
        instance.stringProvider = errorManagerProvider.get();
        instance.navigator = navigationManagerProvider.get();
        instance.resourceProvider = errorMapperProvider.get();
        // A new temp file cache for this screen.
        instance.config = new app.common2.TempFileCache(application);
        instance.tasksManager = resourceHelperProvider.get();
        instance.serverTimeHolder = (servertime.ServerTimeHolder) serverTimeHolderProvider.get();
    }

    /** Prescription info: one timeline drug item's prescription (MedicationsApi) and its files. */
    private void injectMedicationsInfoActivity(com.renletix.obnetec.ui.medications.info.MedicationsInfoActivity instance) {
        injectBaseActivity(instance);
        // One Retrofit for the document and medications APIs.
        retrofit2.Retrofit retrofit = mobileRetrofitProvider.get();
        ((app.ui.base.BasePresenterFragment) instance).errorDisplayer = errorDialogPresenter();
        ((app.ui.base.BasePresenterFragment) instance).presenter = new app.ui.base.FragmentPresenter(errorManagerProvider.get(), errorMapperProvider.get());
        instance.localStore = retrofit.create(app.api.DocumentApi.class);
        instance.dataSource = retrofit.create(app.api.medications.MedicationsApi.class);
        instance.analytics = familyMembersRepositoryProvider.get();
        instance.pharmacyLookup = familyMembersColorsProvider.get();
        instance.injector = fragmentInjector();
        instance.stringProvider = errorManagerProvider.get();
        instance.navigator = navigationManagerProvider.get();
        instance.errorHandler = (servertime.ServerTimeHolder) serverTimeHolderProvider.get();
        instance.resourceProvider = errorMapperProvider.get();
        // A new temp file cache for this screen.
        instance.appConfig = new app.common2.TempFileCache(application);
    }

    private void injectContactUsFragment(app.contactus.ContactUsFragment instance) {
        instance.setViewModelFactory(viewModelFactoryProvider.get());
        // The package info provider reads the Application.
        instance.setPackageManagerProvider(new app.common2.PackageInfoProvider(application));
    }

    private void injectElmeTixFragment(ElmeTixFragment instance) {
        instance.setViewModelFactory(viewModelFactoryProvider.get());
        instance.setNavigator(navigationManagerProvider.get());
    }

    private void injectBubbleSelectionFragment(BubbleSelectionFragment instance) {
        instance.setViewModelFactory(viewModelFactoryProvider.get());
    }

    private void injectCheckInventoryFragment(CheckInventoryFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    private void injectObligationRequestFragment(ObligationRequestFragment instance) {
        instance.setViewModelFactory(viewModelFactoryProvider.get());
    }

    /** The service-request model of the request forms, over the mobile REST service and its own file cache. */
    private app.servicerequest.ServiceRequestModelImpl serviceRequestModel() {
        // A new cache for each model made this way, so the model shares no files with any screen's
        // cache.
        return serviceRequestModel(new app.common2.TempFileCache(application));
    }

    /** The service-request model over the mobile REST service and the given file cache (the form's own). */
    private app.servicerequest.ServiceRequestModelImpl serviceRequestModel(app.common2.TempFileCache fileCache) {
        // One Retrofit for the three services. The given cache goes to both the repository and the
        // model.
        retrofit2.Retrofit retrofit = mobileRetrofitProvider.get();
        return new app.servicerequest.ServiceRequestModelImpl(new app.servicerequest2.ServiceRequestRepositoryImpl(retrofit.create(app.api.ServiceRequestApi.class),
                new app.servicerequest2.DocumentApiImpl(retrofit.create(app.api.DocumentApi.class)), fileCache),
                new app.pdf2.PdfCleanserImpl(retrofit.create(app.pdf.PdfCleanseApi.class)), fileCache);
    }

    private void injectReferralDetailsFragment(ReferralDetailsFragment instance) {
        instance.setViewModelFactory(viewModelFactoryProvider.get());
    }

    private void injectPriteRixFragment(PriteRixFragment instance) {
        instance.setViewModelFactory(viewModelFactoryProvider.get());
    }

    private void injectRalteNoFragment(RalteNoFragment instance) {
        instance.setViewModelFactory(viewModelFactoryProvider.get());
    }

    private void injectDoctorSearchResultFragment(DoctorSearchResultFragment instance) {
        instance.setViewModelFactory(viewModelFactoryProvider.get());
    }

    private void injectAutoCompleteFragment(AutoCompleteFragment instance) {
        instance.setViewModelFactory(viewModelFactoryProvider.get());
    }

    private void injectTextInputFragment(TextInputFragment instance) {
        instance.setViewModelFactory(viewModelFactoryProvider.get());
    }

    private void injectVaccinationGroupFragment(VaccinationGroupFragment instance) {
        instance.setViewModelFactory(viewModelFactoryProvider.get());
        instance.setNavigationManager(navigationManagerProvider.get());
    }

    private void injectWellnessFragment(WellnessFragment instance) {
        instance.setViewModelFactory(viewModelFactoryProvider.get());
    }
    private void injectVideoCallWaitingRoomActivity(com.renletix.obnetec.videocall.waitingroom.view.VideoCallWaitingRoomActivity instance) {
        instance.setDispatchingAndroidInjector(fragmentInjector());
        instance.setViewModelFactory(viewModelFactoryProvider.get());
        instance.setAnalytics(errorDialogPresenter());
    }
    private void injectAppointmentDetailsFragment(appointment.details.AppointmentDetailsFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }
    private void injectSolvaZoFragment(app.solvazo.SolvaZoFragment instance) {
        instance.setViewModelFactory(viewModelFactoryProvider.get());
    }

    /** The doctor-request flow's calls (DoctorRequestApi over the mobile Retrofit) and its section names. */
    private app.appointments.AppointmentFetcher doctorRequestFetcher() {
        // A new fetcher on each call, over DoctorRequestApi, four mappers, a menu builder and a
        // response transformer.
        return new app.appointments.AppointmentFetcher(new session.bundle.ServiceBundle(
                (app.doctorrequest.api.DoctorRequestApi) new app.di.LabServiceFactory(mobileRetrofitProvider).get(), new app.doctors.mapper.DoctorsResponseMapper(),
                new app.doctors.mapper.ValidMedicalFormMapper(), new app.doctors.mapper.RequestDetailsMapper(), new app.doctors.mapper.PatientRequestViewedMapper()),
                new menu.VaccinationMenuBuilder(resourceHelperProvider.get()), new app.transform.ResponseTransformer());
    }

    private void injectRequestFromDoctorSummaryFragment(com.renletix.obnetec.ui.rensarel.summary.RequestFromDoctorSummaryFragment instance) {
        instance.navigationManager = navigationManagerProvider.get();
        instance.dispatcherProvider = errorManagerProvider.get();
        instance.errorHandler = errorMapperProvider.get();
        // A new fetcher for this fragment.
        instance.sectionRepository = doctorRequestFetcher();
        instance.resourceProvider = resourceHelperProvider.get();
        instance.dataSource = resourceHelperProvider.get();
        instance.summaryAnalytics = new analytics.SummaryAnalytics();
        instance.viewModelFactory = (ViewModelFactory) viewModelFactoryProvider.get();
    }

    private void injectDoctorRequestRouterContentFragment(DoctorRequestRouterContentFragment instance) {
        instance.setViewModelFactory(viewModelFactoryProvider.get());
    }

    private void injectSingleFamilyMemberPickerFragment(SingleFamilyMemberPickerFragment instance) {
        instance.viewModelFactory = (ViewModelFactory) viewModelFactoryProvider.get();
    }

    private void injectTermsOfUseFragment(TermsOfUseFragment instance) {
        instance.viewModelFactory = (ViewModelFactory) viewModelFactoryProvider.get();
    }

    private void injectZenteRiaFragment(ZenteRiaFragment instance) {
        instance.viewModelFactory = (ViewModelFactory) viewModelFactoryProvider.get();
    }

    private void injectPdfPreviewFragment(PdfPreviewFragment instance) {
        instance.setViewModelFactory(viewModelFactoryProvider.get());
    }

    private void injectSearchFragment(SearchFragment instance) {
        instance.setViewModelFactory(viewModelFactoryProvider.get());
    }

    private void injectBrireRaFragment(BrireRaFragment instance) {
        instance.setViewModelFactory(viewModelFactoryProvider.get());
        instance.setNavigator(navigationManagerProvider.get());
    }

    private void injectVaccinationsFragment(VaccinationsFragment instance) {
        instance.setViewModelFactory(viewModelFactoryProvider.get());
    }

    private void injectPelriTixActivity(com.renletix.obnetec.ui.pelritix.views.PelriTixActivity instance) {
        injectBaseActivity(instance);
        instance.androidInjector = fragmentInjector();
        instance.appointmentRepository = errorDialogPresenter();
        instance.userSession = errorManagerProvider.get();
        instance.appConfig = errorMapperProvider.get();
    }

    private void injectAboutObnetecActivity(com.renletix.obnetec.ui.about.view.AboutObnetecActivity instance) {
        injectBaseActivity(instance);
        instance.errorHandler = errorDialogPresenter();
        instance.viewModelFactory = (ViewModelFactory) viewModelFactoryProvider.get();
    }

    private void injectMyDocumentsFragment(app.mydocuments.MyDocumentsFragment instance) {
        instance.setViewModelFactory(viewModelFactoryProvider.get());
        instance.setNavigationManager(navigationManagerProvider.get());
        instance.setNavigator(new app.documents2.FilePreviewHelper());
        // A new document repository over DocumentApi and its own temp file cache.
        instance.setDocumentRepository(new app.documents.DocumentRepository(new app.servicerequest2.DocumentApiImpl(
                mobileRetrofitProvider.get().create(app.api.DocumentApi.class)), new app.common2.TempFileCache(application)));
    }

    private void injectSearchDoctorFragment(app.searchform.SearchDoctorFragment instance) {
        instance.setViewModelFactory(viewModelFactoryProvider.get());
    }

    private void injectMelviRelActivity(com.renletix.obnetec.ui.melvirel.MelviRelActivity instance) {
        injectBaseActivity(instance);
        // One Retrofit for the seven services created below.
        retrofit2.Retrofit retrofit = mobileRetrofitProvider.get();
        instance.fragmentInjector = fragmentInjector();
        instance.servicesRepository = retrofit.create(app.api.DocumentApi.class);
        instance.approvalsRepository = retrofit.create(app.api.CrmCaseApi.class);
        instance.memberDataSource = retrofit.create(app.api.ServiceRequestApi.class);
        instance.permissionRepository = retrofit.create(permission.PermissionRepository.class);
        instance.resourceProvider = retrofit.create(app.api.ExternalDocumentApi.class);
        instance.requestRepository = retrofit.create(app.api.MaxPaymentsApi.class);
        instance.interactionRepository = retrofit.create(app.api.CaseDocumentApi.class);
        instance.analyticsTracker = new app.common2.TempFileCache(application);
        instance.networkStatus = (servertime.ServerTimeHolder) serverTimeHolderProvider.get();
        instance.errorMapper = resourceHelperProvider.get();
        instance.customerInfoProvider = familyMembersRepositoryProvider.get();
        instance.memberIdMapProvider = familyMembersColorsProvider.get();
        // Read from the configuration manager at injection.
        instance.genderProvider = configurationManagerProvider.get().mobilityAccessories;
        instance.configProvider = errorMapperProvider.get();
        instance.sessionManager = errorManagerProvider.get();
        instance.errorDisplayer = errorDialogPresenter();
        ((app.ui.base.BasePresenterFragment) instance).presenter = new app.ui.base.FragmentPresenter(errorManagerProvider.get(), errorMapperProvider.get());
    }

    private void injectVisitSummaryActivity(com.renletix.obnetec.ui.visitsummary.views.VisitSummaryActivity instance) {
        injectBaseActivity(instance);
        instance.viewModelFactory = (ViewModelFactory) viewModelFactoryProvider.get();
        instance.navigator = errorDialogPresenter();
        instance.androidInjector = fragmentInjector();
    }

    private void injectVisitSummaryFragment(visitsummary2.VisitSummaryFragment instance) {
        instance.viewModelFactory = (ViewModelFactory) viewModelFactoryProvider.get();
        instance.navigator = navigationManagerProvider.get();
        instance.helper = new app.documents2.FilePreviewHelper();
        instance.resultHandler = resourceHelperProvider.get();
    }

    private void injectAddFilesFragment(addfiles.AddFilesFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.filesUtil = new app.common2.TempFileCache(application);
        instance.activityHelper = new app.documents2.FilePreviewHelper();
    }

    private void injectRouterTextInputFragment(com.renletix.obnetec.ui.rensarel.router.text_input.view.RouterTextInputFragment instance) {
        instance.setViewModelFactory(viewModelFactoryProvider.get());
        instance.setNavigator((app.deeplink.DeepLinkRouter) deepLinkRouterProvider.get());
    }

    private void injectLanneRexAvailabilityFragment(app.lannerex.LanneRexAvailabilityFragment instance) {
        instance.setViewModelFactory(viewModelFactoryProvider.get());
    }

    private void injectCoronaRecoveringApprovalActivity(com.renletix.obnetec.ui.covid19.recover.view.CoronaRecoveringApprovalActivity instance) {
        injectBaseActivity(instance);
        instance.setDispatchingAndroidInjector(fragmentInjector());
        instance.setViewModelFactory(viewModelFactoryProvider.get());
        instance.setNavigator(errorDialogPresenter());
        instance.setActivityHelper(new app.documents2.FilePreviewHelper());
    }

    /**
     * The sign-in screen. Its delegate has the biometric settings, the strong (password) and weak
     * (ID and birth date) sign-in presenters and the OTP controller.
     */
    private void injectLoginActivity(com.renletix.obnetec.ui.login.LoginActivity instance) {
        injectBaseActivity(instance);
        instance.fragmentInjector = fragmentInjector();
        instance.viewModelFactory = (ViewModelFactory) viewModelFactoryProvider.get();
        instance.errorDisplayer = errorDialogPresenter();
        instance.presenter = new app.ui.base.FragmentPresenter(errorManagerProvider.get(), errorMapperProvider.get());
        // The delegate gets a biometric helper, the strong and weak sign-in presenters and the OTP
        // controller, all built for this screen.
        instance.loginDelegate = new app.login.LoginDelegate(new app.common2.BiometricAuthHelper(resourceHelperProvider.get(),
                new familymembers2.GetAuthenticatedUser()), strongLoginPresenter(), juniperAuthPresenter(), otpController());
    }

    /** The password sign-in: the portal's SAML chain in its own graph, then the same steps as after the OTP sign-in. */
    private app.login.strong.StrongLoginPresenter strongLoginPresenter() {
        // One remote data source is made here and passed both to the token repository and to the
        // presenter.
        couchbase.CouchbaseRemoteDataSource remoteDataSource = new couchbase.CouchbaseRemoteDataSource(syncGatewayApiProvider.get(),
                new app.couchbase2.CouchbaseTokensMapper(), new app.couchbase2.CouchbaseKeyMapper());
        // The StrongAuthComponent wraps the component factory, so each strong sign-in can build
        // its own graph. couchbaseManager() and timelineDataSource() return the component's single
        // instances, so the sign-in opens the same databases that the timeline later reads.
        return new app.login.strong.StrongLoginPresenter(new app.authentication.StrongAuthComponent(authenticationComponentFactory),
                authTokenManagerProvider.get(), new auth.tokens.CouchbaseTokenRepository(remoteDataSource), familyMembersRepositoryProvider.get(),
                new unreadmessages.UnreadMessagesHolder(new unreadmessages.CountersApiHolder((app.unread.requests.UnreadRequestsRepository)
                        new app.unread.requests.UnreadRequestsRepositoryFactory(new app.di.UnreadRequestsApiFactory(new app.di.RepositoryModule(),
                                mobileRetrofitProvider), new app.di.CountersApiFactory(mobileRetrofitProvider),
                                app.doctors.mapper.UnreadRequestsMapper::new).get())),
                couchbaseManager(), remoteDataSource, new notification.counts.NotificationCountsHolder(timelineDataSource()),
                sessionManagerProvider.get(), sessionValidators(), logoutManagerProvider.get());
    }

    /** The weak sign-in (ID and birth date) at the SSL-VPN gateway's pages. */
    private app.login.strong.JuniperAuthPresenter juniperAuthPresenter() {
        // The weak auth API gets its own client, built through clientBuilder() with the logging,
        // environment header and overload interceptors. The debug endpoint preference is handed to
        // the presenter as well.
        return new app.login.strong.JuniperAuthPresenter(new app.authentication.WeakAuthenticator((weakauth.WeakAuthApi) new app.network3.WeakAuthServiceProvider(
                new app.network3.WeakAuthModule(), HttpLoggingInterceptor::new, networkLoggingInterceptorProvider, environmentHeaderInterceptorProvider,
                JuniperOverloadInterceptorFactory.INSTANCE, this::clientBuilder).get()), authTokenManagerProvider.get(), familyMembersRepositoryProvider.get(),
                debugEndpoint(), sessionManagerProvider.get(), sessionValidators(), logoutManagerProvider.get());
    }

    /** A sign-in's session is kept only with no error and with the DanaInfo of the gateway's address. */
    private java.util.Set<app.juniper.SessionPredicate> sessionValidators() {
        // A new set on each call; LinkedHashSet keeps the two predicates in the order written.
        return new java.util.LinkedHashSet<>(java.util.Arrays.asList(new app.juniper.NoErrorPredicate(), new app.juniper.HasDanaInfoPredicate()));
    }

    /** The OTP sign-in steps (login, SMS, validation) and the post-login helper that follows them. */
    private auth.otp.OtpController otpController() {
        // The two OTP APIs come from the singletons, so each controller shares the OTP client and
        // its cookies.
        return new auth.otp.OtpController(new auth.otp.OtpDependencies(otpApiProvider.get(), otpLoginApiProvider.get(),
                new auth.otp.UserDetailsResponseMapper(), new auth.otp.ServiceResponseMapper(), new auth.otp.JwtResponseMapper(),
                new auth.otp.InfosecResponseMapper(), new auth.otp.LoginResponseMapper()), otpLoginHelper());
    }

    /** After a sign-in: the auth token, the sync session, the member's info and family, the encryption key and the timeline database. */
    private app.callbacks.OtpLoginHelper otpLoginHelper() {
        // The same pattern as the strong sign-in: one remote data source for the token repository
        // and the helper.
        couchbase.CouchbaseRemoteDataSource remoteDataSource = new couchbase.CouchbaseRemoteDataSource(syncGatewayApiProvider.get(),
                new app.couchbase2.CouchbaseTokensMapper(), new app.couchbase2.CouchbaseKeyMapper());
        // The shared instance, so the notification counts holder counts from the timeline that the
        // screen shows.
        app.timeline.source.TimelineDataSource timeline = timelineDataSource();
        return new app.callbacks.OtpLoginHelper(authTokenManagerProvider.get(), new auth.tokens.CouchbaseTokenRepository(remoteDataSource),
                familyMembersRepositoryProvider.get(), couchbaseManager(), remoteDataSource,
                new notification.counts.NotificationCountsHolder(timeline), sessionManagerProvider.get(), logoutManagerProvider.get());
    }

    /** The process's one timeline data source: the sign-in opens its database, the timeline screen reads it. */
    private app.timeline.source.TimelineDataSourceImpl timelineDataSource;

    /**
     * Built once under the component's lock. It calls couchbaseManager() and familyMembersInfo()
     * at that moment and keeps what they return.
     */
    private synchronized app.timeline.source.TimelineDataSourceImpl timelineDataSource() {
        if (timelineDataSource == null) {
            // The item mapper gets the shared session store and its own concealment validator and
            // toggle state.
            timelineDataSource = new app.timeline.source.TimelineDataSourceImpl(couchbaseManager(),
                    new requests.TimelineItemMapper(juniperSessionStoreProvider.get(), new app.concealment.ConcealmentValidator(),
                            new app.timeline2.ToggleState()), familyMembersInfo(), (servertime.ServerTimeHolder) serverTimeHolderProvider.get());
        }
        return timelineDataSource;
    }

    private void injectTimelineFragment(app.timeline4.TimelineFragment instance) {
        instance.dataRepository = resourceHelperProvider.get();
        instance.lookupRepository = appointmentServiceProvider.get();
        instance.futureAppointmentsMapper = new com.renletix.obnetec.api.appointments.model.TimelineFutureAppointmentsMapper();
        // The counts are built over a filter provider on the shared resources.
        instance.memberSession = new notification.counts.NotificationCounts(new timeline.TimelineCounters(new app.filter.FilterItemProvider(resourceHelperProvider.get())));
        instance.resourceProvider = configurationManagerProvider.get().mobilityAccessories;
        // Counts over the same shared timeline data source that the sign-in fills.
        instance.memberRepository = new notification.counts.NotificationCountsHolder(timelineDataSource());
        // Reads the configuration repository's local data source at injection.
        instance.configurationSource = configurationManagerProvider.get().repository.localDataSource;
        instance.logger = new resolver.Resolver();
        instance.featureFlags = errorManagerProvider.get();
        // The component's one CouchbaseManager.
        instance.analyticsTracker = couchbaseManager();
        instance.userInfo = navigationManagerProvider.get();
        instance.navigator = errorMapperProvider.get();
        instance.connectivityChecker = new ui.components.EventTracker();
        // The time classifier reads the shared server time holder.
        instance.timelineMapper = new app.timeline3.TimeClassifierHolder(new app.timeline3.ClockHolder(
                (servertime.ServerTimeHolder) serverTimeHolderProvider.get()));
    }

    /** The labs screen: its results come from the lab results API over the mobile Retrofit. */
    private void injectLabResultsHostActivity(com.renletix.obnetec.ui.labresults.newsdk.LabResultsHostActivity instance) {
        injectBaseActivity(instance);
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.errorDisplayer = errorDialogPresenter();
        instance.dispatchingAndroidInjector = fragmentInjector();
        // A new labs repository for each injection over LabsResultsApi, with the mapper from its
        // provider's INSTANCE.
        instance.labsSdkRepository = new app.labs.api.LabsSdkRepositoryImpl(new app.labs.api.LabsSdkRemoteDataSourceImpl(
                mobileRetrofitProvider.get().create(app.labs.api.LabsResultsApi.class), app.labs.api.LabsSdkResultsMapperProvider.INSTANCE.get()));
        instance.navigationManager = navigationManagerProvider.get();
    }

    private void injectLoginContainerFragment(app.login.LoginContainerFragment instance) {
        instance.viewModelFactory = (ViewModelFactory) viewModelFactoryProvider.get();
        instance.loginModel = new app.common2.BiometricAuthHelper(resourceHelperProvider.get(), new familymembers2.GetAuthenticatedUser());
        // The membership repository wraps the biometric helper made on the line above, so both
        // fields share it.
        instance.membershipRepository = new membership.MembershipRepository(instance.loginModel);
    }

    private void injectBrireRaActivity(com.renletix.obnetec.ui.associated_doctor.view.BrireRaActivity instance) {
        injectBaseActivity(instance);
        instance.setDispatchingAndroidInjector(fragmentInjector());
        instance.setViewModelFactory(viewModelFactoryProvider.get());
        instance.setTracker(errorDialogPresenter());
        // The activity gets its own error dialog factory for the eligibility dialog.
        instance.setChangeBrireRaEligibilityDialogProvider(new app.doctor3.ErrorDialogFactory());
    }

    /**
     * The strong sign-in's own graph. Each sign-in creates one, so the DS cookies of one attempt
     * never reach the next.
     */
    public final class AuthenticationComponentImpl implements Component {

        /**
         * A singleton only within this component; authApiProvider gives this same interceptor to
         * its client.
         */
        public final Provider<CookieInterceptor> cookieInterceptorProvider;

        private final Provider<StrongAuthApi> authApiProvider;

        AuthenticationComponentImpl() {
            // Assigned before authApiProvider, which takes this provider.
            cookieInterceptorProvider = singleton(CookieInterceptorFactory.INSTANCE);
            // The client starts from the outer component's clientBuilder() and takes its logging
            // and environment header providers, so strong sign-in requests follow the debug
            // endpoint setting too.
            authApiProvider = singleton(new StrongAuthServiceProvider(new StrongAuthModule(), HttpLoggingInterceptor::new,
                    networkLoggingInterceptorProvider, cookieInterceptorProvider, environmentHeaderInterceptorProvider,
                    JuniperOverloadInterceptorFactory.INSTANCE, AppComponent.this::clientBuilder));
        }

        /**
         * Returns the same API for every call on this component.
         */
        public StrongAuthApi authApi() {
            return authApiProvider.get();
        }
    }
}
