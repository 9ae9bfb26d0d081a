/*
 * A collection of element states in which, outside a commit, insertElementAt only queues the item.
 * commit first commits the queued items, then a snapshot of the existing items, and then moves the
 * queued items into the collection. A flag that is set only while commit runs makes inserts go
 * straight in during that time.
 */
package com.renletix.common.state;

import com.renletix.common.log.Logger;
import com.renletix.common.util.CollectionChangedEvent;
import com.renletix.common.util.ObservableCollection;

import java.util.Enumeration;
import java.util.Vector;

public class ObjectStateCollection extends ObservableCollection {

	/**
	 * True only between the start and end of commit, when insertElementAt inserts directly.
	 */
	private boolean _commiting = false;
	private Object _owner = null;
	private final Vector _addedQueue = new Vector();
	
	
	public ObjectStateCollection(Object objOwner) {
		_owner = objOwner;
	}


	void commit() {

		_commiting = true;
	
		Enumeration e = _addedQueue.elements();
		while (e.hasMoreElements()) {
			ElementState objElementState = (ElementState) e.nextElement();
			if (objElementState != null) {
				objElementState.commit();
			}
		}

		// Creating a temporary collection from items and calling commit on all of them.
		Vector objTemp = new Vector();
		// The snapshot means that changes element commits make to this collection do not alter
		// which elements are committed here.
		e = this.elements();
		while (e.hasMoreElements())
		{
			objTemp.addElement(e.nextElement());
		}
		
		e = objTemp.elements();
		while (e.hasMoreElements()) {
			ElementState objElementState = (ElementState) e.nextElement();
			if (objElementState != null) {
				objElementState.commit();
			}
		}

		// Drained from the tail, so a queue of [a, b] is added as b, then a.
		while (_addedQueue.size() > 0) {
			Object objState = _addedQueue.lastElement();
			this.addElement(objState);
			_addedQueue.removeElementAt( _addedQueue.size() - 1);
		}
		
		_commiting = false;
	}
	protected void notifyCollectionChanged(CollectionChangedEvent e) 
	{
		log("notifyCollectionChanged",e.toString());	
		super.notifyCollectionChanged(e);
	}
	
	private String getTypeIdentifier() {
		return getClass().getName() + "_" + getOwnerIdentifier();
	}

	private String getOwnerIdentifier() {
		String ownerIdentifier = "None";

		// Gives "Name(id)" for an element owner and "None" when the owner is null.
		ElementState objState = (ElementState) _owner;
		if (objState != null) {
			ownerIdentifier = objState.getName() + "(" + objState.getId() + ")";
		} else {
			if (_owner != null) {
				ownerIdentifier = _owner.getClass().getName();
			}
		}
		return ownerIdentifier;
	}

	

	/**
	 * A queued insert ignores its index; the item's position is decided only when commit adds it.
	 */
	public void insertElementAt(Object obj, int index) {
		if (_commiting) {
			super.insertElementAt(obj, index);
		} else {
			_addedQueue.addElement(obj);
		}
	}

	public void removeElementAt(int index) {
		
		// Component states are unregistered from the Session singleton before they leave the
		// collection.
		final Object obj = elementAt(index); 
		if( obj instanceof ComponentState)
		{
			ComponentState objitem = (ComponentState)elementAt(index);
			Session.getInstance().unregisterComponent(objitem);
		}
		
		super.removeElementAt(index);
		
	}

	

	

	protected boolean isCommiting() {
		return _commiting;
	}


	/**
	 * @return the _owner
	 */
	protected Object getOwner() {
		return _owner;
	}
	
	private void log(String functionName,String message)
	{
		Logger.log("ObjectStateCollection"+"."+functionName+"\t"+message);
	}	

}
