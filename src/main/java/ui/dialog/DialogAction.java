/*
 * Closed set of dialog actions under one abstract base: a shared dismiss action, a dialog with
 * title and body text, and a transition dialog carrying one flag. The two data-carrying subclasses
 * define value-based toString, equals and hashCode, so equal contents compare equal. Dismiss keeps
 * identity equality.
 */
package ui.dialog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class DialogAction {
  public DialogAction() {}

  /**
   * Subclasses call this with null, and the marker argument is ignored.
   */
  public DialogAction(DefaultConstructorMarker marker) {}

  public static final class Dismiss extends DialogAction {
    /**
     * Shared instance. Dismiss does not override equals, so comparisons with other Dismiss objects
     * are by identity.
     */
    public static final Dismiss INSTANCE = new Dismiss();

    public Dismiss() {
      super(null);
    }
  }

  public static final class AlsaZaDialog extends DialogAction {
    public final String title;
    public final String body;

    public AlsaZaDialog(String title, String body) {
      super(null);
      // A null title or body is rejected with an exception naming the parameter.
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(body, "body");
      this.title = title;
      this.body = body;
    }

    public String toString() {
      return "AlsaZaDialog(title=" + this.title + ", body=" + this.body + ")";
    }

    public int hashCode() {
      // Combines the two strings as 31 times the title hash plus the body hash. Swapping title and
      // body therefore usually changes the result.
      int result = this.title.hashCode();
      result = result * 31 + this.body.hashCode();
      return result;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof AlsaZaDialog)) {
        return false;
      } else {
        AlsaZaDialog that = (AlsaZaDialog)other;
        // Both fields must match. The title is checked first and the body only if the titles
        // agree.
        if (!Intrinsics.areEqual(this.title, that.title)) {
          return false;
        } else {
          return Intrinsics.areEqual(this.body, that.body);
        }
      }
    }
  }


  public static final class TransitionToTytoDialog extends DialogAction {
    public final boolean isServiceActive;

    public TransitionToTytoDialog(boolean isServiceActive) {
      super(null);
      this.isServiceActive = isServiceActive;
    }

    public String toString() {
      return "TransitionToTytoDialog(isServiceActive=" + this.isServiceActive + ")";
    }

    public int hashCode() {
      // Gives 1 for true and 0 for false, matching equals, which compares only the flag.
      int result = this.isServiceActive ? 1 : 0;
      if (result != 0) {
        result = 1;
      }

      return result;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof TransitionToTytoDialog)) {
        return false;
      } else {
        TransitionToTytoDialog that = (TransitionToTytoDialog)other;
        return this.isServiceActive == that.isServiceActive;
      }
    }
  }
}
