/*
 * Keeps the child views of an EvvaTroList in step with each new day list the observer receives.
 * The list is stored on the view first, and the view model's mode then chooses the path. Mode 2
 * reuses the existing VisitDayView children when they show the same dates in order, and otherwise
 * calls rebuildDayViews. Mode 1 clears the children and adds new ones by kind, and any other mode
 * only stores the list.
 */
package evvatro;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.custom.visitdayslist.VisitDayView;
import com.renletix.obnetec.ui.custom.visitdayslist.EvvaTroList;

import java.util.Date;
import java.util.List;

public final class EvvaTroListObserver implements Observer {
    public final EvvaTroList evvaTroList;

    public EvvaTroListObserver(EvvaTroList evvaTroList) {
        this.evvaTroList = evvaTroList;
    }

    @Override
    public final void onChanged(Object obj) {
        // The observed value is expected to be a List of VisitDayBase, and the children are
        // expected to be VisitDayView instances.
        List list = (List) obj;
        EvvaTroList evvaTroList2 = this.evvaTroList;
        evvaTroList2.evvaTro = list;
        int i = evvaTroList2.viewModel.mode;
        boolean z = true;
        if (i == 2) {
            // Any difference in count, an empty view or a null list goes straight to a full
            // rebuild.
            if (evvaTroList2.getChildCount() <= 0 || evvaTroList2.evvaTro == null || evvaTroList2.getChildCount() != evvaTroList2.evvaTro.size()) {
                evvaTroList2.rebuildDayViews();
                return;
            }
            List<VisitDayBase> list2 = evvaTroList2.evvaTro;
            // Existing views can be reused only if they show the same dates in the same order
            if (evvaTroList2.getChildCount() == list2.size()) {
                int i2 = 0;
                while (true) {
                    if (i2 >= list2.size()) {
                        break;
                    } else if (!((VisitDayView) evvaTroList2.getChildAt(i2)).getDate().equals(list2.get(i2).date)) {
                        z = false;
                        break;
                    } else {
                        i2++;
                    }
                }
            } else {
                z = false;
            }
            if (z) {
                // Rebinds in place; an item with null or empty dates keeps the view's previous
                // binding.
                int i3 = 0;
                while (i3 < evvaTroList2.evvaTro.size()) {
                    VisitDayBase visitDayBase = evvaTroList2.evvaTro.get(i3);
                    VisitDayView visitDayView = (VisitDayView) evvaTroList2.getChildAt(i3);
                    List<Date> dates = visitDayBase.dates;
                    if (dates != null && dates.size() > 0) {
                        visitDayView.bind(visitDayBase, evvaTroList2);
                    }
                    i3++;
                }
                return;
            }
            evvaTroList2.rebuildDayViews();
        } else if (i != 1) {
        } else {
            // Mode 1 expects VisitDaySelectable items; a kind other than 1 or 2 leaves the list
            // with no children.
            evvaTroList2.removeAllViews();
            int kind = evvaTroList2.viewModel.kind;
            if (kind == 1) {
                evvaTroList2.removeAllViews();
                // Kind 1 shows only the first item, selected and not visible, so the list must
                // have at least one entry.
                VisitDaySelectable visitDaySelectable = (VisitDaySelectable) evvaTroList2.evvaTro.get(0);
                visitDaySelectable.selected = true;
                visitDaySelectable.visible = false;
                VisitDayView visitDayView2 = new VisitDayView(evvaTroList2.getContext());
                visitDayView2.bind(visitDaySelectable, evvaTroList2);
                evvaTroList2.addView(visitDayView2);
            } else if (kind == 2) {
                evvaTroList2.removeAllViews();
                for (int i4 = 0; i4 < evvaTroList2.evvaTro.size(); i4++) {
                    VisitDaySelectable visitDaySelectable2 = (VisitDaySelectable) evvaTroList2.evvaTro.get(i4);
                    // Marks as selected every item whose date equals selectedDate, which must be
                    // non-null, and clears the flag on the rest.
                    if (evvaTroList2.viewModel.selectedDate.equals(visitDaySelectable2.date)) {
                        visitDaySelectable2.selected = true;
                    } else {
                        visitDaySelectable2.selected = false;
                    }
                    VisitDayView visitDayView3 = new VisitDayView(evvaTroList2.getContext());
                    visitDaySelectable2.visible = true;
                    visitDayView3.bind(visitDaySelectable2, evvaTroList2);
                    evvaTroList2.addView(visitDayView3);
                }
            }
        }
    }
}
