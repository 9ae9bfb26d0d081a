package requests;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.timeline2.BottomSheetItem;
import app.timeline2.TestResultBottomSheetItem;
import app.timeline2.TimelineBottomSheetItem;
import app.timeline2.TimelineCategory;
import app.timeline2.TimelineEntity;

/**
 * Builds a category's type filter choices from the timeline entities: one unselected item per
 * distinct entity title of that category, in first-seen order, numbered from 1. An entity with a
 * status is still pending and is counted only while showPending is set. Test results get
 * TestResultBottomSheetItem choices, the type DetailViewModel.selectFilter reads for that tab.
 */
public final class RequirementsListMapper {
    public boolean showPending;

    public final List<BottomSheetItem> mapItems(TimelineCategory type, List<TimelineEntity> entities) {
        Set<String> titles = new LinkedHashSet<>();
        if (entities != null) {
            for (TimelineEntity entity : entities) {
                Integer category = entity.getCategory();
                boolean pending = entity.getStatus() != null && entity.getStatus().length() != 0;
                if (category != null && category == type.categoryId && entity.getTitle() != null && (showPending || !pending)) {
                    titles.add(entity.getTitle());
                }
            }
        }
        List<BottomSheetItem> items = new ArrayList<>(titles.size());
        int filterId = 1;
        for (String title : titles) {
            items.add(type == TimelineCategory.TEST_RESULTS ? new TestResultBottomSheetItem(filterId++, title, false)
                    : new TimelineBottomSheetItem(filterId++, title, false));
        }
        return items;
    }
}
