/*
 * Turns two user requests into value-less events for a screen: reporting that files were uploaded
 * for an appointment, and sorting the signed-in customer into adult or minor.
 * indicateUploadedFiles checks the session, calls the API through the repository's remote data
 * source, and hands the Boolean result to UploadResultConsumer. That consumer may start a second
 * repository call and fires events back on this object. Network work runs on the computation
 * scheduler and results arrive on the main thread.
 */
package appointment.files;

import app.customer.SignedInCustomer;

import app.juniper.ConnectionStrength;
import app.juniper.JuniperSessionStore;

import app.callbacks2.CallbackDispatcher;

import com.renletix.obnetec.api.appointmentfiles.model.UploadedFilesIndicationBody;
import com.renletix.obnetec.api.model.user.CustomerInfo;

import familymembers2.GetAuthenticatedUser;

import kotlin.text.StringsKt;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import livedata.SingleLiveEvent2;

import model.memberfile.MemberUploadedFilesEntity;

import remote.AppointmentsFilesRemoteDataSource;

import repository.AppointmentsFilesRepository;

import kotlin.collections.CollectionsKt;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class AppointmentFilesViewModel {
    public static final int stable;
    public final GetAuthenticatedUser authenticatedUser;
    public final AppointmentsFilesRepository appointmentsFilesRepository;
    public final JuniperSessionStore juniperSessionHolder;
    /**
     * Fired when the id is blank, when the session strength is not STRONG, or when
     * UploadResultConsumer sees a false result.
     */
    public final SingleLiveEvent2<Void> authRequiredEvent;
    /**
     * Set to null by UploadResultConsumer after a successful call when no member update was
     * requested.
     */
    public final SingleLiveEvent2<MemberUploadedFilesEntity> fileIndicationState;
    /**
     * adultEvent and minorEvent carry no value, so setValue(null) is the whole signal.
     */
    public final SingleLiveEvent2<Void> adultEvent;
    public final SingleLiveEvent2<Void> minorEvent;
    /**
     * Holds each subscription started here and the follow-up subscription started in
     * UploadResultConsumer.
     */
    public final CompositeDisposable disposables;

    static {
        stable = 0;
        new ViewModelConstructorTag(null);
    }

    public AppointmentFilesViewModel(GetAuthenticatedUser authenticatedUser, AppointmentsFilesRepository appointmentsFilesRepository, JuniperSessionStore juniperSessionHolder) {
        Intrinsics.checkNotNullParameter(authenticatedUser, "authenticatedUser");
        Intrinsics.checkNotNullParameter(appointmentsFilesRepository, "appointmentsFilesRepository");
        Intrinsics.checkNotNullParameter(juniperSessionHolder, "juniperSessionHolder");
        this.authenticatedUser = authenticatedUser;
        this.appointmentsFilesRepository = appointmentsFilesRepository;
        this.juniperSessionHolder = juniperSessionHolder;
        this.authRequiredEvent = new SingleLiveEvent2<>();
        this.fileIndicationState = new SingleLiveEvent2<>();
        this.adultEvent = new SingleLiveEvent2<>();
        this.minorEvent = new SingleLiveEvent2<>();
        this.disposables = new CompositeDisposable();
    }

    public final void indicateUploadedFiles(String appointmentId, boolean indicateUploaded) {
        Intrinsics.checkNotNullParameter(appointmentId, "appointmentId");
        // The request goes out only when the id is not blank and the session's connection
        // strength is exactly STRONG. Any other strength fires authRequiredEvent with no network
        // call.
        if (!StringsKt.isBlank(appointmentId) && this.juniperSessionHolder.getSession().type == ConnectionStrength.STRONG) {
            // The body lists exactly one appointment id.
            UploadedFilesIndicationBody uploadedFilesIndicationBody = new UploadedFilesIndicationBody(CollectionsKt.listOf(appointmentId));
            CompositeDisposable compositeDisposable = this.disposables;
            AppointmentsFilesRepository filesRepository = this.appointmentsFilesRepository;
            Objects.requireNonNull(filesRepository);
            AppointmentsFilesRemoteDataSource dataSource = filesRepository.remoteDataSource;
            Objects.requireNonNull(dataSource);
            // The mapped value must be a Boolean, because UploadResultConsumer casts it to one.
            // Errors go to CallbackDispatcher with code 19.
            compositeDisposable.add(dataSource.api.indicateUploadedFiles(uploadedFilesIndicationBody).map(dataSource.responseMapper).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new UploadResultConsumer(indicateUploaded, this, appointmentId), new CallbackDispatcher(this, 19)));
        } else {
            this.authRequiredEvent.setValue(null);
        }
    }

    public final void checkAge() {
        int parsedAge = 18;
        try {
            // This only checks the field. The age itself is read from SignedInCustomer.info, not from
            // authenticatedUser.
            Objects.requireNonNull(this.authenticatedUser);
            CustomerInfo info = SignedInCustomer.info;
            String age;
            if (info != null) {
                age = info.getAge();
            } else {
                age = null;
            }
            // A null age throws here and lands in the catch below, as a non-numeric age does from
            // parseInt.
            Intrinsics.checkNotNull(age);
            parsedAge = Integer.parseInt(age);
        } catch (Exception exception) {
            // a missing or malformed age keeps the default of 18
        }
        // Only ages strictly below 18 count as minor. "17" fires minorEvent, while "18", a missing
        // age and "abc" all fire adultEvent.
        if (parsedAge < 18) {
            this.minorEvent.setValue(null);
        } else {
            this.adultEvent.setValue(null);
        }
    }

    public static final class ViewModelConstructorTag {
        public ViewModelConstructorTag(DefaultConstructorMarker marker) {}
    }
}
