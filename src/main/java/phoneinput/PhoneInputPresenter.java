/*
 * Presenter contract for a phone number field: checking and validating the number, formatting it
 * as typed and for display, and replacing the accepted prefixes.
 */
package phoneinput;

import android.text.Editable;

import app.ui.base.Presenter;

import java.util.List;

public interface PhoneInputPresenter extends Presenter
{
	boolean hasValidNumber();

	void formatAsTyped(Editable s);

	void formatForDisplay(String number);

	void onTextChanged(Editable s, String oldText);

	void setValidPrefixes(List<String> validPrefixes);

	String getFormattedNumber();

	boolean validateInput();

	void validate();

}
