/*
 * Builds compact, non-cancelable MessageDialogs and returns them unshown. createSimpleDialog sets
 * a title, secondary button text and an optional body and icon, and leaves the neutral button to
 * the caller. createMessageDialog null-checks its arguments and delegates to the static
 * buildDialog, which adds both button texts and always turns the neutral button off.
 */
package app.dialog;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class MessageDialogFactory {

    /**
     * Nothing is null-checked here. A null title or button text leaves the layout's own content,
     * and no primary button text is set.
     */
    public final MessageDialog createSimpleDialog(Context context, String title, CharSequence subTitle,
                                                   Integer icon, String actionButton2Text,
                                                   boolean showCancelButton) {
        MessageDialog.Builder builder = new MessageDialog.Builder(context);
        builder.title = title;
        builder.secondaryButtonText = actionButton2Text;
        builder.fullScreen = false;
        builder.cancelable = false;
        builder.showNeutralButton = showCancelButton;

        if (subTitle != null) {
            builder.setBody(subTitle);
        }
        if (icon != null) {
            builder.setIcon(icon);
        }

        return builder.build();
    }

    public final MessageDialog createMessageDialog(Context context, String title, CharSequence body,
                                                  Integer icon, String actionButton1Text, String actionButton2Text) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(body, "body");
        Intrinsics.checkNotNullParameter(actionButton1Text, "actionButton1Text");
        Intrinsics.checkNotNullParameter(actionButton2Text, "actionButton2Text");

        return buildDialog(this, context, title, body,
                icon, actionButton1Text, actionButton2Text);
    }

    /**
     * The factory argument is only null-checked, so a null one throws NullPointerException before
     * any builder work.
     */
    public static MessageDialog buildDialog(MessageDialogFactory messageDialogFactory, Context context, String title, CharSequence body, Integer icon, String actionButton1Text, String actionButton2Text) {
        Objects.requireNonNull(messageDialogFactory);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(body, "body");
        Intrinsics.checkNotNullParameter(actionButton1Text, "actionButton1Text");
        Intrinsics.checkNotNullParameter(actionButton2Text, "actionButton2Text");
        MessageDialog.Builder builder = new MessageDialog.Builder(context);
        builder.title = title;
        // setBody keeps only the plain string, so any spans in body are lost.
        builder.setBody(body);
        builder.primaryButtonText = actionButton1Text;
        builder.secondaryButtonText = actionButton2Text;
        builder.fullScreen = false;
        builder.cancelable = false;
        builder.showNeutralButton = false;

        // A null icon keeps the layout's default image.
        if (icon != null) {
            builder.setIcon(icon.intValue());
        }

        return builder.build();
    }

}
