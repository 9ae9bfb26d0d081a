/*
 * Holds the observed day list and the mode, kind and selected date that EvvaTroListObserver reads.
 * updateDays publishes a list through days and must run on the main thread because it calls
 * setValue. In mode 2, an unchanged sequence of dates is merged into the current list instead of
 * replacing it.
 */
package evvatro;

import androidx.lifecycle.MutableLiveData;

import java.util.Date;
import java.util.List;

public final class EvvaTroViewModel {
    public MutableLiveData<List<VisitDayBase>> days = new MutableLiveData<>();
    public int kind;
    public int mode;
    public Date selectedDate;

    public final void updateDays(List<VisitDayBase> list) {
        int i = this.mode;
        boolean z = true;
        if (i != 2) {
            if (i == 1) {
                this.days.setValue(list);
            }
        } else if (this.days.getValue() != null) {
            List<VisitDayBase> value = this.days.getValue();
            // Same size and equal dates at every index count as the same days, e.g. [Mon, Tue]
            // arriving again.
            if (value.size() != list.size()) {
                z = false;
            } else {
                int i2 = 0;
                while (true) {
                    if (i2 >= list.size()) {
                        break;
                    } else if (!value.get(i2).date.equals(list.get(i2).date)) {
                        z = false;
                        break;
                    } else {
                        i2++;
                    }
                }
            }
            if (z) {
                // Same days as before: only refresh their dates in place
                List<VisitDayBase> value2 = this.days.getValue();
                for (int i3 = 0; i3 < value2.size(); i3++) {
                    // Only non-empty new date lists replace the old ones; an empty one keeps the
                    // previous dates.
                    if (list.get(i3).dates.size() > 0) {
                        value2.get(i3).dates.clear();
                        value2.get(i3).dates.addAll(list.get(i3).dates);
                    }
                }
                // Publishing the same list object still notifies observers.
                this.days.setValue(value2);
            } else {
                this.days.setValue(list);
            }
        } else {
            this.days.setValue(list);
        }
    }
}
