/*
 * Backs a form text field with three Compose states, its text, a validity flag and a hint, which
 * subclasses pair with the entities they edit: a doctor entity alone, with a content item, or with
 * a spinner state, plus a shared empty field. The mask constructors let callers omit the text,
 * which then starts as an empty string.
 */
package app.spinner;


import app.galmelio.ContentItem;

import doctor.DoctorEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class TextFieldState {
    /**
     * All three states are created in the base constructor; validity starts true and the hint
     * starts empty, whatever the subclass.
     */
    public final MutableState hintState;
    public final MutableState validState;
    public final MutableState valueState;

    public static final class ContentField
            extends TextFieldState {
        public final ContentItem contentItem;
        public final DoctorEntity doctorEntity;

        /**
         * Bit 4 matches initialText, the third parameter; when set the text becomes "".
         */
        public ContentField(DoctorEntity doctorEntity, ContentItem contentItem, String initialText, int mask, DefaultConstructorMarker marker) {
            this(doctorEntity, contentItem, (mask & 4) != 0 ? "" : initialText);
        }

        public ContentField(DoctorEntity doctorEntity, ContentItem contentItem, String initialText) {
            // The super call must come first in Java, so the states exist before the null checks
            // below run.
            super(initialText, null);
            Intrinsics.checkNotNullParameter(doctorEntity, "doctorEntity");
            Intrinsics.checkNotNullParameter(contentItem, "contentItem");
            Intrinsics.checkNotNullParameter(initialText, "initialText");
            this.doctorEntity = doctorEntity;
            this.contentItem = contentItem;
        }
    }

    public static final class DoctorField
            extends TextFieldState {
        public final DoctorEntity doctorEntity;

        /**
         * Here initialText is the second parameter, so its default bit is 2 rather than 4.
         */
        public DoctorField(DoctorEntity doctorEntity, String initialText, int mask, DefaultConstructorMarker marker) {
            this(doctorEntity, (mask & 2) != 0 ? "" : initialText);
        }

        public DoctorField(DoctorEntity doctorEntity, String initialText) {
            super(initialText, null);
            Intrinsics.checkNotNullParameter(doctorEntity, "doctorEntity");
            Intrinsics.checkNotNullParameter(initialText, "initialText");
            this.doctorEntity = doctorEntity;
        }
    }

    public static final class EmptyField
            extends TextFieldState {
        public static final EmptyField INSTANCE;

        public EmptyField() {
            // Mask 1 defaults the text to "", so the singleton starts empty, valid and without a
            // hint.
            super(null, 1, null);
        }

        static {
            INSTANCE = new EmptyField();
        }
    }

    public static final class SpinnerEntryField
            extends TextFieldState {
        public final DoctorEntity doctorEntity;
        public final SpinnerState spinnerUiEntity;

        public SpinnerEntryField(DoctorEntity doctorEntity, SpinnerState spinnerState, String initialText, int mask, DefaultConstructorMarker marker) {
            // Bit 4 defaults initialText, the third parameter, to ""; spinnerState is passed
            // through unchanged.
            this(doctorEntity, spinnerState, (mask & 4) != 0 ? "" : initialText);
        }

        public SpinnerEntryField(DoctorEntity doctorEntity, SpinnerState spinnerState, String initialText) {
            super(initialText, null);
            Intrinsics.checkNotNullParameter(doctorEntity, "doctorEntity");
            Intrinsics.checkNotNullParameter(spinnerState, "spinnerUiEntity");
            Intrinsics.checkNotNullParameter(initialText, "initialText");
            this.doctorEntity = doctorEntity;
            this.spinnerUiEntity = spinnerState;
        }
    }

    public TextFieldState(String string, DefaultConstructorMarker defaultConstructorMarker) {
        // Structural equality means setting an equal string or flag does not notify readers.
        this.valueState = SnapshotStateKt.mutableStateOf(string, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.validState = SnapshotStateKt.mutableStateOf(Boolean.valueOf(true), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.hintState = SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    public TextFieldState(String string, int n, DefaultConstructorMarker defaultConstructorMarker) {
        this((n & 1) != 0 ? "" : string, null);
    }

    public final String getHint() {
        return (String) this.hintState.getValue();
    }

    public final String getValue() {
        return (String) this.valueState.getValue();
    }

    public final boolean isValid() {
        // Unboxes the stored Boolean; the base constructor seeds it with true.
        return (Boolean) this.validState.getValue();
    }
}
