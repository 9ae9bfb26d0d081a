/*
 * Builds a BulletView from an attribute set holding only bullet_text and checks the resulting
 * Spanned text: the text is kept as given, and one BulletSpan, coloured yale_blue, ends where the
 * trimmed text ends.
 */
package com.renletix.obnetec.ui.custom.bullet;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.util.AttributeSet;

import com.renletix.obnetec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bullet view reads its styleable attributes (by index) and shows its text behind a bullet. */
@RunWith(RobolectricTestRunner.class)
public class BulletViewTest {

    @Test
    public void showsTheTextAttributeBehindABulletOverTheTrimmedText() {
        Context context = RuntimeEnvironment.getApplication();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.bullet_text, "Fast  ")
                .build();

        BulletView view = new BulletView(context, attrs);

        Spanned text = (Spanned) view.getText();
        assertEquals("Fast  ", text.toString());
        BulletSpan[] spans = text.getSpans(0, text.length(), BulletSpan.class);
        assertEquals(1, spans.length);
        // "Fast  " has length 6 but trims to "Fast", so the span ends at 4, not 6.
        assertEquals(4, text.getSpanEnd(spans[0]));
        assertEquals(context.getColor(R.color.yale_blue), spans[0].getColor());
    }
}
