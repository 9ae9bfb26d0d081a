/*
 * Plain frame that inflates the divider layout into itself on construction and does nothing else.
 */
package app.labs.ui2;

import android.content.Context;
import android.widget.FrameLayout;

import com.obnetec.labssdk.R;

public final class DividerView extends FrameLayout {

    public DividerView(Context context) {
        super(context);
        inflate(this.getContext(), R.layout.labs_sdk_view_divider, this);
    }
}
