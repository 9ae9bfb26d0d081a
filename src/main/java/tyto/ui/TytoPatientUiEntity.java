/*
 * Immutable UI model for a patient row: a numeric id code, a non-null id number and name, a colour
 * int and a selected flag. Equality compares all five fields, so two entities that differ only in
 * isSelected are unequal. hashCode folds the fields in the same order with multiplier 31, keeping
 * it consistent with equals.
 */
package tyto.ui;

import app.common.StringBuilders;

import kotlin.jvm.internal.Intrinsics;

public final class TytoPatientUiEntity {
    public final int color;
    public final int idCode;
    public final String idNumber;
    public final boolean isSelected;
    public final String name;

    public TytoPatientUiEntity(int idCode, String idNumber, String name, int color, boolean isSelected) {
        // A null id number or name throws here, before any field is assigned.
        Intrinsics.checkNotNullParameter(idNumber, "idNumber");
        Intrinsics.checkNotNullParameter(name, "name");
        this.idCode = idCode;
        this.idNumber = idNumber;
        this.name = name;
        this.color = color;
        this.isSelected = isSelected;
    }

    @Override
    public int hashCode() {
        // Starts from idCode*31 and folds in idNumber, then name, through addHash. It then adds
        // the colour, multiplies by 31 and adds 1 when selected, so toggling selection changes the
        // hash by exactly 1.
        return ((StringBuilders.addHash(this.name, StringBuilders.addHash(this.idNumber, this.idCode * 31, 31), 31) + this.color) * 31) + (this.isSelected ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder create = StringBuilders.of("TytoPatientUiEntity(idCode=");
        create.append(this.idCode);
        create.append(", idNumber=");
        create.append(this.idNumber);
        create.append(", name=");
        create.append(this.name);
        create.append(", color=");
        create.append(this.color);
        create.append(", isSelected=");
        // The output lists the fields in constructor order, ending with the selected flag and a
        // closing parenthesis.
        return create.append(this.isSelected).append(')').toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TytoPatientUiEntity)) {
            return false;
        }
        TytoPatientUiEntity tytoPatientUiEntity = (TytoPatientUiEntity) obj;
        // Checks run in field order and stop at the first difference.
        if (this.idCode != tytoPatientUiEntity.idCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idNumber, tytoPatientUiEntity.idNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, tytoPatientUiEntity.name)) {
            return false;
        }
        if (this.color != tytoPatientUiEntity.color) {
            return false;
        }
        if (this.isSelected != tytoPatientUiEntity.isSelected) {
            return false;
        }
        return true;
    }
}
