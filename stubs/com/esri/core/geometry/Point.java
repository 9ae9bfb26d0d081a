// Stand-in for the map SDK's point (the map SDK is a renderer that no registry serves; this stand-in draws nothing).
package com.esri.core.geometry;

/** A point on the map or on the screen. */
public class Point extends Geometry {
	private final double x;
	private final double y;

	public Point(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}
}
