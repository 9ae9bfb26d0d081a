package weblinkmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.identity.ui.CustomerIdentityViewModel;
import app.password.DispatchingConsumer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renletix.obnetec.api.model.insurance.MembersInsurancesEligibilityRaw;

import insurance.InsuranceApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import membereligibility.MembersInsurancesEligibility;

/**
 * State of WebLinkFragment: whether its page is loading, the page-finished event, the pending
 * action that the finished page clears, and the family's eligibilities for the supplementary plan.
 */
public class WebLinkViewModel extends ViewModel {
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(true);
    /** The page finished loading. */
    public final MutableLiveData<Void> pageLoadedEvent = new MutableLiveData<>();
    /** An action pending on the page; cleared once the page is loaded. */
    public final MutableLiveData<Void> actionEvent = new MutableLiveData<>();
    /** The eligibility of each family member of the signed-in member, once the insurance service answered. */
    public final MutableLiveData<List<MembersInsurancesEligibility>> eligibilities = new MutableLiveData<>();

    public final void setLoading(boolean isLoading) {
        loading.setValue(isLoading);
    }

    public final void onPageFinished() {
        pageLoadedEvent.setValue(null);
    }

    /**
     * Asks the insurance service for the eligibilities of the member's family (the filter names the
     * member); a failure goes to the identity view model's error handling.
     */
    public final void loadEligibilities(InsuranceApi insuranceApi, CustomerIdentityViewModel identityViewModel, int idCode, String idNumber) {
        JsonObject member = new JsonObject();
        member.addProperty("member_id_code", String.valueOf(idCode));
        member.addProperty("member_id", idNumber);
        JsonArray members = new JsonArray();
        members.add(member);
        JsonObject filter = new JsonObject();
        filter.add("member", members);
        identityViewModel.showProgress();
        identityViewModel.disposables.add(insuranceApi.getInsuranceEligibilities(filter.toString())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(raw -> {
                    identityViewModel.hideProgress();
                    eligibilities.setValue(toEligibilities(raw));
                }, new DispatchingConsumer(identityViewModel, 17)));
    }

    private static List<MembersInsurancesEligibility> toEligibilities(MembersInsurancesEligibilityRaw raw) {
        List<MembersInsurancesEligibility> list = new ArrayList<>();
        if (raw.getMembersInsurancesList() == null || raw.getMembersInsurancesList().getMembersInsurancesList() == null) {
            return list;
        }
        for (MembersInsurancesEligibilityRaw.MembersInsurancesListRaw.MemberInsuranceRaw item : raw.getMembersInsurancesList().getMembersInsurancesList()) {
            list.add(new MembersInsurancesEligibility(Integer.parseInt(item.getMemberIdCode()), item.getMemberId(), item.getRelationship(),
                    item.getExistingInsurance(), item.getEligibilityStatus(), item.getPayerIdCode() == null ? 0 : item.getPayerIdCode(),
                    item.getPayerId() == null ? "" : item.getPayerId()));
        }
        return list;
    }
}
