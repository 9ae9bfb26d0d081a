/*
 * Shows a message dialog with an optional title, body, icon, underlined link and up to three
 * buttons. It uses either a full-screen transparent window or a compact window 90% of the display
 * wide. Callers fill a Builder, directly or through its setters, and build() copies those fields
 * into a new dialog without touching any views. All view work happens in onCreate: it picks the
 * content view, looks children up by id, pushes the stored texts and icon into them, wires click
 * listeners and adds accessibility click labels. Set fields before the dialog is first shown,
 * since only onCreate applies them.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import app.clicklisteners.CameraDismissClickListener;
import app.clicklisteners.DialogDismissClickListener;
import app.clicklisteners.FilesDismissClickListener;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ui.components.ButtonConfig;

import org.koin.androidx.ext.R;

public final class MessageDialog extends AppCompatDialog {
    private static final Companion Companion = new Companion(null);
    public static final int DEFAULT_FLAGS = 0;
    /**
     * When non-null it becomes the content view in either mode, taking precedence over
     * layoutResId.
     */
    public View customView;
    public String body;
    public TextView bodyView;
    public TextView titleView;
    public Drawable icon;
    public ImageView iconView;
    /**
     * Optional layout; when null, full-screen mode falls back to activity_message_2 and compact
     * mode to activity_message. A replacement layout needs the same view ids for the texts and
     * buttons to be filled.
     */
    public Integer layoutResId;
    public String primaryButtonText;
    public TextView linkView;
    public Button primaryButton;
    public String secondaryButtonText;
    public Button secondaryButton;
    /**
     * Rendered underlined in linkView, and only in full-screen mode; compact dialogs ignore it.
     */
    public CharSequence linkText;
    public Button neutralButton;
    public String title;
    /**
     * True by default. In onCreate it chooses the layout and window sizing, and also whether
     * linkView and neutralButton are looked up at all.
     */
    public boolean fullScreen = true;
    /**
     * Label for the secondary button's accessibility click action; null adds the action without a
     * label.
     */
    public String secondaryContentDescription;

    /**
     * Only matters in compact mode: it makes onCreate find, show and wire neutralButton, which
     * full-screen mode does anyway.
     */
    public boolean showNeutralButton;
    // The callers' names: neutralClickListener is the primary button's action (the dialogs that set it with
    // secondaryClickListener have those two buttons), primaryClickListener the neutral button's (the close icon).
    public View.OnClickListener primaryClickListener;
    public View.OnClickListener secondaryClickListener;
    public View.OnClickListener linkClickListener;
    public View.OnClickListener neutralClickListener;


    public MessageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Constructor used by the Builder path; applies the alert overlay theme.
     */
    public MessageDialog(Context context) {
        this(context, R.style.ThemeOverlay_AppCompat_Dialog_Alert);
    }

    @Override // androidx.appcompat.app.AppCompatDialog
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.fullScreen) {
            // The feature must be requested before setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (customView != null) {
                setContentView(customView);
            } else {
                // full-screen layout unless a custom layout was set
                setContentView(layoutResId != null ? layoutResId.intValue() : com.renletix.obnetec.R.layout.activity_message_2);
            }
            // A transparent window background lets the layout's own drawing show as the whole
            // dialog.
            Window backgroundWindow = getWindow();
            if (backgroundWindow != null) {
                backgroundWindow.setBackgroundDrawable(new ColorDrawable(0));
            }
            Window layoutWindow = getWindow();
            if (layoutWindow != null) {
                // The window fills the screen.
                layoutWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        } else {
            if (customView != null) {
                setContentView(customView);
            } else {
                // compact layout unless a custom layout was set
                setContentView(layoutResId != null ? layoutResId.intValue() : com.renletix.obnetec.R.layout.activity_message);
            }
            // Starts from a copy of the current window attributes, so only width and height change
            // when they are set back.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            Window currentWindow = getWindow();
            params.copyFrom(currentWindow != null ? currentWindow.getAttributes() : null);
            // Multiplying before dividing keeps integer precision: a 1080 px wide display gives
            // 1080 * 9 / 10 = 972 px.
            params.width = (getContext().getResources().getDisplayMetrics().widthPixels * 9) / 10;
            // The height follows the content.
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            Window attributesWindow = getWindow();
            if (attributesWindow != null) {
                attributesWindow.setAttributes(params);
            }
            Window backgroundWindow = getWindow();
            if (backgroundWindow != null) {
                backgroundWindow.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        // Children are looked up only after setContentView. An id absent from the chosen layout or
        // custom view leaves the field null, which every later step checks for.
        this.titleView = (TextView) findViewById(com.renletix.obnetec.R.id.title_view_7);
        this.bodyView = (TextView) findViewById(com.renletix.obnetec.R.id.text_view_11);
        this.iconView = (ImageView) findViewById(com.renletix.obnetec.R.id.icon_view);
        this.primaryButton = (Button) findViewById(com.renletix.obnetec.R.id.primary_button);
        this.secondaryButton = (Button) findViewById(com.renletix.obnetec.R.id.secondary_button);
        // neutralButton is forced visible whenever it is looked up, even without text. In compact
        // mode without showNeutralButton it stays null, and all neutral wiring below is skipped.
        if (this.fullScreen || this.showNeutralButton) {
            if (this.fullScreen) {
                this.linkView = (TextView) findViewById(com.renletix.obnetec.R.id.link_view_2);
            }
            this.neutralButton = (Button) findViewById(com.renletix.obnetec.R.id.neutral_button);
            Button button = this.neutralButton;
            if (button != null) {
                button.setVisibility(View.VISIBLE);
            }
        }
        // Texts are assigned only when non-null, so a null title or body leaves whatever the
        // layout defines.
        String titleText = this.title;
        if (titleText != null) {
            TextView titleTextView = this.titleView;
            if (titleTextView != null) {
                titleTextView.setText(titleText);
            }
        }
        String bodyText = this.body;
        if (bodyText != null) {
            TextView bodyTextView = this.bodyView;
            if (bodyTextView != null) {
                bodyTextView.setText(bodyText);
            }
        }
        CharSequence linkContent = this.linkText;
        // The link view is revealed only when there is link text; otherwise it keeps the layout's
        // visibility.
        if (linkContent != null && this.fullScreen) {
            SpannableString spannableString = new SpannableString(linkContent);
            // The span covers the whole link text.
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView linkVisibilityView = this.linkView;
            if (linkVisibilityView != null) {
                linkVisibilityView.setVisibility(View.VISIBLE);
            }
            TextView linkTextView = this.linkView;
            if (linkTextView != null) {
                linkTextView.setText(spannableString);
            }
        }
        // The flag is OR'ed into the current paint flags so other flags survive, and it applies
        // even when primaryButtonText is null.
        TextView primaryTextView = this.primaryButton;
        if (primaryTextView != null) {
            // underline the primary button text
            primaryTextView.setPaintFlags(primaryTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
        Drawable iconDrawable = this.icon;
        if (iconDrawable != null) {
            ImageView imageView = this.iconView;
            if (imageView != null) {
                imageView.setImageDrawable(iconDrawable);
            }
        }
        // A button is made visible only when its text is set; without text it keeps the layout's
        // visibility.
        String primaryText = this.primaryButtonText;
        if (primaryText != null) {
            View primaryView = this.primaryButton;
            if (primaryView != null) {
                primaryView.setVisibility(View.VISIBLE);
            }
            TextView primaryLabelView = this.primaryButton;
            if (primaryLabelView != null) {
                primaryLabelView.setText(primaryText);
            }
        }
        String secondaryText = this.secondaryButtonText;
        if (secondaryText != null) {
            View secondaryView = this.secondaryButton;
            if (secondaryView != null) {
                secondaryView.setVisibility(View.VISIBLE);
            }
            TextView secondaryLabelView = this.secondaryButton;
            if (secondaryLabelView != null) {
                secondaryLabelView.setText(secondaryText);
            }
        }
        // Each listener receives this dialog plus its own integer code: 5 for neutral, 4 for the
        // link, 3 for primary and 6 for secondary.
        if (this.fullScreen || this.showNeutralButton) {
            View neutralView = this.neutralButton;
            if (neutralView != null) {
                neutralView.setOnClickListener(new DialogDismissClickListener(this, 5));
            }
            if (this.fullScreen) {
                View linkClickView = this.linkView;
                if (linkClickView != null) {
                    linkClickView.setOnClickListener(new FilesDismissClickListener(this, 4));
                }
            }
        }
        View primaryClickView = this.primaryButton;
        if (primaryClickView != null) {
            primaryClickView.setOnClickListener(new CameraDismissClickListener(this, 3));
        }
        View secondaryClickView = this.secondaryButton;
        if (secondaryClickView != null) {
            secondaryClickView.setOnClickListener(new DialogDismissClickListener(this, 6));
        }
        // Accessibility labels: none for the primary button, the caller's description for the
        // secondary, and the localized close string for the neutral button.
        Button primary = this.primaryButton;
        if (primary != null) {
            setAccessibilityDescription(primary, null);
        }
        Button secondary = this.secondaryButton;
        if (secondary != null) {
            setAccessibilityDescription(secondary, this.secondaryContentDescription);
        }
        if (this.fullScreen || this.showNeutralButton) {
            Button neutral = this.neutralButton;
            if (neutral != null) {
                setAccessibilityDescription(neutral, getContext().getString(com.renletix.obnetec.R.string.a11y_general_action_close));
            }
            if (this.fullScreen) {
                TextView linkDescriptionView = this.linkView;
                if (linkDescriptionView != null) {
                    // Must stay after the link text is assigned, because the description joins the
                    // localized prefix, a space and the view's current text.
                    String string = getContext().getString(com.renletix.obnetec.R.string.search_doctor_screen_link_description);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026link_content_description)");
                    linkDescriptionView.setContentDescription(string + " " + linkDescriptionView.getText());
                }
            }
        }
    }


    /**
     * Copies the builder's settings over the defaults from the one-argument constructor;
     * styledBody lands in linkText, not body.
     */
    private MessageDialog(Builder builder) {
        this(builder.context);
        this.title = builder.title;
        this.body = builder.body;
        this.linkText = builder.styledBody;
        this.icon = builder.icon;
        this.primaryButtonText = builder.primaryButtonText;
        this.secondaryButtonText = builder.secondaryButtonText;
        this.secondaryContentDescription = builder.secondaryContentDescription;
        this.layoutResId = builder.layoutResId;
        this.customView = builder.customView;
        this.fullScreen = builder.fullScreen;
        this.showNeutralButton = builder.showNeutralButton;
        // A non-zero textResId in the ButtonConfig overrides primaryButtonText, while a zero id
        // keeps the builder's text. Its listener always replaces neutralClickListener, null
        // included.
        ButtonConfig button = builder.button;
        if (button != null) {
            // The button's own text and click listener become the primary button's.
            if (button.textResId != 0) {
                this.primaryButtonText = builder.context.getString(button.textResId);
            }
            this.neutralClickListener = button.clickListener;
        }
        // The Builder defaults to cancelable; the factory's builders turn it off.
        setCancelable(builder.cancelable);
    }

    /**
     * Mutable settings holder whose fields can be assigned directly or through fluent setters that
     * return this same builder. build() may be called repeatedly to get independent dialogs.
     */
    public static final class Builder {
        public Drawable icon;
        public Integer layoutResId;
        public View customView;
        public String primaryButtonText;
        public String secondaryButtonText;
        public String title;
        public String body;
        public CharSequence styledBody;
        public boolean showNeutralButton;

        public final Context context;
        public boolean cancelable = true;
        public boolean fullScreen = true;

        public String secondaryContentDescription;
        /** The primary button: its text and click listener. */
        public ButtonConfig button;
        public Builder(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
        }

        /**
         * Shortcut for a builder with a plain body.
         */
        public Builder(Context context, String body) {
            this(context);
            this.body = body;
        }

        /** Builds the dialog and shows it. */
        public final MessageDialog show() {
            // Returns the already shown dialog so the caller can dismiss it later.
            MessageDialog dialog = build();
            dialog.show();
            return dialog;
        }

        /**
         * Each call creates a fresh dialog from the current field values; changing the builder
         * afterwards does not affect dialogs already built.
         */
        public final MessageDialog build() {
            return new MessageDialog(this);
        }

        public final Builder setPrimaryButtonText(String primaryButtonText) {
            Intrinsics.checkNotNullParameter(primaryButtonText, "text");
            this.primaryButtonText = primaryButtonText;
            return this;
        }

        /**
         * Resolves the string resource immediately with the builder's context.
         */
        public final Builder setSecondaryButtonText(int buttonText) {
            this.secondaryButtonText = this.context.getString(buttonText);
            return this;
        }

        public final Builder setSecondaryButtonText(String secondaryButtonText) {
            Intrinsics.checkNotNullParameter(secondaryButtonText, "text");
            this.secondaryButtonText = secondaryButtonText;
            return this;
        }

        /**
         * The drawable is resolved immediately through AppCompatResources, so the dialog only
         * holds the resulting Drawable.
         */
        public final Builder setIcon(int iconResId) {
            this.icon = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.context, iconResId);
            return this;
        }

        public final Builder setLayoutResId(int layoutResId) {
            this.layoutResId = Integer.valueOf(layoutResId);
            return this;
        }

        /**
         * toString drops any spans, so the body always shows as plain text; styled text belongs in
         * styledBody.
         */
        public final Builder setBody(CharSequence subTitle) {
            Intrinsics.checkNotNullParameter(subTitle, "subTitle");
            this.body = subTitle.toString();
            return this;
        }

    }

    // Adds a click action with the given label to the view's accessibility info.
    public final void setAccessibilityDescription(View view, final String clickLabel) {
        // Sets the delegate on each call, replacing any earlier one on the view. The labeled
        // ACTION_CLICK lets screen readers announce the label as the click action.
        ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
            @Override
            public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat nodeInfo) {
                Intrinsics.checkNotNullParameter(host, "host");
                // Default node info is filled first, then the labeled click action is added on top
                // of it.
                super.onInitializeAccessibilityNodeInfo(host, nodeInfo);
                nodeInfo.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, clickLabel));
            }
        });
    }
}
