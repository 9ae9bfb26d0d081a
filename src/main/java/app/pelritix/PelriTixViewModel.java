/*
 * Holds the state and events for a service guide screen. start records who the guide is for and
 * builds a URL suffix, then prepareLink picks a base URL and a start URL from the session's
 * connection strength. The result is posted, together with the session's cookie header, through
 * resultLiveData. postResult uses the same LiveData for URLs cleared by NavigationResultHandler,
 * and loadAppointment turns linkData into AppointmentParams for appointmentEvent. Each single-use
 * event is a SingleLiveEvent2 set with null or a value. All setValue calls must run on the main
 * thread.
 */
package app.pelritix;

import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import app.appointments3.AppointmentParams;

import app.ui.base.BaseViewModel;

import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.disposables.CompositeDisposable;

import app.errordialog.ErrorDialogAction;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import app.lormeren.DoctorDetails;
import app.lormeren.PelriTixLocationParams;

import java.util.HashMap;
import java.util.Map;

import app.juniper.ConnectionStrength;
import app.juniper.JuniperSessionStore;

import livedata.SingleLiveEvent2;

import timber.log.Timber;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import app.messages.PopupMessage;

import app.params.KeyValueParams;
import params.NavigationFactory;
import app.params.StringTriple;

import app.calverel.SummonUrlBuilder;

import appointment.BubblesFinder;

import app.vaccination.CoronaEligibilityReason;
import app.vaccination.EligibilityChecker;
import app.vaccination.VaccinationCategory;

public final class PelriTixViewModel extends BaseViewModel {
    public final SingleLiveEvent2<Void> cancelEvent;
    public final SingleLiveEvent2<Void> retryEvent;
    public final MutableLiveData<PopupMessage> pageState;
    public final EligibilityChecker linkFactory;
    public final BubblesFinder analyticsTracker;
    public final JuniperSessionStore sessionManager;
    public final ConnectionStrength authLevel;
    /**
     * Holds the URL suffix built in start, which includes any deep-link query pairs; it is passed
     * to each SummonUrlBuilder.
     */
    public String clinicCode;
    /**
     * Each value is a StringTriple: the URL, then either the title (postResult) or the base URL
     * (prepareLink), then the session's cookie header.
     */
    public final MutableLiveData<StringTriple> resultLiveData;
    /**
     * Set by NavigationResultHandler when an eligibility check fails, as the category paired with
     * the reason.
     */
    public final SingleLiveEvent2<Pair<VaccinationCategory, CoronaEligibilityReason>> errorEvent;
    public final SingleLiveEvent2<AppointmentParams> appointmentEvent;
    public int sourceId;
    public String memberName;
    public final NavigationFactory navigationFactory;
    public final SingleLiveEvent2<Void> finishEvent;
    public final SingleLiveEvent2<Void> backEvent;
    public final SingleLiveEvent2<Void> closeEvent;
    public final SingleLiveEvent2<Void> exitEvent;
    /**
     * The step the guide was opened from, as the originId given to start.
     */
    public int step;
    public String lastUrl;
    public boolean started;
    public String lastTag;
    /**
     * Must be set before loadAppointment runs, since its params map is read there without a null
     * check.
     */
    public KeyValueParams linkData;
    public PelriTixLocationParams requestContext;
    /**
     * A one-shot redirect target: on a weak or strong session, the next prepareLink uses it and
     * then clears it.
     */
    public DoctorDetails tokenData;
    /**
     * The only observer disposed in onCleared.
     */
    public ConsumerSingleObserver subscription;
    public HashMap<String, String> extraParams;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** The member the guide was opened for; a 900 result reloads the appointment with them. */
    public int memberIdCode;
    public String memberId;
    /** The member id the appointment flow carries on with after login; null when none was given. */
    public String resultValue;

