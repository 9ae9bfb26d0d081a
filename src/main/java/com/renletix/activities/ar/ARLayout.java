package com.renletix.activities.ar;

import android.content.Context;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;

import java.util.Vector;

/**
 * The overlay over the camera preview: places each ARBubble across the screen by the difference
 * between its azimuth and the device's heading (from the orientation sensor), higher the greater
 * its inclination, and draws the status message below them: no GPS until the first fix, then no
 * data or the number of places in view.
 */
public class ARLayout extends View implements SensorEventListener {

	/** Degrees of heading that the screen's width spans. */
	static final float VIEW_ANGLE = 60;

	public int screenWidth;
	public int screenHeight;

	private final ARActivity activity;
	private final SensorManager sensorManager;
	private final Vector<ARBubble> arViews = new Vector<ARBubble>();
	private final ARNoGPSMessage noGPSMessage;
	private final ARNoDataMessage noDataMessage;
	private final ARNumberOfBenefitsMessage numberOfBenefitsMessage;
	/** Device heading in degrees east of north. */
	private volatile float direction;

	public ARLayout(Context context, ARActivity activity) {
		super(context);
		this.activity = activity;
		noGPSMessage = new ARNoGPSMessage(context);
		noDataMessage = new ARNoDataMessage(context);
		numberOfBenefitsMessage = new ARNumberOfBenefitsMessage(context, activity);
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		Sensor orientation = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
		if (orientation != null) {
			sensorManager.registerListener(this, orientation, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	public void addARView(ARBubble bubble) {
		arViews.add(bubble);
	}

	public void clearARViews() {
		arViews.clear();
	}

	/** Stops the heading updates. */
	public void close() {
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		direction = event.values[0];
		postInvalidate();
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int inView = 0;
		for (ARBubble bubble : new Vector<ARBubble>(arViews)) {
			// -180..180: how far right of the heading the place lies
			float offset = ((bubble.azimuth - direction) % 360 + 540) % 360 - 180;
			bubble.visible = Math.abs(offset) <= VIEW_ANGLE / 2;
			if (!bubble.visible) {
				continue;
			}
			inView++;
			int left = (int) (screenWidth / 2 + offset / VIEW_ANGLE * screenWidth) - bubble.bubbleWidth / 2;
			int top = (int) (screenHeight / 2 - bubble.inclination / 100 * screenHeight / 2) - bubble.bubbleHeight / 2;
			bubble.layout(left, top, left + bubble.bubbleWidth, top + bubble.bubbleHeight);
			bubble.draw(canvas);
		}
		if (!activity._gotGPSPosition) {
			noGPSMessage.draw(canvas);
		} else if (arViews.isEmpty()) {
			noDataMessage.draw(canvas);
		} else {
			numberOfBenefitsMessage._numOfBenefits = inView;
			numberOfBenefitsMessage.draw(canvas);
		}
	}
}
