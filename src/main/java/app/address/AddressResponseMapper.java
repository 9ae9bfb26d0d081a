/*
 * Bundles many unrelated RxJava mapping functions into one Function class and picks the mapping
 * from the integer id given to the constructor. Each shared static instance fixes one id, and
 * apply switches on it to cast, unwrap or convert the upstream value, for example taking the first
 * city of a list, turning an HTTP status into a Completable, or classifying a network error as a
 * connectivity state. The only field is the final id, so the static constants can be reused across
 * streams.
 */
package app.address;

import address.City;

import app.connectivity.ConnectivityState;
import app.requests.DoctorRequestTermsOfUseApproval;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.completable.CompletableError;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleCreate;

import com.renletix.obnetec.api.insurance.model.InsurancePdfRaw;
import com.renletix.obnetec.api.model.doctorrequest.TermsOfUseResponseBody;
import com.renletix.obnetec.api.model.melvirel.ResponseDocument;
import com.renletix.obnetec.api.vaccines.model.VaccinationCertificateRaw;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;
import com.obnetec.labssdk.data.tracking.model.LabsSdkTrackedTestResult;

import kotlin.Pair;

import java.io.FileNotFoundException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.TimeoutException;

import retrofit2.Response;

import org.apache.commons.codec.binary.Base64;

import retrofit2.HttpException;

import retrofit2.adapter.rxjava2.Result;

import app.dispatch2.CallbackDispatcher;
import java.net.HttpURLConnection;

import obligations.treatment.TreatmentPlacesSearchResult;
import obligations.treatment.TreatmentPlacesSearchResultData;

import vitality.membership.MembershipDetails;
import vitality.membership.MembershipResponse;
import vitality.model.VitalityStatus;

public final class AddressResponseMapper implements Function {
    /**
     * The constants fix the ids 0 to 20, and only the id decides the behaviour;
     * ERROR_TO_TRACKED_TEST_RESULT (20) has no case of its own and is served by the default
     * branch.
     */
    public static final AddressResponseMapper CITY = new AddressResponseMapper(0);
    public static final AddressResponseMapper SYNCABLE_RESULTS = new AddressResponseMapper(1);
    public static final AddressResponseMapper IO_TO_BYTE_ARRAY_MAPPER = new AddressResponseMapper(2);
    public static final AddressResponseMapper SECURITY_DIALOG_SHOWN = new AddressResponseMapper(3);
    public static final AddressResponseMapper TREATMENT_DOCTOR_SEARCH_DATA = new AddressResponseMapper(4);
    public static final AddressResponseMapper IO_TO_LIST_STORE_RESULT_MAPPER = new AddressResponseMapper(5);
    public static final AddressResponseMapper TERMS_OF_USE_RESPONSE_MAPPER = new AddressResponseMapper(6);
    public static final AddressResponseMapper FILE_URL_MAPPER = new AddressResponseMapper(7);
    public static final AddressResponseMapper LIST_MY_DOCUMENT_SYNC_MAPPER = new AddressResponseMapper(8);
    public static final AddressResponseMapper CREATED_RESPONSE_TO_COMPLETABLE = new AddressResponseMapper(9);
    public static final AddressResponseMapper FILE_BASE64_MAPPER = new AddressResponseMapper(10);
    public static final AddressResponseMapper VITALITY_STATUS = new AddressResponseMapper(11);
    public static final AddressResponseMapper ERROR_TO_CONNECTIVITY_STATE = new AddressResponseMapper(12);
    public static final AddressResponseMapper CACHE_ITEMS = new AddressResponseMapper(13);
    public static final AddressResponseMapper MEMBERS_MAPPER = new AddressResponseMapper(14);
    public static final AddressResponseMapper APPOINTMENT_UPDATE = new AddressResponseMapper(15);
    public static final AddressResponseMapper CALL_HISTORY_RESULT = new AddressResponseMapper(16);
    public static final AddressResponseMapper IO_TO_UI_MAPPER = new AddressResponseMapper(17);
    public static final AddressResponseMapper LIST_SIZE = new AddressResponseMapper(18);
    public static final AddressResponseMapper LIST_RESULT = new AddressResponseMapper(19);
    public static final AddressResponseMapper ERROR_TO_TRACKED_TEST_RESULT = new AddressResponseMapper(20);

    /**
     * Selects which mapping {@link #apply(Object)} performs.
     */
    public final int id;

    /**
     * Any int is accepted; every id other than 0 to 19 lands in the default branch.
     */
    public AddressResponseMapper(int id) {
        this.id = id;
    }

