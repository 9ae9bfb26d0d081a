package timelinetabs;

import app.detail2.TimelineViewModel;
import app.timeline2.TimelineEntity;

import io.reactivex.functions.Predicate;

/**
 * Keeps a tab's entities that belong to one of the family members the timeline shows and the
 * family picker has selected.
 */
public final class TabContentFunction implements Predicate<TimelineEntity> {
    public final TimelineViewModel viewModel;
    public final int kind;

    public TabContentFunction(TimelineViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final boolean test(TimelineEntity entity) {
        app.family4.FamilyMember member = viewModel.findAppointmentById(entity.getMemberId());
        return member != null && member.selected;
    }
}
