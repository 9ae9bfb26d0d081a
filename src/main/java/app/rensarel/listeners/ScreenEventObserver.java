/*
 * Reacts to LiveData events for the held activity, with the constructor's kind choosing the action
 * in onChanged. Kind 0 finishes the activity and kind 2 asks it for its next screen. Kind 1 tells
 * the view model the info screen was shown, builds a styled body text and navigates to the
 * text-with-button fragment. Any other kind expects a CTAData value and shows an alert whose
 * button triggers a back press.
 */
package app.rensarel.listeners;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.common2.FormatUtils;
import com.renletix.obnetec.R;
import texts.BodyText;

import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;
import com.renletix.obnetec.ui.rensarel.views.RensaRelActivity;
import com.renletix.obnetec.ui.textwithbuttonfragment.TextWithButtonFragment;

import cta.CTAData;
import toolbar.ToolbarButton;

import ui.components.ButtonConfig;

import java.util.Objects;

public final class ScreenEventObserver implements Observer {
    public final int kind;
    public final RensaRelActivity activity;

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                Activity finishingActivity = this.activity;
                int defaultValue = RensaRelActivity.DEFAULT_VALUE;
                finishingActivity.finish();
                return;
            case 1:
                RensaRelActivity infoActivity = this.activity;
                // The view model is notified before the text is built and before navigation
                // happens.
                infoActivity.viewModel.onInfoScreenShown();
                String string = infoActivity.getString(R.string.screen_event_text_6);
                String string2 = infoActivity.getString(R.string.screen_event_dialog_button);
                BodyText textBuilder = new BodyText();
                SpannableString spannableString = new SpannableString(infoActivity.getString(R.string.screen_event_spannable_string));
                // Text inserted at either edge stays unstyled.
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Both spans cover the whole heading. The size factor 1.2857143 turns, for
                // example, a text size of 14 units into 18.
                spannableString.setSpan(new RelativeSizeSpan(1.2857143f), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Blank lines split the paragraphs. The text_4 header is followed by a single
                // newline, so text_5 sits directly under it.
                textBuilder.append(spannableString).append("\n\n");
                textBuilder.append(infoActivity.getString(R.string.screen_event_text)).append("\n\n");
                textBuilder.append(infoActivity.getString(R.string.screen_event_text_2)).append("\n\n");
                textBuilder.append(infoActivity.getString(R.string.screen_event_text_3)).append("\n\n");
                textBuilder.appendHeader(infoActivity.getString(R.string.screen_event_text_4)).append("\n");
                textBuilder.append(infoActivity.getString(R.string.screen_event_text_5));
                // The fragment arguments carry the title, the built body, the button label and the
                // int 2, and navigation uses no NavOptions.
                Bundle builder = TextWithButtonFragment.newInstance(string, textBuilder, string2, 2);
                infoActivity.getNavController().navigate(R.id.text_with_button_fragment, builder, null);
                return;
            case 2:
                RensaRelActivity nextActivity = this.activity;
                int nextDefaultValue = RensaRelActivity.DEFAULT_VALUE;
                nextActivity.showNextScreen();
                return;
            default:
                RensaRelActivity activity = this.activity;
                // A null value throws NullPointerException when buttonType is read below.
                CTAData ctaData = (CTAData) value;
                int ctaDefaultValue = RensaRelActivity.DEFAULT_VALUE;
                Objects.requireNonNull(activity);
                BackPressClickListener backListener = new BackPressClickListener(activity, 1);
                // A BACK toolbar button gets the primary style and any other type gets the
                // secondary one. Both wrap the same listener, which reaches onBackPressed through
                // its default branch for kind 1.
                ButtonConfig buttonConfig = ctaData.buttonType == ToolbarButton.BACK
                        ? ButtonConfig.ofPrimary(backListener) : ButtonConfig.ofSecondary(backListener);
                AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(activity, ctaData.title);
                dialogBuilder.setMessage(ctaData.message);
                dialogBuilder.buttonConfig = buttonConfig;
                String actionText = ctaData.actionText;
                // Only when action text is present is it set on the dialog. The activity's
                // text_view_13 is then restyled with a background, a color and padding of 10 dp
                // left and right and 2 dp top and bottom, converted to pixels.
                if (actionText != null) {
                    dialogBuilder.actionText = actionText;
                    TextView textView = (TextView) activity.findViewById(R.id.text_view_13);
                    textView.setBackgroundResource(R.drawable.ic_screen_event_background);
                    textView.setTextColor(ContextCompat.getColor(activity, R.color.yale_blue));
                    int dpToPx = FormatUtils.dpToPx(activity, 2);
                    int dpToPx2 = FormatUtils.dpToPx(activity, 10);
                    textView.setPadding(dpToPx2, dpToPx, dpToPx2, dpToPx);
                }
                // show runs last, so the dialog uses every setting made above.
                dialogBuilder.show();
                return;
        }
    }

    public ScreenEventObserver(RensaRelActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