    /**
     * The argument's runtime type must match what the chosen branch casts it to, or a
     * ClassCastException is thrown; FileNotFoundException is thrown only by branch 7.
     */
    @Override
    public final Object apply(Object o) throws FileNotFoundException {
        switch (id) {
            case 0:
                // An empty list makes get(0) throw IndexOutOfBoundsException, which reaches
                // subscribers as an error, so callers get no "no city" value.
                return (City) ((List) o).get(0);
            case 1: {
                return new SingleCreate<>(new CallbackDispatcher((Result) o, 11));
            }
            case 2: {
                InsurancePdfRaw insurancePdfRaw = (InsurancePdfRaw) o;
                // The Base64 text is decoded into the raw PDF bytes; a null base64 field would
                // fail at getBytes.
                return Base64.decodeBase64(insurancePdfRaw.getBase64Data().getBytes());
            }
            case 3: {
                Integer count = (Integer) o;
                // Yields true while the count is 0, 1 or 2 and false from 3 on; for example 2
                // gives true and 3 gives false.
                return count.intValue() < 3;
            }
            case 4: {
                TreatmentPlacesSearchResultData data = (TreatmentPlacesSearchResultData) o;
                return new TreatmentPlacesSearchResult(data.resultCode, data.results, data.resultsCount);
            }
            // Branches 5, 8, 13, 14, 16 and 19 only cast the value to List, so the stream element
            // type becomes a raw List while the value passes through unchanged.
            case 5:
                return (List) o;
            case 6: {
                TermsOfUseResponseBody body = (TermsOfUseResponseBody) o;
                // The second argument is always true, whatever the response holds; only the
                // approval flag comes from the body.
                return new DoctorRequestTermsOfUseApproval(body.isApproved(), true);
            }
            case 7: {
                ResponseDocument responseDocument = (ResponseDocument) o;
                // A missing URI becomes a FileNotFoundException, so the outer stream errors
                // instead of emitting a Single of null.
                if (responseDocument.getURI() == null) {
                    throw new FileNotFoundException();
                }
                return Single.just(responseDocument.getURI());
            }
            case 8:
                return (List) o;
            case 9: {
                Response response = (Response) o;
                Completable result;
                // Only HTTP 201 counts as success; even a 200 or 204 becomes an error Completable
                // carrying an HttpException built from the response.
                if (response.raw().code() == HttpURLConnection.HTTP_CREATED) {
                    result = CompletableEmpty.INSTANCE;
                } else {
                    result = new CompletableError(new HttpException(response));
                }
                return result;
            }
            case 10: {
                VaccinationCertificateRaw it = (VaccinationCertificateRaw) o;
                String fileBase64 = it.getFileBase64();
                // A missing certificate body is mapped to an empty string, so downstream code
                // never sees null here.
                return fileBase64 != null ? fileBase64 : "";
            }
            case 11: {
                Response response = (Response) o;
                // A successful response with a non-null body is read as the details of the first
                // entry of the first result.
                if (response.isSuccessful()) {
                    Object body = response.body();
                    if (body != null) {
                        try {
                            // Any failure while digging into the body, such as an empty results or
                            // entries list or a body of another type, is rethrown as a
                            // TechnicalException with the cause's message appended.
                            return new VitalityStatus(((MembershipResponse) body).results.get(0).entries.get(0).details, false);
                        } catch (Exception e) {
                            throw new TechnicalException("Failed to retrieve vitality value object\n" + e.getMessage());
                        }
                    }
                }
                // Reached on an unsuccessful response or a successful one with a null body;
                // anything but HTTP 400 is an error, so a 200 with no body also throws here.
                if (response.raw().code() != HttpURLConnection.HTTP_BAD_REQUEST) {
                    throw new TechnicalException("Got server error code: " + response.raw().code());
                }
                // HTTP 400 is not treated as an error: it yields a status with no details and the
                // flag set to true.
                return new VitalityStatus(null, true);
            }
            case 12: {
                Throwable e = (Throwable) o;
                // Only timeouts and unknown hosts count as offline; every other throwable,
                // including HTTP errors, maps to ONLINE.
                return (e instanceof TimeoutException || e instanceof UnknownHostException) ? ConnectivityState.OFFLINE : ConnectivityState.ONLINE;
            }
            case 13:
                return (List) o;
            case 14:
                return (List) o;
            case 15:
                // The input is ignored; every update is answered with an Observable that emits
                // true once.
                return Observable.just(Boolean.TRUE);
            case 16:
                return (List) o;
            case 17:
                return (Pair) o;
            case 18:
                // Emits the number of elements rather than the list itself.
                return ((List) o).size();
            case 19:
                return (List) o;
            default:
                // Covers id 20 and any unknown id, ignoring the input and always producing the
                // same result.
                return new LabsSdkTrackedTestResult(true, null);
        }
    }
}