    public PelriTixViewModel(JuniperSessionStore sessionManager, NavigationFactory navigationFactory, ErrorManager repository, ErrorMapper navigator, EligibilityChecker linkFactory, BubblesFinder analyticsTracker) {
        super(repository, navigator);

        this.sessionManager = sessionManager;
        this.linkFactory = linkFactory;
        this.navigationFactory = navigationFactory;
        this.analyticsTracker = analyticsTracker;
        // The connection strength is taken once here, while prepareLink reads the session type
        // again on every call.
        this.authLevel = sessionManager.getSession().type;

        this.resultLiveData = new MutableLiveData<>();
        this.appointmentEvent = new SingleLiveEvent2<>();
        this.errorEvent = new SingleLiveEvent2<>();
        this.cancelEvent = new SingleLiveEvent2<>();
        this.retryEvent = new SingleLiveEvent2<>();
        this.finishEvent = new SingleLiveEvent2<>();
        this.backEvent = new SingleLiveEvent2<>();
        this.closeEvent = new SingleLiveEvent2<>();
        this.exitEvent = new SingleLiveEvent2<>();
        this.pageState = new MutableLiveData<>();
    }

    public final void finish() {
        // Logs with priority 20 under the given tag before posting the finish event.
        Timber.tag("PelriTixFragmentViewModel").log(20, "Service Guide: fragmentViewModel.finish()");
        this.finishEvent.setValue(null);
    }

    @Override
    public final void onCleared() {
        // Read into a local so the null check and the dispose act on the same reference.
        ConsumerSingleObserver actionObserver = this.subscription;
        if (actionObserver != null) {
            DisposableHelper.dispose(actionObserver);
        }
        super.onCleared();
    }

    public final void postResult(String url, String title) {
        // The cookie header is read from the current session when posting, not cached.
        this.resultLiveData.setValue(new StringTriple(url, title, sessionManager.getSession().cookies.cookieHeader));
    }

    public final void loadAppointment(int sourceId, String memberName) {

        AppointmentParams appointmentParams;

        this.sourceId = sourceId;
        this.memberName = memberName;

        // LinkType "8" builds detailed params that include the provider profession and clinic. Any
        // key missing from linkData is passed on as null.
        if ("8".equals((String) this.linkData.params.get("LinkType"))) {
            String newObjectType = (String) linkData.params.get("NewObjectType");
            String newObjectId = (String) linkData.params.get("NewObjectId");
            String newPerNr = (String) linkData.params.get("NewPerNr");
            String providerProfession = (String) linkData.params.get("ProviderProfession");
            String docClinic = (String) linkData.params.get("docClinic");
            appointmentParams = AppointmentParams.ofDetailed(sourceId, memberName, newObjectType, newObjectId, newPerNr, "", providerProfession, docClinic, null, -1);

        } else {
            String newObjectType = (String) linkData.params.get("NewObjectType");
            String newObjectId = (String) linkData.params.get("NewObjectId");
            String newPerNr = (String) linkData.params.get("NewPerNr");
            appointmentParams = AppointmentParams.of(Integer.valueOf(sourceId), memberName, newObjectType, newObjectId, newPerNr, -1);
            // ProviderID from the link data is stored as the appointment's clinic name.
            appointmentParams.setClinicName((String) linkData.params.get("ProviderID"));
            String virtualOrNot = (String) linkData.params.get("virtual_or_not");
            appointmentParams.setVirtualAppointment(virtualOrNot == null ? null : Boolean.valueOf(virtualOrNot.equals("0")));
            appointmentParams.setVisitType((String) linkData.params.get("visit_type"));
        }

        this.appointmentEvent.setValue(appointmentParams);
    }

