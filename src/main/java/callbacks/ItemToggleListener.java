/*
 * Callback that reports a calendar day being toggled, with its new selected state.
 */
package callbacks;

import calendar.CalendarDay;

public interface ItemToggleListener {
    void onItemToggled(CalendarDay day, boolean isItemSelected);
}
