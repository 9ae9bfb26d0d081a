/*
 * Vertical, full-width container whose constructor builds a fixed stack of lab-result rows:
 * header, action panel, numeric, range, short text, long text, file result and divider. Subclasses
 * supply only the action panel and the long-text view. The other rows are built here from the
 * shared config, and the file row also receives the listener.
 */
package app.labs.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.labresults3.LabResultActions;

import com.obnetec.labssdk.config.LabsSdkConfig;
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.labs.ui2.DividerView;
import app.labs.ui2.FileResultItemView;
import app.labs.ui2.HeaderItemView;
import app.labs.ui2.LabsRangeItemView;
import app.labs.ui2.NumericResultItemView;
import app.labs.ui2.ShortTextItemView;

public abstract class LabResultsContainer extends LinearLayout {

    static {
        new Companion(null);
    }

    public final LabResultActions listener;

    /**
     * Rows receive this config when they are built, and setConfig later replaces only this field,
     * not the reference the existing rows were given.
     */
    public LabsSdkConfig config;

    public LabResultsContainer(Context context, LabResultActions listener, LabsSdkConfig config) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.config = config;
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        removeAllViews();
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        // The explicit indices fix the row order, and updateHeaderVisibility relies on the header
        // being child 0.
        addView(new HeaderItemView(context2, this.config), 0);
        // getActionPanel and getLongTextCustomView are called during this constructor, before the
        // subclass's own fields are set, so their overrides must not use those fields.
        addView(getActionPanel(), 1);
        Context context3 = getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "context");
        addView(new NumericResultItemView(context3, this.config), 2);
        Context context4 = getContext();
        Intrinsics.checkNotNullExpressionValue(context4, "context");
        addView(new LabsRangeItemView(context4, this.config), 3);
        Context context5 = getContext();
        Intrinsics.checkNotNullExpressionValue(context5, "context");
        addView(new ShortTextItemView(context5, this.config), 4);
        addView(getLongTextCustomView(), 5);
        Context context6 = getContext();
        Intrinsics.checkNotNullExpressionValue(context6, "context");
        addView(new FileResultItemView(context6, this.listener, this.config), 6);
        Context context7 = getContext();
        Intrinsics.checkNotNullExpressionValue(context7, "context");
        addView(new DividerView(context7), 7);
    }

    public final LabResultActions getListener() {
        return this.listener;
    }

    public final LabsSdkConfig getConfig() {
        return this.config;
    }

    public final void setConfig(LabsSdkConfig labsSdkConfig) {
        this.config = labsSdkConfig;
    }

    /**
     * This must return a view with no parent, since addView throws IllegalStateException for a
     * view that is already attached.
     */
    public abstract ActionLabResultView getActionPanel();

    public abstract LongTextLabResultView getLongTextCustomView();

    public void updateHeaderVisibility(LabsSdkLabResultUIData data) {
        // Reads child 0 directly, so the constructor's order must be kept and no row may be
        // inserted before the header.
        View childAt = getChildAt(0);
        // A hidden header takes no space.
        int i = !data.getShouldShowHeader() ? View.GONE : View.VISIBLE;
        childAt.setVisibility(i);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
        }
    }
}
