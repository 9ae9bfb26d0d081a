/*
 * Checks the field validators of the personal-details screens; each one answers validate on a
 * string with a boolean.
 */
package app.validation3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ui.NameValidator;

import org.junit.Test;

/** Update personal details and the post-login details prompt: the field rules. */
public class PersonalDetailsValidatorsTest {

    @Test
    public void phoneNeedsAKnownPrefixAndASevenDigitSubscriberNumber() {
        IsraeliPhonePrefixValidator phone = new IsraeliPhonePrefixValidator();

        assertTrue(phone.validate("050-2345678"));   // three-digit mobile prefix, hyphen ignored
        assertTrue(phone.validate("02-6543210"));    // two-digit area prefix
        assertFalse(phone.validate("05023456"));     // too short
        assertFalse(phone.validate("0602345678"));   // unknown prefix
        assertFalse(phone.validate("0500234567"));   // subscriber number starts with 0
        assertFalse(phone.validate("050234567890")); // subscriber number longer than 7
    }

    @Test
    public void hebrewNameTakesHebrewLettersUpToTwentyFive() {
        HebrewNameValidator name = new HebrewNameValidator();

        // The name has Hebrew letters plus a space and a hyphen, and it is accepted.
        assertTrue(name.validate("\u05d3\u05e0\u05d4 \u05db\u05d4\u05df-\u05dc\u05d5\u05d9"));
        assertFalse(name.validate("Dana"));
        // Replacing the NUL chars of a 26-char array gives 26 copies of one letter, one over the
        // limit of 25 named in the test.
        assertFalse(name.validate(new String(new char[26]).replace('\0', '\u05d0')));
    }

    @Test
    public void englishNameTakesLettersSpacesAndApostrophesOnly() {
        NameValidator name = new NameValidator();

        assertTrue(name.validate("Dana O'Hara"));
        // An empty name is rejected, not treated as optional.
        assertFalse(name.validate(""));
        assertFalse(name.validate("Dana2"));
    }

    @Test
    public void requiredFieldRejectsWhitespaceOnly() {
        assertFalse(new NonBlankValidator().validate("   "));
        // Spaces around other content are accepted; only text that is all whitespace fails.
        assertTrue(new NonBlankValidator().validate(" 12 "));
    }

    @Test
    public void emailMustBeTheWholeText() {
        assertTrue(new EmailValidator().validate("dana.levi@example.co.il"));
        // A valid address preceded by a word and a space fails, so the pattern must match the
        // whole text, not just a part of it.
        assertFalse(new EmailValidator().validate("mail dana@example.com"));
    }
}
