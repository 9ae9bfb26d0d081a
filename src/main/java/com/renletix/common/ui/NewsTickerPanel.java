/*
 * Shows a rotating banner of downloaded images. The constructor parses the comma-separated image
 * list and the delay, then starts a background thread. That thread downloads each image and grows
 * the banner size to the largest one. It then posts to _handler, which calls next() on the thread
 * that built the panel, and next() advances to the following image and slides it in. Posting
 * repeats after each delay while the static isAlive flag is set and the view is shown, and a touch
 * down also advances the banner.
 */
package com.renletix.common.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.renletix.common.log.Logger;
import com.renletix.common.state.ControlState;
import com.renletix.common.state.Session;
import com.renletix.common.util.Util;
import com.renletix.obnetec.R;

import java.util.Vector;

public class NewsTickerPanel extends ControlBinder implements View.OnTouchListener,Runnable{

	
	/**
	 * Static, so stopIt ends the loop of every running ticker, and any new ticker sets it back to
	 * true for all of them.
	 */
	protected static boolean isAlive = false; 
	String[] newsTickerPanelDataStrArr;
	int daley =0;
	int bannerWith =0;
	int bannerHeight =0;
	int currentImage =0;
	Vector<BitmapDrawable> news = new Vector<BitmapDrawable>(1);
	BitmapDrawable prev = null;
	
	public NewsTickerPanel(Handler handler, Context context, ControlState metadata) {
		super(handler, new ImageView(context), metadata);

		try {
			this._control.setOnTouchListener(this);
			// Configured in seconds and converted to milliseconds for Thread.sleep.
			daley = metadata.getNewsTickerPanelDelay()*1000;
			String newsTickerPanelDataStr = metadata.getNewsTickerPanelData();
			if (newsTickerPanelDataStr != null && !newsTickerPanelDataStr.equals(""))
			newsTickerPanelDataStrArr = newsTickerPanelDataStr.split(",");
			ImageView view = (ImageView)getControl();
			// Both sizes are still 0 here; next() reapplies them once the thread has measured the
			// images.
			view.setLayoutParams(new AbsoluteLayout.LayoutParams(bannerWith, bannerHeight, 0, 0));
			view.setBackgroundResource(R.drawable.list_selector);
			 isAlive = true;
			new Thread(this).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void stopIt(){
		isAlive = false; 
	}
	
	public void next(){
		try {
			// Wraps around: with 3 images, index 2 goes back to 0. The first call moves from 0 to
			// 1, so when there are two or more images, index 0 is not the first one shown.
			if(currentImage<news.size()-1){
				currentImage++;
			}else{
				currentImage=0;	
			}
			
			View viewp = ((ControlBinder)_metadata.getParent().getTag()).getControl();
			ImageView view = (ImageView)getControl();
			view.setLayoutParams(new AbsoluteLayout.LayoutParams(bannerWith, bannerHeight, 0, 0));
			// The parent's background keeps the previous image visible while the new one slides
			// down from -bannerHeight over 700 ms.
			if(prev!=null){
				viewp.setBackgroundDrawable(prev);
			}
			// An empty list makes elementAt throw; the exception is caught below and nothing is
			// shown.
			view.setImageDrawable(news.elementAt(currentImage));
			prev=news.elementAt(currentImage);

			TranslateAnimation trans1 = new TranslateAnimation(0,0,-bannerHeight,0);
			trans1.setDuration(700);
			view.startAnimation(trans1);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Created while the panel is constructed, so messages are handled on the constructing thread's
	 * looper.
	 */
	private Handler _handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			next();
		}
	};
	
	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		boolean ret = false;
		if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){
			next();
			ret = true;
		}
		
		return ret;
	}


	@Override
	public void run() {
		Logger.log("NewsTickerPanel(daley)->"+daley);
		try {
			if(newsTickerPanelDataStrArr != null && newsTickerPanelDataStrArr.length > 0){
				for (int i = 0; i < newsTickerPanelDataStrArr.length; i++) {
					try {
						// Entries starting with nan are skipped. Every other entry becomes
						// Images.<name>.wgx before it is resolved to a resource address.
						if( newsTickerPanelDataStrArr[i].startsWith("nan") == false){
							
							StringBuilder actualImageName = new StringBuilder();
							
							actualImageName.append("Images.");
							actualImageName.append(newsTickerPanelDataStrArr[i]).append(".wgx");
							
							String URL = Session.getInstance().getResourceUri(actualImageName.toString());
							Bitmap image = Util.downloadImage(URL,Session._connTimeout / 2, getControl().getContext());	
							
							// A failed download leaves image null, so getWidth throws and the
							// inner catch skips only this entry.
							bannerWith = Math.max(bannerWith, image.getWidth());
							bannerHeight = Math.max(bannerHeight, image.getHeight());

							news.addElement(new BitmapDrawable(image));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			// The first image is shown without waiting for the delay.
			_handler.sendEmptyMessage(0);
			while (isAlive && this._control.isShown()) {
				try {
					Thread.sleep(daley);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				_handler.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			isAlive = false;
			e.printStackTrace();
		}
		
	}
}
