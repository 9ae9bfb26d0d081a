package com.renletix.obnetec.ui;

import android.graphics.drawable.ColorDrawable;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.renletix.obnetec.R;

import ui.components.ButtonConfig;

/**
 * Sets up a screen's action bar: its title, its background colour and one action button. The
 * activity must already have set its R.id.actionBar toolbar as the support action bar.
 */
public final class ScreenActionBar {

    public static final class Builder {
        public final AppCompatActivity activity;
        public final String title;
        public ButtonConfig actionButton;
        public int colorRes;

        public Builder(AppCompatActivity activity, String title) {
            this.activity = activity;
            this.title = title;
        }

        /**
         * The button's drawable becomes the toolbar's navigation icon, its text the icon's content
         * description, and its listener the icon's click handler. A colorRes of 0 keeps the
         * toolbar's own background.
         */
        public void apply() {
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(title);
                if (colorRes != 0) {
                    actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, colorRes)));
                }
            }
            Toolbar toolbar = activity.findViewById(R.id.actionBar);
            if (toolbar != null && actionButton != null) {
                toolbar.setNavigationIcon(actionButton.layoutResId);
                if (actionButton.textResId != 0) {
                    toolbar.setNavigationContentDescription(actionButton.textResId);
                }
                toolbar.setNavigationOnClickListener(actionButton.clickListener);
            }
        }
    }

    private ScreenActionBar() {
    }
}
