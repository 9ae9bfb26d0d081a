/*
 * Shows a non-cancelable dialog with a vertical RecyclerView of the calendars that
 * CalendarRepository returns for the dialog's context. AccountsAdapter receives an
 * AccountSelectedFunction bound to this dialog; when invoked, that function dismisses the dialog
 * and passes the chosen CalendarEntity to listener. The cancel button is wired to a
 * ClickDispatcher built from this dialog and the code 19.
 */
package app.calendar3;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.accounts.ui.AccountsAdapter;
import app.calendar.CalendarRepository;
import app.calendar.callback.CalendarEntityCallback;
import app.calendar2.CalendarEntity;
import app.ui.listeners.ClickDispatcher;

import com.renletix.obnetec.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CalendarDialog extends AlertDialog {
    public static final Companion Companion = new Companion(null);
    /**
     * Receives the selected calendar; AccountSelectedFunction reads it after dismissing the
     * dialog.
     */
    public final CalendarEntityCallback listener;

    /**
     * The DefaultConstructorMarker argument is ignored; only context and listener are kept.
     */
    public CalendarDialog(Context context, CalendarEntityCallback listener, DefaultConstructorMarker marker) {
        super(context);
        this.listener = listener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        // Back presses and touches outside the dialog no longer close it.
        setCancelable(false);
        View view = this.findViewById(R.id.calendarRecyclerView);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.calendarRecyclerView)");
        RecyclerView recyclerView = (RecyclerView) view;
        view = this.findViewById(R.id.btnCancel);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.btnCancel)");
        Button btnCancel = (Button) view;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        CalendarRepository repository = new CalendarRepository();
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The calendar list is fetched synchronously here, on the thread that runs onCreate,
        // before the adapter exists.
        List<CalendarEntity> data = repository.getCalendars(context);
        AccountsAdapter adapter = new AccountsAdapter(data, new AccountSelectedFunction(this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        btnCancel.setOnClickListener(new ClickDispatcher(this, 19));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
