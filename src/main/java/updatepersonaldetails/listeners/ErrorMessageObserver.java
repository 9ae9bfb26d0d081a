/*
 * Reacts to LiveData events on UpdatePersonalDetailsActivity by kind. Kind 0 handles a gallery
 * request: if the media-image or storage permission is granted it opens the picker, and otherwise
 * it shows a rationale dialog whose neutral button starts the permission request. Any other kind
 * receives a ToolbarEntity. It announces a formatted greeting with the member name to
 * accessibility services, restyles messageTextView and shows an alert dialog built from the
 * entity's title and color.
 */
package updatepersonaldetails.listeners;

import android.Manifest;
import android.os.Build;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.clicklisteners.ActionClickListener;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;
import com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsActivity;
import app.common2.FormatUtils;
import androidx.core.content.ContextCompat;
import ui.components.ButtonConfig;
import app.dialog.MessageDialog;
import app.doctorrequest.handlers.ViewClickListener;
import member.data.ToolbarEntity;

import java.util.Objects;

public final class ErrorMessageObserver implements Observer {
    public final UpdatePersonalDetailsActivity activity;
    public final int kind;

    public ErrorMessageObserver(UpdatePersonalDetailsActivity updatePersonalDetailsActivity, int kind) {
        this.kind = kind;
        this.activity = updatePersonalDetailsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
            UpdatePersonalDetailsActivity activity = this.activity;

            Void void_ = (Void) obj;
            int REQUEST_CODE_DEFAULT = UpdatePersonalDetailsActivity.REQUEST_CODE_DEFAULT;
            // Android 13 (TIRAMISU, API 33) uses READ_MEDIA_IMAGES for images in place of
            // READ_EXTERNAL_STORAGE, so the permission checked depends on the running SDK.
            if (activity.hasPermission(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE)) {
                activity.openGalleryPicker();
            } else {
                MessageDialog create = activity.imageCompressor.createDialog(activity, "קבצים ואחסון", "אפליקציית שקד ניגשת אל קבצי המכשיר כדי לאפשר בחירת תמונה מגלריה");
                // The roles are swapped compared with the camera dialog: here the neutral button
                // requests the permission and the secondary one goes to ActionClickListener kind
                // 16.
                create.neutralClickListener = new PermissionDialogClickListener(activity, create, 0);
                create.secondaryClickListener = new ActionClickListener(activity, create, 16);
                create.show();
            }
            break;
        default:
            UpdatePersonalDetailsActivity activity8 = this.activity;

            ToolbarEntity toolbarEntity = (ToolbarEntity) obj;
            int REQUEST_CODE_DEFAULT8 = UpdatePersonalDetailsActivity.REQUEST_CODE_DEFAULT;
            Objects.requireNonNull(activity8);
            String greetingMessage = activity8.getString(R.string.dispatch_runnable_formatted_string, new Object[]{toolbarEntity.memberName});
            // announceForAccessibility speaks the text through an active screen reader without
            // changing what is shown on screen.
            activity8.messageTextView.announceForAccessibility(greetingMessage);
            String errorMessage = toolbarEntity.title;
            int errorColor = toolbarEntity.color;
            // ofSecondary wraps ViewClickListener kind 29 as the button action, and then
            // layoutResId and style 15 are set on the returned config.
            ButtonConfig buttonConfig = ButtonConfig.ofSecondary(new ViewClickListener(activity8, 29));
            buttonConfig.layoutResId = R.drawable.ic_button_config_if;
            buttonConfig.style = 15;

            TextView errorMessageTextView = activity8.messageTextView;
            errorMessageTextView.setBackgroundResource(R.drawable.ic_error_message_background);
            errorMessageTextView.setTextColor(ContextCompat.getColor(activity8, R.color.white));
            // 4 dp is converted to pixels for the current display, so the horizontal padding keeps
            // its physical size across screen densities.
            int textPaddingPx = FormatUtils.dpToPx(activity8, 4);
            errorMessageTextView.setPadding(textPaddingPx, 0, textPaddingPx, 0);

            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity8, errorMessage);
            alertDialogBuilder.setColor(errorColor);
            alertDialogBuilder.buttonConfig = buttonConfig;
            alertDialogBuilder.show();
            return;
        }
    }
}
