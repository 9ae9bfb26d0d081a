/*
 * Bundles many unrelated RxJava callbacks into one class. The int type picks the branch, and
 * target holds the object that branch works on; target must be of the class the branch casts to,
 * or a ClassCastException is thrown. As a two-argument BiFunction, type 0 turns two subsidiary
 * responses into a pair of flags for SubsidiaryViewModel, and any other type pairs a visit summary
 * with an optional summon type. As a one-argument Function, the types cover a local-data fallback,
 * an HTTP list unwrap, unread-request mapping, document previews, a PDF preview, a navigation
 * choice and a member registration. The same number selects different code in the two methods.
 */
package app.subsidiary;

import android.util.Log;
import com.renletix.obnetec.api.model.common.FileDataRequest;
import com.renletix.obnetec.api.model.common.FileType;
import com.renletix.obnetec.api.model.common.RequestType;
import com.renletix.obnetec.api.model.doctorrequest.UnreadRequestsRaw;
import com.renletix.obnetec.api.model.melvirel.DocumentApiResponse;
import com.renletix.obnetec.api.model.visitsummary.VisitSummaryDetailsModel;

import app.documents.DocumentRepository;
import app.family3.FamilyMembersViewModel;
import app.family3.TytoEmailConfirmationViewModel;
import app.filevault2.FileVaultViewModel;
import app.mappers.ResponseMapper;
import app.member2.FullMemberInfo;
import registration.NavTarget;
import app.refundrequest.RefundTopicRepositoryImpl;
import app.servicerequest2.ServiceRequestRepositoryImpl;
import app.subsidiary2.SubsidiaryResponse;
import app.unread.requests.UnreadRequestsRepository;
import app.visitsummary2.VisitSummaryViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import model.Gender;

import retrofit2.Response;

import retrofit2.HttpException;

import serviceprovider.ExpandableServiceProviderDetails;

import io.reactivex.Single;
import timber.log.Timber;
import io.reactivex.Notification;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.util.NotificationLite;
import java.net.HttpURLConnection;

public final class SubsidiaryMapper implements BiFunction, Function {
    public final int type;
    public final Object target;

    // Each case is a separate callback; type selects which one runs.
    @Override
    public Object apply(Object o, Object o1) {
        switch (type) {
            case 0:
                {
                    SubsidiaryViewModel viewModel = (SubsidiaryViewModel) this.target;
                    SubsidiaryResponse firstResult = (SubsidiaryResponse) o;
                    SubsidiaryResponse secondResult = (SubsidiaryResponse) o1;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullParameter(firstResult, "firstResult");
                    Intrinsics.checkNotNullParameter(secondResult, "secondResult");
                    // Depends only on the second response's date; it becomes the pair's second
                    // value even when the first flag is false.
                    boolean withinLastYear = viewModel.subsidiaryConditionsHelper.isWithinLastYear(secondResult.updateDate);
                    // patientApprovalId must be an integer string; null or non-numeric text makes
                    // parseInt throw NumberFormatException, which fails the whole result.
                    int parseInt = Integer.parseInt(firstResult.patientApprovalId);
                    boolean z = false;
                    // The first flag is true only when both approval ids are non-zero and both
                    // update dates fall within the last year; the second id is parsed only if the
                    // first is non-zero. Example: ids "5" and "7", with the second dated within
                    // the year and the first not, give (false, true).
                    if (parseInt != 0) {
                        if (Integer.parseInt(secondResult.patientApprovalId) != 0 && withinLastYear
                                && viewModel.subsidiaryConditionsHelper.isWithinLastYear(firstResult.updateDate)) {
                            z = true;
                        }
                    }
                    return new kotlin.Pair<>(z, withinLastYear);
                }
            default:
                {
                    VisitSummaryViewModel viewModel = (VisitSummaryViewModel) this.target;
                    VisitSummaryDetailsModel model = (VisitSummaryDetailsModel) o;
                    Notification notification = (Notification) o1;
                    // Stored on the view model before the pair is built, so it is kept even if
                    // reading the notification then fails.
                    viewModel.summary = model;
                    Object value = notification.getValue();
                    // The summon type is taken only when the notification holds a value that is
                    // not an error; otherwise the pair's second element is null. A present value
                    // of any class other than ExpandableServiceProviderDetails throws
                    // ClassCastException.
                    Integer count = (value != null && !(NotificationLite.isError(value)) ? value : null) != null
                            ? Integer.valueOf(((ExpandableServiceProviderDetails) (value == null || NotificationLite.isError(value) ? null : value)).getSummonType())
                            : null;
                    return new androidx.core.util.Pair<>(model, count);
                }
        }
    }

