package state;

import android.content.Intent;

import app.common2.FormatUtils;
import app.mapper.VisitTypeMapper;

import com.renletix.obnetec.ui.flutter.switch_it.filters.FlutterBelvoLorFiltersActivity;
import com.renletix.obnetec.ui.flutter.switch_it.results.FlutterBelvoLorResultsActivity;

import javax.inject.Inject;

/**
 * Opens the switch-it filters screen from the results screen, with the member, appointment and
 * provider that the results screen was started for.
 */
public final class StateHandler {
    public final VisitTypeMapper visitTypeMapper;

    @Inject
    public StateHandler(VisitTypeMapper visitTypeMapper) {
        this.visitTypeMapper = visitTypeMapper;
    }

    /**
     * Call only after getInitialParams has read the launch extras. The member ids are read from the
     * same extras, so a missing one is -1 as there.
     */
    public final void navigateToFilters(FlutterBelvoLorResultsActivity activity) {
        Intent launch = activity.getIntent();
        int memberId = launch.getIntExtra("EXTRA_MEMBER_ID", -1);
        int memberIdCode = launch.getIntExtra("EXTRA_MEMBER_ID_CODE", -1);
        // The appointment is the filters screen's entity, and its date travels as dd/MM/yyyy, as
        // the appointment setup flow sends it.
        Intent intent = FlutterBelvoLorFiltersActivity.Launcher.createIntent(activity, memberId, memberIdCode,
                activity.waitingListStatus, activity.appointmentId,
                visitTypeMapper.apply(activity.expendableServiceProviderDetails), activity.getDefaultPreferences(),
                FormatUtils.formatDateHebrew(activity.appointmentDate, "dd/MM/yyyy"));
        activity.startActivity(intent);
    }
}
