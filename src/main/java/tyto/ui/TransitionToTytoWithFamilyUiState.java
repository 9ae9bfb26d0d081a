/*
 * Immutable UI state made of loading and error flags plus optional content. The content holds
 * member toggles, a service-active flag and an optional dialog with a title and body. Both classes
 * use value equality over every field, and build their hash codes and toString output in field
 * order. New states are made by copying: copyWithContent replaces only the content, and
 * TytoContent.copy uses a bitmask to choose which fields keep their old values.
 */
package tyto.ui;

import app.common.StringBuilders;

import app.parcel.ViewUtils;

import app.ui.entity.ToggleEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

public final class TransitionToTytoWithFamilyUiState {
    /**
     * May be null; equals, hashCode and toString all handle a null content.
     */
    public final TytoContent content;
    public final boolean showError;
    public final boolean showLoading;

    // Copies the state, replacing only the content.
    public static TransitionToTytoWithFamilyUiState copyWithContent(TransitionToTytoWithFamilyUiState state, TytoContent content) {
        // A null state throws a NullPointerException on this first field read, before
        // requireNonNull runs.
        boolean showLoading = state.showLoading;
        boolean showError = state.showError;
        Objects.requireNonNull(state);
        return new TransitionToTytoWithFamilyUiState(showLoading, content, showError);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransitionToTytoWithFamilyUiState)) {
            return false;
        }
        TransitionToTytoWithFamilyUiState transitionToTytoWithFamilyUiState = (TransitionToTytoWithFamilyUiState) obj;
        // Fields are compared in constructor order, and the first mismatch returns false.
        if (this.showLoading != transitionToTytoWithFamilyUiState.showLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, transitionToTytoWithFamilyUiState.content)) {
            return false;
        }
        if (this.showError != transitionToTytoWithFamilyUiState.showError) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines fields in the order loading, content, error with multiplier 31. For example,
        // loading true, null content and error false gives (1*31+0)*31+0 = 961.
        int i = this.showLoading ? 1 : 0;
        int i3 = i * 31;
        TytoContent tytoContent = this.content;
        int hashCode = tytoContent == null ? 0 : tytoContent.hashCode();
        int i4 = (i3 + hashCode) * 31;
        return i4 + (this.showError ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder create = StringBuilders.of("TransitionToTytoWithFamilyUiState(showLoading=");
        create.append(this.showLoading);
        create.append(", content=");
        create.append(this.content);
        create.append(", showError=");
        return create.append(this.showError).append(')').toString();
    }

    /**
     * The content is not null-checked here, unlike the members list inside it.
     */
    public TransitionToTytoWithFamilyUiState(boolean showLoading, TytoContent tytoContent, boolean showError) {
        this.showLoading = showLoading;
        this.content = tytoContent;
        this.showError = showError;
    }

    /**
     * Dialog title and body may be null; only the members list is required.
     */
    public static final class TytoContent {
        public final String alsaZaDialogBody;
        public final String alsaZaDialogTitle;
        public final boolean isServiceActive;
        public final List<ToggleEntity> members;
        public final boolean showAlsaZaDialog;

        // Copies the content; each set bit of mask keeps the existing value instead of the given one.
        public static TytoContent copy(TytoContent content, List list, boolean showDialog, String title, String body, int mask) {
            boolean isServiceActive = (mask & 1) != 0 ? content.isServiceActive : false;
            List members = (mask & 2) != 0 ? content.members : list;
            boolean showAlsaZaDialog = (mask & 4) != 0 ? content.showAlsaZaDialog : showDialog;
            String alsaZaDialogTitle = (mask & 8) != 0 ? content.alsaZaDialogTitle : title;
            String alsaZaDialogBody = (mask & 16) != 0 ? content.alsaZaDialogBody : body;
            // Throws if the chosen list is null. With bit 2 set the existing list is used, so a
            // null argument is then harmless.
            Intrinsics.checkNotNullParameter(members, "members");
            return new TytoContent(isServiceActive, members, showAlsaZaDialog, alsaZaDialogTitle, alsaZaDialogBody);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TytoContent)) {
                return false;
            }
            TytoContent tytoContent = (TytoContent) obj;
            if (this.isServiceActive != tytoContent.isServiceActive) {
                return false;
            }
            if (!Intrinsics.areEqual(this.members, tytoContent.members)) {
                return false;
            }
            if (this.showAlsaZaDialog != tytoContent.showAlsaZaDialog) {
                return false;
            }
            if (!Intrinsics.areEqual(this.alsaZaDialogTitle, tytoContent.alsaZaDialogTitle)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.alsaZaDialogBody, tytoContent.alsaZaDialogBody)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int i = this.isServiceActive ? 1 : 0;
            int i2 = i * 31;
            // Same field order as equals; the members hash is folded in first, then the dialog
            // flag.
            int hashCode = (ViewUtils.combineHash(this.members, i2, 31) + (this.showAlsaZaDialog ? 1 : 0)) * 31;
            String alsaZaDialogTitle = this.alsaZaDialogTitle;
            // A null title or body contributes 0 to the hash.
            int i4 = (hashCode + (alsaZaDialogTitle == null ? 0 : alsaZaDialogTitle.hashCode())) * 31;
            String alsaZaDialogBody = this.alsaZaDialogBody;
            return i4 + (alsaZaDialogBody != null ? alsaZaDialogBody.hashCode() : 0);
        }

        @Override
        public String toString() {
            StringBuilder create = StringBuilders.of("Content(isServiceActive=");
            create.append(this.isServiceActive);
            create.append(", members=");
            create.append(this.members);
            create.append(", showAlsaZaDialog=");
            create.append(this.showAlsaZaDialog);
            create.append(", alsaZaDialogTitle=");
            create.append(this.alsaZaDialogTitle);
            create.append(", alsaZaDialogBody=");
            return ViewUtils.appendChar(create, this.alsaZaDialogBody, ')');
        }

        public TytoContent(boolean isServiceActive, List<ToggleEntity> members, boolean showAlsaZaDialog, String alsaZaDialogTitle, String alsaZaDialogBody) {
            Intrinsics.checkNotNullParameter(members, "members");
            this.isServiceActive = isServiceActive;
            this.members = members;
            this.showAlsaZaDialog = showAlsaZaDialog;
            this.alsaZaDialogTitle = alsaZaDialogTitle;
            this.alsaZaDialogBody = alsaZaDialogBody;
        }

        /**
         * Default-argument constructor: mask bits 8 and 16 replace the title and body with null.
         * Other bits and the marker are ignored.
         */
        public TytoContent(boolean isServiceActive, List list, boolean showAlsaZaDialog, String title, String body, int mask, DefaultConstructorMarker marker) {
            this(isServiceActive, list, showAlsaZaDialog, (mask & 8) != 0 ? null : title, (mask & 16) != 0 ? null : body);
        }
    }
}
