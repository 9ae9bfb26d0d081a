/*
 * On each toolbar entity, configures an AlertDialogBuilder with the entity's title and a primary
 * button whose clicks go to a ClickDispatcher bound to the activity, then shows it. Afterwards it
 * looks up the toolbar title view and marks it as an accessibility heading.
 */
package pharm.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;
import com.renletix.obnetec.ui.pharm.view.PharmActivity;

import accessibility.AccessibilityUtils;

import app.ui.listeners.ClickDispatcher;

import ui.components.ButtonConfig;

import ui.toolbar.ToolbarEntity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;
import com.renletix.obnetec.R;

/*
 * Sets up the toolbar from the given entity and marks its title as a heading.
 */
public final class PharmToolbarObserver implements Observer {

    public final PharmActivity activity;

    public PharmToolbarObserver(PharmActivity pharmActivity) {
        activity = pharmActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ToolbarEntity toolbarEntity = (ToolbarEntity) obj;
        AppCompatActivity pharmActivity = activity;
        // A null entity throws here, before any builder is created.
        Intrinsics.checkNotNullExpressionValue(toolbarEntity, "it");
        PharmActivity.Companion companion = PharmActivity.Companion;
        Objects.requireNonNull(pharmActivity);
        // A new dispatcher and button config are created for each emission and are not shared
        // between entities.
        ButtonConfig ofPrimary = ButtonConfig.ofPrimary(new ClickDispatcher(pharmActivity, 2));
        // The entity's title becomes the toolbar title. Its underline colour is applied only when
        // it is non-null.
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(pharmActivity, toolbarEntity.title);
        alertDialogBuilder.buttonConfig = ofPrimary;
        Integer underlineColor = toolbarEntity.underlineColor;
        if (underlineColor != null) {
            alertDialogBuilder.setColor(underlineColor.intValue());
        }
        alertDialogBuilder.show();
        // The heading mark is applied only after show returns, and the lookup expects
        // tv_toolbarMainTitle to exist in the activity's current layout.
        View findViewById = pharmActivity.findViewById(R.id.tv_toolbarMainTitle);
        // findViewById returns null when the id is absent, and this check turns that into an
        // exception before the TextView cast.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.tv_toolbarMainTitle)");
        AccessibilityUtils.markAsHeading((TextView) findViewById);
    }
}
