/*
 * A configurable Dialog built from CustomDialog.Builder: the builder collects size, layout, texts,
 * icons, buttons and cancelability, and create copies them into the dialog. onCreate inflates the
 * layout and applies each setting, hiding any view whose value is missing. The dialog acts as the
 * click listener for its buttons; onClick either drives the deprecated DialogCallback or calls the
 * matching DialogButton's listener, then dismisses the dialog. Subclasses such as ChargingDialog
 * reuse onCreate by calling it first.
 */
package ui.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renletix.obnetec.R;
import java.util.Objects;

import app.melvirel.MelviRelFragment;

import okhttp.tracing.ClickTrace;

@Deprecated
public class CustomDialog extends Dialog implements View.OnClickListener {
    /**
     * Window width and height in pixels or layout constants, applied only when fullScreen is
     * false.
     */
    public int width;
    public int height;
    public int layoutResId;
    public int iconResId;
    public String title;
    public String message;
    /**
     * Drawable resource for the header image; null leaves that image as the layout defines it, and
     * headerIconSize is only used together with it.
     */
    public Integer headerIcon;
    public int headerIconSize;
    public boolean fullScreen;
    public boolean cancelable;
    @Deprecated
    public DialogCallback callback;
    public DialogButton negativeButton;
    public DialogButton positiveButton;

    @Deprecated
    public interface DialogCallback {
    }

    public CustomDialog(Builder builder) {
        super(builder.context, builder.theme);
        this.width = builder.width;
        this.height = builder.height;
        this.layoutResId = builder.layoutResId;
        this.iconResId = builder.iconResId;
        this.title = builder.title;
        this.message = builder.message;
        this.positiveButton = builder.positiveButton;
        this.negativeButton = builder.negativeButton;
        this.headerIcon = builder.headerIcon;
        this.headerIconSize = builder.headerIconSize;
        this.fullScreen = builder.fullScreen;
        this.cancelable = builder.cancelable;
        this.callback = builder.callback;
    }

