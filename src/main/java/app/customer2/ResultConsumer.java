/*
 * Packs four unrelated RxJava callbacks into one consumer, chosen by kind, each reading a receiver
 * and two captured values. Kind 0 reports a PDF load failure in MyDocumentsViewModel. Kind 1 joins
 * an eligibility response with named members into a JoinResult dialog for
 * CustomerIdentityViewModel. Kind 2 posts or exits in PelriTixViewModel depending on a Boolean.
 * Any other kind publishes captured service request details through MelviRelModelImpl. The casts
 * in each branch must match the objects given at construction, or accept throws
 * ClassCastException.
 */
package app.customer2;

import app.casework.ServiceRequestDetails;

import app.documents.list.SectionKind;

import app.documents3.MyDocumentEntity;

import kotlin.jvm.internal.Intrinsics;

import joinresult.JoinResult;

import joinresult.JoinMember;

import app.identity.ui.CustomerIdentityViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import membereligibility.EligibilityResponse;

import membereligibility.MembersInsurancesEligibilityWithName;

import app.pelritix.PelriTixViewModel;

import app.melvirel.MelviRelModelImpl;

import io.reactivex.functions.Consumer;

public final class ResultConsumer implements Consumer {
    public final int kind;
    /**
     * Cast per branch to MyDocumentsViewModel, CustomerIdentityViewModel, PelriTixViewModel or
     * MelviRelModelImpl.
     */
    public final Object receiver;
    public final Object firstCaptured;
    public final Object secondCaptured;

    public ResultConsumer(Object receiver, Object firstCaptured, Object secondCaptured, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.firstCaptured = firstCaptured;
        this.secondCaptured = secondCaptured;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MyDocumentsViewModel myDocumentsViewModel = (MyDocumentsViewModel) this.receiver;
                SectionKind sectionKind = (SectionKind) this.firstCaptured;
                MyDocumentEntity myDocumentEntity = (MyDocumentEntity) this.secondCaptured;
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(myDocumentsViewModel, "this$0");
                Intrinsics.checkNotNullParameter(sectionKind, "$tab");
                // A null entity still yields a message, since concatenation prints it as "null".
                myDocumentsViewModel.showDismissableError("Failed to load PDF of type " + sectionKind.name() + " for " + myDocumentEntity);
                return;
            case 1:
                CustomerIdentityViewModel customerIdentityViewModel = (CustomerIdentityViewModel) this.receiver;
                List list = (List) this.firstCaptured;
                Date date = (Date) this.secondCaptured;
                EligibilityResponse response = (EligibilityResponse) obj;
                // Progress is hidden first, whatever the join below produces.
                customerIdentityViewModel.hideProgress();
                List<EligibilityResponse.Item> items = response.result.items;
                ArrayList<JoinMember> arrayList = new ArrayList<>();
                // Pair each returned item with the member whose id matches it
                for (int i = 0; i < items.size(); i++) {
                    EligibilityResponse.Item item = items.get(i);
                    // Each item takes only the first member with a matching id, and items with no
                    // match are dropped. Output follows item order: items [A, B] with members [B,
                    // C] give one JoinMember, for B.
                    int j = 0;
                    while (true) {
                        if (j >= list.size()) {
                            break;
                        }
                        MembersInsurancesEligibilityWithName member = (MembersInsurancesEligibilityWithName) list.get(j);
                        // Calling equals on the member id means a null member id throws here,
                        // while a null item id simply never matches.
                        if (member.getId().equals(item.id)) {
                            arrayList.add(new JoinMember(member.getName(), item.value));
                            break;
                        }
                        j++;
                    }
                }
                // The captured date passes into the result unchanged.
                JoinResult summary = new JoinResult(arrayList, date);
                customerIdentityViewModel.setVisible(false);
                customerIdentityViewModel.dialog.setValue(summary);
                return;
            case 2:
                PelriTixViewModel pelriTixViewModel = (PelriTixViewModel) this.receiver;
                String first = (String) this.firstCaptured;
                String second = (String) this.secondCaptured;
                Boolean bool = (Boolean) obj;
                Objects.requireNonNull(pelriTixViewModel);
                // Unboxing a null Boolean would throw; true posts the two captured strings, and
                // false fires exitEvent with a null value.
                if (bool.booleanValue()) {
                    pelriTixViewModel.postResult(first, second);
                    return;
                } else {
                    pelriTixViewModel.exitEvent.setValue(null);
                    return;
                }
            default:
                MelviRelModelImpl melviRelModelImpl = (MelviRelModelImpl) this.receiver;
                ServiceRequestDetails details = (ServiceRequestDetails) this.firstCaptured;
                ArrayList requests = (ArrayList) this.secondCaptured;
                Throwable error = (Throwable) obj;
                // The incoming Throwable is not consulted; the captured details and request list
                // are published as they stand.
                melviRelModelImpl.publishItem(details, requests);
                return;
        }
    }
}
