// Stand-in for the video-call engine SDK (com.vc, not served by any registry): a bandwidth preference set with a slider.
package com.vc.gui.views.preference;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

public class SeekBarBandWidthPreference extends DialogPreference {
    private static final int MAX_KBPS = 4096;
    private SeekBar mSeekBar;

    public SeekBarBandWidthPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View onCreateDialogView() {
        mSeekBar = new SeekBar(getContext());
        mSeekBar.setMax(MAX_KBPS);
        mSeekBar.setProgress(getPersistedInt(0));
        return mSeekBar;
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        if (positiveResult && mSeekBar != null && callChangeListener(mSeekBar.getProgress())) {
            persistInt(mSeekBar.getProgress());
            setSummary(getCurrentValueText());
        }
    }

    public String getCurrentValueText() {
        return Integer.toString(getPersistedInt(0));
    }
}
