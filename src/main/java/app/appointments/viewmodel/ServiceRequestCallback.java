/*
 * Applies the result of fetchRequestStatus to AddFilesViewModel. A request whose status is not one
 * of three accepted values raises statusWarningState. With an accepted status and an
 * uploadApiVersion of 18 or more, it records the request id, rebuilds uploadedDocIds and puts
 * every server document into docsMap as UPLOADED. Any lower version raises versionErrorState
 * instead. The loading state is cleared at the end of every success path, including a null
 * response, and also on error.
 */
package app.appointments.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.servicerequest.ServiceRequestApi;
import app.casework.ServiceRequest2;
import app.casework.ServiceRequestDocument;

import com.renletix.obnetec.api.model.melvirel.ResponseServiceRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import livedata.SingleLiveEvent2;

import model.doc.Doc;

public final class ServiceRequestCallback implements ServiceRequestApi.ServiceRequestCallback {
    public final AddFilesViewModel viewModel;

    public ServiceRequestCallback(AddFilesViewModel addFilesViewModel) {
        this.viewModel = addFilesViewModel;
    }

    @Override
    public final void onServiceRequest(ResponseServiceRequest responseServiceRequest) {
        // A null response skips every state change apart from clearing the loading state.
        if (responseServiceRequest != null) {
            String unifiedStatus = responseServiceRequest.getUnifiedStatus();
            if (unifiedStatus == null) {
                unifiedStatus = "";
            }
            // A null status becomes "" and so counts as not accepted.
            if (!Intrinsics.areEqual(unifiedStatus, "טיוטה") && !Intrinsics.areEqual(unifiedStatus, "חדש") && !Intrinsics.areEqual(unifiedStatus, "בטיפול")) {
                this.viewModel.statusWarningState.setValue(true);
            } else if (this.viewModel.uploadApiVersion >= 18) {
                ServiceRequest2 fromResponse = ServiceRequest2.fromResponse(responseServiceRequest);
                Intrinsics.checkNotNullExpressionValue(fromResponse, "generateServiceRequestFr…                        )");
                // selectedDocId and serviceRequestStatus both get the request id, and
                // requestNumberState shows it, with a null id shown as "".
                this.viewModel.selectedDocId = fromResponse.getId();
                this.viewModel.serviceRequestStatus = fromResponse.getId();
                // A new list on every refresh, so ids from an earlier fetch never remain in it.
                this.viewModel.uploadedDocIds = new ArrayList();
                MutableLiveData<String> requestNumberState = this.viewModel.requestNumberState;
                String status = this.viewModel.serviceRequestStatus;
                if (status == null) {
                    status = "";
                }
                requestNumberState.setValue(status);
                List<ServiceRequestDocument> documents = fromResponse.getDocuments();
                if (!(documents == null || documents.isEmpty())) {
                    for (ServiceRequestDocument serviceRequestDocument : documents) {
                        ArrayList uploadedDocIds = this.viewModel.uploadedDocIds;
                        if (uploadedDocIds != null) {
                            String uri = serviceRequestDocument.getUri();
                            Intrinsics.checkNotNullExpressionValue(uri, "document.uri");
                            uploadedDocIds.add(uri);
                        }
                        // Entries for URIs already in docsMap are replaced by a fresh UPLOADED
                        // Doc, while local documents under other keys stay in the map.
                        Doc doc = new Doc(serviceRequestDocument.getUri(), "UPLOADED", false);
                        LinkedHashMap<String, Doc> docsMap = this.viewModel.docsMap;
                        if (docsMap != null) {
                            Intrinsics.checkNotNullExpressionValue(doc.docId, "newDoc.docId");
                            docsMap.put(doc.docId, doc);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("docsMap");
                            throw null;
                        }
                    }
                    SingleLiveEvent2<ArrayList<String>> docIdsEvent = this.viewModel.docIdsEvent;
                    LinkedHashMap<String, Doc> docsMap = this.viewModel.docsMap;
                    if (docsMap != null) {
                        // The event lists every key in docsMap, local documents included, and it
                        // only fires when the server returned at least one document.
                        docIdsEvent.setValue(new ArrayList<>(docsMap.keySet()));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("docsMap");
                        throw null;
                    }
                }
            } else {
                this.viewModel.versionErrorState.setValue(true);
            }
        }
        this.viewModel.isLoadingState.setValue(false);
    }

    @Override
    public final void onError(Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // The error is dropped and only the loading state is cleared; no dialog is shown from
        // here.
        this.viewModel.isLoadingState.setValue(false);
    }
}
