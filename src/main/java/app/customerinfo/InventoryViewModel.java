/*
 * View model for an inventory check that holds the chosen member and the current largo code, and
 * derives filtered prescription lists and a largo query string from them. chosenMemberIdNumber and
 * largoCode start unset, and reading them through the methods here throws
 * UninitializedPropertyAccessException until a caller assigns them. They must therefore be set
 * before use. The query result is pushed to largoQuery as LiveData, paired with a flag from the
 * caller.
 */
package app.customerinfo;

import androidx.lifecycle.MutableLiveData;
import app.ui.base.BaseViewModel;
import app.prescription.PrescriptionListEntity;
import inventorycheck.CheckInventoryRepository;
import familymembers2.GetAuthenticatedUser;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import io.reactivex.disposables.CompositeDisposable;

public final class InventoryViewModel extends BaseViewModel {
    public final CheckInventoryRepository checkInventoryRepository;
    public final GetAuthenticatedUser getAuthenticatedUser;
    public final CompositeDisposable disposables;
    public final MutableLiveData<Boolean> booleanData;
    public final MutableLiveData<List<PrescriptionListEntity>> prescriptions;
    public final MutableLiveData<String> stringData;
    public final MutableLiveData<Void> voidData;
    public final MutableLiveData<Pair<String, Boolean>> largoQuery;
    public int count;
    public String chosenMemberIdNumber;
    public String largoCode;
    public String text;

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Returns the chosen member id, or throws UninitializedPropertyAccessException while it is
     * null.
     */
    public final String getChosenMemberIdNumber() {
        String str = this.chosenMemberIdNumber;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("chosenMemberIdNumber");
        throw null;
    }

    /**
     * Returns a new list holding every entry whose largoCode differs from the current one; the
     * input list is not changed. The unset check runs inside the loop, so an empty list returns
     * empty even when largoCode is unset, while a non-empty one throws. Entries with a null code
     * are kept.
     */
    public final List<PrescriptionListEntity> excludeCurrentLargo(List<PrescriptionListEntity> list) {
        ArrayList arrayList = new ArrayList();
        for (PrescriptionListEntity next : list) {
            String code = next.largoCode;
            String current = this.largoCode;
            if (current != null) {
                if (!Intrinsics.areEqual(code, current)) {
                    arrayList.add(next);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("largoCode");
                throw null;
            }
        }
        return arrayList;
    }

    // Posts "&largo=" followed by the current largo code and the codes of the given list
    public final void postLargoQuery(List<PrescriptionListEntity> list, boolean z2) {
        // Capacity is the list size when the list is a collection, otherwise 10. It is filled with
        // each entry's largoCode in order.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<PrescriptionListEntity> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().largoCode);
        }
        String code = this.largoCode;
        if (code != null) {
            // A comma separates the current code from the list only when the code is not blank and
            // the list is not empty. For example, largoCode "A1" with entries "B2" and "C3" gives
            // "&largo=A1,B2,C3"; with an empty list the result is "&largo=A1".
            String comma = (!kotlin.text.StringsKt.isBlank(code) && !arrayList.isEmpty()) ? "," : "";
            Object[] objArr = new Object[1];
            StringBuilder sb = new StringBuilder();
            String str = this.largoCode;
            if (str != null) {
                // joinToString with limit -1 never truncates, so "..." is never added.
                objArr[0] = sb.append(str).append(comma).append(CollectionsKt.joinToString(arrayList, ",", "", "", -1, "...", null)).toString();
                this.largoQuery.setValue(new Pair<>(String.format("&largo=%s", objArr), Boolean.valueOf(z2)));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("largoCode");
            throw null;
        }
        // The code is checked regardless of the list, so an unset largoCode throws even for an
        // empty list.
        Intrinsics.throwUninitializedPropertyAccessException("largoCode");
        throw null;
    }

    public InventoryViewModel(CheckInventoryRepository checkInventoryRepository, GetAuthenticatedUser getAuthenticatedUser, ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        Intrinsics.checkNotNullParameter(checkInventoryRepository, "checkInventoryRepository");
        Intrinsics.checkNotNullParameter(getAuthenticatedUser, "getAuthenticatedUser");
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        this.checkInventoryRepository = checkInventoryRepository;
        this.getAuthenticatedUser = getAuthenticatedUser;
        this.disposables = new CompositeDisposable();
        this.booleanData = new MutableLiveData<>();
        this.prescriptions = new MutableLiveData<>();
        this.stringData = new MutableLiveData<>();
        this.voidData = new MutableLiveData<>();
        this.largoQuery = new MutableLiveData<>();
    }
}
