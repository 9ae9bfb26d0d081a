/*
 * Day entry whose selected flag EvvaTroListObserver sets in mode 1 before binding it to a view.
 */
package evvatro;

import java.util.Date;
import java.util.List;

public final class VisitDaySelectable extends VisitDayBase {
    public boolean selected;

    public VisitDaySelectable(String str, Date date, String str2, String str3, List<Date> list, boolean z) {
        super(str, date, str2, str3, list, z);
    }
}
