/*
 * A Vector that tells its registered observers about changes made through the element methods it
 * overrides, passing a CollectionChangedEvent with itself as source and a kind code. Each change
 * runs on the Vector first, and observers are notified only after it succeeds. Observers are kept
 * in a separate list without duplicates and are called in registration order on the mutating
 * thread.
 */
package com.renletix.common.util;

import java.util.Enumeration;
import java.util.Vector;

public class ObservableCollection extends Vector{
	protected final Vector _collectionObservers  = new Vector();

	public void addObserver(CollectionObserver o){
		synchronized (_collectionObservers){
			if(!_collectionObservers.contains(o)){
				_collectionObservers.addElement(o);
			}
		}
	}

	public void removeObserver(CollectionObserver o){
		synchronized (_collectionObservers){
			_collectionObservers.removeElement(o);
		}
	}

	/**
	 * The observer list stays locked while each handler runs, so all handlers finish one after
	 * another before the mutating call returns.
	 */
	protected void notifyCollectionChanged(CollectionChangedEvent e){
		synchronized (_collectionObservers){
			Enumeration observers = _collectionObservers.elements();
			while(observers.hasMoreElements()){
				CollectionObserver o = (CollectionObserver)observers.nextElement();
				o.handleCollectionChanged(e);
			}
		}
	}

	// event kinds: 0 added, 1 removed, 2 updated, 4 reset
	public void addElement(Object obj){
		super.addElement(obj);
		notifyCollectionChanged(new CollectionChangedEvent(this, 0));
	}

	public boolean removeElement(Object obj){
		boolean result = false;
		if(super.removeElement(obj)){
			notifyCollectionChanged(new CollectionChangedEvent(this, 1));
			result = true;
		}
		return result;
	}

	public void removeElementAt(int index) {
		super.removeElementAt(index);
		notifyCollectionChanged(new CollectionChangedEvent(this, 1));
	}
	
	 public void insertElementAt(Object obj, int index) {
			super.insertElementAt(obj, index);
			notifyCollectionChanged(new CollectionChangedEvent(this, 0));
		}
	
	public void setElementAt(Object obj, int index) {
			super.setElementAt(obj, index);
			notifyCollectionChanged(new CollectionChangedEvent(this, 2));
		}
	
	public void removeAllElements(){
		super.removeAllElements();
		notifyCollectionChanged(new CollectionChangedEvent(this, 4));
	}

	
}
