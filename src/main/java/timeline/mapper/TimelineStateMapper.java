package timeline.mapper;

import java.util.Calendar;

import app.timeline2.TimelineAppointmentFuture;
import app.timeline2.TimelineAppointmentPreviousEntity;
import app.timeline2.TimelineEntity;
import app.timeline2.ToolbarFilterItem;

import io.reactivex.functions.Predicate;

/**
 * Keeps the timeline entities that the toolbar's current filter lets through: entities with an
 * item date (the tabs are split by time after this filter) and, when a year is chosen
 * (yearFilter other than -1), only those of that year; when a test result type is chosen
 * (testResultCategoryName set), only the entities of that title; the appointments' previous (2),
 * future (3) and with visit summaries (4, previous ones with a summary file) filters keep only
 * their own entities. The timeline screen sets currentFilter
 * when the toolbar filter changes.
 */
public final class TimelineStateMapper implements Predicate<TimelineEntity> {
    public ToolbarFilterItem currentFilter = new ToolbarFilterItem();

    @Override
    public final boolean test(TimelineEntity entity) {
        if (entity.getItemDate() == null) {
            return false;
        }
        ToolbarFilterItem filter = currentFilter;
        if (filter != null && filter.testResultCategoryName != null && !filter.testResultCategoryName.equals(entity.getTitle())) {
            return false;
        }
        if (filter != null && !ofType(entity, filter.typeFilterId)) {
            return false;
        }
        if (filter == null || filter.yearFilter == -1) {
            return true;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(entity.getItemDate());
        return calendar.get(Calendar.YEAR) == filter.yearFilter;
    }

    private static boolean ofType(TimelineEntity entity, int typeFilterId) {
        switch (typeFilterId) {
            case 2:
                return entity instanceof TimelineAppointmentPreviousEntity;
            case 3:
                return entity instanceof TimelineAppointmentFuture;
            case 4:
                return entity instanceof TimelineAppointmentPreviousEntity && entity.getHasAttachment();
            default:
                return true;
        }
    }
}
