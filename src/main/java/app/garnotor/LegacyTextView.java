/*
 * Deprecated final subclass of BaseTextView that adds no behaviour; the one-argument constructor
 * forwards to the two-argument one with null attributes.
 */
package app.garnotor;

import android.content.Context;
import android.util.AttributeSet;

import app.textview.BaseTextView;

@Deprecated
public final class LegacyTextView extends BaseTextView {
    public LegacyTextView(Context context) {
        this(context, null);
    }

    public LegacyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
