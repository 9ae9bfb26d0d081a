/*
 * Backs a family-member picker: loaded members sit in members, their toggle rows in membersState,
 * and anyMemberActionable is derived from those rows. Taps flip one row or all rows.
 * onContinueClicked gathers the checked members by position, registers the signed-in user and then
 * each of those members on a background thread, and finishes on the main thread by stopping the
 * loader and either navigating or showing an exit dialog. The member list and the rows must stay
 * aligned index by index, and loaderController must be assigned before continuing.
 */
package app.family3;


import app.customer.CustomerRepository;

import app.ui.base.BaseViewModel;

import app.ui.entity.ToggleEntity;

import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import mappers.FullMemberListMapper;

import familymembers2.FamilyMemberFullInfoUseCase;
import familymembers2.GetAuthenticatedUser;

import disclaimer.LoaderController;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.member2.FullMemberInfo;
import app.subsidiary.SubsidiaryMapper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import kotlinx.coroutines.flow.FlowKt;

import io.reactivex.disposables.CompositeDisposable;
import androidx.compose.runtime.SnapshotStateKt;

public final class FamilyMembersViewModel extends BaseViewModel {
    public final CompositeDisposable disposables;
    public boolean hasLoaded;
    public final SharedFlow eventFlow;
    /**
     * Holds the List<ToggleEntity> rows shown on screen; it starts as the empty list, so
     * getMembers() never returns null.
     */
    public final MutableState membersState;
    /**
     * Element i must describe row i of membersState, because onContinueClicked picks members by
     * index; stays null until a list is stored.
     */
    public List<FullMemberInfo> members;
    /**
     * Derived from the rows read through getMembers(), so it is recalculated when the published
     * row list changes.
     */
    public final State<Boolean> anyMemberActionable;

    public LoaderController loaderController;
    public final CustomerRepository repository;
    public final GetAuthenticatedUser getAuthenticatedUser;
    public final FamilyMemberFullInfoUseCase getFamilyMemberInfo;
    public final FullMemberListMapper fullMemberListMapper;
    public static final int INITIAL_INDEX = 0;
    public final MutableSharedFlow eventChannel;

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public FamilyMembersViewModel(
            ErrorManager errorManager,
            ErrorMapper errorMapper,
            CustomerRepository customerRepository,
            GetAuthenticatedUser getAuthenticatedUser2,
            FamilyMemberFullInfoUseCase getFamilyMemberInfo2,
            FullMemberListMapper fullMemberListMapper2) {

        super(errorManager, errorMapper);
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        Intrinsics.checkNotNullParameter(customerRepository, "repository");
        Intrinsics.checkNotNullParameter(getAuthenticatedUser2, "getAuthenticatedUser");
        Intrinsics.checkNotNullParameter(getFamilyMemberInfo2, "getAuthenticatedUserFamilyMemberFullInfoAndColor");
        Intrinsics.checkNotNullParameter(fullMemberListMapper2, "fullMemberListMapper");

        repository = customerRepository;
        getAuthenticatedUser = getAuthenticatedUser2;
        getFamilyMemberInfo = getFamilyMemberInfo2;
        fullMemberListMapper = fullMemberListMapper2;
        disposables = new CompositeDisposable();
        // Replay is 0 and there is one buffer slot: late collectors miss earlier events, and a
        // second pending event suspends the sender.
        MutableSharedFlow a = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
        this.eventChannel = a;
        this.eventFlow = FlowKt.asSharedFlow(a);
        this.membersState = SnapshotStateKt.mutableStateOf(EmptyList.INSTANCE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

        // true when at least one shown member is checked
        class AnyMemberActionable extends Lambda implements Function0 {
            AnyMemberActionable() {
                super(0);
            }

            public final boolean anyChecked() {
                List<ToggleEntity> list = getMembers();
                boolean z = false;
                // A List is always a Collection, so this only skips the loop for an empty list,
                // which yields false; otherwise the loop stops at the first checked row.
                if (!(list instanceof Collection) || !list.isEmpty()) {
                    Iterator<ToggleEntity> it = list.iterator();
                    while (it.hasNext()) {
                        if (it.next().isChecked()) {
                            z = true;
                            break;
                        }
                    }
                }
                return z;
            }

            @Override
            public final Object invoke() {
                return anyChecked();
            }
        }
        this.anyMemberActionable = SnapshotStateKt.derivedStateOf(new AnyMemberActionable());
    }

    public final List<ToggleEntity> getMembers() {
        return (List) this.membersState.getValue();
    }

    /** The signed-in user's lookup; its customerInfo is null before sign-in completes. */
    public final GetAuthenticatedUser getUserSession() {
        return getAuthenticatedUser;
    }

    /** The members as loaded, in the order of the published rows. */
    public final List<FullMemberInfo> getMemberList() {
        return members;
    }

    public final void setMemberList(List<FullMemberInfo> memberList) {
        members = memberList;
    }

    /** Maps one loaded member to its row. */
    public final FullMemberListMapper getMemberMapper() {
        return fullMemberListMapper;
    }

    /** Publishes the rows that getMembers() and anyMemberActionable read. */
    public final void setMembers(List<ToggleEntity> rows) {
        membersState.setValue(rows);
    }

    /** With any member checked, unchecks them all; otherwise checks them all. */
    public final void onSelectAllClicked() {
        // Example: rows [checked, unchecked] give true, so check is false and both end unchecked.
        // All rows unchecked, or no rows at all, give false and every row gets checked.
        boolean check = !anyMemberActionable.getValue();
        // Only the row objects change; membersState keeps the same list instance, so no new list
        // is published here.
        for (ToggleEntity row : getMembers()) {
            row.setChecked(check);
        }
    }

    /** Flips the check of the row at the position. */
    public final void onMemberSelected(int position) {
        // position must lie between 0 and size - 1 of the published rows.
        ToggleEntity row = getMembers().get(position);
        row.setChecked(!row.isChecked());
    }

    /**
     * Registers the signed-in user and then each checked member, one after another, and goes on to
     * the success screen; the loader shows meanwhile and a failure shows the exit dialog.
     */
    public final void onContinueClicked() {
        // Example: rows [checked, unchecked, checked] collect members 0 and 2. The selection is
        // copied out before subscribing, so later taps do not change what is sent.
        List<ToggleEntity> rows = getMembers();
        List<FullMemberInfo> checked = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).isChecked()) {
                // members must hold at least as many entries as there are rows, or this get fails.
                checked.add(members.get(i));
            }
        }
        // The doFinally step below pairs with this show and stops the loader on success, error or
        // disposal.
        loaderController.show();
        // andThen starts the member step only after the user step completes, and
        // concatMapCompletable handles one member at a time in list order. With no checked
        // members, only the user step runs and the chain still completes and navigates.
        disposables.add(repository.processAuthenticatedCustomer()
                .andThen(Observable.fromIterable(checked).concatMapCompletable(new SubsidiaryMapper(this, 7)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new LoaderRunnable(this, 1))
                .subscribe(new LoaderRunnable(this, 0), new MemberListConsumer(this, 0)));
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // clear disposes any pending chain but leaves the container usable.
        this.disposables.clear();
    }
}
