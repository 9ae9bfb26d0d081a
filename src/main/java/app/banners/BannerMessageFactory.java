package app.banners;

import android.view.View;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.common2.ResourceHelper;
import app.counter.DeltaCounter;
import app.messages.ImportantMessagesHelper;

/**
 * Fills the banners' texts: the strings, the current important message and the unread requests'
 * count.
 */
public final class BannerMessageFactory {
    public final ResourceHelper resourceHelper;
    public final ImportantMessagesHelper importantMessageSource;
    public final DeltaCounter countHolder;

    public BannerMessageFactory(ResourceHelper resourceHelper, ImportantMessagesHelper importantMessageSource, DeltaCounter countHolder) {
        this.resourceHelper = resourceHelper;
        this.importantMessageSource = importantMessageSource;
        this.countHolder = countHolder;
    }

    /** Shows the text, or hides the view when there is none. */
    public final void setTextOrHide(TextView view, String text) {
        if (text == null || text.trim().isEmpty()) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    /** Names the click action of the close and the action button for the screen reader. */
    public final void bindAccessibility(View closeButton, String closeLabel, View actionButton, String actionLabel) {
        setClickLabel(closeButton, closeLabel);
        setClickLabel(actionButton, actionLabel);
    }

    private static void setClickLabel(View view, String label) {
        ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, label));
            }
        });
    }
}
