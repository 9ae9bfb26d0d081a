package com.esri.android.map;

import android.view.View;

import java.io.Serializable;

/**
 * {@code InfoTemplate} holds the title and the content view of a pop-up or info window.
 */
public class InfoTemplate implements Serializable {
	private static final long serialVersionUID = 1L;
	/** title of the pop-up */
	private String title;
	/** content view of the pop-up */
	private transient View content;
	
	/** Constructor
	 * @param title - a String title for the info window title bar
	 * @param content - a View to display in the info window content area
	 */
	public InfoTemplate(String title, View content) {
		this.title = title;
		this.content = content;
	}
     
	/**Return getTitle.
	 * @return title
	 */
	public String getTitle() {
		return title;
	}

	/**Set Title.
	 * @param title
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**Return Content.
	 * @return content
	 */
	public View getContent() {
		return this.content;
	}

	/**Set content.
	 * @param content
	 */
	public void setContent(View content) {
		this.content = content;
	}
}