    @Override
    public final void onClick(View view) {
        ClickTrace.onClickEnter(view);
        try {
            // With a callback set, the button listeners are not called: the negative button and
            // its container cast the callback to MelviRelFragment.BackCallback and press back on
            // that fragment's activity when it has one, and the positive button only checks the
            // callback for null.
            if (this.callback != null) {
                int id = view.getId();
                if (id == R.id.custom_if || id == R.id.custom_if_3) {
                    MelviRelFragment.BackCallback backCallback = (MelviRelFragment.BackCallback) this.callback;
                    if (backCallback.this$0.getActivity() != null) {
                        backCallback.this$0.getActivity().onBackPressed();
                    }
                } else if (id == R.id.custom_if_2) {
                    Objects.requireNonNull(this.callback);
                }
            } else {
                // Without a callback, the negative button and its surrounding layout both go to
                // the negative listener and the positive button to the positive one; a missing
                // button or listener just skips the call.
                int id = view.getId();
                if (id == R.id.custom_if || id == R.id.custom_if_3) {
                    DialogButton dialogButton = this.negativeButton;
                    if (dialogButton != null) {
                        DialogButton.ButtonListener buttonListener = dialogButton.listener;
                        if (buttonListener != null) {
                            buttonListener.onDialogButtonClick(this);
                        }
                    }
                } else if (id == R.id.custom_if_2) {
                    DialogButton positiveButton = this.positiveButton;
                    if (positiveButton != null) {
                        DialogButton.ButtonListener buttonListener2 = positiveButton.listener;
                        if (buttonListener2 != null) {
                            buttonListener2.onDialogButtonClick(this);
                        }
                    }
                }
            }
            // Reached after either branch, so a click on any of these views closes the dialog even
            // when no listener ran.
            dismiss();
            ClickTrace.onClickExit();
        } catch (Throwable throwable) {
            ClickTrace.onClickExit();
            throw throwable;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        int iconSize;
        super.onCreate(bundle);
        // Requested before setContentView, because Android requires window features to be set
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(this.layoutResId);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // A sized dialog copies the current window attributes, overrides width and height and sets
        // a background resource; a full-screen one simply fills its parent in both directions.
        if (!this.fullScreen) {
            layoutParams.copyFrom(window.getAttributes());
            layoutParams.width = this.width;
            layoutParams.height = this.height;
            window.setAttributes(layoutParams);
            window.setBackgroundDrawableResource(17170445);
        } else {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        ImageView imageView = (ImageView) findViewById(R.id.image_view_6);
        // An icon id of 0 means no icon and hides the image view.
        if (this.iconResId == 0) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(this.iconResId);
        }
        TextView textView = (TextView) findViewById(R.id.text_view_9);
        String titleText = this.title;
        if (titleText != null) {
            textView.setText(titleText);
        } else {
            textView.setVisibility(View.GONE);
        }
        // The message view may be absent from a custom layout, so it is null-checked, unlike the
        // title and icon views.
        TextView textView2 = (TextView) findViewById(R.id.text_view_11);
        if (textView2 != null) {
            String messageText = this.message;
            if (messageText != null) {
                textView2.setText(messageText);
            } else {
                textView2.setVisibility(View.GONE);
            }
        }
        Button button = (Button) findViewById(R.id.custom_if_2);
        if (button != null) {
            DialogButton dialogButton = this.positiveButton;
            // A button counts as missing when it is null or has neither a resource id nor custom
            // text, and its view is then hidden.
            if (dialogButton == null || (dialogButton.textResId == 0 && dialogButton.text == null)) {
                button.setVisibility(View.GONE);
            } else {
                button.setVisibility(View.VISIBLE);
                DialogButton dialogButton2 = this.positiveButton;
                // Resource text gets the optional right-hand icon with 15 pixels of padding and is
                // underlined; custom spannable text keeps its case and gets link movement so
                // clickable spans respond.
                if (dialogButton2.text == null) {
                    button.setText(dialogButton2.textResId);
                    Drawable drawable = this.positiveButton.icon;
                    if (drawable != null) {
                        button.setCompoundDrawables(null, null, drawable, null);
                        button.setCompoundDrawablePadding(15);
                    }
                    button.setPaintFlags(button.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                } else {
                    button.setAllCaps(false);
                    button.setText(this.positiveButton.text);
                    button.setMovementMethod(LinkMovementMethod.getInstance());
                }
                button.setOnClickListener(this);
                String contentDescription = this.positiveButton.contentDescription;
                if (contentDescription != null) {
                    button.setContentDescription(contentDescription);
                }
            }
        }
        // This container around the negative button is hidden and shown with it and sends its
        // clicks to the same handler.
        View view = (ConstraintLayout) findViewById(R.id.custom_if_3);
        Button button2 = (Button) findViewById(R.id.custom_if);
        if (button2 != null) {
            DialogButton dialogButton3 = this.negativeButton;
            if (dialogButton3 == null || (dialogButton3.textResId == 0 && dialogButton3.text == null)) {
                button2.setVisibility(View.GONE);
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            } else {
                // Same text rules as the positive button, except that the text is not underlined.
                if (dialogButton3.text == null) {
                    button2.setText(dialogButton3.textResId);
                    Drawable drawable2 = this.negativeButton.icon;
                    if (drawable2 != null) {
                        button2.setCompoundDrawables(null, null, drawable2, null);
                        button2.setCompoundDrawablePadding(15);
                    }
                } else {
                    button2.setAllCaps(false);
                    button2.setText(this.negativeButton.text);
                    button2.setMovementMethod(LinkMovementMethod.getInstance());
                }
                button2.setOnClickListener(this);
                button2.setVisibility(View.VISIBLE);
                if (view != null) {
                    view.setOnClickListener(this);
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
        ImageView imageView2 = (ImageView) findViewById(R.id.image_view_5);
        Integer headerIcon = this.headerIcon;
        // The header image changes only when headerIcon is set; a size above 0 then makes it
        // square, for example 64 gives 64 by 64 pixels.
        if (headerIcon != null) {
            imageView2.setImageResource(headerIcon.intValue());
            imageView2.setVisibility(View.VISIBLE);
        }
        if (this.headerIcon != null && (iconSize = this.headerIconSize) > 0) {
            imageView2.getLayoutParams().width = iconSize;
            imageView2.getLayoutParams().height = iconSize;
        }
        // Applied last, from the builder's cancelable flag, which is false unless set.
        setCancelable(this.cancelable);
    }

    /**
     * Collects the dialog's settings in public fields and chained setters; create passes the
     * builder to the dialog constructor, which copies each field into the new dialog.
     */
    public static class Builder {
        public Activity context;
        public boolean fullScreen;
        public int layoutResId;
        public boolean cancelable;
        public int iconResId;
        public int width;
        public int height;
        /**
         * Theme id handed to the Dialog constructor; 0 unless assigned.
         */
        public int theme;
        public String title;
        public String message;
        public DialogButton positiveButton;
        public DialogButton negativeButton;
        public Integer headerIcon;
        public int headerIconSize;
        @Deprecated
        public DialogCallback callback;

        public Builder(Activity activity) {
            this.layoutResId = R.layout.dialog_custom;
            this.context = activity;
            // Defaults to 90% of the display width, e.g. 1080 px gives 972. The height wraps its
            // content.
            this.width = (activity.getResources().getDisplayMetrics().widthPixels * 9) / 10;
            this.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        public CustomDialog create() {
            return new CustomDialog(this);
        }

        /** The dialog's icon resource, the same value as iconResId. */
        public final int getIcon() {
            return this.iconResId;
        }

        public final void setIcon(int iconResId) {
            this.iconResId = iconResId;
        }

        @Deprecated
        public final Builder setNegativeButton(int i) {
            DialogButton dialogButton = this.negativeButton;
            if (dialogButton == null) {
                this.negativeButton = new DialogButton.Builder(i).create();
            } else {
                dialogButton.textResId = i;
                dialogButton.text = null;
            }
            return this;
        }

        @Deprecated
        public Builder(Activity activity, DialogCallback dialogCallback) {
            this.layoutResId = R.layout.dialog_custom;
            this.context = activity;
            this.callback = dialogCallback;
            this.width = (activity.findViewById(android.R.id.content).getWidth() * 9) / 10;
            this.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        public final Builder setPositiveButton(DialogButton button) {
            this.positiveButton = button;
            return this;
        }

        public final Builder setNegativeButton(DialogButton button) {
            this.negativeButton = button;
            return this;
        }

        /** Same as setNegativeButton, for the positive button. */
        public final Builder setPositiveButtonText(int i) {
            DialogButton dialogButton = this.positiveButton;
            if (dialogButton == null) {
                this.positiveButton = new DialogButton.Builder(i).create();
            } else {
                dialogButton.textResId = i;
                dialogButton.text = null;
            }
            return this;
        }

        public final Builder setMessage(int i) {
            // Resolves the string at once through the activity, so the dialog holds plain text.
            this.message = this.context.getString(i);
            return this;
        }

        /**
         * Left overridable so that a subclass such as ChargingDialog can refuse a layout change.
         */
        public Builder setContentLayout(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public final Builder setTitle(int i) {
            this.title = this.context.getString(i);
            return this;
        }
    }
}
