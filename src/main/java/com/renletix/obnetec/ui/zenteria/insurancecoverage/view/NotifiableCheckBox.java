/*
 * Check box that remembers its change listener so setCheckedWithoutNotify can change the checked
 * state silently. That method detaches the listener, sets the state through the superclass and
 * reattaches the stored one. The setOnCheckedChangeListener override keeps the stored copy
 * current.
 */
package com.renletix.obnetec.ui.zenteria.insurancecoverage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

public class NotifiableCheckBox extends AppCompatCheckBox {
    public CompoundButton.OnCheckedChangeListener changeListener;

    public NotifiableCheckBox(Context context) {
        super(context);
    }

    /**
     * If no listener was ever set, null is reattached and nothing fires.
     */
    public final void setCheckedWithoutNotify(boolean z) {
        super.setOnCheckedChangeListener(null);
        super.setChecked(z);
        super.setOnCheckedChangeListener(this.changeListener);
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.changeListener = onCheckedChangeListener;
        super.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    public NotifiableCheckBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public NotifiableCheckBox(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
