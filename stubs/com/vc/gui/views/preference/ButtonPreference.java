// Stand-in for the video-call engine SDK (com.vc, not served by any registry): a preference row with a button.
package com.vc.gui.views.preference;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

public class ButtonPreference extends Preference {
    private View.OnClickListener mListener;
    private int mTextId;

    public ButtonPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setButtonOnClickListener(View.OnClickListener listener) {
        mListener = listener;
        notifyChanged();
    }

    public void setButtonText(int textId) {
        mTextId = textId;
        notifyChanged();
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            Button button = group.findViewWithTag(ButtonPreference.class);
            if (button == null) {
                button = new Button(getContext());
                button.setTag(ButtonPreference.class);
                group.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (mTextId != 0) {
                button.setText(mTextId);
            }
            button.setOnClickListener(mListener);
        }
    }
}
