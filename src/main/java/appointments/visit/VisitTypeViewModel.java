package appointments.visit;

import androidx.lifecycle.MutableLiveData;

import com.renletix.obnetec.api.model.appointments.additional.VisitType;

import java.util.LinkedHashMap;
import java.util.Map;

import app.appointments.tracking.CalendarLogPaths;
import app.common2.AppUtils;
import app.common2.ResourceHelper;
import app.landevex.BiLogger;
import app.ui.base.BaseViewModel;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import livedata.SingleLiveEvent2;
import ui.visitinstructions.VisitInstructionsText;
import visittype.model.VisitTypeScreen;
import visittype.model.VisitTypeUiMapper;

/**
 * The visit type screen: the visit types by code, the one the member picks, the screen built from
 * them, and the instructions shown under it. The screen fills the visit fields from the appointment
 * flow before it observes anything.
 */
public final class VisitTypeViewModel extends BaseViewModel {
    public final ResourceHelper dispatchers;
    public final VisitTypeUiMapper visitTypeRepository;
    public final CalendarLogPaths logPaths;
    public final Map<String, VisitType> visitTypesByName = new LinkedHashMap<>();
    public final MutableLiveData<VisitType> selectedVisitType = new MutableLiveData<>();
    public final SingleLiveEvent2<VisitTypeScreen> navigationEvents = new SingleLiveEvent2<>();
    public final MutableLiveData<Boolean> visibleLiveData = new MutableLiveData<>();
    public VisitInstructionsText instructionsNavigator;
    public int visitCode;
    public String visitReference;
    public boolean editMode;
    /** Whether the member is isolated; with pendingConfirmation it picks the screen's layout. */
    public boolean flagged;
    /** Whether the visit is virtual; null when not known yet. */
    public Boolean pendingConfirmation;

    public VisitTypeViewModel(ResourceHelper dispatchers, VisitTypeUiMapper visitTypeRepository, CalendarLogPaths logPaths, ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        this.dispatchers = dispatchers;
        this.visitTypeRepository = visitTypeRepository;
        this.logPaths = logPaths;
    }

    /** Logs the event under the new or edit appointment path, with the visit code and reference. */
    public final void trackVisitTypeEvent(CalendarLogPaths.CalendarLogEvent event, int visitCode, String visitReference, boolean editMode) {
        String path = this.logPaths.findLogPath(editMode ? CalendarLogPaths.AppointmentSource.COMMON_EDIT : CalendarLogPaths.AppointmentSource.COMMON, event);
        if (!AppUtils.isNullOrEmpty(path)) {
            BiLogger.logEventWithIds(path, String.valueOf(visitCode), visitReference);
        }
    }
}
