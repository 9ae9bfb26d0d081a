/*
 * Calendar display modes, each carrying a fixed int value.
 */
package ui.calendar;

public enum CalendarMode {

    /**
     * Month view
     */
    MONTHS(6),
    /**
     * Week view
     */
    WEEKS(1);

    public final int value;

    CalendarMode(int value) {
        this.value = value;
    }

}
