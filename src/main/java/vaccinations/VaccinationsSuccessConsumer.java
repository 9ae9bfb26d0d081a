/*
 * Success callback for the vaccinations view model's Rx subscriptions, which branches on caseId.
 * Case 0 gets the member map from loadMemberData, and any other value gets the downloaded
 * certificate File, which is published through pdfFile.
 */
package vaccinations;

import app.member4.FamilyMemberInfo;

import java.io.File;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class VaccinationsSuccessConsumer implements Consumer {
    public final int caseId;
    public final VaccinationsViewModel viewModel;

    public VaccinationsSuccessConsumer(VaccinationsViewModel vaccinationsViewModel, int caseId) {
        this.caseId = caseId;
        this.viewModel = vaccinationsViewModel;
    }

    @Override
    public final void accept(Object it) {
        Object t = it;
        switch (this.caseId) {
            case 0:
                VaccinationsViewModel this$0 = this.viewModel;
                Map it2 = (Map) t;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                FamilyMemberInfo familyMemberInfo = this$0.familyCustomerInfo;
                if (familyMemberInfo != null) {
                    // Looks up the found member's memberId in the map. For example, the map
                    // {"A1"=7} with memberId "A1" gives userId 7, and a missing key gives null.
                    // The member was stored in loadMemberData just before the map was requested.
                    this$0.userId = (Integer) it2.get(familyMemberInfo.memberId);
                    // Runs before loading is turned off, so the member event and toolbar title are
                    // published while the indicator is still showing.
                    this$0.loadVaccinations();
                    this$0.setLoading(false);
                    return;
                }
                // Reached only if familyCustomerInfo was never set, in which case this throws
                // UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("familyCustomerInfo");
                throw null;
            default:
                VaccinationsViewModel this$02 = this.viewModel;
                File response = (File) t;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.pdfFile.setValue(response);
                return;
        }
    }
}