    /**
     * Until start or loadAppointment runs, sourceId is 0 and memberName null when the builder is made.
     */
    public final void prepareLink(String link) {
        String url;
        // A fresh builder is made on each call from the current requestContext, sourceId,
        // memberName and clinicCode, so start must set these first.
        SummonUrlBuilder summonUrlBuilder = new SummonUrlBuilder(requestContext, sourceId, memberName, this.clinicCode);

        // The branch rests on the enum's declaration order: ordinal 1 uses WEAK, ordinal 2 uses
        // STRONG, and any other ordinal uses NONE with an empty suffix.
        int connectionStrength = sessionManager.getSession().type.ordinal();
        String baseUrl;
        if (connectionStrength != 1) {
            if (connectionStrength != 2) {
                // The NONE path never reads or clears tokenData, so a pending redirect stays for a
                // later call.
                ConnectionStrength authLevel = ConnectionStrength.NONE;

                baseUrl = summonUrlBuilder.getBaseUrl(authLevel);
                url = summonUrlBuilder.buildSummonUrl(authLevel, "");
            } else {
                ConnectionStrength authLevel = ConnectionStrength.STRONG;

                baseUrl = summonUrlBuilder.getBaseUrl(authLevel);
                if (this.tokenData == null) {
                    url = summonUrlBuilder.buildSummonUrl(authLevel, ",DanaInfo=.asftjynjlzIwlopoqyJASw9V59");
                } else {
                    url = summonUrlBuilder.buildRedirectUrl(",DanaInfo=.asftjynjlzIwlopoqyJASw9V59", this.tokenData);
                    // Cleared after use, so a second call on the same session builds a plain
                    // summon URL instead of the redirect.
                    this.tokenData = null;
                }
            }
        } else {
            ConnectionStrength authLevel = ConnectionStrength.WEAK;

            baseUrl = summonUrlBuilder.getBaseUrl(authLevel);
            if (this.tokenData == null) {
                url = summonUrlBuilder.buildSummonUrl(authLevel, ",DanaInfo=.asftjynjlz5JxmpqprzKBTx-W6-");
            } else {
                url = summonUrlBuilder.buildRedirectUrl(",DanaInfo=.asftjynjlz5JxmpqprzKBTx-W6-", this.tokenData);
                this.tokenData = null;
            }
        }

        // The second slot carries the base URL here, where postResult puts a title.
        StringTriple stringTriple = new StringTriple(url, baseUrl, sessionManager.getSession().cookies.cookieHeader);
        this.resultLiveData.setValue(stringTriple);
    }

    /**
     * Opens the guide once per view model (a recreated screen calling again changes nothing):
     * originId is the step it was opened from, the member is who it is for, urlSuffix ends every
     * URL, a facility makes the first page a redirect to it, and deep-link params join the URL
     * suffix as query parameters.
     */
    public final void start(int originId, String memberId, int memberIdCode, String urlSuffix, DoctorDetails facility, HashMap<String, String> deepLinkParams) {
        if (this.started) {
            return;
        }
        // The flag is set before any other work, so a call that comes back into start during
        // prepareLink still returns early.
        this.started = true;
        this.step = originId;
        this.memberIdCode = memberIdCode;
        this.memberId = memberId;
        // The same member values go into three pairs of fields; loadAppointment can later
        // overwrite sourceId and memberName.
        this.sourceId = memberIdCode;
        this.memberName = memberId;
        this.resultValue = memberId;
        this.tokenData = facility;
        this.extraParams = deepLinkParams;
        // A null suffix counts as empty. Each deep-link entry adds "&key=value" without encoding,
        // so "a=1" with {b=2} gives "a=1&b=2", and an empty suffix starts with "&". HashMap sets
        // no order for the entries.
        StringBuilder suffix = new StringBuilder(urlSuffix == null ? "" : urlSuffix);
        if (deepLinkParams != null) {
            for (Map.Entry<String, String> param : deepLinkParams.entrySet()) {
                suffix.append('&').append(param.getKey()).append('=').append(param.getValue());
            }
        }
        this.clinicCode = suffix.toString();
        // Runs last because the builder reads clinicCode, sourceId, memberName and tokenData,
        // which are set above.
        prepareLink("homesummon");
    }

    /**
     * Triage args open the guide on the provider they name, for their member. Without an object id
     * and type there is no provider to open, which is reported as an error that exits.
     */
    public final void validateTriajArgs(int memberIdCode, String memberId, String objectId, String objectType, String serviceProviderId) {
        // TextUtils.isEmpty is true for both null and "", so either one fails the check.
        if (TextUtils.isEmpty(objectId) || TextUtils.isEmpty(objectType)) {
            failWithError("Invalid triage args");
            return;
        }
        // Triage opens from origin 0, with no URL suffix and no deep-link params, and the named
        // provider becomes the one-shot redirect target.
        start(0, memberId, memberIdCode, "", new DoctorDetails(objectType, objectId, serviceProviderId), null);
    }

    public final void failWithError(String message) {
        TechnicalException technicalException = new TechnicalException(message);

        // The message is wrapped in a TechnicalException and handed to the base class with the
        // EXIT_ACTIVITY action.
        handleError(technicalException, ErrorDialogAction.EXIT_ACTIVITY);
    }

}
