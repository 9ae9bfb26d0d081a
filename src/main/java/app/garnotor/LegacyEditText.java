/*
 * Deprecated final subclass of BaseEditText that adds no behaviour; the one-argument constructor
 * forwards to the two-argument one with null attributes.
 */
package app.garnotor;

import android.content.Context;
import android.util.AttributeSet;

import app.edittext.BaseEditText;

@Deprecated
public final class LegacyEditText extends BaseEditText {
    public LegacyEditText(Context context) {
        this(context, null);
    }

    public LegacyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
