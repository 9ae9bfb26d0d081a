/*
 * An Rx mapping function that turns a video appointment response into a result holding the
 * response id and one display item per video. For each video it parses the date, measures the day
 * gap to server time, turns that gap into a relative age phrase, and fills a description sentence.
 * The first video becomes an ImageItem and the rest become TitledItems, kept in input order. A
 * response with no videos throws instead of producing an empty result.
 */
package dalveren;


import app.common2.DateUtils;
import app.common2.FormatUtils;

import app.toolbar.ImageItem;
import app.toolbar.TitledItem;

import com.renletix.obnetec.api.EssentialParamMissingException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import servertime.ServerTimeHolder;

import kotlin.collections.CollectionsKt;

import videomodel.VideoAppointmentResponse;
import videomodel.VideoAppointmentResult;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Locale;

public final class VideoAppointmentMapper implements Function<VideoAppointmentResponse, VideoAppointmentResult> {
    public final ServerTimeHolder serverTimeHolder;

    static {
        new Companion(null);
    }

    public VideoAppointmentMapper(ServerTimeHolder serverTimeHolder) {
        Intrinsics.checkNotNullParameter(serverTimeHolder, "serverTimeHolder");
        this.serverTimeHolder = serverTimeHolder;
    }

    @Override
    public VideoAppointmentResult apply(VideoAppointmentResponse raw) {
        Intrinsics.checkNotNullParameter(raw, "raw");
        Collection videos = raw.videos;
        // A null or empty video list makes message non-empty, so the response is rejected with an
        // EssentialParamMissingException that carries "videos" and the raw response.
        String message = (videos == null || videos.isEmpty()) ?  "videos" : "" ;
        if (message.length() > 0 ) throw new EssentialParamMissingException(message, raw);

        ArrayList<Object> items = new ArrayList<>();
        Iterable videoItems = raw.videos;
        Intrinsics.checkNotNull(videoItems);
        int nextIndex = 0;
        Iterator iterator = videoItems.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            int index = nextIndex++;
            Object result;
            // The counter only goes negative after more than Integer.MAX_VALUE items, and at that
            // point throwIndexOverflow throws.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            VideoAppointmentResponse.Item item = (VideoAppointmentResponse.Item) element;
            // When parseDate yields null, the date branch is skipped and durationText stays empty.
            Date date = FormatUtils.parseDate(item.date,"dd/MM/yyyy");
            Date serverTime = serverTimeHolder.getServerTime();
            String durationText = "";
            // Falls back to the device clock when no server time is known.
            Date specificDate = serverTime == null ? new Date() : serverTime;
            if (date != null) {
                // Because of the absolute value, a future date reads the same as a past date at
                // the same distance.
                int daysBetween = Math.abs(DateUtils.daysBetween(date.getTime(), specificDate));
                new GregorianCalendar().setTime(date);
                new GregorianCalendar().setTime(specificDate);
                int monthBetween = daysBetween / 30;
                // Months are counted in whole 30-day blocks. 0, 1 and 2 days each get their own
                // fixed phrase, 3 to 29 days give the day count, and 30 to 569 days give the month
                // count, so 45 days is 1 month and 569 days is 18 months. Beyond that the year
                // count is rounded up when the leftover months exceed 6: 600 days is 20 months, 20
                // % 12 = 8, so 2 years; 750 days is 25 months with 1 left over, so also 2 years.
                // The months phrase uses the default locale and the others the iw locale.
                durationText = (daysBetween <= 0 ) ?  "היום" : (daysBetween == 1) ?  "אתמול" : (daysBetween == 2) ?  "לפני יומיים" : ((3 <= daysBetween && daysBetween < 29 )) || (daysBetween > 28 && monthBetween == 0) ?  String.format(new Locale("iw"), "לפני %s ימים", Arrays.copyOf(new Object[]{Integer.valueOf(daysBetween)}, 1)) : (monthBetween <= 18 ) ?  String.format("לפני %s חודשים", new Object[]{Integer.valueOf(monthBetween)}) :  String.format(new Locale("iw"), "לפני %s שנים", Arrays.copyOf(new Object[]{monthBetween % 12 > 6 ? Integer.valueOf(Integer.valueOf(monthBetween / 12).intValue() + 1) : Integer.valueOf(monthBetween / 12)}, 1));
                Intrinsics.checkNotNullExpressionValue(durationText, "format(locale, format, *args)");
            }
            // Filled for every item in this order: the full name (first name, a space, last name),
            // then actionLabel, then durationText, which is empty when the date did not parse.
            String description = String.format("סרטון %s באורך %s דקות הועלה %s להפעלה יש ללחוץ פעמיים", new Object[]{item.firstName + ' ' + item.lastName, item.actionLabel, durationText});

            // Only the first video becomes an ImageItem; every later one becomes a TitledItem.
            if (index > 0) {

                result = new TitledItem(item.firstName, item.lastName, item.hint, item.date,
                        item.description, item.selectable, item.tooltip, item.actionLabel,
                        raw.status, durationText, description);
                 } else {
                 result =   new ImageItem(item.firstName, item.lastName, item.hint, item.date,
                                  item.description, item.selectable, item.tooltip, item.actionLabel,
                                  raw.status, durationText, description);

                }
            items.add(result);
        }
        // Items keep input order, and the result carries the response id unchanged.
        return new VideoAppointmentResult(raw.id, items);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
