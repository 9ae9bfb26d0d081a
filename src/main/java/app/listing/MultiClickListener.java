/*
 * Dispatches a tap by kind to one of five handlers: a selectable list, a single-selection bottom
 * sheet, a consultant list, a choice list fragment, or, for any other kind, the what's-new screen.
 * Each handler receives the position captured at construction. The first four wrap their work in
 * ClickTrace enter and exit, with exit in a finally block so it still runs after the early
 * returns. The last delegates straight to WhatsNewFragment without tracing.
 */
package app.listing;

import android.view.View;

import app.common2.DelayedRunner;

import com.renletix.obnetec.R;

import choices.ChoiceListFragment;
import androidx.core.content.ContextCompat;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import mitefen.ConsultantArrayAdapter;
import mitefen.SelectionRunnable;
import okhttp.tracing.ClickTrace;
import ui.bottomsheet.SingleSelectionBottomSheetListAdapter;
import ui.whatsnew.WhatsNewFragment;

/* One click listener shared by several screens; kind picks the target type. */
public final class MultiClickListener implements View.OnClickListener {
    /**
     * The target must be of the type its case casts to, or onClick throws a ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final int position;

    public MultiClickListener(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        switch (this.kind) {
            case 0:
                SelectableListAdapter selectableListAdapter = (SelectableListAdapter) this.target;
                int i = this.position;
                ClickTrace.onClickEnter(v);
                try {
                    // Throws when the target is null, before any handler runs.
                    Intrinsics.checkNotNullParameter(selectableListAdapter, "this$0");
                    SelectableListAdapter.OnItemSelectedListener itemSelectedListener = selectableListAdapter.listener;
                    if (itemSelectedListener != null) {
                        // Without a listener the tap is ignored.
                        itemSelectedListener.onItemSelected(i);
                        return;
                    }
                    return;
                } finally {
                    ClickTrace.onClickExit();
                }
            case 1:
                SingleSelectionBottomSheetListAdapter singleSelectionBottomSheetListAdapter = (SingleSelectionBottomSheetListAdapter) this.target;
                int i2 = this.position;
                int i3 = SingleSelectionBottomSheetListAdapter.DEFAULT_SELECTION;
                ClickTrace.onClickEnter(v);
                try {
                    Intrinsics.checkNotNullParameter(singleSelectionBottomSheetListAdapter, "this$0");
                    // The new selection is stored before the listener hears of it.
                    singleSelectionBottomSheetListAdapter.setSelectedPosition(i2);
                    singleSelectionBottomSheetListAdapter.listener.onItemSelected(i2);
                    return;
                } finally {
                    ClickTrace.onClickExit();
                }
            case 2:
                ConsultantArrayAdapter consultantArrayAdapter = (ConsultantArrayAdapter) this.target;
                int i4 = this.position;
                int i5 = ConsultantArrayAdapter.NONE;
                ClickTrace.onClickEnter(v);
                try {
                    Intrinsics.checkNotNullParameter(consultantArrayAdapter, "this$0");
                    // The tapped row is colored at once, and SelectionRunnable for this adapter
                    // runs 250 ms later through DelayedRunner.
                    v.setBackgroundColor(ContextCompat.getColor(consultantArrayAdapter.getContext(), R.color.a8));
                    consultantArrayAdapter.setPosition(i4);
                    DelayedRunner.postDelayed(new SelectionRunnable(consultantArrayAdapter), 250L);
                    return;
                } finally {
                    ClickTrace.onClickExit();
                }
            case 3:
                ChoiceListFragment listFragment = (ChoiceListFragment) this.target;
                int i6 = this.position;
                List<Integer> list = ChoiceListFragment.ITEM_IDS;
                ClickTrace.onClickEnter(v);
                try {
                    Intrinsics.checkNotNullParameter(listFragment, "this$0");
                    // The fragment's selection handler receives the tapped index.
                    listFragment.selectionHandler.onChoiceSelected(i6);
                    return;
                } finally {
                    ClickTrace.onClickExit();
                }
            default:
                // The tapped view is passed along with the position.
                WhatsNewFragment.onActionButtonClick((WhatsNewFragment) this.target, this.position, v);
                return;
        }
    }
}
