package com.renletix.common.ui;

/**
 * A control that can be clicked from code (the next focusable control after "done" on the keyboard).
 */
public interface IClickListener
{
	public void onClick();
}
