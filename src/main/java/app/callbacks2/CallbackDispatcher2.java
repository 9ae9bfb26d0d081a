/*
 * Acts as a single Rx Consumer that handles values for many unrelated screens, repositories and
 * presenters, and picks the handler from the integer passed at construction. Each handler casts
 * the stored target and the emitted value to the types that kind expects, so a target or value of
 * another type fails with ClassCastException when the value arrives. Most handlers either store
 * the value on the target, push it into the target's live data, or turn a Throwable into an error
 * dialog with a chosen ErrorDialogAction. A few handlers start more Rx work, such as saving
 * restrictions or fetching an auth token, and add those subscriptions to the target's
 * CompositeDisposable so that disposing the target cancels them. Kinds 0 to 28 each have their own
 * case, and every other value, negative ones included, falls through to the derma web-view
 * handler.
 */
package app.callbacks2;

import config.ConfigurationManager;
import androidx.fragment.app.FragmentTransaction;
import app.analytics2.AnalyticsLogger;
import appointment.files.AppointmentFilesViewModel;
import app.appointment.future.FutureAppointmentViewModel;
import app.appointment5.AppointmentSummary;
import app.appointments.search.CalendarAppointmentViewModel;
import app.appointments.ui.FutureAppointmentFragment;
import app.appointments3.AppointmentParams;
import app.auth.AuthLevel;
import app.autocomplete.AutoCompleteViewModel;
import app.banners.BannerType;
import app.callbacks.LoginActionRunnable;
import app.callbacks4.DermaWebViewModel;
import app.changedoctor.ChangeDoctorViewModel;
import app.common.AlertDialogHelper;
import app.common.StringBuilders;
import app.common2.AppUtils;
import app.common2.FormatUtils;
import app.documents.PdfUploadViewModel;
import app.errordialog.ErrorDialogAction;
import app.errordialog.ErrorType;
import app.family.FamilyMembersRepository;
import app.insurance.ElmeTixViewModel;
import app.insurance.FamilyInsuranceViewModel;
import app.insuranceaccess.InsuranceAccess;
import app.juniper.AppVisibility;
import app.juniper.JuniperSession;
import app.juniper.KeepAlive;
import app.juniper.SessionPredicate;
import java.net.HttpURLConnection;
import providers.LoggerManager;
import app.login.strong.ErrorHandler;
import app.login.strong.JuniperAuthPresenter;
import app.login.strong.StrongLoginPresenter;
import app.login.strong.TokenHandler;
import app.messages.ImportantMessagesHelper;
import app.parcel.ViewUtils;
import app.preview.PreviewViewModel;
import app.galdebex.EvroNoViewModel;
import app.refundrequest.RefundTopicRepositoryImpl;
import app.restrictions.ZenveVo;
import app.lormeren.DoctorDetails;
import app.timeline.source.TimelineDataSourceImpl;
import app.tracing2.LoginAction;
import app.tracing2.LoginActions;
import app.ui.base.FragmentPresenter;
import app.ui3.ProfileViewModel;
import appointments.viewmodel.AppointmentsViewModel;
import appointment.navigation.AppointmentType;
import datos.DatosViewModel;
import drawer.deeplink.DynamicItemList;
import drawer.deeplink.DynamicItemsStore;
import drawer.deeplink.ItemsHolder;
import app.appointment4.ToolbarButtonType;
import app.appointment4.ToolbarEntity;
import logger.data.LoggerLocalDataSourceImpl;
import requests.TimelineItemMapper;
import welnevan.model.GetFilesResponse;
import errordialog.ErrorManagerImpl;
import profile.DocumentViewModel;
import livedata.SingleLiveEvent2;
import serviceprovider.ExpandableServiceProviderDetails;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;

import androidx.fragment.app.FragmentManager;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.authtoken.AuthTokenResponse;
import com.renletix.obnetec.api.model.common.PreviewFile;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import com.renletix.obnetec.api.model.user.CustomerInfo;
import com.renletix.obnetec.data.configuration.model.Configuration;
import com.renletix.obnetec.exceptions.login.NoObnetecMembershipException;
import com.renletix.obnetec.network.JuniperException;
import com.renletix.obnetec.ui.appointmentsmvvm.galsalin.futureappointment.views.GalsalinFutureAppointmentActivity;
import com.renletix.obnetec.ui.navigation.exceptions.ForceUpdateException;
import com.renletix.obnetec.ui.navigation.exceptions.MaintenanceException;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import retrofit2.HttpException;
import timber.log.Timber;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleDoFinally;
import io.reactivex.schedulers.Schedulers;
import app.customer.SignedInCustomer;

/** Rx consumer whose {@link #kind} selects the callback that handles the emitted value. */
public final class CallbackDispatcher2 implements Consumer {
    /**
     * The object the selected handler acts on. Its runtime type must match what the case for kind
     * casts it to, for example ConfigurationManager for kind 0.
     */
    public final Object target;
    /**
     * Selects the switch branch in accept. It is fixed at construction, so one instance always
     * runs the same handler.
     */
    public final int kind;

