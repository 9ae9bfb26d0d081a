package app.melberen.ui;

import android.util.Log;
import androidx.appcompat.widget.Toolbar;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;
import com.renletix.obnetec.ui.melberen.views.MelbeRenActivity;

import app.common.StringBuilders;
import ui.components.ButtonConfig;
import io.reactivex.functions.Consumer;
import timber.log.Timber;
import app.medicinerequest.ViewClickListener;

import java.util.Map;
import java.util.Objects;

/**
 * Consumer whose behaviour is fixed by kind. Kind 0 expects obj to be a Map, and every other kind
 * expects a Throwable. A wrong type fails with ClassCastException.
 */
public final class MelbeRenHandler implements Consumer {
    public final int kind;
    public final MelbeRenActivity activity;

    public MelbeRenHandler(MelbeRenActivity melbeRenActivity, int kind) {
        this.kind = kind;
        this.activity = melbeRenActivity;
    }

    @Override
    public final void accept(Object obj) {
        // kind 0 shows the pre-authentication dialog, any other kind logs the authentication error
        switch (this.kind) {
            case 0:
                MelbeRenActivity melbeRenActivity = this.activity;
                // If the key is missing, requestCode keeps its previous value. A value that is not
                // an Integer throws ClassCastException here.
                Integer num = (Integer) ((Map) obj).get(melbeRenActivity.memberId);
                if (num != null) {
                    melbeRenActivity.requestCode = num.intValue();
                }
                melbeRenActivity.setSupportActionBar((Toolbar) melbeRenActivity.findViewById(R.id.activity_toolbar));
                ButtonConfig buttonConfigOfPrimary = ButtonConfig.ofPrimary(new ViewClickListener(melbeRenActivity, 8));
                String string = melbeRenActivity.getString(R.string.visit_without_card_pre_authentication_dialog_title, melbeRenActivity.firstName);
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(melbeRenActivity, string);
                // This reads requestCode after the map update, so a value taken from obj overrides
                // the earlier one.
                alertDialogBuilder.setColor(melbeRenActivity.requestCode);
                alertDialogBuilder.buttonConfig = buttonConfigOfPrimary;
                alertDialogBuilder.show();
                break;
            default:
                MelbeRenActivity activity = this.activity;
                // The cast fails if a non-zero kind receives anything that is not a Throwable.
                Throwable e = (Throwable) obj;
                int i = MelbeRenActivity.DEFAULT_INT;
                Objects.requireNonNull(activity);
                Timber.tag("MelbeRenActivity").log(Log.ERROR, StringBuilders.of("handleAuthenticationException: ").append(e.getMessage()).toString());
                break;
        }
    }
}
