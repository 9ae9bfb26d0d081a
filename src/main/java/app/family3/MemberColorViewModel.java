/*
 * Holds state for a family-member color screen on top of StatusViewModel. The state covers the
 * selected member shown in the app bar, a first-load flag, and helpers for resources, the
 * signed-in user and member colors. Every final field is set in the constructor, while shouldLoad
 * stays false until assigned. isStatusEnabled answers true.
 */
package app.family3;


import app.common2.ResourceHelper;

import app.ui.base.StatusViewModel;

import app.ui.entity.AppBarEntity;

import errordialog.ErrorManager;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;

import familymembers2.FamilyMembersColorsProvider;
import familymembers2.GetAuthenticatedUser;

import errormapping.ErrorMapper;

import io.reactivex.disposables.CompositeDisposable;
import androidx.compose.runtime.SnapshotStateKt;

public final class MemberColorViewModel extends StatusViewModel {

    public final ResourceHelper resourceProvider;
    public final GetAuthenticatedUser getAuthenticatedUser;
    public final MutableState selectedMember;
    public final MutableState firstLoad;
    public final CompositeDisposable disposables;
    public final FamilyMembersColorsProvider familyMembersColorsProvider;
    public boolean shouldLoad;

    public MemberColorViewModel(ErrorManager errorManager,
                                ErrorMapper errorMapper,
                                ResourceHelper resourceHelper,
                                GetAuthenticatedUser getAuthenticatedUser,
                                FamilyMembersColorsProvider familyMembersColorsProvider) {
        super(errorManager, errorMapper);
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        Intrinsics.checkNotNullParameter(resourceHelper, "resourceProvider");
        Intrinsics.checkNotNullParameter(getAuthenticatedUser, "getAuthenticatedUser");
        Intrinsics.checkNotNullParameter(familyMembersColorsProvider, "familyMembersColorsProvider");

        this.resourceProvider = resourceHelper;
        this.getAuthenticatedUser = getAuthenticatedUser;
        this.familyMembersColorsProvider = familyMembersColorsProvider;
        // getSelectedMember() returns this placeholder entity until another one is set.
        this.selectedMember = SnapshotStateKt.mutableStateOf(new AppBarEntity("", null, null, null, 14, null), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        // Starts true; with structural equality, setting it to the same value again does not
        // notify readers.
        this.firstLoad = SnapshotStateKt.mutableStateOf(Boolean.TRUE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.disposables = new CompositeDisposable();
    }

    /**
     * The state is declared without a type argument, so this cast is the only check: any
     * non-AppBarEntity value stored there throws ClassCastException here.
     */
    public final AppBarEntity getSelectedMember() {
        return (AppBarEntity) this.selectedMember.getValue();
    }

    @Override
    public boolean isStatusEnabled() {
        return true;
    }
}
