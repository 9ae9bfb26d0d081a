/*
 * View side of the date picker: receives the chosen date, its text and the error visibility.
 */
package datepicker;

import app.ui.base.PresenterView;

import java.util.Date;

public interface DatePickerScreen extends PresenterView<DatePickerView2> {

    void setDate(Date date);

    void showDateText(Date date);
    void hideError();

    void showError();
}
