package com.renletix.obnetec.ui.custom.autocompletemvvm;

import android.view.View;

import com.renletix.obnetec.ui.custom.autocompletemvvm.AutoCompleteView;

/**
 * Merged focus listener: the kind picks the view the focus change belongs to.
 */
public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final Object target;
    public final int kind;

    public SearchFocusListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (kind == 3) {
            AutoCompleteView.setFocusState((AutoCompleteView<?>) target, hasFocus);
        }
    }
}
