/*
 * Wraps a Compose WordIterator that covers the whole text, from index 0 to text.length(), with
 * word boundaries taken from the given locale.
 */
package app.text4;

import androidx.compose.ui.text.android.selection.WordIterator;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class TextSegments {

    public final WordIterator segments;

    public TextSegments(Locale locale, CharSequence text) {
        Intrinsics.checkNotNullParameter(locale, "locale");
        Intrinsics.checkNotNullParameter(text, "text");
        // The iterator keeps the CharSequence reference it is given, so later changes to a mutable
        // text would be seen through it.
        segments = new WordIterator(text, 0, text.length(), locale);
    }
}
