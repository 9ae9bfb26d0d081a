/*
 * Observer that reacts to each emitted ToolbarEntity. It builds and shows an alert dialog titled
 * with the entity's title, with a primary button, and applies the underline color if one is set.
 * It then applies accessibility setup to the toolbar title view.
 */
package ui.videos.observers;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import accessibility.AccessibilityUtils;

import app.toolbar.ToolbarEntity;
import app.ui.listeners.ClickDispatcher;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;
import com.renletix.obnetec.ui.videos.view.ObnetecVideosActivity;

import kotlin.jvm.internal.Intrinsics;

import ui.components.ButtonConfig;

public final class ToolbarObserver implements Observer {
    public final ObnetecVideosActivity activity;

    public ToolbarObserver(ObnetecVideosActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when the data is changed.
     * @param t  The new data
     */
    @Override
    public void onChanged(Object t) {
        ToolbarEntity it = (ToolbarEntity) t;
        ButtonConfig buttonConfig =  ButtonConfig.ofPrimary(
                new ClickDispatcher(activity, 14));

        AlertDialogBuilder builder = new AlertDialogBuilder(activity, it.title);
        builder.buttonConfig = buttonConfig;

        Integer color = it.underlineColor;
        // Without a color, the builder keeps its own default.
        if (color != null) {
            builder.setColor(color);
        }

        builder.show();
        TextView toolbarTitle = activity.findViewById(R.id.tv_toolbarMainTitle);
        // Throws with this message if the layout lacks the toolbar title view.
        Intrinsics.checkNotNullExpressionValue(toolbarTitle, "findViewById(R.id.tv_toolbarMainTitle)");
        AccessibilityUtils.configureTitle(toolbarTitle);
    }
}
