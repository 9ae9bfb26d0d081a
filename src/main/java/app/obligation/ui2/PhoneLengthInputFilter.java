/*
 * Blocks an edit when the resulting phone number would hold more than 7 characters after its
 * prefix. It rebuilds the text the field would hold after the edit and removes dashes. It then
 * measures what follows a 2- or 3-character prefix found in PhoneUtil.prefixes. The filter returns
 * null to accept the edit or an empty string to reject it.
 */
package app.obligation.ui2;

import android.text.InputFilter;
import android.text.Spanned;

import phone.PhoneUtil;

public final class PhoneLengthInputFilter implements InputFilter {
    public final PhoneUtil phoneUtil;

    public PhoneLengthInputFilter(PhoneUtil phoneUtil) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(phoneUtil, "phoneUtil");
        this.phoneUtil = phoneUtil;
    }

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int i, int i2, Spanned dest, int i3, int i4) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dest, "dest");
        // Kotlin's IntRange includes its end, so replacing i3..i4 also covers index i4. The
        // appended space keeps that index inside the string when the edit reaches the end of dest.
        String aux = dest + " ";
        String str = kotlin.text.StringsKt.replaceRange(aux, new kotlin.ranges.IntRange(i3, i4), source.subSequence(i, i2)).toString();
        kotlin.text.StringsKt.trim(str).toString();
        this.phoneUtil.getClass();
        String replace = kotlin.text.StringsKt.replace(str, "-", "", false);
        int length = replace.length();
        // length2 stays 0 for text shorter than 2 characters, so such edits always pass.
        int length2 = 0;
        // number of digits after the prefix
        if (length >= 2) {
            String substring = replace.substring(0, 2);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            // The 3-character prefix is tried only when the first two characters are not listed
            // and more than 3 characters remain; otherwise 2 is subtracted. Example: a dash-free
            // result of 10 characters whose first two are listed gives length2 8, which is
            // rejected, while 9 characters give 7, which passes.
            if (PhoneUtil.prefixes.contains(substring)) {
                length2 = replace.length() - 2;
            } else if (replace.length() > 3) {
                String substring2 = replace.substring(0, 3);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                if (PhoneUtil.prefixes.contains(substring2)) {
                    length2 = replace.length() - 3;
                } else {
                    length2 = replace.length() - 2;
                }
            } else {
                length2 = replace.length() - 2;
            }
        }
        if (length2 <= 7) {
            return null;
        }
        return "";
    }
}
