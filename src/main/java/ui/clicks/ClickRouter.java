package ui.clicks;

import android.view.View;

import selection.SelectionAdapter;

/**
 * Click handler of a list row, chosen by kind. Kind 4: a row of the single-choice selection list
 * reports its position to the list's listener.
 */
public final class ClickRouter implements View.OnClickListener {
    public final Object target;
    public final int position;
    public final int kind;

    public ClickRouter(Object target, int position, int kind) {
        this.target = target;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 4:
                ((SelectionAdapter) this.target).eventListener.onEvent(this.position);
                return;
            default:
                return;
        }
    }
}
