/*
 * Reacts to LiveData values for the held activity, with the constructor's kind choosing one of
 * four actions in onChanged. Kind 0 reads the value as a String and announces it for
 * accessibility. Kind 1 marks the info screen as shown and navigates to the text-with-button
 * fragment with a body of headers, paragraphs and bullet lists. Kind 2 navigates to the rensa_rel
 * destination, and any other kind takes an ErrorType, hides loading and hands the error to the
 * session manager's dialog.
 */
package app.rensarel.listeners;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import texts.BodyText;

import com.renletix.obnetec.ui.rensarel.views.RensaRelActivity;
import com.renletix.obnetec.ui.textwithbuttonfragment.TextWithButtonFragment;

import app.errordialog.ErrorType;

import java.util.Arrays;

public final class TextAnnouncementObserver implements Observer {
    public final int kind;
    public final RensaRelActivity activity;

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                RensaRelActivity announcingActivity = this.activity;
                String announcement = (String) value;
                // contentLayout must be non-null when this branch runs.
                announcingActivity.contentLayout.announceForAccessibility(announcement);
                return;
            case 1:
                RensaRelActivity infoActivity = this.activity;
                infoActivity.viewModel.onInfoScreenShown();
                // String.format with no arguments still parses the resource as a format string, so
                // a literal percent sign in it must be written as %%.
                String title = String.format(infoActivity.getString(R.string.text_announcement_text));
                BodyText textBuilder = new BodyText();
                // Each section is a header, a single newline, then its body and a blank line.
                textBuilder.appendHeader(infoActivity.getString(R.string.text_announcement_text_2)).append("\n");
                textBuilder.append(infoActivity.getString(R.string.text_announcement_text_13)).append("\n\n");
                textBuilder.appendHeader(infoActivity.getString(R.string.text_announcement_text_17)).append("\n");
                textBuilder.append(BodyText.bullets(Arrays.asList(new String[]{infoActivity.getString(R.string.text_announcement_text_18),
                        infoActivity.getString(R.string.text_announcement_text_19), infoActivity.getString(R.string.text_announcement_text_20),
                        infoActivity.getString(R.string.text_announcement_text_21)}))).append("\n\n");
                textBuilder.appendHeader(infoActivity.getString(R.string.text_announcement_text_22)).append("\n");
                textBuilder.append(infoActivity.getString(R.string.text_announcement_text_3)).append("\n\n");
                textBuilder.appendHeader(infoActivity.getString(R.string.text_announcement_text_4)).append("\n");
                // This list holds nine items, with text_16 placed after text_12.
                textBuilder.append(BodyText.bullets(Arrays.asList(new String[]{infoActivity.getString(R.string.text_announcement_text_5),
                        infoActivity.getString(R.string.text_announcement_text_6), infoActivity.getString(R.string.text_announcement_text_7),
                        infoActivity.getString(R.string.text_announcement_text_8), infoActivity.getString(R.string.text_announcement_text_9),
                        infoActivity.getString(R.string.text_announcement_text_10), infoActivity.getString(R.string.text_announcement_text_11),
                        infoActivity.getString(R.string.text_announcement_text_12), infoActivity.getString(R.string.text_announcement_text_16)}))).append("\n\n");
                textBuilder.appendHeader(infoActivity.getString(R.string.text_announcement_text_14)).append("\n");
                textBuilder.append(infoActivity.getString(R.string.text_announcement_text_15)).append("\n\n");
                // Unlike the info screen in ScreenEventObserver, no button label is given here and
                // the int passed is -1.
                Bundle builder = TextWithButtonFragment.newInstance(title, textBuilder, null, -1);
                infoActivity.getNavController().navigate(R.id.text_with_button_fragment, builder, null);
                return;
            case 2:
                RensaRelActivity navigatingActivity = this.activity;
                int defaultValue = RensaRelActivity.DEFAULT_VALUE;
                // Navigates with no arguments and no NavOptions, and the emitted value is ignored.
                navigatingActivity.getNavController().navigate(R.id.rensa_rel_destination, null, null);
                return;
            default:
                RensaRelActivity errorActivity = this.activity;
                ErrorType errorType = (ErrorType) value;
                int errorDefaultValue = RensaRelActivity.DEFAULT_VALUE;
                // Loading is hidden before the error dialog is shown. The error type is passed
                // along with the activity and its view model.
                errorActivity.hideLoading();
                errorActivity.sessionManager.showErrorDialog(errorType, errorActivity, errorActivity.viewModel);
                return;
        }
    }

    public TextAnnouncementObserver(RensaRelActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
