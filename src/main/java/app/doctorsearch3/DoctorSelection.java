/*
 * Models a doctor-selection control as either the EmptyDoctorSelection singleton or a
 * DoctorSelectionState. The state holds a list of specialities plus four Compose MutableState
 * values. Each is made with mutableStateOf and structural equality, so reads in composition are
 * tracked and writing an equal value does not count as a change. Getters unwrap values with casts,
 * and expanded is the only state with a setter here.
 */
package app.doctorsearch3;


import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class DoctorSelection {
    public DoctorSelection() {
    }

    public DoctorSelection(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class EmptyDoctorSelection extends DoctorSelection {
        public static final EmptyDoctorSelection INSTANCE = new EmptyDoctorSelection();

        public EmptyDoctorSelection() {
            super(null);
        }
    }

    /**
     * Selection state for the doctor search. Expanded, name, speciality and index are each held in
     * a MutableState and read through getValue().
     */
    public static final class DoctorSelectionState extends DoctorSelection {
        public final List<String> doctorSpecialityList;
        public final MutableState expanded;
        public final MutableState doctorName;
        public final MutableState speciality;
        public final MutableState selectedIndex;

        static {
            new DoctorSelectionDefaults(null);
        }

        // Bits in mask mark the arguments that take their default values
        public DoctorSelectionState(List doctorSpecialityList, boolean expanded, String initialDoctorName, int selectedIndex, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 6 sets bits 2 and 4, giving expanded true and an empty name while
            // selectedIndex keeps its argument; mask 8 alone resets selectedIndex to -1. Bit 1 is
            // not checked, so the list is always used as passed.
            this(doctorSpecialityList, (mask & 2) != 0 ? true : expanded, (mask & 4) != 0 ? "" : initialDoctorName, (mask & 8) != 0 ? -1 : selectedIndex);
        }

        public DoctorSelectionState(List<String> doctorSpecialityList, boolean expanded, String initialDoctorName, int selectedIndex) {
            super(null);
            // A null list or initial name throws here, before any state is created.
            Intrinsics.checkNotNullParameter(doctorSpecialityList, "doctorSpecialityList");
            Intrinsics.checkNotNullParameter(initialDoctorName, "initialDoctorName");
            this.doctorSpecialityList = doctorSpecialityList;
            this.expanded = SnapshotStateKt.mutableStateOf(Boolean.valueOf(expanded), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            this.doctorName = SnapshotStateKt.mutableStateOf(initialDoctorName, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            // speciality always starts empty; no constructor argument sets it.
            this.speciality = SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            this.selectedIndex = SnapshotStateKt.mutableStateOf(Integer.valueOf(selectedIndex), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        }

        public final String getSpeciality() {
            return (String) this.speciality.getValue();
        }

        public final String getDoctorName() {
            return (String) this.doctorName.getValue();
        }

        public final int getSelectedIndex() {
            return ((Number) this.selectedIndex.getValue()).intValue();
        }

        /**
         * -1 marks no selection, so index 0 gives true and -1 gives false.
         */
        public final boolean hasSelection() {
            return getSelectedIndex() > -1;
        }

        public final boolean isDoctorNameEmpty() {
            // Only a zero-length name counts as empty; a name of spaces does not.
            return ((String) this.doctorName.getValue()).length() == 0;
        }

        public final boolean isExpanded() {
            return ((Boolean) this.expanded.getValue()).booleanValue();
        }

        /**
         * True only when speciality is empty and no index is selected; an empty speciality with
         * index 2 gives false.
         */
        public final boolean isSpecialityEmpty() {
            return ((String) this.speciality.getValue()).length() == 0 && !hasSelection();
        }

        public final void setExpanded(boolean expanded) {
            this.expanded.setValue(Boolean.valueOf(expanded));
        }

        public static final class DoctorSelectionDefaults {
            public DoctorSelectionDefaults(DefaultConstructorMarker defaultConstructorMarker) {
            }
        }
    }
}
