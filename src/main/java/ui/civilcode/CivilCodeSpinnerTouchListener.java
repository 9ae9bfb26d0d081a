package ui.civilcode;

import android.view.MotionEvent;
import android.view.View;

import com.renletix.obnetec.ui.custom.civil_code.CivilCodeSpinner;

/**
 * The code field takes no typing: lifting a finger on it opens the spinner's choices instead.
 */
public final class CivilCodeSpinnerTouchListener implements View.OnTouchListener {
    public final CivilCodeSpinner civilCodeSpinner;

    public CivilCodeSpinnerTouchListener(CivilCodeSpinner civilCodeSpinner) {
        this.civilCodeSpinner = civilCodeSpinner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            civilCodeSpinner.spinner.performClick();
        }
        return true;
    }
}