    @Override
    public Object apply(Object o) throws IOException {
        switch (type) {
            case 0:
                {
                    // Runs when the remote refund-topic load fails: it logs at verbose level and
                    // switches to the local source, running ResponseMapper type 8 on each local
                    // success. The remote error is dropped, so downstream sees the local result or
                    // the local source's own error.
                    RefundTopicRepositoryImpl repository = (RefundTopicRepositoryImpl) this.target;
                    Throwable e = (Throwable) o;
                    Intrinsics.checkNotNullParameter(repository, "this$0");
                    Intrinsics.checkNotNullParameter(e, "it");
                    Timber.tag("RefundRequestRepositoryImpl")
                            .log(Log.VERBOSE, "Error fetching remote data, fetching local data instead");
                    Single localData = repository.localSource.load();
                    ResponseMapper mapper = new ResponseMapper(repository, 8);
                    return new SingleDoOnSuccess<>(localData, mapper);
                }
            case 1:
                {
                    Response response = (Response) o;
                    List list;
                    // A 204 response becomes an empty list before success is checked; any other
                    // non-2xx status throws HttpException, and a successful body is returned as
                    // the list.
                    if (response.raw().code() == HttpURLConnection.HTTP_NO_CONTENT) {
                        list = Collections.emptyList();
                    } else {
                        if (!response.isSuccessful()) {
                            throw new HttpException(response);
                        }
                        list = (List) response.body();
                    }
                    return list;
                }
            case 2:
                {
                    UnreadRequestsRepository repository = (UnreadRequestsRepository) this.target;
                    UnreadRequestsRaw raw = (UnreadRequestsRaw) o;
                    Intrinsics.checkNotNullParameter(repository, "this$0");
                    Intrinsics.checkNotNullParameter(raw, "raw");
                    return repository.unreadRequestsMapper.apply(raw);
                }
            case 3:
                {
                    DocumentRepository repository = (DocumentRepository) this.target;
                    DocumentApiResponse response = (DocumentApiResponse) o;
                    String base64 = response.getBase64();
                    // Prescription previews take the base64 content and the file type from the
                    // response before the file manager loads them.
                    FileDataRequest request = new FileDataRequest(RequestType.PRESCRIPTIONDOCUMENT, base64);
                    request.setFileType(response.getFileExtension());
                    return repository.fileManager.loadPreviewFromRequest(request);
                }
            case 4:
                {
                    ServiceRequestRepositoryImpl repository = (ServiceRequestRepositoryImpl) this.target;
                    DocumentApiResponse response = (DocumentApiResponse) o;
                    // Request-details previews read getBase64File instead of getBase64 and pass
                    // null and 0 as the last two constructor arguments.
                    FileDataRequest request = new FileDataRequest(RequestType.REQUESTDETAILS, response.getBase64File(),
                            null, 0);
                    request.setFileType(response.getFileExtension());
                    return repository.fileManager.loadPreviewFromRequest(request);
                }
            case 5:
                {
                    FileVaultViewModel viewModel = (FileVaultViewModel) this.target;
                    String base64 = (String) o;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullParameter(base64, "base64");
                    // The string is always written as a PDF preview, whatever its content.
                    return viewModel.filesUtil.writeBase64Preview(FileType.PDF, base64);
                }
            case 6:
                {
                    TytoEmailConfirmationViewModel viewModel = (TytoEmailConfirmationViewModel) this.target;
                    Integer count = (Integer) o;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullParameter(count, "count");
                    // A count of 1 or less, zero included, first processes the authenticated
                    // customer and then navigates to the success screen; a larger count goes to
                    // the family members screen without that call. Example: count 1 gives process
                    // then SuccessScreen, and count 3 gives FamilyMembersScreen.
                    return count.intValue() <= 1 ? viewModel.tytoRepository.processAuthenticatedCustomer().andThen(Single.just(NavTarget.SuccessScreen))
                            : Single.just(NavTarget.FamilyMembersScreen);
                }
            default:
                {
                    // Registers the member with the names, birth date, gender, technical id, id
                    // number and id code of its customerInfo. Gender is Female only when getSex
                    // equals the marker string below, and Male for any other value, null included.
                    FamilyMembersViewModel viewModel = (FamilyMembersViewModel) this.target;
                    FullMemberInfo familyMemberInfo = (FullMemberInfo) o;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullParameter(familyMemberInfo, "familyMemberInfo");
                    // "\u05e0" marks a female member
                    return viewModel.repository.registerCustomer(familyMemberInfo.customerInfo.getFirstNameHebrew(),
                            familyMemberInfo.customerInfo.getLastNameHebrew(), familyMemberInfo.customerInfo.getBirthDate(),
                            Intrinsics.areEqual(familyMemberInfo.customerInfo.getSex(), "\u05e0") ? Gender.Female : Gender.Male,
                            familyMemberInfo.customerInfo.getTechnicalId(), familyMemberInfo.customerInfo.getIdNumber(),
                            familyMemberInfo.customerInfo.getIdCode());
                }
        }
    }

    public SubsidiaryMapper(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
