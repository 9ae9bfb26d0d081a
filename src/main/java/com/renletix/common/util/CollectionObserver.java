/*
 * Callback interface; handleCollectionChanged receives each CollectionChangedEvent passed to the
 * observer.
 */
package com.renletix.common.util;

public interface CollectionObserver
{
	public void handleCollectionChanged(CollectionChangedEvent e);
}
