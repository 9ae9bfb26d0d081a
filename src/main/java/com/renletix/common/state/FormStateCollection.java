package com.renletix.common.state;

/**
 * Child-form collection that mirrors its items into the session's form list when a session is
 * given.
 */
public class FormStateCollection extends ObjectStateCollection {

	private Session _session = null;
	public FormStateCollection(Object objOwner) {
		super(objOwner);
	}

	public FormStateCollection(Object objOwner,Session objSession){
		super(objOwner);
		_session = objSession;
	}
	protected void removeItem(int index) {
		FormState item = (FormState)elementAt(index);
		unregisterForm(item);
		removeElementAt(index);
	}
	
	protected void setItem(int index, FormState item)
	{
		registerForm(item);
		setElementAt(item, index);
	}
	
	/**
	 * Outside a commit the base class only queues the insert, so the session registration happens
	 * here in both cases: the commit moves a queued form in without coming back to this method.
	 */
	protected void insertItem(int index, FormState item)
	{
		registerForm(item);
		insertElementAt(item, index);
	}
	private void registerForm(FormState item)
	{
		// The contains check keeps the session list free of duplicates.
		if(_session != null)
		{
			if(!_session.getForms().contains(item))
			{
				_session.getForms().addElement(item);
			}
		}
	}

	private void unregisterForm(FormState item)
	{
		if(_session != null)
		{
			if(_session.getForms().contains(item))
			{
				_session.getForms().removeElement(item);
			}
		}
	}
}
