/*
 * Converts the position of a touch event's active pointer from pixels into density units by
 * multiplying by 1/pxRatio; with a ratio of 2.0, x = 300 px becomes 150. A ratio of 0 or NaN makes
 * the constructor throw ArithmeticException.
 */
package dtx.touch;

import android.view.MotionEvent;

import app.tap.rage.TapEventData;

public final class TouchEventConverter {
	public final float scale;

	public TouchEventConverter(float pxRatio) {
		scale = 1f / pxRatio;
		if (Float.isNaN(scale) || Float.isInfinite(scale)) {
			throw new ArithmeticException("invalid value");
		}
	}

	public final TapEventData convert(MotionEvent motionEvent, long fadDeviceTime) {
		final int index = motionEvent.getActionIndex();

		final float x = motionEvent.getX(index) * scale;
		final float y = motionEvent.getY(index) * scale;
		final long androidEventTime = motionEvent.getEventTime();

		return new TapEventData(x, y, fadDeviceTime, androidEventTime);
	}

}
