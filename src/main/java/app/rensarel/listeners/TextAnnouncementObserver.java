package app.rensarel.listeners;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import texts.BodyText;

import com.renletix.obnetec.ui.rensarel.views.RensaRelActivity;
import com.renletix.obnetec.ui.textwithbuttonfragment.TextWithButtonFragment;

import app.errordialog.ErrorType;

import java.util.Arrays;

/**
 * kind picks the handler. Kind 0 expects a String, kind 1 and kind 2 ignore value, and the default
 * kind expects ErrorType.
 */
public final class TextAnnouncementObserver implements Observer {
    public final int kind;
    public final RensaRelActivity activity;

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                RensaRelActivity announcingActivity = this.activity;
                String announcement = (String) value;
                announcingActivity.contentLayout.announceForAccessibility(announcement);
                return;
            case 1:
                RensaRelActivity infoActivity = this.activity;
                infoActivity.viewModel.onInfoScreenShown();
                // Formatted with no arguments: %% resolves to %, but any specifier that needs an
                // argument throws MissingFormatArgumentException. The default locale applies.
                String title = String.format(infoActivity.getString(2132019354));
                BodyText textBuilder = new BodyText();
                // Each section is a header, a newline, the body, then a blank line.
                textBuilder.appendHeader(infoActivity.getString(2132019366)).append("\n");
                textBuilder.append(infoActivity.getString(2132019377)).append("\n\n");
                textBuilder.appendHeader(infoActivity.getString(2132019381)).append("\n");
                textBuilder.append(BodyText.bullets(Arrays.asList(new String[]{infoActivity.getString(2132019382),
                        infoActivity.getString(2132019383), infoActivity.getString(2132019384),
                        infoActivity.getString(2132019385)}))).append("\n\n");
                textBuilder.appendHeader(infoActivity.getString(2132019386)).append("\n");
                textBuilder.append(infoActivity.getString(2132019367)).append("\n\n");
                textBuilder.appendHeader(infoActivity.getString(2132019368)).append("\n");
                textBuilder.append(BodyText.bullets(Arrays.asList(new String[]{infoActivity.getString(2132019369),
                        infoActivity.getString(2132019370), infoActivity.getString(2132019371),
                        infoActivity.getString(2132019372), infoActivity.getString(2132019373),
                        infoActivity.getString(2132019374), infoActivity.getString(2132019375),
                        infoActivity.getString(2132019376), infoActivity.getString(2132019380)}))).append("\n\n");
                textBuilder.appendHeader(infoActivity.getString(2132019378)).append("\n");
                textBuilder.append(infoActivity.getString(2132019379)).append("\n\n");
                Bundle builder = TextWithButtonFragment.newInstance(title, textBuilder, null, -1);
                infoActivity.getNavController().navigate(2131363533, builder, null);
                return;
            case 2:
                RensaRelActivity navigatingActivity = this.activity;
                int defaultValue = RensaRelActivity.DEFAULT_VALUE;
                // Navigates with no arguments, so the destination receives no bundle.
                navigatingActivity.getNavController().navigate(2131363157, null, null);
                return;
            default:
                RensaRelActivity errorActivity = this.activity;
                ErrorType errorType = (ErrorType) value;
                int errorDefaultValue = RensaRelActivity.DEFAULT_VALUE;
                // Loading is hidden first so the indicator is off before error handling runs.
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
