/*
 * Checks and formats phone numbers typed into a PhoneInputView against a list of accepted two- or
 * three-digit prefixes. Each method reads the view's text with dashes removed and looks for a
 * listed prefix, trying two digits before three. It then either writes text back to the view or
 * sets the view's state to valid, invalid or empty. A valid number has seven digits after its
 * prefix, and the first of those is never 0 or 1.
 */
package phoneinput;

import android.text.Editable;

import com.renletix.obnetec.ui.custom.phoneedittext.PhoneEditText;

import java.util.Arrays;
import java.util.List;

import app.parcel.ViewUtils;

public final class PhoneInputPresenterImpl implements PhoneInputPresenter
{

	public PhoneInputView view;

	/**
	 * Fixed-size list of five two-digit and twenty-two three-digit prefixes; setValidPrefixes
	 * replaces it.
	 */
	public List<String> validPrefixes = Arrays.asList(
			"04",
			"08",
			"054",
			"09",
			"02",
			"03",
			"067",
			"052",
			"050",
			"055",
			"066",
			"053",
			"056",
			"058",
			"059",
			"068",
			"064",
			"065",
			"051",
			"158",
			"153",
			"077",
			"072",
			"151",
			"073",
			"074",
			"076"
	);

	public PhoneInputPresenterImpl(PhoneInputView view)
	{
		this.view = view;
		this.view.setPresenter(this);
	}

	@Override
	public boolean hasValidNumber()
	{
		final String inputWithoutDashes = view.getTextWithoutDash();
		// Same test as validateInput, but leaves the view's state untouched.
		return !inputWithoutDashes.isEmpty() && isValidNumber();
	}

	public boolean isValidNumber()
	{
		final String validInput = view.getTextWithoutDash();

		if (validInput.length() < 9)
		{
			return false;
		}

		// 042345678 matches 04, has 9 digits and third digit 2, so it is valid. 0523456789 misses
		// as 05, matches 052, has 10 digits and fourth digit 3, so it is valid too.
		final String potentialPrefix1 = validInput.substring(0, 2);
		// A two-digit match is final; the three-digit prefix is then never tried.
		if (validPrefixes.contains(potentialPrefix1))
		{
			final String thirdDigitString = String.valueOf(validInput.charAt(2));
			return validInput.length() == 9 &&
					!thirdDigitString.equals("0") && !thirdDigitString.equals("1");
		} else
		{
			final String potentialPrefix2 = validInput.substring(0, 3);
			if (validPrefixes.contains(potentialPrefix2))
			{
				final String fourthDigitString = String.valueOf(validInput.charAt(3));
				return validInput.length() == 10 &&
						!fourthDigitString.equals("0") &&
						!fourthDigitString.equals("1");
			}
		}

		return false;
	}

	@Override
	public void formatAsTyped(Editable s)
	{
		final String input = s.toString();
		// Length is measured with dashes, so fewer than ten typed characters are never trimmed.
		if (input.length() < 10) return;

		final String inputWithoutDash = input.replace("-", "");
		String potentialPrefix1 = inputWithoutDash.substring(0, 2);
		String potentialPrefix2 = inputWithoutDash.substring(0, 3);
		String stringToCut = null;

		if (validPrefixes.contains(potentialPrefix1))
			stringToCut = inputWithoutDash.substring(2);
		else if (validPrefixes.contains(potentialPrefix2))
			stringToCut = inputWithoutDash.substring(3);

		// Removes the last character once more than seven digits follow a prefix, or an unprefixed
		// number passes ten digits. For example, 04-12345678 leaves 8 digits after 04, so one is
		// removed. The cast requires the view to be a PhoneEditText.
		if (stringToCut != null)
		{
			if (stringToCut.length() > 7)
				((PhoneEditText) view).deleteLastCharacter(s);
		} else
		{
			if (inputWithoutDash.length() > 10)
				((PhoneEditText) view).deleteLastCharacter(s);
		}
	}

	@Override
	public void formatForDisplay(String number)
	{
		String phonePrefixWithDash = null;
		String phoneSuffix = null;

		/*
           Case 1: Phone has a dash, and is either 10 or 11 characters in length.
           Case 2: Phone does not have a dash, and is either 9 or 10 characters long.
         */
		if (number != null
				&& (number.contains("-")
				&& (number.length() == 10 || number.length() == 11)
				|| !number.contains("-")
				&& (number.length() == 9 || number.length() == 10)))
		{

			final String underlyingPhoneNumber = number.replace("-", "");

			// Splits by length alone, without the prefix list: 0521234567 becomes 052-1234567 and
			// 021234567 becomes 02-1234567. Other non-null input is shown unchanged, and null is
			// ignored.
			if (underlyingPhoneNumber.length() == 9)
			{
				String phonePrefix = underlyingPhoneNumber.substring(0, 2);
				phonePrefixWithDash = phonePrefix;
				phoneSuffix = underlyingPhoneNumber.substring(2);
			} else if (underlyingPhoneNumber.length() == 10)
			{
				String phonePrefix = underlyingPhoneNumber.substring(0, 3);
				phonePrefixWithDash = phonePrefix;
				phoneSuffix = underlyingPhoneNumber.substring(3);
			}

			if (phonePrefixWithDash != null)
				view.setText(phonePrefixWithDash + "-" + phoneSuffix);
		} else if (number != null)
		{
			view.setText(number);
		}
	}

