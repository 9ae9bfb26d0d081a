/*
 * Describes one dialog button: its text as a string resource id or as spannable text, an optional
 * icon, an accessibility description and a click listener. DialogButton.Builder picks the text
 * form through its constructor. CustomDialog reads these fields in onCreate to style the button
 * and in onClick to call the listener. The onClick setter turns a Kotlin function into a
 * ButtonListener.
 */
package ui.dialog2;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

public final class DialogButton {
    /**
     * 0 means no resource text; CustomDialog then uses text and hides the button if that is null
     * as well.
     */
    public int textResId;
    public String contentDescription;
    public SpannableStringBuilder text;
    /**
     * Called from CustomDialog.onClick only when the dialog has no DialogCallback.
     */
    public DialogButton.ButtonListener listener;
    public Drawable icon;

    public interface ButtonListener {
        void onDialogButtonClick(CustomDialog customDialog);
    }

    public DialogButton(Builder builder) {
        this.textResId = builder.textResId;
        this.icon = builder.icon;
        this.text = builder.text;
        this.listener = builder.listener;
        this.contentDescription = builder.contentDescription;
    }

    public static final class Builder {
        public final Drawable icon;
        public String contentDescription;
        public ButtonListener listener;
        private kotlin.jvm.functions.Function0<kotlin.Unit> onClickAction;
        public final int textResId;
        public final SpannableStringBuilder text;
        /** How the dialog's button is drawn; null keeps the dialog's own look. */
        public buttons.ButtonStyle style;

        /**
         * Each constructor sets exactly one text form and leaves the other as 0 or null; only the
         * resource-id form can carry an icon.
         */
        public Builder(int i) {
            this.textResId = i;
            this.icon = null;
            this.text = null;
        }

        public Builder(int textResId, Drawable drawable) {
            this.textResId = textResId;
            this.icon = drawable;
            this.text = null;
        }

        public Builder(SpannableStringBuilder spannableStringBuilder) {
            this.text = spannableStringBuilder;
            this.textResId = 0;
            this.icon = null;
        }

        public final DialogButton create() {
            return new DialogButton(this);
        }

        public final Builder setDescription(String contentDescription) {
            this.contentDescription = contentDescription;
            return this;
        }

        public final Builder setListener(ButtonListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The click action as a plain function, for Kotlin callers; CustomDialog closes itself
         * after it runs.
         */
        public final kotlin.jvm.functions.Function0<kotlin.Unit> getOnClick() {
            return this.onClickAction;
        }

        public final void setOnClick(kotlin.jvm.functions.Function0<kotlin.Unit> action) {
            this.onClickAction = action;
            // Replaces any listener set earlier with one that ignores the dialog argument and runs
            // the action; a null action clears the listener.
            this.listener = action == null ? null : dialog -> action.invoke();
        }
    }
}
