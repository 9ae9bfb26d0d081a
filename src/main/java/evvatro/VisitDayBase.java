/*
 * Shared state of one day entry; dates is refilled in place by EvvaTroViewModel, and visible is
 * set by EvvaTroListObserver before binding.
 */
package evvatro;

import java.util.Date;
import java.util.List;

public abstract class VisitDayBase {
    public Date date;
    public String description;
    public List<Date> dates;
    public String name;
    public boolean visible;

    public VisitDayBase(String str, Date date, String name, String description, List<Date> dates, boolean visible) {
        this.date = date;
        this.name = name;
        this.description = description;
        this.dates = dates;
        this.visible = visible;
    }
}