	@Override
	public void onTextChanged(Editable s, String oldText)
	{
		String text = s.toString();
		String inputWithoutDash = text.replace("-", "");
		String oldTextWithoutDash = oldText.replace("-", "");
		// Text that only gained a dash, as after the auto-dash below, just moves the cursor to the
		// end.
		if (text.contains("-")
				&& !oldText.contains("-")
				&& inputWithoutDash.equals(oldText))
		{
			view.setSelection(text.length());
			return;
		}

		// Under three digits, the field is reset to valid before any prefix can be judged.
		if (inputWithoutDash.length() < 3)
		{
			view.showValid();
		}

		if (inputWithoutDash.length() < 2)
			return;

		// Text that only lost its dash means the user deleted the auto-dash; returning here keeps
		// it from being added straight back.
		if (!text.contains("-")
				&& oldText.contains("-")
				&& text.equals(oldTextWithoutDash))
		{
			return;
		}

		if (!text.contains("-") && (text.length() == 2 || text.length() == 3))
		{
			if (validPrefixes.contains(text))
			{
                /*
                    If the first two or three numbers the user has entered are in the
                    white list of acceptable area codes, the view will automatically add a dash.
                    The cursor is positioned after this dash.

                    For example, if the user enters 04 consecutively, the number becomes 04-, and
                    the cursor is now placed after the dash.
                 */
				view.setText(text + "-");
				view.setSelection(text.length() + 1);
				view.showValid();
			} else if (text.length() == 3)
			{
				/*
                    Three digits that are not a prefix are still valid when their
                    first two digits are one.
                 */
				String potentialPrefix = inputWithoutDash.substring(0, 2);
				if (validPrefixes.contains(potentialPrefix))
					view.showValid();
				else
					view.showInvalid();
			}
		} else
		{
			// With a dash or more than three characters, either a two- or three-digit prefix marks
			// the input valid. With only two digits there is no three-digit candidate.
			String potentialAreaCode = inputWithoutDash.substring(0, 2);
			String potentialAreaCode2 = null;
			if (inputWithoutDash.length() > 2)
				potentialAreaCode2 = inputWithoutDash.substring(0, 3);
			if (validPrefixes.contains(potentialAreaCode) || validPrefixes.contains(potentialAreaCode2))
				view.showValid();
			else
				view.showInvalid();
		}
	}

	@Override
	public String getFormattedNumber()
	{
		final String inputWithoutDashes = view.getTextWithoutDash();
		String inputWithDashes;

		// Adds a dash after a recognised prefix without checking length: 042 gives 04-2, 052 gives
		// 052- and 0523456789 gives 052-3456789. One digit or none comes back as is.
		if (inputWithoutDashes.length() > 1)
		{
			final String potentialPrefix1 = inputWithoutDashes.substring(0, 2);
			if (inputWithoutDashes.length() >= 3)
			{
				final String potentialNumber1 = inputWithoutDashes.substring(2);
				if (validPrefixes.contains(potentialPrefix1))
				{
					inputWithDashes = potentialPrefix1 + "-" + potentialNumber1;
				} else
				{
					final String potentialPrefix2 = inputWithoutDashes.substring(0, 3);
					String potentialNumber2;
					if (inputWithoutDashes.length() >= 4)
					{
						potentialNumber2 = inputWithoutDashes.substring(3);
					} else
					{
						potentialNumber2 = "";
					}

					if (validPrefixes.contains(potentialPrefix2))
					{
						inputWithDashes = potentialPrefix2 + "-" + potentialNumber2;
					} else
					{
						inputWithDashes = inputWithoutDashes;
					}
				}

			} else
			{
				if (validPrefixes.contains(potentialPrefix1))
				{
					inputWithDashes = ViewUtils.concat(potentialPrefix1, "-");
				} else
				{
					inputWithDashes = inputWithoutDashes;
				}
			}
		} else
		{
			inputWithDashes = inputWithoutDashes;
		}

		return inputWithDashes;
	}

	@Override
	public boolean validateInput()
	{
		final String inputWithoutDashes = view.getTextWithoutDash();
		if (inputWithoutDashes.isEmpty())
		{
			view.showEmpty();
			return false;
		}

		if (isValidNumber())
		{
			view.showValid();
			return true;
		} else
		{
			view.showInvalid();
			return false;
		}
	}

	@Override
	public void validate()
	{
		// Runs the same checks and updates the view, discarding the result.
		validateInput();
	}

	@Override
	public void destroy()
	{

	}

	@Override
	public void setValidPrefixes(List<String> validPrefixes)
	{
		// Replaces the whole list, which changes every later check and formatting decision.
		this.validPrefixes = validPrefixes;
	}

	@Override
	public void start()
	{

	}
}
