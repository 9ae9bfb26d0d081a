// Stand-in for the map SDK's geometry base type (the map SDK is a renderer that no registry serves; this stand-in draws nothing).
package com.esri.core.geometry;

/** A shape in map coordinates (longitude, latitude). */
public abstract class Geometry {
}
