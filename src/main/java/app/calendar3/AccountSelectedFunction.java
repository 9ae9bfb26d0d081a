/*
 * Wraps a CalendarDialog as a one-argument Kotlin function for selections: invoke dismisses that
 * dialog, then hands the chosen CalendarEntity to the dialog's listener and returns Unit.
 */
package app.calendar3;

import app.calendar2.CalendarEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class AccountSelectedFunction extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        CalendarEntity p1 = (CalendarEntity) obj;
        Intrinsics.checkNotNullParameter(p1, "p0");
        // The receiver is typed Object in the constructor, so only a CalendarDialog works here;
        // any other receiver fails this cast with ClassCastException.
        CalendarDialog dialog = (CalendarDialog) this.receiver;
        dialog.dismiss();
        dialog.listener.onCalendarSelected(p1);
        return Unit.INSTANCE;
    }

    public AccountSelectedFunction(Object var1) {
        super(1, var1, CalendarDialog.class, "onAccountSelected", "onAccountSelected(Lcom/renletix/obnetec/utils/calendar/model/CalendarEntity;)V", 0);
    }
}
