/*
 * Maps list emissions for the timeline view model, with the branch chosen by kind. Kind 0 runs
 * inside a map step: it stores the combined items on the view model and returns whatever the tab
 * builder makes of them. Any other kind runs inside a flatMap step and must return a Single. For
 * the first three tabs it classifies the filtered entities with a tab-specific separator string.
 * For any other tab it sorts them by name. TimelineViewModel creates kind 0 in its constructor and
 * kind 1 in loadTabs.
 */
package app.detail2;

import android.util.Log;
import app.timeline2.TimelineCategory;
import app.timeline3.ClassifyEntitiesTask;
import app.timeline3.TimeClassifierHolder;
import com.renletix.obnetec.R;
import font.FontComparator;
import io.reactivex.internal.operators.single.SingleFromCallable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import timber.log.Timber;
import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class TimelineListMapper implements Function {
    public final int kind;
    public final TimelineViewModel viewModel;

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        TimelineViewModel timelineViewModel = this.viewModel;
        switch (i) {
            case 0:
                List list = (List) obj;
                // Stored before the tabs are built, so the view model's timelineItems always holds
                // the latest combined emission, even if tabBuilder throws.
                timelineViewModel.timelineItems = list;
                return timelineViewModel.tabBuilder.apply(list);
            default:
                List entities = (List) obj;
                // The tab ordinal is read when the mapper runs, not when loadTabs subscribes, so a
                // tab switch in between changes the result.
                int ordinal = timelineViewModel.currentTab.ordinal();
                // Only the first three tabs are split by time separators
                if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                    try {
                        TimelineCategory tab = timelineViewModel.currentTab;
                        int tabOrdinal = tab.ordinal();
                        int separatorResId;
                        if (tabOrdinal == 0) {
                            separatorResId = R.string.timeline_list_mapper_text_2;
                        } else if (tabOrdinal == 1) {
                            separatorResId = R.string.timeline_list_mapper_text;
                        } else if (tabOrdinal == 2) {
                            separatorResId = R.string.timeline_list_mapper_text_3;
                        } else {
                            throw new IllegalArgumentException("No time separator string resource id exists for " + tab.name());
                        }
                        TimeClassifierHolder timelineFormatter = timelineViewModel.timelineFormatter;
                        // Lists of zero or one entity skip classification and come back unchanged,
                        // so a single entity gets no separator.
                        if (entities.size() < 2) {
                            return Single.just(entities);
                        }
                        // ClassifyEntitiesTask runs only when the flatMap subscribes to this
                        // Single, on that subscriber's thread.
                        return new SingleFromCallable<>(new ClassifyEntitiesTask(entities, timelineFormatter, separatorResId));
                    } catch (IllegalArgumentException e) {
                        Timber.tag("TimelineFragmentViewModel").log(Log.WARN, e.getMessage());
                    }
                }
                // Sorting happens in place on the incoming list. The copy returned below means
                // later changes to the result do not reach entities.
                Collections.sort(entities, FontComparator.NAME_ORDER);
                return Single.just(new ArrayList<>(entities));
        }
    }

    public TimelineListMapper(TimelineViewModel timelineViewModel, int kind) {
        this.kind = kind;
        this.viewModel = timelineViewModel;
    }
}
