package app.obligation.ui2;

import android.text.InputFilter;
import android.text.Spanned;

import app.obligation.util.PhoneUtil;

/**
 * Rejects an edit once more than 7 characters would follow the recognised prefix of replace.
 */
public final class PhoneLengthInputFilter implements InputFilter {
    public final PhoneUtil phoneUtil;

    public PhoneLengthInputFilter(PhoneUtil phoneUtil) {
        eg0.j_2.g(phoneUtil, "phoneUtil");
        this.phoneUtil = phoneUtil;
    }

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int i, int i2, Spanned dest, int i3, int i4) {
        eg0.j_2.g(source, "source");
        eg0.j_2.g(dest, "dest");
        String aux = dest + " ";
        String str = ri0.w_2.C(aux, new kg0.f_2(i3, i4), source.subSequence(i, i2)).toString();
        ri0.w_2.N(str).toString();
        this.phoneUtil.getClass();
        String replace = ri0.t_2.l(str, "-", "");
        int length = replace.length();
        int length2 = 0;
        // number of digits after the prefix
        if (length >= 2) {
            String substring = replace.substring(0, 2);
            eg0.j_2.f(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            if (PhoneUtil.prefixes.contains(substring)) {
                length2 = replace.length() - 2;
            } else if (replace.length() > 3) {
                String substring2 = replace.substring(0, 3);
                eg0.j_2.f(substring2, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                if (PhoneUtil.prefixes.contains(substring2)) {
                    length2 = replace.length() - 3;
                } else {
                    length2 = replace.length() - 2;
                }
            } else {
                length2 = replace.length() - 2;
            }
        }
        // Text shorter than 2 characters leaves length2 at 0, so it is always accepted.
        if (length2 <= 7) {
            return null;
        }
        return "";
    }
}
