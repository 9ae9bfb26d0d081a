package app.obligation.request;

import android.view.View;
import android.widget.TextView;

import accessibility.AccessibilityDelegate;
import nodeinfo.NodeInfo;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Adds one of two accessibility actions depending on whether a place is filled in.
 */
public final class SearchPlaceAccessibilityDelegate extends AccessibilityDelegate {
    public final ObligationRequestFragment fragment;
    public final NodeInfo.Action filledPlaceAction;
    public final NodeInfo.Action emptyPlaceAction;

    public SearchPlaceAccessibilityDelegate(ObligationRequestFragment fragment, NodeInfo.Action filledPlaceAction, NodeInfo.Action emptyPlaceAction) {
        super();


        this.fragment = fragment;
        this.filledPlaceAction = filledPlaceAction;
        this.emptyPlaceAction = emptyPlaceAction;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, NodeInfo info) {
        Intrinsics.checkNotNullParameter(host, "host");
        // Standard node info is filled first; the custom action is added on top.
        defaultDelegate.onInitializeAccessibilityNodeInfo(host, info.wrapped);
        ObligationRequestFragment fragment = this.fragment;
        TextView placeView = fragment.searchPlaceView;
        if (placeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textViewSearchPlace");
            throw null;
        }

        boolean isEmpty;
        CharSequence text = placeView.getText();

        // Null or whitespace-only text counts as empty.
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
