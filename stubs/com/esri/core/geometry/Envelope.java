// Stand-in for the map SDK's envelope (the map SDK is a renderer that no registry serves; this stand-in draws nothing).
package com.esri.core.geometry;

/** A map rectangle from its lower-left to its upper-right corner. */
public class Envelope extends Geometry {
	final double xmin;
	final double ymin;
	final double xmax;
	final double ymax;

	public Envelope(double xmin, double ymin, double xmax, double ymax) {
		this.xmin = xmin;
		this.ymin = ymin;
		this.xmax = xmax;
		this.ymax = ymax;
	}

	public double getCenterX() {
		return (xmin + xmax) / 2;
	}

	public Point getCenter() {
		return new Point(getCenterX(), (ymin + ymax) / 2);
	}

	/** The map point at the given share (0..1) of the width from the left and of the height from the top. */
	public Point pointAt(double fromLeft, double fromTop) {
		return new Point(xmin + fromLeft * (xmax - xmin), ymax - fromTop * (ymax - ymin));
	}

	/** The share of the width from the left (x) and of the height from the top (y) where a map point lies. */
	public Point shareOf(Point mapPoint) {
		return new Point((mapPoint.getX() - xmin) / (xmax - xmin), (ymax - mapPoint.getY()) / (ymax - ymin));
	}
}
