/*
 * Holds one card's state: LiveData fields for its texts, its expanded flag and a click event, each
 * starting with no value, plus a plain expanded boolean that starts true and is kept apart from
 * expandedFlag.
 */
package ui.expandcard;

import androidx.lifecycle.MutableLiveData;

public final class ExpandCardState
{

    public boolean expanded = true;

    public final MutableLiveData<String> title = new MutableLiveData<>();

    public final MutableLiveData<String> subtitle = new MutableLiveData<>();

    public final MutableLiveData<String> detail = new MutableLiveData<>();

    public final MutableLiveData<String> actionText = new MutableLiveData<>();


    public final MutableLiveData<Boolean> expandedFlag = new MutableLiveData<>();

    public final MutableLiveData<Void> clickEvent = new MutableLiveData<>();

}
