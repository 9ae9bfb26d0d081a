/*
 * Maps API GalsalinDay records into selectable visit days, parsing each yyyyMMdd date and its
 * available hour strings into Dates. A null or empty input yields a new empty list.
 */
package mapping.galsalin;

import com.renletix.obnetec.api.model.galsalin.GalsalinDay;

import app.common2.FormatUtils;

import evvatro.VisitDaySelectable;
import evvatro.VisitDayBase;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public final class GalsalinDayMapper {
    public final List<VisitDayBase> map(List<GalsalinDay> days) {
        if(days != null && days.size() > 0) {
            String DATE_FORMAT = "dd/MM/yy";
            List<VisitDayBase> mappedList = new ArrayList<>(days.size());
            for (int i = 0; i < days.size(); i++) {
                GalsalinDay day = days.get(i);
                Date date = FormatUtils.parseDate(day.getDate(), "yyyyMMdd");
                String formattedDate = FormatUtils.formatDate(date, DATE_FORMAT);
                String hebrewDay = FormatUtils.getHebrewDayName(date.getTime());
                List<Date> hours = new ArrayList<>();
                for (String hour: day.getAvailableHours()) {
                    // Each hour string is appended to the day string before parsing, so it must be
                    // HHmm: a day string followed by "0930" is read as 09:30 that day.
                    hours.add(FormatUtils.parseDate(day.getDate() + hour, "yyyyMMddHHmm"));
                }
                // A fresh random UUID is generated on each call, so mapping the same day twice
                // gives different ids.
                VisitDaySelectable visitDay = new VisitDaySelectable(UUID.randomUUID().toString(), date, formattedDate, hebrewDay, hours, true);
                mappedList.add(visitDay);
            }
            return mappedList;
        }
        return new ArrayList<>(0);
    }
}
