/*
 * Observer that writes each String value into its TextView. The switch has only a default branch,
 * so type does not change behaviour.
 */
package app.ui.label;

import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class LabelTextObserver implements Observer {
    public final int type;
    public final TextView textView;

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            default:
                // A non-String value throws ClassCastException. null casts fine and is passed on
                // to setText.
                this.textView.setText((String) obj);
                return;
        }
    }

    public LabelTextObserver(TextView textView, int type) {
        this.type = type;
        this.textView = textView;
    }
}
