package evvatro;

import java.util.Date;
import java.util.List;

/**
 * Base for visit days. The first constructor argument is accepted but never stored in a field.
 */
public abstract class VisitDayBase {
    public Date date;
    public String description;
    public List<Date> dates;
    public String name;
    public boolean visible;

    public VisitDayBase(String str, Date date, String str2, String str3, List<Date> list, boolean z) {
        this.date = date;
        this.name = str2;
        this.description = str3;
        this.dates = list;
        this.visible = z;
    }
}
