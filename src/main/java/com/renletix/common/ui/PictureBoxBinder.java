/*
 * Shows an image in an ImageView, loaded once at construction and again on each Image property
 * change. init() prefers the image path over the background path and takes the bitmap from
 * ResourceCache or downloads it. It then sets the bitmap as the picture or as the background,
 * matching the path it used.
 */
package com.renletix.common.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.widget.ImageView;

import com.renletix.common.cache.ResourceCache;
import com.renletix.common.state.ControlState;
import com.renletix.common.state.PropertyChangedEvent;
import com.renletix.common.state.Session;
import com.renletix.common.util.Util;
import com.renletix.obnetec.ActivityBase;

/**
 * PictureBox binder.
 */
public class PictureBoxBinder extends ControlBinder {

	public PictureBoxBinder(Handler handler, Context context, ControlState metadata) {
		this(handler, new ImageView(context), metadata);
	}

	public PictureBoxBinder(Handler handler, ImageView imageView, ControlState metadata) {
		super(handler, imageView, metadata, false, false);

		init();
	}
	
	@Override
	public void refresh() {
	}
	
	
	@Override
	public void handlePropertyChanged(final PropertyChangedEvent e) {
		// Only Image changes are handled, and only when a handler exists. The work is posted to
		// the handler's thread, where the control and metadata are checked again before use.
		if (_handler != null)
	
			if ("Image".equals(e.getProperty())) 
	
				try {
					_handler.post(new Runnable() {
						public void run() {
							if (_control == null || _metadata == null)
								return;
							handlePropertyChangedInternal(e);
						}
					});
				} catch (Exception ex) {
					ex.printStackTrace();
				}
	}
		
	
	protected void handlePropertyChangedInternal(PropertyChangedEvent e){
		// Image changes are skipped while the activity is loading.
		if ("Image".equals(e.getProperty()) && !ActivityBase.isLoading) {
				init();			
		}
	}
	
	private void init(){
		ImageView view = (ImageView) getControl();
		// Nothing loads unless the parent chain is visible and the view belongs to the current
		// activity instance.
		if (isParentVisible(_metadata.getParent()) && ActivityBase._this == view.getContext()) {
			Bitmap picture = null;
			String imageName = null;
			if (_metadata.isImageDefined()) {
				imageName = _metadata.getImagePath();
			} else if (_metadata.isBackgroundImageDefined()) {
				imageName = _metadata.getBackgroundImagePath();
			}
			
			if (imageName != null) {
				// A name containing nocache, in any letter case, skips both the cache read and the
				// cache write.
				if (imageName.toLowerCase().indexOf("nocache") < 0) {
					picture = ResourceCache.get(imageName);
				}	
				if (picture == null) {
					String URL = Session.getInstance().getResourceUri(imageName);
					// Uses the full connection timeout. A null result leaves the view unchanged.
					picture = Util.downloadImage(URL, Session._connTimeout, getControl().getContext());
					if (picture != null && imageName.toLowerCase().indexOf("nocache") < 0) {
						ResourceCache.put(imageName, picture);
					}
				}
				if (picture != null) {
					if (_metadata.isImageDefined()) {
						view.setImageBitmap(picture);
					} else {
						view.setBackgroundDrawable(new BitmapDrawable(picture));
					}
							
				}
			}
		}
	}
	
}
