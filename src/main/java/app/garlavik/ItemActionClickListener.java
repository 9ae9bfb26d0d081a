/*
 * One click-listener class serves two targets, and the constructor used picks between them. Mode 0
 * forwards a checkable-list row click to GarlaVikAdapter.onItemClicked with the holder and
 * position. Mode 1 clicks a FavoriteLabResultPanel's favoriteView and then updates its
 * accessibility for the given position and action panel root. The target and extra fields are
 * typed as Object and cast back in onClick according to mode.
 */
package app.garlavik;

import android.view.View;

import app.labs.ui2.FavoriteLabResultPanel;

import com.renletix.obnetec.ui.custom.checkableitemslist.GarlaVikAdapter;
import okhttp.tracing.ClickTrace;

public final class ItemActionClickListener implements View.OnClickListener {
    // 0: click on a checkable item, 1: click on a lab result panel action
    public final int mode;
    public final Object target;
    public final Object extra;
    public final int position;

    public ItemActionClickListener(GarlaVikAdapter adapter, CheckableItemViewHolder viewHolder, int position) {
        this.mode = 0;
        this.target = adapter;
        this.extra = viewHolder;
        this.position = position;
    }

    public ItemActionClickListener(FavoriteLabResultPanel favoriteLabResultPanel, int position, View view) {
        this.mode = 1;
        this.target = favoriteLabResultPanel;
        this.position = position;
        this.extra = view;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                GarlaVikAdapter.onItemClicked((GarlaVikAdapter) this.target, (CheckableItemViewHolder) this.extra, this.position, view);
                return;
            default: {
                FavoriteLabResultPanel panel = (FavoriteLabResultPanel) this.target;
                View actionPanelRoot = (View) this.extra;
                // ClickTrace.exit runs in finally, so this enter is paired with an exit even if
                // the click or the accessibility update throws.
                ClickTrace.enter(view);
                // performClick on favoriteView runs before updateAccessibility.
                try {
                    panel.favoriteView.performClick();
                    panel.updateAccessibility(this.position, actionPanelRoot);
                } finally {
                    ClickTrace.exit();
                }
                return;
            }
        }
    }
}
