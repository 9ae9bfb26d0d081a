package requests;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.filter.FilterItemProvider;
import app.timeline2.BottomSheetItem;
import app.timeline2.TestResultBottomSheetItem;
import app.timeline2.TimelineBottomSheetItem;
import app.timeline2.TimelineCategory;
import app.timeline2.TimelineEntity;
import app.timeline2.TimelineFilterType;

/**
 * Builds a category's type filter choices. Test results: first (for the type list, showPending off)
 * FilterItemProvider's all results (18), irregular results (20) and tracked tests (28), which
 * DetailViewModel.selectFilter and selectType act on; then one unselected TestResultBottomSheetItem
 * (the type DetailViewModel.selectFilter reads for that tab) per distinct entity title of that
 * category, in first-seen order, numbered from 1, with the title as its category name (the list's
 * filter keeps that title's entities); an entity with a status is still pending and is left out.
 * With showPending set, the tab's year list instead (ResultsConsumer hands it on as the tab's
 * yearBottomSheetItems): all years (22) first, which DetailViewModel.selectFilter selects, then one
 * item (21) per year of that category's entities, latest first, whose yearFilter is that year.
 * Any other category: one TimelineBottomSheetItem per
 * TimelineFilterType of that category, under the type's filterId (selectFilter and applyFilter
 * match items and types by it), so a tab whose entities have not arrived still has its choices.
 */
public final class RequirementsListMapper {
    public boolean showPending;
    public final FilterItemProvider filterItemProvider;

    public RequirementsListMapper(FilterItemProvider filterItemProvider) {
        this.filterItemProvider = filterItemProvider;
    }

    public final List<BottomSheetItem> mapItems(TimelineCategory type, List<TimelineEntity> entities) {
        if (type != TimelineCategory.TEST_RESULTS) {
            List<BottomSheetItem> filters = new ArrayList<>();
            Set<Integer> filterIds = new LinkedHashSet<>();
            for (TimelineFilterType filter : TimelineFilterType.values()) {
                if (filter.category == type && filterIds.add(filter.filterId)) {
                    String words = filter.name().replace('_', ' ').toLowerCase(java.util.Locale.ROOT);
                    filters.add(new TimelineBottomSheetItem(filter.filterId, Character.toUpperCase(words.charAt(0)) + words.substring(1), false));
                }
            }
            return filters;
        }
        Set<String> titles = new LinkedHashSet<>();
        java.util.TreeSet<Integer> years = new java.util.TreeSet<>(java.util.Collections.reverseOrder());
        if (entities != null) {
            for (TimelineEntity entity : entities) {
                Integer category = entity.getCategory();
                if (category == null || category != type.categoryId) {
                    continue;
                }
                boolean pending = entity.getStatus() != null && entity.getStatus().length() != 0;
                if (!showPending && entity.getTitle() != null && !pending) {
                    titles.add(entity.getTitle());
                }
                if (showPending && entity.getItemDate() != null) {
                    java.util.Calendar calendar = java.util.Calendar.getInstance();
                    calendar.setTime(entity.getItemDate());
                    years.add(calendar.get(java.util.Calendar.YEAR));
                }
            }
        }
        List<BottomSheetItem> items = new ArrayList<>();
        if (showPending) {
            app.timeline.TimelineBottomSheetFilterItem all = filterItemProvider.findItem(22);
            items.add(new TestResultBottomSheetItem(all.filterId, all.filterTitle, false, all.typeCode));
            for (int year : years) {
                items.add(new TestResultBottomSheetItem(21, String.valueOf(year), false, -1, year));
            }
            return items;
        }
        for (int filterId : new int[]{18, 20, 28}) {
            app.timeline.TimelineBottomSheetFilterItem fixed = filterItemProvider.findItem(filterId);
            items.add(new TestResultBottomSheetItem(fixed.filterId, fixed.filterTitle, false, fixed.typeCode));
        }
        int filterId = 1;
        for (String title : titles) {
            items.add(new TestResultBottomSheetItem(filterId++, title, false, -1, -1, title));
        }
        return items;
    }
}
