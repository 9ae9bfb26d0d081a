/*
 * View side of the phone field: text and cursor access plus valid, invalid and empty display
 * states.
 */
package phoneinput;

import app.ui.base.PresenterView;

public interface PhoneInputView extends PresenterView<PhoneInputPresenter>
{
	void setText(String s);

	String getTextWithoutDash();

	void showValid();

	void showInvalid();

	void showEmpty();

	void setSelection(int length);

}
