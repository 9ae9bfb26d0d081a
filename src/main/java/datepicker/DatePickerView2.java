package datepicker;

import app.ui.base.Presenter;

import java.util.Date;

public interface DatePickerView2 extends Presenter {

    void selectDate(int year, int month, int day);

    void showDate(Date date);

    // Returns true when the date text is missing.
    boolean validate(String dateText, boolean doValidation);

    /**
     * Returns true only for non-empty text after a date has been selected.
     */
    boolean isValid(String dateText);
}
