/*
 * Sets a TextView's text only when it differs from what the view already holds; otherwise setText
 * is skipped.
 */
package app.textutil;

import android.text.Spanned;
import android.widget.TextView;

public final class TextViewUtils 
{
    public static void setTextIfChanged(android.widget.TextView textView, CharSequence text) 
    {
        CharSequence tv = textView.getText();
        // The same reference, or null over empty text, means there is nothing to do; tv must be
        // non-null here.
        if (text != tv && (text != null || tv.length() != 0)) 
        {
            boolean hasChanged = true;

            // Spanned input is compared with equals, while plain text is compared character by
            // character.
            if (text instanceof Spanned) 
            {
                if (text.equals(tv)) 
                {
                    hasChanged = false;
                }
            } 
            else if (!(text == null ? tv == null : text == tv)) 
            {
                if (text != null) 
                {
                    int length = text.length();
                    // Equal lengths are scanned character by character. "abc" against "abd"
                    // differs at index 2 and is set, while a separate "abc" instance is not.
                    if (length == tv.length()) 
                    {
                        hasChanged = false;
                        for (int i = 0; i < length; i++) 
                        {
                            if (text.charAt(i) != tv.charAt(i)) 
                            {
                                hasChanged = true;
                                break;
                            }
                        }
                    }
                }
            } 
            else 
            {
                hasChanged = false;
            }

            if (hasChanged) 
            {
                textView.setText(text);
            }
        }
    }
}
