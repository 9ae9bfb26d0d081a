package documentobservers;

import androidx.lifecycle.Observer;

import app.addfiles.model.ToolbarEntity;
import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;
import com.renletix.obnetec.ui.mydocuments.view.MyDocumentsActivity;

/**
 * Puts each toolbar entity the documents screen's view model posts on the toolbar: its title,
 * and its underline colour when it has one.
 */
public final class NavigationObserver implements Observer<ToolbarEntity> {
    public final MyDocumentsActivity activity;

    public NavigationObserver(MyDocumentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ToolbarEntity toolbarEntity) {
        AlertDialogBuilder builder = new AlertDialogBuilder(activity, toolbarEntity.title);
        if (toolbarEntity.underlineColor != null) {
            builder.setColor(toolbarEntity.underlineColor);
        }
        builder.show();
    }
}
