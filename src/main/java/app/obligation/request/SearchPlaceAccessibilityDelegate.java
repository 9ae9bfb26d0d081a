/*
 * Accessibility delegate that, each time node info is built for its host, adds one of two actions
 * given at construction. It reads the fragment's place text view and adds the filled action when
 * that text has non-whitespace content, and the empty action otherwise.
 */
package app.obligation.request;

import android.view.View;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SearchPlaceAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final ObligationRequestFragment fragment;
    public final AccessibilityNodeInfoCompat.AccessibilityActionCompat filledPlaceAction;
    public final AccessibilityNodeInfoCompat.AccessibilityActionCompat emptyPlaceAction;

    public SearchPlaceAccessibilityDelegate(ObligationRequestFragment fragment, AccessibilityNodeInfoCompat.AccessibilityActionCompat filledPlaceAction, AccessibilityNodeInfoCompat.AccessibilityActionCompat emptyPlaceAction) {
        super();


        this.fragment = fragment;
        this.filledPlaceAction = filledPlaceAction;
        this.emptyPlaceAction = emptyPlaceAction;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        Intrinsics.checkNotNullParameter(host, "host");
        // The base call fills the default node info first, and the chosen action is then added on
        // top of it.
        super.onInitializeAccessibilityNodeInfo(host, info);
        TextView placeView = this.fragment.textViewSearchPlace;
        if (placeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textViewSearchPlace");
            throw null;
        }

        boolean isEmpty;
        CharSequence text = placeView.getText();

        // Blank counts as empty: null, "" and "   " all select the empty action, while " A "
        // selects the filled one.
        if (text != null && !StringsKt.isBlank(text)) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        if (!isEmpty) {
            info.addAction(this.filledPlaceAction);
        } else {
            info.addAction(this.emptyPlaceAction);
        }
    }
}
