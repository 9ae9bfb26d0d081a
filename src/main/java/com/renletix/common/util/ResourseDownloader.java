/*
 * Loads images for bound controls on one shared background thread. downloadResource pushes a
 * ControlBinder onto a stack, starts the thread on the first call and wakes it. run pops the most
 * recently pushed control and takes its image path, or else its background path. It reads
 * ResourceCache, downloads through Session's resource URI when needed, and posts the bitmap to the
 * view. The whole lookup and download runs while holding the stack's lock, so a caller of
 * downloadResource waits until the current download finishes.
 */
package com.renletix.common.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.renletix.common.cache.ResourceCache;
import com.renletix.common.log.Logger;
import com.renletix.common.state.Session;
import com.renletix.common.ui.ControlBinder;

import java.util.Stack;

public class ResourseDownloader extends Thread  {
    private static ResourseDownloader instance = null;
	/**
	 * Set by the first downloadResource and cleared by stopIt; run loops while it is true.
	 */
	protected volatile boolean isAlive         = false;  
	/**
	 * Holds the pending controls and serves as the monitor for wait and notify; as a stack, it
	 * serves the newest request first.
	 */
	private Stack services                    =  new Stack();
	private ResourseDownloader() {}
	public static ResourseDownloader getInstance(){
		if(instance == null){instance  = new ResourseDownloader();}
		return instance;
  }
	public void downloadResource(ControlBinder control){
		Logger.log("downloadResource()->" + control);
		Logger.log("downloadResource(isAlive)->" + isAlive);
		synchronized(services){
			services.push(control);
			Logger.log("downloadResource()->" + services.size());
			if(isAlive == false){
				isAlive = true;
				start();
			}
			services.notify();
		}
		Logger.log("downloadResource(services2)->" + getQueueSize());
	}
	public int getQueueSize(){
		int result = 0;
		synchronized(services){
			result = services.size();
		} return result;
	}
	protected void sleep(int msek){
		try{
			Thread.sleep(msek);
		}catch(Exception e){e.printStackTrace(); }
	}
	/**
	 * Clears the flag and wakes the worker; because it takes the same lock, a download in progress
	 * finishes first.
	 */
	public void stopIt(){
		synchronized(services){
			if(isAlive){
				isAlive = false;
				services.notify();
			}
		}
	}
	public void run() {
			while(isAlive) {
				try{
					synchronized(services){
						while(services.size() == 0 && isAlive){
						    try{
						    	services.wait();
						    }catch (Exception ex) {ex.printStackTrace(); }
					    }
						// Reached when stopIt woke the thread with nothing queued; continue
						// returns to the outer loop, which then ends.
						if(services.size() == 0){ continue; }
						ControlBinder currentControl = (ControlBinder)services.pop();
						Bitmap picture       = null;
						if(currentControl != null){
							String imageName = null;
							if(currentControl.getMetadata().isImageDefined()){
								imageName = currentControl.getMetadata().getImagePath();
							}else if(currentControl.getMetadata().isBackgroundImageDefined()){
								imageName = currentControl.getMetadata().getBackgroundImagePath();
							}
							if(imageName != null){
								// A path containing "nocache" in any case neither reads from nor
								// writes to the cache.
								if(imageName.toLowerCase().indexOf("nocache") < 0){
								  picture = ResourceCache.get(imageName);
								}
								if(picture == null){ 
									String URL = Session.getInstance().getResourceUri(imageName);
									Logger.log("Util.downloadImage(from downloader)->");
									picture = Util.downloadImage(URL,Session._connTimeout,currentControl.getControl().getContext());
									if(picture != null){
										if(imageName.toLowerCase().indexOf("nocache") < 0){
										   ResourceCache.put(imageName, picture);
										}
									}
								};
								// As in PictureBoxBinder: the image path sets an ImageView's image, the
								// background path the background, on the view's own thread.
								if(picture != null){
									final Bitmap loaded = picture;
									final boolean isImage = currentControl.getMetadata().isImageDefined();
									final View view = currentControl.getControl();
									view.post(new Runnable(){
										public void run(){
											if(isImage){
												((ImageView)view).setImageBitmap(loaded);
											}else{
												view.setBackgroundDrawable(new BitmapDrawable(loaded));
											}
										}
									});
								}
							}
						}
						
					}
				}catch(Exception e){e.printStackTrace(); }
					Logger.log("downloadResource()->" + services.size());
			}
	}
}
