/*
 * Holds the state of a bubble selection screen: full and filtered bubble lists, the ids picked so
 * far and one-shot events for the screen. Only collecting selected ids is implemented here. The
 * lists, flags and events are public for callers to set and fire.
 */
package app.selection2;

import app.ui.base.BaseViewModel;

import bubbles.Bubble;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import java.util.ArrayList;

import livedata.SingleLiveEvent2;

import kotlin.Pair;

public final class SelectionViewModel extends BaseViewModel {

    public boolean selectionChanged;

    public ArrayList<Bubble> allBubbles;

    public ArrayList<Bubble> filteredBubbles;

    /**
     * Starts empty and only grows through collectSelectedNames; nothing in this class removes
     * entries.
     */
    public ArrayList<String> selectedNames = new ArrayList<>();

    public boolean initialized;

    public final SingleLiveEvent2<ArrayList<Bubble>> bubblesEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<ArrayList<Bubble>> filteredBubblesEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Void> finishEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Void> resetEvent = new SingleLiveEvent2<>();
    /**
     * Delivers a pair of the id list and a boolean flag in one event.
     */
    public final SingleLiveEvent2<Pair<ArrayList<String>, Boolean>> selectionResultEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Void> clearEvent = new SingleLiveEvent2<>();

    /**
     * Appends the ids of selected bubbles in input order. The list is never cleared here, so
     * repeated calls add duplicates. A null list throws NullPointerException.
     */
    public final void collectSelectedNames(ArrayList<Bubble> bubbles) {
        for (Bubble bubble : bubbles) {
            if (bubble.selected) {
                this.selectedNames.add(bubble.id);
            }
        }
    }

    public SelectionViewModel(ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
    }
}
