/*
 * Day entry that adds a label string; all other arguments go to VisitDayBase unchanged.
 */
package evvatro;

import java.util.Date;
import java.util.List;

public final class VisitDayWithLabel extends VisitDayBase {
    public String label;

    public VisitDayWithLabel(String str, Date date, String str2, String str3, String label, List<Date> list, boolean z) {
        super(str, date, str2, str3, list, z);
        this.label = label;
    }
}
