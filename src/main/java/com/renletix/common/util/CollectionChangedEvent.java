/*
 * An Event raised by an ObservableCollection, with its type set to one of the five change kinds
 * below and no data attached.
 */
package com.renletix.common.util;

public class CollectionChangedEvent extends Event {

	public final static int TYPE_ADD = 0;
	public final static int TYPE_REMOVE = 1;
	public final static int TYPE_REPLACE = 2;
	public final static int TYPE_MOVE = 3;
	public final static int TYPE_RESET = 4;

	public CollectionChangedEvent(ObservableCollection sender, int type) {
		super(sender, type);
	}

}
