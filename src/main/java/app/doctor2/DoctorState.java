/*
 * Models the states a doctor list screen can be in. Empty and NoDoctors are data-less singletons,
 * while Loaded carries a title and a list of DoctorUiEntity rows. Each row is an immutable value
 * whose equals, hashCode and toString all cover the same six fields, so two rows with the same
 * content compare and hash alike.
 */
package app.doctor2;

import app.common.StringBuilders;

import app.parcel.ViewUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class DoctorState {

  public DoctorState() {
  }

  /**
   * Marker overload that the nested states call with null; it does nothing beyond what the
   * no-argument form does.
   */
  public DoctorState(DefaultConstructorMarker marker) {
  }


  public static final class Empty extends DoctorState {
    public static final Empty INSTANCE = new Empty();

    public Empty() {
      super(null);
    }
  }

  public static final class Loaded extends DoctorState {
    public final String title;
    public final List<DoctorUiEntity> doctors;

    /**
     * Both arguments are required: a null title or list fails at once with Intrinsics'
     * null-parameter exception, which names the argument.
     */
    public Loaded(String title, List<DoctorUiEntity> doctorEntityList) {
      super(null);
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(doctorEntityList, "doctorEntityList");
      this.title = title;
      this.doctors = doctorEntityList;
    }

    public static final class DoctorUiEntity {
      public final String name;
      public final String speciality;
      public final boolean isAssociated;
      public final String address;
      public final boolean isAssignable;
      public final String ineligibility;

      /**
       * Only name and speciality are checked for null; address and ineligibility may be null,
       * which hashCode turns into 0 and toString prints as null for address.
       */
      public DoctorUiEntity(String name, String speciality, boolean isAssociated, String address, boolean isAssignable, String ineligibility) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(speciality, "speciality");
        this.name = name;
        this.speciality = speciality;
        this.isAssociated = isAssociated;
        this.address = address;
        this.isAssignable = isAssignable;
        this.ineligibility = ineligibility;
      }

      /**
       * Folds the fields in declaration order, multiplying the running value by 31 before each
       * addition, with speciality mixed in through StringBuilders.addHash. Booleans add 1 for true
       * and 0 for false, and null strings add 0, so equal rows always hash alike. Overflow wraps
       * as usual for int arithmetic.
       */
      public final int hashCode() {
        int result = this.name.hashCode() * 31;
        int i = StringBuilders.addHash(this.speciality, result, 31);
        int i2 = this.isAssociated ? 1 : 0;
        if(i2 != 0) {
          i2 = 1;
        }
        int result1 = (i + i2) * 31;
        String address = this.address;
        int i3 = (result1 + (address == null ? 0 : address.hashCode())) * 31;
        int i4 = this.isAssignable ? 1 : 0;
        if(i4 != 0) {
          i4 = 1;
        }
        int i5 = (i3 + i4) * 31;
        String ineligibility = this.ineligibility;
        return i5 + (ineligibility == null ? 0 : ineligibility.hashCode());
      }

      /**
       * Renders as DoctorUiEntity(name=..., speciality=..., isAssociated=..., address=...,
       * isAssignable=..., ineligibility=...), with the last value and the closing parenthesis
       * added by ViewUtils.appendChar.
       */
      public final String toString() {
        StringBuilder sb = StringBuilders.of("DoctorUiEntity(name=");
        sb.append(this.name);
        sb.append(", speciality=");
        sb.append(this.speciality);
        sb.append(", isAssociated=");
        sb.append(this.isAssociated);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(", isAssignable=");
        sb.append(this.isAssignable);
        sb.append(", ineligibility=");
        return ViewUtils.appendChar(sb, this.ineligibility, ')');
      }

      /**
       * Value equality over all six fields. The booleans are compared directly and the strings
       * through Intrinsics.areEqual, so the result stays consistent with hashCode.
       */
      public final boolean equals(Object other) {
        if (this == other) {
          return true;
        }
        if (!(other instanceof DoctorState.Loaded.DoctorUiEntity)) {
          return false;
        }
        DoctorState.Loaded.DoctorUiEntity doctorUiEntity = (DoctorState.Loaded.DoctorUiEntity) other;
        if (!Intrinsics.areEqual(this.name, doctorUiEntity.name)) {
          return false;
        }
        if (!Intrinsics.areEqual(this.speciality, doctorUiEntity.speciality)) {
          return false;
        }
        if (this.isAssociated != doctorUiEntity.isAssociated) {
          return false;
        }
        if (!Intrinsics.areEqual(this.address, doctorUiEntity.address)) {
          return false;
        }
        if (this.isAssignable != doctorUiEntity.isAssignable) {
          return false;
        }
        return Intrinsics.areEqual(this.ineligibility, doctorUiEntity.ineligibility);
      }
    }
  }

  /**
   * A second data-less singleton and a distinct type from Empty, so an instanceof check tells the
   * two states apart.
   */
  public static final class NoDoctors extends DoctorState {
    public static final NoDoctors INSTANCE = new NoDoctors();

    public NoDoctors() {
      super(null);
    }
  }
}
