/*
 * Frame that inflates the compare screen's no-results layout into itself on construction and adds
 * no behaviour of its own.
 */
package app.labs.ui2;

import android.content.Context;
import android.widget.FrameLayout;

import com.obnetec.labssdk.R;

import org.jetbrains.annotations.NotNull;

public final class NoResultsCompareView extends FrameLayout {
    public NoResultsCompareView(@NotNull Context context) {
        super(context);
        inflate(this.getContext(), R.layout.labs_sdk_view_compare_no_results, this);
    }
}
