/*
 * Collects toolbar settings in public fields, which are filled directly or through the setters,
 * and applies them in one pass when show() runs. show() looks up the activity's view with id
 * toolbar. It writes the title and the second line into the toolbar itself or into its
 * toolbar_title and toolbar_subtitle children, then applies the colours, logo, navigation button
 * and end menu item. Fields must be set before show(), and later changes take effect only when
 * show() runs again.
 */
package com.renletix.obnetec.ui.dialogs;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import com.renletix.obnetec.R;
import ui.components.ButtonConfig;

/**
 * Sets up a screen's toolbar: its title, an optional subtitle or message line, the start button
 * (back or close), an optional end button, a logo icon and the title and background colours.
 */
public final class AlertDialogBuilder {
    public final Activity activity;
    public CharSequence title;
    public CharSequence subtitle;
    public CharSequence message;
    public ButtonConfig buttonConfig;
    public ButtonConfig endButton;
    public String actionText;
    public String code;
    /**
     * Colour resource for the toolbar background; 0 leaves the background unchanged.
     */
    public int colorRes;
    /**
     * Title text colour; null keeps the layout's colour.
     */
    public Integer color;
    public Integer backgroundColor;
    /**
     * Logo drawable resource; 0 means no logo.
     */
    public int icon;
    public int requestCode;

    public AlertDialogBuilder(Activity activity, CharSequence title) {
        this.activity = activity;
        this.title = title;
    }

    public AlertDialogBuilder(Activity activity, int titleResId) {
        this(activity, activity.getString(titleResId));
    }

    public void setTitle(int titleResId) {
        this.title = activity.getString(titleResId);
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public void setMessage(int messageResId) {
        this.message = activity.getString(messageResId);
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public AlertDialogBuilder show() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Without a toolbar in the layout, only the activity title is set, and the subtitle,
        // colours and buttons are skipped.
        if (toolbar == null) {
            activity.setTitle(title);
            return this;
        }
        TextView titleView = toolbar.findViewById(R.id.toolbar_title);
        if (titleView != null) {
            titleView.setText(title);
            // The custom title view shows the text, so the toolbar's built-in title is cleared to
            // keep the title from appearing twice.
            toolbar.setTitle(null);
        } else {
            toolbar.setTitle(title);
            // A toolbar that is the support action bar shows the activity's title once the activity is created.
            activity.setTitle(title);
        }
        // subtitle takes precedence; with subtitle null and message set, the message fills the
        // second line.
        CharSequence line = subtitle != null ? subtitle : message;
        TextView subtitleView = toolbar.findViewById(R.id.toolbar_subtitle);
        if (line != null && subtitleView != null) {
            subtitleView.setText(line);
            subtitleView.setVisibility(View.VISIBLE);
        } else if (line != null) {
            toolbar.setSubtitle(line);
        }
        if (colorRes != 0) {
            toolbar.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
        }
        // Runs after colorRes, so an explicit backgroundColor wins when both are set.
        if (backgroundColor != null) {
            toolbar.setBackgroundColor(backgroundColor);
        }
        if (color != null) {
            if (titleView != null) {
                titleView.setTextColor(color);
            } else {
                toolbar.setTitleTextColor(color);
            }
        }
        if (icon != 0) {
            toolbar.setLogo(icon);
        }
        if (buttonConfig != null) {
            toolbar.setNavigationIcon(buttonConfig.layoutResId);
            if (buttonConfig.textResId != 0) {
                toolbar.setNavigationContentDescription(buttonConfig.textResId);
            }
            toolbar.setNavigationOnClickListener(buttonConfig.clickListener);
        }
        if (endButton != null) {
            ButtonConfig end = endButton;
            // The label comes from textResId when it is non-zero, otherwise from actionText.
            MenuItem item = toolbar.getMenu().add(end.textResId != 0 ? activity.getString(end.textResId) : actionText);
            item.setIcon(end.layoutResId);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            // The end button's listener receives the toolbar as its view, and the click is
            // consumed even when no listener is set.
            item.setOnMenuItemClickListener(menuItem -> {
                if (end.clickListener != null) {
                    end.clickListener.onClick(toolbar);
                }
                return true;
            });
        }
        return this;
    }
}
