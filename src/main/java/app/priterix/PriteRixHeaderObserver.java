/*
 * LiveData observer that turns each PriteRixHeader into an alert dialog whose text comes from the
 * header's title and subtitle. The dialog's primary button uses an ActionClickListener built with
 * the activity and 2. After the dialog is shown, the toolbar's main title view is marked as an
 * accessibility heading.
 */
package app.priterix;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import accessibility.AccessibilityUtils;
import app.priterix.model.PriteRixHeader;
import app.updatedetails.ActionClickListener;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;
import com.renletix.obnetec.ui.priterix.view.PriteRixActivity;

import ui.components.ButtonConfig;

public final class PriteRixHeaderObserver implements Observer {
    public final PriteRixActivity activity;

    public PriteRixHeaderObserver(PriteRixActivity priteRixActivity) {
        this.activity = priteRixActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        PriteRixHeader header = (PriteRixHeader) obj;
        AppCompatActivity appCompatActivity = this.activity;
        // A new button config and listener are built on every emission, so no dialog shares its
        // button with an earlier one.
        ButtonConfig button = ButtonConfig.ofPrimary(new ActionClickListener(appCompatActivity, 2));
        AlertDialogBuilder builder = new AlertDialogBuilder(appCompatActivity, header.title);
        builder.buttonConfig = button;
        builder.subtitle = header.subtitle;
        builder.show();
        AccessibilityUtils.setAsHeading((TextView) appCompatActivity.findViewById(R.id.tv_toolbarMainTitle));
    }
}
