/*
 * Click listener that sends the TextDisplay's current text to the display's presenter through
 * submitText, with ClickTrace enter and exit marks around the work.
 */
package textinput;

import android.view.View;

import com.renletix.obnetec.ui.custom.text_display.TextDisplay;

import okhttp.tracing.ClickTrace;

public final class SubmitClickListener implements View.OnClickListener {
    public final TextDisplay display;

    public SubmitClickListener(TextDisplay display) {
        this.display = display;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickTrace.onClickEnter(view);
        try {
            TextDisplay textDisplay = this.display;
            textDisplay.presenter.submitText(textDisplay.getText());
        } finally {
            // Running in finally keeps every onClickEnter paired with an exit, even when
            // submitText throws.
            ClickTrace.onClickExit();
        }
    }
}
