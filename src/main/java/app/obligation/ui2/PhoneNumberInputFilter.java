/*
 * Lets digits into a phone field, plus one dash placed right after a valid prefix. Input made only
 * of digits is always accepted. Input holding anything other than digits and dashes is always
 * rejected. Input with dashes is spliced into the current text and accepted only if the result has
 * fewer than two dashes and its first dash sits right after a 2- or 3-character prefix that
 * PhoneUtil accepts.
 */
package app.obligation.ui2;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import phone.PhoneUtil;

public final class PhoneNumberInputFilter implements InputFilter {
    public PhoneUtil phoneUtil;

    public PhoneNumberInputFilter(PhoneUtil phoneUtil) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(phoneUtil, "phoneUtil");
        this.phoneUtil = phoneUtil;
    }

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int i, int i2, Spanned dest, int i3, int i4) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dest, "dest");
        // TextUtils.isDigitsOnly is true for empty input, so deletions are accepted here and skip
        // every dash check.
        if (TextUtils.isDigitsOnly(source)) {
            return null;
        }
        if (!TextUtils.isDigitsOnly(kotlin.text.StringsKt.replace(source.toString(), "-", "", false))) {
            return "";
        }
        String aux = dest + " ";
        String str = kotlin.text.StringsKt.replaceRange(aux, new kotlin.ranges.IntRange(i3, i4), source.subSequence(i, i2)).toString();
        kotlin.text.StringsKt.trim(str).toString();
        // Only dash characters are appended, so the builder's length is the dash count of the
        // spliced text.
        StringBuilder filterTo = new StringBuilder();
        for (int i5 = 0; i5 < str.length(); i5++) {
            char charAt = str.charAt(i5);
            if (charAt == '-') {
                filterTo.append(charAt);
            }
        }
        // at most one dash, placed right after a valid prefix
        if (filterTo.length() < 2) {
            // The 2-character prefix is checked first; a 3-character prefix is accepted only when
            // the first dash is at index 3.
            if (str.length() >= 2 && this.phoneUtil.isValidPrefix(str.substring(0, 2)) && kotlin.text.StringsKt.indexOf(str, "-", 0, false) == 2) {
                return null;
            }
            if (str.length() >= 3 && this.phoneUtil.isValidPrefix(str.substring(0, 3)) && kotlin.text.StringsKt.indexOf(str, "-", 0, false) == 3) {
                return null;
            }
        }
        return "";
    }
}