    /**
     * Stores the pair without checking it. A mismatch between kind and target only shows up when
     * accept casts the target.
     */
    public CallbackDispatcher2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs the handler chosen by kind on each emitted value. The shape of value depends on the
     * case, for example a Configuration, a List, a Map or a Throwable from an error callback.
     */
    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                // Kind 0 applies a freshly loaded Configuration: restrictions, drawer items,
                // feature toggles, health activity data, the important message, banners, app state
                // and mobility accessories, in that order.
                ConfigurationManager priteRixFragmentViewModel = (ConfigurationManager) this.target;
                Configuration configuration = (Configuration) value;
                Objects.requireNonNull(priteRixFragmentViewModel);
                CallbackResult contextHost = CallbackResult.NORMAL;
                // Maintenance is checked first, so it wins over a forced update. The version
                // comparison only matters when general maintenance is off, and only a result of
                // exactly -1 selects FORCE_UPDATE.
                if (configuration.getGeneralMaintenance()) {
                    contextHost = CallbackResult.FORCE_MAINTENANCE;
                } else if (VersionComparator.compare(configuration.getMinAndroidVersionSupported()) == -1) {
                    contextHost = CallbackResult.FORCE_UPDATE;
                }
                // A missing node list becomes an empty list, so ZenveVo never receives
                // null for either argument.
                ArrayList maintenanceNodes = new ArrayList();
                if (configuration.getMaintenanceByNodesAndroid() != null) {
                    Collections.addAll(maintenanceNodes, configuration.getMaintenanceByNodesAndroid());
                }
                ArrayList forceUpdateModuleIds = configuration.getForceUpdateRequiredModuleIds() != null ? new ArrayList(configuration.getForceUpdateRequiredModuleIds()) : new ArrayList();
                ZenveVo zenveVo = new ZenveVo(forceUpdateModuleIds, maintenanceNodes);
                CompositeDisposable compositeDisposable = priteRixFragmentViewModel.compositeDisposable;
                // Saving runs on the computation scheduler. Errors go to ErrorCallbacks.INSTANCE
                // and success does nothing, so a failed save does not stop the rest of this
                // handler.
                Completable saveRestrictions = priteRixFragmentViewModel.restrictionsRepository.saveRestrictions(zenveVo).subscribeOn(Schedulers.computation());
                io.reactivex.functions.Action composedModifier = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
                CallbackCompletableObserver restrictionsObserver = new CallbackCompletableObserver(ErrorCallbacks.INSTANCE, composedModifier);
                saveRestrictions.subscribe(restrictionsObserver);
                // Adding the observer to the view model's disposable bag lets the save be
                // cancelled together with the view model's other subscriptions.
                compositeDisposable.add(restrictionsObserver);
                List<Configuration.PelriTixButtons> pelriTixButtons = configuration.getPelriTixButtons();
                // With no buttons, the drawer items are cleared and no mapped items are built.
                if (pelriTixButtons.isEmpty()) {
                    priteRixFragmentViewModel.dynamicItemsStore.clearItems();
                } else {
                    DynamicItemsStore dynamicItemsStore = priteRixFragmentViewModel.dynamicItemsStore;
                    Objects.requireNonNull(dynamicItemsStore);
                    dynamicItemsStore.items.clear();
                    // Buttons are clipped to the number of drawer ids before mapping. For example,
                    // 5 buttons and 3 drawer ids pass only the first 3 buttons to buildItems.
                    List mappedItems = dynamicItemsStore.dynamicDataMapper.buildItems(kotlin.collections.CollectionsKt.toMutableList(dynamicItemsStore.drawerIds), pelriTixButtons.size() > dynamicItemsStore.drawerIds.size() ? pelriTixButtons.subList(0, dynamicItemsStore.drawerIds.size()) : pelriTixButtons);
                    // The result of buildItems is cast to ArrayList, so it must be an ArrayList.
                    // Observers are notified through setValue(null) only when at least one item
                    // was mapped; otherwise the store stays cleared and nothing is notified.
                    if (!((ArrayList) mappedItems).isEmpty()) {
                        dynamicItemsStore.items.addAll(mappedItems);
                        dynamicItemsStore.liveData.setValue(null);
                    }
                }
                List<Integer> featureToggleList = configuration.getFeatureToggleList();
                // The feature toggle list is replaced as a whole on each configuration, and an
                // empty list clears it.
                if (featureToggleList.isEmpty()) {
                    priteRixFragmentViewModel.featureToggles.items.clear();
                } else {
                    DynamicItemList dynamicItemList = priteRixFragmentViewModel.featureToggles;
                    Objects.requireNonNull(dynamicItemList);
                    dynamicItemList.items.clear();
                    dynamicItemList.items.addAll(featureToggleList);
                }
                if (configuration.getKHealthActivity() != null) {
                    Configuration.KHealthActivity kHealthActivity = configuration.getKHealthActivity();
                    Timber.tag("ConfigurationManager").log(Log.INFO, "Initializing K Health activity data");
                    // The two static health-activity fields are filled only while they are still
                    // null, so the first configuration that carries this data sets them and later
                    // configurations do not overwrite them.
                    if (ConfigurationManager.kHealthActive == null) {
                        ConfigurationManager.kHealthActive = kHealthActivity.isActive();
                    }
                    if (ConfigurationManager.kHealthNextActivityTime == null) {
                        ConfigurationManager.kHealthNextActivityTime = kHealthActivity.getNextActivityTime();
                    }
                } else {
                    Timber.tag("ConfigurationManager").log(Log.INFO, "Skipping KHealth initialization due to configuration's KHealth activity being null");
                }
                ImportantMessagesHelper importantMessagesHelper = priteRixFragmentViewModel.importantMessagesHelper;
                Configuration.ImportantMessage importantMessage = configuration.getImportantMessage();
                Objects.requireNonNull(importantMessagesHelper);
                Timber.tag("ImportantMessagesHelper").log(Log.DEBUG, "ImportantMessagesHelper::onMessageReceived called with " + importantMessage);
                if (importantMessage != null) {
                    // Ids already shown are kept as one comma-separated stored string. An empty
                    // string adds nothing, and a value such as "a,b" adds "a" and "b" to
                    // shownOnceIds.
                    String storedString = AppUtils.getStoredString("im_k");
                    Intrinsics.checkNotNullExpressionValue(storedString, "idsString");
                    if (storedString.length() > 0) {
                        importantMessagesHelper.shownOnceIds.addAll(kotlin.text.StringsKt.split(storedString, new String[]{","}, false, 0));
                        Timber.tag("ImportantMessagesHelper").log(Log.DEBUG, StringBuilders.of("All displayed messages are: ").append(importantMessagesHelper.shownOnceIds).toString());
                    }
                    // A Set add returns false for an id already present, so the same message id is
                    // registered as current only the first time it arrives.
                    if (importantMessagesHelper.shownTodayIds.add(importantMessage.getId())) {
                        Timber.tag("ImportantMessagesHelper").log(Log.DEBUG, StringBuilders.of("message with id: ").append(importantMessage.getId()).append(" added").toString());
                        importantMessagesHelper.currentMessageId = importantMessage.getId();
                        importantMessagesHelper.messagesById.put(importantMessage.getId(), importantMessage);
                    }
                }
                // The banners are queued only after the important message and the dynamic items are
                // updated, so the IMPORTANT_MESSAGE banner sees this configuration's message.
                priteRixFragmentViewModel.messageOrchestrator.addMessage(BannerType.FEATURED_BUBBLE_REPLACED);
                priteRixFragmentViewModel.messageOrchestrator.addMessage(BannerType.IMPORTANT_MESSAGE);
                priteRixFragmentViewModel.messageOrchestrator.addMessage(BannerType.UNREAD_MESSAGES);
                // The app state is published after the banners are queued. Kind 9 handles these
                // same CallbackResult values on the error-manager side.
                priteRixFragmentViewModel.appStateStore.state.setState(contextHost);
                List valtaTroTypesList = configuration.getValtaTroTypesList();
                // The accessory types are stored only when the configuration has a non-empty list
                // and the holder is still empty, so the first non-empty list is kept and later
                // ones are ignored.
                if (valtaTroTypesList == null || valtaTroTypesList.isEmpty() || !priteRixFragmentViewModel.mobilityAccessories.items.isEmpty()) {
                    return;
                }
                ItemsHolder itemsHolder = priteRixFragmentViewModel.mobilityAccessories;
                Objects.requireNonNull(itemsHolder);
                itemsHolder.items = valtaTroTypesList;
                return;
            case 1:
                // Kind 1 only logs a failed shared-preferences deletion under the file name held
                // as the target. The Throwable is not rethrown.
                String sharedPrefFileName = (String) this.target;
                Timber.tag("MigrationToVersion3Manager").log(Log.ERROR, (Throwable) value, ViewUtils.concat("Got an exception while trying to delete shared pref with file name: ", sharedPrefFileName));
                return;
            case 2:
                // Kind 2 stamps the emitted file with the summary's last-updated time. The ISO
                // date string is parsed into epoch milliseconds, and the boolean result of
                // setLastModified is not checked.
                GetFilesResponse.MedicalSummary medicalSummary = (GetFilesResponse.MedicalSummary) this.target;
                File file = (File) value;
                Intrinsics.checkNotNullParameter(medicalSummary, "$this_with");
                file.setLastModified(FormatUtils.parseIsoDate(medicalSummary.lastUpdatedDate).getTime());
                return;
            case 3:
                ((AuthLevel) this.target).authType = ((JuniperSession) value).type;
                return;
            case 4:
                LoggerManager loggerManager = (LoggerManager) this.target;
                Pair<JuniperSession, AppVisibility> pair = (Pair) value;
                Objects.requireNonNull(loggerManager);
                // Alarms start only when the session is ACTIVE and the app is in the FOREGROUND.
                // Start is called again on every such pair, even while the alarms already run. Any
                // other pair stops them, but only if they are marked running, so repeated
                // background emissions stop them once.
                if (pair.first.state == JuniperSession.SessionState.ACTIVE && pair.second == AppVisibility.FOREGROUND) {
                    Timber.tag("LoggerManager").log(Log.DEBUG, "Starting alarms (App in foreground and session is active)");
                    loggerManager.alarmScheduler.start();
                    loggerManager.alarmsRunning = true;
                } else if (loggerManager.alarmsRunning) {
                    Timber.tag("LoggerManager").log(Log.INFO, "Stopping alarms");
                    loggerManager.alarmScheduler.stop();
                    Timber.tag("LoggerManager").log(Log.INFO, "Logger stopped");
                    loggerManager.alarmsRunning = false;
                }
                return;
            case 5:
                ((LoggerLocalDataSourceImpl) this.target).deleteDocuments((List) value);
                return;
            case 6:
                RefundTopicRepositoryImpl refundTopicRepositoryImpl = (RefundTopicRepositoryImpl) this.target;
                List topics = (List) value;
                Intrinsics.checkNotNullParameter(refundTopicRepositoryImpl, "this$0");
                Timber.tag("RefundRequestRepositoryImpl").log(Log.VERBOSE, StringBuilders.of("Fetched ").append(topics.size()).append(" topics").toString());
                // Topics are cached in memory before the local save starts. onErrorComplete turns
                // a failed save into completion, so a storage error is neither reported nor
                // raised.
                refundTopicRepositoryImpl.cacheTopics(topics);
                refundTopicRepositoryImpl.localSource.saveTopics(topics).onErrorComplete().subscribe();
                return;
            case 7:
                FamilyMembersRepository familyMembersRepository = (FamilyMembersRepository) this.target;
                List familyMembers = (List) value;
                Intrinsics.checkNotNullParameter(familyMembersRepository, "this$0");
                // Kind 7 replaces the repository's family member list with the emitted one.
                familyMembersRepository.familyMembers = familyMembers;
                return;
            case 8:
                TimelineDataSourceImpl timelineDataSourceImpl = (TimelineDataSourceImpl) this.target;
                List timelineFamilyMembers = (List) value;
                TimelineItemMapper timelineItemMapper = timelineDataSourceImpl.timelineState;
                Objects.requireNonNull(timelineItemMapper);
                Intrinsics.checkNotNullParameter(timelineFamilyMembers, "<set-?>");
                // Kind 8 replaces the family members used by the timeline item mapper. The list
                // passes a non-null check before it is stored.
                timelineItemMapper.familyMembers = timelineFamilyMembers;
                return;
            case 9:
                ErrorManagerImpl errorManagerImpl = (ErrorManagerImpl) this.target;
                // Kind 9 turns the app state published in kind 0 into an error-dialog reaction.
                CallbackResult appState = (CallbackResult) value;
                Objects.requireNonNull(errorManagerImpl);
                // Dispatch is by ordinal, so reordering the CallbackResult constants changes which
                // branch runs. Ordinal 0 reports maintenance, ordinal 1 reports a forced update,
                // ordinal 4 goes on to the check below, and every other ordinal does nothing.
                int ordinal = appState.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        errorManagerImpl.handleError(new ForceUpdateException(""), ErrorDialogAction.DISMISS_ONLY);
                        return;
                    } else if (ordinal != 4) {
                        return;
                    }
                } else {
                    errorManagerImpl.handleError(new MaintenanceException(""), ErrorDialogAction.DISMISS_ONLY);
                    return;
                }
                // For ordinal 4, the Juniper timeout is checked only when the current error is a
                // forced update or one of the two maintenance errors. Any other error type leaves
                // this handler without action.
                ErrorType errorType = errorManagerImpl.errorType;
                if (errorType == ErrorType.FORCE_UPDATE || errorType == ErrorType.MAINTENANCE_ERROR || errorType == ErrorType.MAINTENANCE_BY_MODULE) {
                    errorManagerImpl.checkJuniperTimeout();
                    return;
                }
                return;
            case 10:
                // Kind 10 validates a new Juniper session during strong login and, when the
                // session is valid, starts the auth token fetch.
                StrongLoginPresenter strongLoginPresenter = (StrongLoginPresenter) this.target;
                JuniperSession juniperSession = (JuniperSession) value;
                Intrinsics.checkNotNullParameter(strongLoginPresenter, "this$0");
                Intrinsics.checkNotNullExpressionValue(juniperSession, "it");
                // loginAction is a late-initialized property. When it is still null, an
                // UninitializedPropertyAccessException is thrown instead of validating.
                LoginAction strongLoginAction = strongLoginPresenter.loginAction;
                if (strongLoginAction != null) {
                    LoginAction validationAction = LoginActions.startChild("Validating Juniper Session", strongLoginAction);
                    // Every validator must accept the session. The first one that rejects it sends
                    // the session's own error to handleError and stops, so later validators do not
                    // run and no token is fetched.
                    Iterator<SessionPredicate> validators = strongLoginPresenter.sessionValidators.iterator();
                    while (validators.hasNext()) {
                        if (!validators.next().test(juniperSession)) {
                            strongLoginPresenter.handleError(new JuniperException(juniperSession.error));
                            return;
                        }
                    }
                    validationAction.end();
                    // The session manager is updated only after all validators pass and the
                    // validation action has ended.
                    strongLoginPresenter.sessionManager.updateSession(juniperSession);
                    LoginAction fetchTokenParent = strongLoginPresenter.loginAction;
                    if (fetchTokenParent != null) {
                        LoginAction fetchTokenAction = LoginActions.startChild("Fetch Auth Token", fetchTokenParent);
                        // SingleDoFinally runs the LoginActionRunnable when the fetch succeeds,
                        // fails or is disposed.
                        Single tokenSingle = new SingleDoFinally<>(strongLoginPresenter.authTokenManager.fetchAuthToken(), new LoginActionRunnable(fetchTokenAction, 4));
                        // TokenHandler receives the token together with the validated session, and
                        // ErrorHandler receives any fetch failure.
                        ConsumerSingleObserver tokenObserver = new ConsumerSingleObserver<>(new TokenHandler(strongLoginPresenter, juniperSession, 0), new ErrorHandler(strongLoginPresenter, 0));
                        tokenSingle.subscribe(tokenObserver);
                        // Tracking the observer in the presenter's disposable bag cancels an
                        // unfinished token fetch when that bag is cleared.
                        strongLoginPresenter.compositeDisposable.add(tokenObserver);
                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("loginAction");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("loginAction");
                throw null;
            case 11:
                // Kind 11 finishes Juniper authentication once the customer info arrives.
                JuniperAuthPresenter juniperAuthPresenter = (JuniperAuthPresenter) this.target;
                CustomerInfo customerInfo = (CustomerInfo) value;
                Intrinsics.checkNotNullParameter(juniperAuthPresenter, "this$0");
                Intrinsics.checkNotNullExpressionValue(customerInfo, "ci");
                // The nomination must parse as an integer. A non-numeric value throws
                // NumberFormatException, and any nonzero value rejects strong login with
                // NoObnetecMembershipException.
                if (Integer.parseInt(customerInfo.getObnetecNomination()) != 0) {
                    juniperAuthPresenter.handleJuniperFailure(new NoObnetecMembershipException("Strong login is not permitted for users that have no membership"));
                    return;
                }
                AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
                // The member id and the signed-in customer are stored in static holders before the
                // follow-up runnable is posted, so that runnable sees them.
                AnalyticsLogger.memberId = customerInfo.getIdNumber();
                SignedInCustomer.info = customerInfo;
                Handler handler = new Handler(Looper.getMainLooper());
                LoginAction juniperLoginAction = juniperAuthPresenter.loginAction;
                if (juniperLoginAction != null) {
                    // The login action is marked as succeeded and then ended. Either lookup throws
                    // UninitializedPropertyAccessException if loginAction was never set.
                    juniperLoginAction.succeed();
                    LoginAction finishingLoginAction = juniperAuthPresenter.loginAction;
                    if (finishingLoginAction != null) {
                        finishingLoginAction.end();
                        // The follow-up runnable is posted to the main looper, so it runs on the
                        // main thread after this callback returns.
                        handler.post(new androidx.activity.e_2(juniperAuthPresenter, 18));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("loginAction");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("loginAction");
                throw null;
            case 12:
                KeepAlive keepAlive = (KeepAlive) this.target;
                AuthTokenResponse authTokenResponse = (AuthTokenResponse) value;
                Intrinsics.checkNotNullParameter(keepAlive, "this$0");
                // Kind 12 treats an auth token that is empty or only whitespace as a technical
                // error. A non-blank token causes no action here.
                if (kotlin.text.StringsKt.isBlank(authTokenResponse.getAuthToken())) {
                    keepAlive.errorManager.handleError(new TechnicalException(), ErrorDialogAction.DISMISS_ONLY);
                    return;
                }
                return;
            case 13:
                FamilyInsuranceViewModel familyInsuranceViewModel = (FamilyInsuranceViewModel) this.target;
                Throwable customerInfoError = (Throwable) value;
                Intrinsics.checkNotNullParameter(familyInsuranceViewModel, "this$0");
                // Kind 13 ignores the Throwable's content and always shows the same technical
                // error, which exits the activity.
                familyInsuranceViewModel.showError(new TechnicalException("Error while fetching customer info data"), ErrorDialogAction.EXIT_ACTIVITY);
                return;
            case 14:
                ElmeTixViewModel elmeTixViewModel = (ElmeTixViewModel) this.target;
                InsuranceAccess insuranceAccess = (InsuranceAccess) value;
                // The loading flag is cleared first, so it is reset on both the error path and the
                // success path below.
                elmeTixViewModel.loadingState.setValue(Boolean.FALSE);
                int workerType = insuranceAccess.workerType;
                String workerTypeUrl;
                // Worker types 1, 2 and 3 each select a fixed URL prefix. Any other type, for
                // example 5, leaves the prefix empty, and that leads to the error branch.
                if (workerType != 1) {
                    if (workerType != 2) {
                        if (workerType == 3) {
                            workerTypeUrl = "https://www.clalbit.co.il/travelingisurance/travelmacabi/?txtCompID=3&txtItemID=717372db-54c7-43c4-b995-10feb1b55a55&txtInfoID=";
                        } else {
                            workerTypeUrl = "";
                        }
                    } else {
                        workerTypeUrl = "https://www.clalbit.co.il/travelingisurance/travelmacabi/?txtCompID=6&txtItemID=fddc0707-3389-4f75-991e-7328ab05c79c&txtInfoID=";
                    }
                } else {
                    workerTypeUrl = "https://www.clalbit.co.il/travelingisurance/travelmacabi/?txtCompID=4&txtItemID=3d954cf4-51d7-4f00-a146-54c42b2be23e&txtInfoID=";
                }
                // An empty access token or an empty prefix shows a technical error whose message
                // holds both values. Otherwise the URL is the prefix with the token appended.
                if (insuranceAccess.accessToken.length() <= 0 || workerTypeUrl.length() <= 0) {
                    StringBuilder errorMessage = AlertDialogHelper.concatToBuilder("acmeWorkerTypeUrl = ", workerTypeUrl, " ,accessToken = ");
                    errorMessage.append(insuranceAccess.accessToken);
                    elmeTixViewModel.showError(new TechnicalException(errorMessage.toString()), ErrorDialogAction.DISMISS_ONLY);
                    return;
                }
                elmeTixViewModel.insuranceUrl.setValue(StringBuilders.of(workerTypeUrl).append(insuranceAccess.accessToken).toString());
                return;
            case 15:
                PdfUploadViewModel pdfUploadViewModel = (PdfUploadViewModel) this.target;
                Throwable pdfError = (Throwable) value;
                Intrinsics.checkNotNullParameter(pdfUploadViewModel, "this$0");
                // Kind 15 shows a fixed technical error message whatever Throwable arrived.
                pdfUploadViewModel.showTechnicalError("Error while fetching customer info data");
                return;
            case 16:
                // Kind 16 builds the profile toolbar from the emitted map of member id to index.
                ProfileViewModel profileViewModel = (ProfileViewModel) this.target;
                Map<String, Integer> memberIndexes = (Map) value;
                Intrinsics.checkNotNullParameter(profileViewModel, "this$0");
                BasicCustomerInfo profileCustomerInfo = profileViewModel.customerInfo;
                if (profileCustomerInfo != null) {
                    // The lookup by the customer's id number returns null when that member is
                    // missing from the map, and that null is stored as the selected member id.
                    profileViewModel.selectedMemberId = memberIndexes.get(profileCustomerInfo.getIdNumber());
                    String detailsFormat = profileViewModel.resourceProvider.getString(R.string.appointment_details_x);
                    Intrinsics.checkNotNullExpressionValue(detailsFormat, "resourceProvider.getStri\u2026ng.appointment_details_x)");
                    Object[] detailsArgs = new Object[1];
                    BasicCustomerInfo detailsCustomerInfo = profileViewModel.customerInfo;
                    if (detailsCustomerInfo != null) {
                        detailsArgs[0] = detailsCustomerInfo.getFirstName();
                        String detailsTitle = String.format(detailsFormat, detailsArgs);
                        String visitTypeFormat = profileViewModel.resourceProvider.getString(R.string.visit_type_x);
                        Intrinsics.checkNotNullExpressionValue(visitTypeFormat, "resourceProvider.getString(R.string.visit_type_x)");
                        // The selected member name must already be set. Otherwise this throws
                        // UninitializedPropertyAccessException before any event is published.
                        String categoryVisitTypeDesc = profileViewModel.selectedMemberName;
                        if (categoryVisitTypeDesc != null) {
                            String visitTypeTitle = String.format(visitTypeFormat, new Object[]{categoryVisitTypeDesc});
                            ToolbarButtonType toolbarButtonType = ToolbarButtonType.BACK;
                            ToolbarEntity toolbarEntity = new ToolbarEntity(detailsTitle, toolbarButtonType, visitTypeTitle, profileViewModel.selectedMemberId);
                            // The toolbar entity is published on errorEvent, then the customer's
                            // first name on buttonEvent, in that order.
                            profileViewModel.errorEvent.setValue(toolbarEntity);
                            SingleLiveEvent2<String> firstNameEvent = profileViewModel.buttonEvent;
                            BasicCustomerInfo eventCustomerInfo = profileViewModel.customerInfo;
                            if (eventCustomerInfo != null) {
                                firstNameEvent.setValue(eventCustomerInfo.getFirstName());
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("basicCustomerInfo");
                            throw null;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("categoryVisitTypeDesc");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("basicCustomerInfo");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("basicCustomerInfo");
                    throw null;
                }
            case 17:
                EvroNoViewModel evroNoViewModel = (EvroNoViewModel) this.target;
                Throwable evroNoError = (Throwable) value;
                Intrinsics.checkNotNullParameter(evroNoViewModel, "this$0");
                // Kind 17 ignores the Throwable and switches the view model to its fallback flow.
                evroNoViewModel.fallbackToOrdinaryFlow();
                return;
            case 18:
                ((FutureAppointmentViewModel) this.target).handleError((Throwable) value, ErrorDialogAction.EXIT_ACTIVITY);
                return;
            case 19:
                GalsalinFutureAppointmentActivity galsalinFutureAppointmentActivity = (GalsalinFutureAppointmentActivity) this.target;
                Map appointmentMemberIndexes = (Map) value;
                // The member id comes from the appointment summary in the launching intent. That
                // extra must be present, or the call on the null summary throws.
                Integer appointmentMemberIndex = (Integer) appointmentMemberIndexes.get(((AppointmentSummary) galsalinFutureAppointmentActivity.getIntent().getParcelableExtra("EXTRA_FUTURE_APPOINTMENT_DATA")).getMemberId());
                // When the member is missing from the map, dialogRequestCode keeps its earlier
                // value instead of being cleared.
                if (appointmentMemberIndex != null) {
                    galsalinFutureAppointmentActivity.dialogRequestCode = appointmentMemberIndex;
                }
                galsalinFutureAppointmentActivity.showDialog(galsalinFutureAppointmentActivity.getString(R.string.appointment_details_x, galsalinFutureAppointmentActivity.customerInfo.getFirstName()), null, galsalinFutureAppointmentActivity.dialogRequestCode);
                // The fragment is added only if none with this tag exists, so a repeated emission
                // refreshes the dialog but does not stack a second copy of the fragment.
                if (galsalinFutureAppointmentActivity.getSupportFragmentManager().findFragmentByTag("GalsalinFutureAppointmentFragment") == null) {
                    AppointmentSummary appointmentSummary = (AppointmentSummary) galsalinFutureAppointmentActivity.getIntent().getParcelableExtra("EXTRA_FUTURE_APPOINTMENT_DATA");
                    // The summary is read from the intent again and given the customer's first
                    // name before it becomes the fragment's argument.
                    appointmentSummary.setMemberFirstName(galsalinFutureAppointmentActivity.customerInfo.getFirstName());
                    FutureAppointmentFragment futureAppointmentFragment = new FutureAppointmentFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("ARGS_FUTURE_APPOINTMENT_DATA", appointmentSummary);
                    futureAppointmentFragment.setArguments(bundle);
                    FragmentManager supportFragmentManager = galsalinFutureAppointmentActivity.getSupportFragmentManager();
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    transaction.replace(R.id.fragment_container, futureAppointmentFragment, "GalsalinFutureAppointmentFragment");
                    // Adding the replacement to the back stack lets back navigation return to the
                    // previous container content.
                    transaction.addToBackStack(null);
                    transaction.commit();
                    return;
                }
                return;
            case 20:
                AppointmentFilesViewModel appointmentFilesViewModel = (AppointmentFilesViewModel) this.target;
                Throwable filesError = (Throwable) value;
                Intrinsics.checkNotNullParameter(appointmentFilesViewModel, "this$0");
                // Kind 20 reacts to a file-loading error by posting null on the file indication
                // state. The Throwable is not otherwise used.
                appointmentFilesViewModel.fileIndicationState.setValue(null);
                return;
            case 21:
                CalendarAppointmentViewModel calendarAppointmentViewModel = (CalendarAppointmentViewModel) this.target;
                Throwable calendarError = (Throwable) value;
                // The spinner is hidden before the error is handled, so it does not remain visible
                // behind the dialog that returns to the previous fragment.
                calendarAppointmentViewModel.loadingVisible.setValue(Boolean.FALSE);
                calendarAppointmentViewModel.handleError(calendarError, ErrorDialogAction.BACK_PREVIOUS_FRAGMENT);
                return;
            case 22:
                // Kind 22 decides where to go after a service provider is chosen, based on its
                // summon type.
                AppointmentsViewModel appointmentsViewModel = (AppointmentsViewModel) this.target;
                ExpandableServiceProviderDetails expandableServiceProviderDetails = (ExpandableServiceProviderDetails) value;
                Intrinsics.checkNotNullParameter(appointmentsViewModel, "this$0");
                Intrinsics.checkNotNullParameter(expandableServiceProviderDetails, "expandableServiceProvider");
                // The summon type is compared as a string. String.valueOf turns a null type into
                // "null", which takes the doctor-details path below.
                String providerType = String.valueOf(expandableServiceProviderDetails.getSummonType());
                String clinicName = expandableServiceProviderDetails.getProviderId();
                // The provider id must be non-null here and throws otherwise. In the branch below,
                // an empty id leads to an error exit instead.
                Intrinsics.checkNotNull(clinicName);
                // Summon types other than "2", "3" and "8" go straight to doctor details with the
                // selected service code and doctor id.
                if (!Intrinsics.areEqual(providerType, "2") && !Intrinsics.areEqual(providerType, "3") && !Intrinsics.areEqual(providerType, "8")) {
                    String objectId = appointmentsViewModel.selectedServiceCode;
                    if (objectId != null) {
                        String employeeId = appointmentsViewModel.selectedDoctorId;
                        if (employeeId != null) {
                            DoctorDetails doctorDetails = new DoctorDetails("S", objectId, employeeId);
                            appointmentsViewModel.stepEvents.setValue(doctorDetails);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("employeeId");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("objectId");
                    throw null;
                } else {
                    AppointmentType appointmentType = null;
                    // Each hash check is confirmed by equals, so only the exact strings "2" and
                    // "3" map to OBNETEC and "8" maps to GALSALIN.
                    int hashCode = providerType.hashCode();
                    if (hashCode == 50) {
                        if (providerType.equals("2")) {
                            appointmentType = AppointmentType.OBNETEC;
                        }
                    } else if (hashCode != 51) {
                        if (hashCode == 56 && providerType.equals("8")) {
                            appointmentType = AppointmentType.GALSALIN;
                        }
                    } else if (providerType.equals("3")) {
                        appointmentType = AppointmentType.OBNETEC;
                    }
                    if (appointmentType == null) {
                        appointmentsViewModel.navigationEvents.setValue(null);
                        return;
                    } else if (!(clinicName.length() == 0)) {
                        String appointmentObjectId = appointmentsViewModel.selectedServiceCode;
                        if (appointmentObjectId != null) {
                            String appointmentEmployeeId = appointmentsViewModel.selectedDoctorId;
                            if (appointmentEmployeeId != null) {
                                // This branch relies on the constant order of AppointmentType:
                                // ordinal 0 builds regular parameters with the clinic name,
                                // ordinal 1 builds GALSALIN parameters, and any new constant throws
                                // NoWhenBranchMatchedException.
                                int typeOrdinal = appointmentType.ordinal();
                                if (typeOrdinal == 0) {
                                    // Regular parameters carry the current step index, the
                                    // selected member and the clinic name. For example, summon
                                    // type "2" with provider id "C1" publishes parameters whose
                                    // clinic name is "C1".
                                    int currentStep = appointmentsViewModel.selectedIndex;
                                    String memberId = appointmentsViewModel.selectedMemberId;
                                    if (memberId != null) {
                                        AppointmentParams params = AppointmentParams.of(currentStep, memberId, "S", appointmentObjectId, appointmentEmployeeId, R.id.recent_doctors_and_therapists);
                                        params.setClinicName(clinicName);
                                        appointmentsViewModel.memberEvents.setValue(params);
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("memberId");
                                    throw null;
                                } else if (typeOrdinal == 1) {
                                    int galsalinStep = appointmentsViewModel.selectedIndex;
                                    String galsalinMemberId = appointmentsViewModel.selectedMemberId;
                                    if (galsalinMemberId != null) {
                                        // GALSALIN parameters pass empty strings and null for the
                                        // extra detail fields, and they do not set a clinic name.
                                        AppointmentParams galsalinParams = AppointmentParams.ofDetailed(galsalinStep, galsalinMemberId, "S", appointmentObjectId, appointmentEmployeeId, "", "", "", null, R.id.recent_doctors_and_therapists);
                                        Intrinsics.checkNotNullExpressionValue(galsalinParams, "getParamsForGalsalinAppoint\u2026my_doctor_and_therapists)");
                                        appointmentsViewModel.memberEvents.setValue(galsalinParams);
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("memberId");
                                    throw null;
                                } else {
                                    throw new NoWhenBranchMatchedException();
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("employeeId");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("objectId");
                            throw null;
                        }
                    } else {
                        // An empty provider id ends the flow with an error exit before any service
                        // code or doctor id is read.
                        appointmentsViewModel.exitWithError("provider essential fields are missing");
                        return;
                    }
                }
            case 23:
                ChangeDoctorViewModel changeDoctorViewModel = (ChangeDoctorViewModel) this.target;
                Throwable changeDoctorError = (Throwable) value;
                Intrinsics.checkNotNullParameter(changeDoctorViewModel, "this$0");
                // An HTTP 404 is not shown as an error. It sets the loading state to true and
                // returns. Every other Throwable, HTTP or not, is handled with EXIT_ACTIVITY.
                if (!(changeDoctorError instanceof HttpException) || ((HttpException) changeDoctorError).code() != HttpURLConnection.HTTP_NOT_FOUND) {
                    Intrinsics.checkNotNullExpressionValue(changeDoctorError, "it");
                    changeDoctorViewModel.handleError(changeDoctorError, ErrorDialogAction.EXIT_ACTIVITY);
                    return;
                }
                changeDoctorViewModel.isLoadingState.setValue(Boolean.TRUE);
                return;
            case 24:
                FragmentPresenter fragmentPresenter = (FragmentPresenter) this.target;
                Throwable presenterError = (Throwable) value;
                // Kind 24 always shows the generic technical error, whatever Throwable arrived.
                fragmentPresenter.view.showError(ErrorType.TECHNICAL_ERROR);
                return;
            case 25:
                PreviewViewModel previewViewModel = (PreviewViewModel) this.target;
                PreviewFile previewFile = (PreviewFile) value;
                // The listener is dismissed before anything else, and the preview is delivered at
                // the end whichever branch runs.
                previewViewModel.listener.onDismiss();
                String fileName = previewViewModel.fileName;
                if (fileName != null) {
                    // The file is marked as read only when a file name is set and no download is
                    // running. While downloading it only logs, and a missing name logs a failure
                    // message.
                    if (!previewViewModel.isDownloading) {
                        previewViewModel.navigator.markAsRead(fileName);
                    } else {
                        Timber.tag("CardiologyPresenter").log(Log.INFO, String.format("Test result entity id: %s already marked as read", previewViewModel.fileName));
                    }
                } else {
                    Timber.tag("CardiologyPresenter").log(Log.INFO, String.format("Failed to mark test result entity id: %s as read", previewViewModel.fileName));
                }
                previewViewModel.listener.onPreviewReady(previewFile);
                return;
            case 26:
                AutoCompleteViewModel autoCompleteViewModel = (AutoCompleteViewModel) this.target;
                Throwable autoCompleteError = (Throwable) value;
                Intrinsics.checkNotNullParameter(autoCompleteViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(autoCompleteError, "it");
                // Kind 26 sends the Throwable to handleError2 with DISMISS_ONLY, so the dialog
                // closes without leaving the screen.
                autoCompleteViewModel.handleError2(autoCompleteError, ErrorDialogAction.DISMISS_ONLY);
                return;
            case 27:
                DocumentViewModel documentViewModel = (DocumentViewModel) this.target;
                Throwable documentError = (Throwable) value;
                Intrinsics.checkNotNullParameter(documentViewModel, "this$0");
                // The error is logged at warning level before it is shown, so it is recorded even
                // if the dialog is dismissed.
                Timber.tag("Covid19TestResultsFragmentViewModel").log(Log.WARN, documentError);
                documentViewModel.handleError(documentError, ErrorDialogAction.DISMISS_ONLY);
                return;
            case 28:
                DatosViewModel datosViewModel = (DatosViewModel) this.target;
                Throwable datosError = (Throwable) value;
                // Kind 28 clears loading before the error exits the activity, in the same way
                // kinds 14 and 21 clear their loading flags first.
                datosViewModel.loadingState.setValue(Boolean.FALSE);
                datosViewModel.handleError(datosError, ErrorDialogAction.EXIT_ACTIVITY);
                return;
            default:
                // Any kind not listed above lands here, so the target must be a DermaWebViewModel
                // and the value a map of member id to index.
                DermaWebViewModel dermaWebViewModel = (DermaWebViewModel) this.target;
                Map dermaMemberIndexes = (Map) value;
                Intrinsics.checkNotNullParameter(dermaWebViewModel, "this$0");
                BasicCustomerInfo dermaCustomerInfo = dermaWebViewModel.basicCustomerInfo;
                if (dermaCustomerInfo != null) {
                    // A member missing from the map yields a null index, and that null is passed
                    // into the toolbar entity.
                    Integer dermaMemberIndex = (Integer) dermaMemberIndexes.get(dermaCustomerInfo.getIdNumber());
                    String titleFormat = dermaWebViewModel.resourceProvider.getString(R.string.derma_web_view_tool_bar_title);
                    Intrinsics.checkNotNullExpressionValue(titleFormat, "resourceProvider.getStri\u2026_web_view_tool_bar_title)");
                    Object[] titleArgs = new Object[1];
                    BasicCustomerInfo titleCustomerInfo = dermaWebViewModel.basicCustomerInfo;
                    if (titleCustomerInfo == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("basicCustomerInfo");
                        throw null;
                    }
                    titleArgs[0] = titleCustomerInfo.getFirstName();
                    String toolbarTitle = String.format(titleFormat, titleArgs);
                    ui.toolbar.ToolbarButtonType webToolbarButtonType = ui.toolbar.ToolbarButtonType.BACK;
                    ui.toolbar.ToolbarEntity webToolbarEntity = new ui.toolbar.ToolbarEntity(toolbarTitle, webToolbarButtonType, dermaMemberIndex);
                    // The toolbar is published before the content event and before loading is
                    // turned off, so observers get the title before the page content.
                    dermaWebViewModel.toolbarEvent.setValue(webToolbarEntity);
                    dermaWebViewModel.contentEvent.setValue(null);
                    dermaWebViewModel.setLoading(false);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("basicCustomerInfo");
                throw null;
        }
    }
}
