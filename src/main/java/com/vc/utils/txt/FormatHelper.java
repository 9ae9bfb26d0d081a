/*
 * Provides string helpers for resource formatting, cropping and underlining. The pseudographics
 * helpers fill a resource that has two placeholders with a pair of markers: "--  " and "  --" when
 * the section is open, and "++  " and "  ++" when it is closed.
 */
package com.vc.utils.txt;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;

public class FormatHelper {
    private static final String MINUS_MINUS_START = "--" + " ".concat(" ");
    private static final String MINUS_MINUS_END = "\u0020\u0020" + "--";
    private static final Object PLUS_PLUS_START = "+" + "+" + " ".concat(" ").concat("");
    private static final Object PLUS_PLUS_END = "\u0020\u0020" + "+" + "+";

    public static String format(Context c, int res, Object... formatArgs) {
        return c.getString(res, formatArgs);
    }

    public static String formatPseudographicsOpener(Context c, int res, boolean isPseudographicsOpen) {
        return isPseudographicsOpen ? c.getString(res, MINUS_MINUS_START, MINUS_MINUS_END)
                : c.getString(res, PLUS_PLUS_START, PLUS_PLUS_END);
    }

    /**
     * Unlike the previous overload, this one also switches which resource is used, depending on
     * the open state.
     */
    public static String formatPseudographicsOpener(Context c, int resInfoOpened, int resInfoClosed, boolean isPseudographicsOpen) {
        return isPseudographicsOpen ? c.getString(resInfoOpened, MINUS_MINUS_START, MINUS_MINUS_END)
                : c.getString(resInfoClosed, PLUS_PLUS_START, PLUS_PLUS_END);
    }

    /**
     * A maxLength of zero or less disables cropping. Otherwise ("abcdef", 3, true) gives "abc...",
     * so with the ellipsis the result is three characters longer than maxLength. A null info
     * throws NullPointerException.
     */
    public static String cropText(String info, int maxLength, boolean withEllipse) {
        if (maxLength > 0 && info.length() > maxLength) {
            String infoTillMax = info.substring(0, maxLength);
            if (withEllipse) {
                infoTillMax += "...";
            }
            return infoTillMax;
        }

        return info;
    }

    public static SpannableString getUnderlingString( String data) {
        SpannableString content = new SpannableString(data);
        // The underline spans the whole string, from index 0 to its length.
        content.setSpan(new UnderlineSpan(), 0, data.length(), 0);
        return content;
    }
}
