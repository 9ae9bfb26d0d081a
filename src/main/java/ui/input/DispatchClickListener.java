/*
 * One click listener shared by two adapters, with mode choosing how target and data are cast: mode
 * 0 forwards to the suggestions adapter's item handler with the view holder, position and view,
 * and any other mode forwards to the document adapter's action-button handler with the entity and
 * position, inside ClickTrace enter and exit.
 */
package ui.input;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.documents.list.DocumentAdapter;
import app.documents3.MyDocumentEntity;

import com.renletix.obnetec.ui.custom.autocompletemvvm.AutoCompleteView;

import okhttp.tracing.ClickTrace;

public final class DispatchClickListener implements View.OnClickListener {

    public final int mode;
    public final RecyclerView.Adapter target;
    public final Object data;
    public final int position;

    public DispatchClickListener(RecyclerView.Adapter target, Object data,  int position, int mode) {

        this.mode = mode;
        this.target = target;
        this.data = data;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        // target and data must match the mode's types, or the casts throw ClassCastException on
        // click.
        switch (mode) {

            case 0:
                AutoCompleteView.SuggestionsAdapter.onItemClicked(
                    (AutoCompleteView.SuggestionsAdapter) target,
                    (AutoCompleteView.SuggestionsAdapter.ItemViewHolder) data,
                    position,
                    view);
                break;
            default:
                ClickTrace.enter(view);
                try {
                    DocumentAdapter.onActionButtonClick((DocumentAdapter) target, (MyDocumentEntity) data,
                        position);
                    ClickTrace.exit();
                } catch (Throwable e) {
                    ClickTrace.exit();
                    throw e;
                }
                break;
        }
    }
}
