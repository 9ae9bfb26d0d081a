/*
 * Implements four unrelated callback interfaces in one class, with a selector fixed at
 * construction. As a dialog button listener, every selector just dismisses the dialog. As a
 * predicate, selector 6 tests topics and every other selector tests Flutter semantics nodes. As an
 * okhttp Authenticator it always returns null, and as a view visitor it reports the view's focus.
 * The static constants are shared instances for selectors 0 to 9, 11 and 12; selector 10 has no
 * constant.
 */
package app.obligation.ui2;

import android.view.View;

import com.renletix.obnetec.data.refundrequest.model.Topic;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;
import io.reactivex.functions.Predicate;

// One class serves several callbacks; the selector picks the behaviour of each instance.
public final class FunctionalCallback implements DialogButton.ButtonListener, Predicate, io.flutter.util.ViewUtils.ViewVisitor, okhttp3.Authenticator {
    public static final FunctionalCallback DISMISS_WITH_RESET = new FunctionalCallback(0);
    public static final FunctionalCallback DISMISS_ONLY = new FunctionalCallback(1);
    public static final FunctionalCallback DISMISS_SECOND = new FunctionalCallback(2);
    public static final FunctionalCallback DISMISS_THIRD = new FunctionalCallback(3);
    public static final FunctionalCallback DISMISS_FOURTH = new FunctionalCallback(4);
    public static final FunctionalCallback DISMISS_FIFTH = new FunctionalCallback(5);
    public static final FunctionalCallback TOPIC_ACTIVE_FILTER = new FunctionalCallback(6);
    public static final FunctionalCallback DISMISS_SEVENTH = new FunctionalCallback(7);
    public static final FunctionalCallback DISMISS_EIGHTH = new FunctionalCallback(8);
    public static final FunctionalCallback DISMISS_NINTH = new FunctionalCallback(9);
    public static final FunctionalCallback DISMISS_ELEVENTH = new FunctionalCallback(11);
    public static final FunctionalCallback DISMISS_TWELFTH = new FunctionalCallback(12);
    /**
     * The selector changes behaviour only in test, and there only 6 differs from the rest.
     */
    public final int selector;

    public FunctionalCallback(int selector) {
        this.selector = selector;
    }

    @Override
    public final void onDialogButtonClick(CustomDialog customDialog) {
        // Every case, including the default, calls dismiss and nothing else, so button clicks
        // behave the same for all selectors.
        switch (this.selector) {
            case 0:
                customDialog.dismiss();
                return;
            case 1:
                customDialog.dismiss();
                return;
            case 2:
                customDialog.dismiss();
                return;
            case 3:
                customDialog.dismiss();
                return;
            case 4:
                customDialog.dismiss();
                return;
            case 5:
                customDialog.dismiss();
                return;
            case 7:
                customDialog.dismiss();
                return;
            default:
                customDialog.dismiss();
                return;
        }
    }

    @Override
    public final boolean test(Object obj) {
        // Selector 6 expects a Topic and keeps active ones. Every other selector casts to
        // a Flutter semantics node, so passing a Topic there throws ClassCastException.
        switch (this.selector) {
            case 6: {
                Topic topic = (Topic) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(topic, "it");
                return topic.isActive();
            }
            default:
                return ((io.flutter.view.AccessibilityBridge.SemanticsNode) obj).hasFlag(io.flutter.view.AccessibilityBridge.Flag.HAS_IMPLICIT_SCROLLING);
        }
    }

    @Override
    public final okhttp3.Request authenticate(okhttp3.Route route, okhttp3.Response response) {
        // Returning null tells okhttp not to retry with credentials, so the challenge response is
        // handed back unchanged.
        return null;
    }

    @Override
    public final boolean run(View view) {
        // This ignores the selector; hasFocus is true for the focused view and for each of its
        // ancestors.
        return view.hasFocus();
    }
}
