// Stand-in for the video-call engine SDK (com.vc, not served by any registry): regular-expression test.
package com.vc.utils;

import java.util.regex.Pattern;

public class RegexHelper {
    public static boolean isMatches(String text, String regex) {
        return text != null && Pattern.compile(regex).matcher(text).matches();
    }
}
