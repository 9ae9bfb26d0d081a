/*
 * Keeps the date picker's selection and its error display in step with a DatePickerScreen. The
 * constructor registers the presenter with the screen. showDate splits a Date into year, month and
 * day and passes them to selectDate. selectDate rebuilds a Date, pushes it to the screen as value
 * and text, and records that a selection exists. isValid accepts a date only when its text is
 * present and a selection was made, and it shows or hides the error to match.
 */
package datepicker;

import java.util.Calendar;
import java.util.Date;

public final class DatePickerPresenter implements DatePickerView2 {
    public DatePickerScreen view;
    /**
     * Set to true by selectDate and never reset here, so once any date is picked isValid depends
     * only on the text.
     */
    public boolean hasSelection;

    public DatePickerPresenter(DatePickerScreen view) {
        this.view = view;
        // Lets the screen call back into this presenter as soon as it is constructed.
        view.setPresenter(this);
    }

    @Override
    public final void start() {
    }

    @Override
    public final void destroy() {
    }

    @Override
    public final void showDate(Date date) {
        // Calendar.getInstance uses the default time zone and locale, and Calendar.MONTH is
        // zero-based, so January comes out as 0.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Goes through selectDate so the view update and the hasSelection flag happen in one
        // place.
        selectDate(year, month, day);
    }

    @Override
    public final void selectDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // The Calendar is lenient by default, so out-of-range parts roll over: month 1 (February)
        // with day 30 in a non-leap year becomes March 2. The time of day stays at the current
        // time.
        calendar.set(year, month, day);
        Date selectedDate = calendar.getTime();
        view.setDate(selectedDate);
        view.showDateText(selectedDate);
        hasSelection = true;
    }

    @Override
    public final boolean validate(String dateText, boolean doValidation) {
        // The result is inverted: true means missing. Both null and "" count as missing, but " "
        // counts as present.
        if (dateText == null || dateText.isEmpty()) {
            if (doValidation) {
                view.showError();
            }
            // doValidation only decides whether the error is shown or hidden; the return value is
            // the same either way.
            return true;
        } else {
            if (doValidation) {
                view.hideError();
            }
            return false;
        }
    }

    @Override
    public final boolean isValid(String dateText) {
        // Calls validate with false so it does not toggle the error, then sets the error itself.
        // For example, "12" with no selection made shows the error and returns false.
        if (!validate(dateText, false) && hasSelection) {
            view.hideError();
            return true;
        } else {
            view.showError();
            return false;
        }

    }
}
