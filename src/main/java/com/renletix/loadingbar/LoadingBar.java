/*
 * Draws a progress bar as a frame bitmap filled left to right with copies of a segment bitmap,
 * with the filled width read from the shared Session init stage on each draw. start launches a
 * thread that calls postInvalidate every period until the static stopThread clears the flag, so
 * each redraw picks up the latest stage.
 */
package com.renletix.loadingbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import com.renletix.common.state.Session;
import com.renletix.obnetec.R;

public class LoadingBar extends View implements Runnable{
 
	
	/**
	 * Decoded once in the constructor; onDraw assumes both are non-null.
	 */
	private Bitmap _frameBitmap,_segmentBitmap;
	private Thread _thread = null;
	private int _progress;
	private long _period;
	/**
	 * Static, so one stopThread call ends the redraw loop of every running bar, not just one.
	 */
	private static volatile boolean isAlive=false;
	private static int START_SHIFT=2;
	/**
	 * Widest fill drawn so far, in pixels; it keeps the bar from shrinking if the stage value goes
	 * down.
	 */
	int maxStageArrived = 0;
	public LoadingBar(Context context) {
		super(context);
		loadResources();

	}

	private void loadResources() {
		
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPurgeable = true;
		_frameBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.frame2, options);
		_segmentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.segment2,
				options);

	}

	public void start(long period) {

		_period = period;
		_progress = 0;
		isAlive = true;
		_thread = new Thread(this);
		_thread.start();

	}

	@Override
	protected void onDraw(Canvas c) {
		int canvasWidth = 0, canvasHeight = START_SHIFT;
		
		c.drawBitmap(_frameBitmap, 0, 0, null);
		canvasWidth = START_SHIFT;
			
		int frameWidth = _frameBitmap.getWidth();
		// With a 200 px frame, k is 20; each stage adds k, and having reached the building stage
		// adds 4k, so stage 3 then fills 80+60=140 px, and stage 5 fills all 200.
		int k = frameWidth/10; //We Will Devide the LoadingBar into 10 segments
		int isBuildFirstTimeStage = 0;
		int maxSegmentWidthToDraw = 0;

		if (Session.reachedBuildingStageOnce == true)
			isBuildFirstTimeStage = k*4;
		
		maxSegmentWidthToDraw =  isBuildFirstTimeStage + Session.appInitStage * k;
		
		if (5 == Session.appInitStage)
		{
			maxSegmentWidthToDraw = frameWidth;
		}
		
		// set maxStageArrived to avoid backword jump of loading bar
		maxSegmentWidthToDraw = Math.max(maxSegmentWidthToDraw, maxStageArrived);
		maxStageArrived= maxSegmentWidthToDraw;

		// Segments start at x=2 and tile to the right; the width check runs before each draw, so
		// the last segment may reach past the target.
		while (canvasWidth < maxSegmentWidthToDraw ){
		
			c.drawBitmap(_segmentBitmap, canvasWidth, canvasHeight, null);
			canvasWidth += _segmentBitmap.getWidth();
		}
	}

	public static void stopThread()
	{
		if(isAlive)
			 isAlive=false;
	}
	@Override
	public void run() {
	
		// A failed sleep is printed and the loop goes on; only the flag ends it.
		while (isAlive) {
			try {
				postInvalidate();
				Thread.sleep(_period);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		
	}
}
