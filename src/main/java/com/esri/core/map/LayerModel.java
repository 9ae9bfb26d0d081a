/*
 * Tracks a map view: the visible extent, its center, the map units per pixel and the screen size
 * in pixels. setExtent establishes the extent, center and resolution. resize, pan, centerAt and
 * zoom then change the stored extent in place and recompute the center, so they need setExtent to
 * have run first.
 */
package com.esri.core.map;

import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.SpatialReference;

import java.io.Serializable;

public abstract class LayerModel implements Serializable {
	private static final long serialVersionUID = 1L;

	SpatialReference spatialReference;
	Point center;
	int screenCenterX = 200, screenCenterY = 200;
	int screenWidth = 400, screenHeight = 400;
	double resolution = Double.NaN;
	Envelope extent;
	final SpatialReference defaultSpatialReference;
	Envelope fullExtent = null;

	public LayerModel() {
		defaultSpatialReference = null;
	}

	public LayerModel(SpatialReference sr, Envelope initialExtent) {
		defaultSpatialReference = sr;
		setFullExtent(initialExtent);
	}

	public void setExtent(Envelope env, int viewWidth, int viewHeight,
			SpatialReference sr) {

		// Resolution is map width per pixel: an envelope 1000 wide in a 400-pixel view gives 2.5.
		// A null envelope passes NaN, so the old resolution is kept.
		setExtent(env == null ? null : env.getCenter(),
				env == null ? Double.NaN : env.getWidth() / viewWidth,
				viewWidth, viewHeight, sr);
	}

	public void setExtent(Point centerPt, double resolution, int viewWidth,
			int viewHeight, SpatialReference sr) {

		this.resolution = Double.isNaN(resolution) ? this.resolution
				: resolution;

		setScreenSize(viewWidth, viewHeight);

		spatialReference = sr;

		// Rebuilt around the center at view size times resolution; 400 pixels at 2.5 gives an
		// extent 1000 units wide.
		extent = new Envelope(centerPt, viewWidth * this.resolution, viewHeight
				* this.resolution);

		center = extent.getCenter();

	}

	public void resize(int viewwidth, int viewheight) {
		double height = viewheight * resolution;
		double width = viewwidth * resolution;

		// Keeps the top-left corner (xmin, ymax) fixed and grows or shrinks toward the right and
		// bottom.
		extent.setXMax(width + extent.getXMin());
		extent.setYMin(extent.getYMax() - height);

		center = extent.getCenter();

		setScreenSize(viewwidth, viewheight);
	}

	public void centerAt(Point point) {
		extent.centerAt(point);
		center = extent.getCenter();
	}

	public Envelope getExtent() {

		return extent == null ? null : new Envelope(extent.getXMin(),
				extent.getYMin(), extent.getXMax(), extent.getYMax());
	}

	public Point getCenter() {
		return center;
	}

	public void pan(float deltaX, float deltaY) {
		// The y delta is negated, so a positive screen delta lowers the map y.
		extent.offset(deltaX * resolution, -deltaY * resolution);
		center = extent.getCenter();
	}

	void zoomAbout(float deltaX, float deltaY, double oldRes, double newRes) {
		// first apply the deltas and then perform scaling about the center
		if ((deltaX != 0) || (deltaY != 0)) {

			// Shifts the center by the resolution change times the delta: with oldRes 2, newRes 1
			// and deltaX 100, the center x moves by +100.
			double resDiff = newRes - oldRes;

			center.setX(center.getX() - resDiff * deltaX);
			center.setY(center.getY() + resDiff * deltaY);
		}

		// Then scales the extent about that center; halving the resolution halves width and
		// height.
		double factor = newRes / oldRes;

		extent.centerAt(center, extent.getWidth() * factor, extent.getHeight()
				* factor);
		resolution = newRes;

	}

	public double zoom(float deltaX, float deltaY, double resolution) {
		zoomAbout(deltaX, deltaY, this.resolution, resolution);
		return this.resolution;
	}

	public SpatialReference getDefaultSpatialReference() {
		return defaultSpatialReference;
	}

	public SpatialReference getSpatialReference() {
		return spatialReference;
	}

	public void setScreenSize(int width, int height) {
		this.screenCenterX = width / 2;
		this.screenCenterY = height / 2;
		this.screenWidth = width;
		this.screenHeight = height;
	}

	public void setResolution(double resolution) {
		this.resolution = resolution;

		if (extent != null && !Double.isNaN(resolution)) {
			// Derives the screen size from the extent, truncated: width 1000 at resolution 3 gives
			// 333 pixels.
			setScreenSize((int) (extent.getWidth() / resolution),
					(int) (extent.getHeight() / resolution));
		}
	}

	public double getResolution() {
		return resolution;
	}

	public void setFullExtent(Envelope initialextent) {
		this.fullExtent = initialextent;

		if (fullExtent != null) {
			fullExtent.normalize();
		}
	}

	public Envelope getFullExtent() {
		return fullExtent;
	}

}
