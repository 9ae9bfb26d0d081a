/*
 * Wraps a projection-engine coordinate system built from a WKID or a WKT string, and classifies it
 * as geographic, projected or local from the engine's type code. For projected systems it derives
 * the underlying geographic reference on first use and caches it. It also caches the transforms to
 * and from that reference, which are built from it. The military-grid conversions rely on that
 * chain: toMilitaryGrid projects points to geographic before handing flat x,y arrays to
 * PeNotationMgrs, and fromMilitaryGrid projects the engine's geographic results back. Unit factors
 * come from the coordinate system's unit, with 1 as the fallback.
 */
package com.esri.core.geometry.operators;

import com.esri.core.geometry.GeometryException;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.SpatialReference;
import com.esri.sde.sdk.pe.engine.PeCoordsys;
import com.esri.sde.sdk.pe.engine.PeGeogcs;
import com.esri.sde.sdk.pe.engine.PeNotationMgrs;
import com.esri.sde.sdk.pe.engine.PeProjcs;
import com.esri.sde.sdk.pe.engine.PeProjectionException;
import com.esri.sde.sdk.pe.engine.PeUnit;
import com.esri.sde.sdk.pe.engine.PeVertcs;
import com.esri.sde.sdk.pe.factory.PeFactory;

import java.io.IOException;
import java.io.Serializable;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.JsonToken;

public class WKSpatialReference extends SpatialReference implements
		Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Zero means no WKID; the WKT constructor and createGeographic leave it at 0, and fromJson
	 * treats 0 as absent.
	 */
	int wkid;
	String wkt;
	/**
	 * Filled by getGeographicSpatialReference for projected systems; geographic systems use this
	 * instead.
	 */
	WKSpatialReference geographicSR = null;
	PeCoordsys coordsys;
	/**
	 * Each transform is built lazily by its getter below and then reused for every later
	 * projection.
	 */
	u toGeographicTransform = null;
	u fromGeographicTransform = null;
	PeUnit unit = null;
	PeVertcs vertcs;

	public WKSpatialReference() {

	}

	/**
	 * The result has wkid 0 and no WKT, so by equals it matches any other instance with neither
	 * set, whatever coordinate systems they wrap.
	 */
	private static WKSpatialReference createGeographic(PeGeogcs geogcs,
			PeVertcs vertcs) {

		WKSpatialReference ret = new WKSpatialReference();

		if (geogcs == null)
			throw new IllegalArgumentException();

		ret.coordsys = geogcs;
		ret.vertcs = vertcs;

		return ret;
	}

	private PeVertcs getVertcs() {

		return vertcs;
	}

	/**
	 * Constructs a spatial reference from a well-known ID.
	 */
	public WKSpatialReference(int wkid) {
		this.wkid = wkid;

		// The factory lookup decides validity: an ID with no coordinate system ends in
		// IllegalArgumentException.
		coordsys = PeFactory.coordsys(wkid);

		if (coordsys == null) {
			throw new IllegalArgumentException();
		}

	}

	/**
	 * Constructs a spatial reference from a WKT string.
	 */
	public WKSpatialReference(String wkt) {
		try {
			// wkt is stored before parsing; on failure the engine exception becomes a
			// GeometryException and wkid stays 0.
			this.wkt = wkt;
			coordsys = PeGeogcs.fromString(wkt);
		} catch (PeProjectionException e) {
			throw new GeometryException(
					"Projection Engine Exception: Could not create coordinate system for provided WKT");
		}
	}

	public static WKSpatialReference fromJson(JsonParser jp)
			throws JsonParseException, IOException {

		int wkid = 0;
		String wkt = null;

		if (jp.getCurrentToken() != JsonToken.START_OBJECT) {

		}

		// Reads fields until END_OBJECT; for wkid and wkt the value token is read right after the
		// name.
		while (jp.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jp.getCurrentName();
			if ("wkid".equals(fieldName)) {
				jp.nextToken();
				wkid = jp.getIntValue();
			}

			if ("wkt".equals(fieldName)) {
				jp.nextToken();
				wkt = jp.getText();
			}
		}

		WKSpatialReference sr = null;
		// A nonzero wkid wins when both are present, so {"wkid":100,"wkt":"x"} builds from 100
		// alone; with neither, null is returned.
		if (wkid != 0) {
			sr = new WKSpatialReference(wkid);
		} else if (wkt != null) {
			sr = new WKSpatialReference(wkt);
		}

		return sr;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Like equals, this depends on wkid and wkt; for example, wkid 100 with no wkt hashes to 131.
		final int prime = 31;
		return wkid + prime + (wkt == null ? 0 : wkt.hashCode());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		WKSpatialReference other = (WKSpatialReference) obj;
		// Equality looks only at wkid and wkt, not at the wrapped coordinate system, matching
		// hashCode.
		if (wkid != other.wkid)
			return false;
		if (wkt == null ? other.wkt != null : !wkt.equals(other.wkt))
			return false;
		return true;
	}

	/**
	 * Gets the WKID (if available)
	 */
	@Override
	public int getID() {
		return wkid;
	}

	/**
	 * Gets the WKT (if available)
	 */
	@Override
	public String getText() {
		return wkt;
	}

	/**
	 * Gets the type description.
	 * 
	 * @return GCS, PCS or LocalCS depending on the coordinate system type.
	 */
	@Override
	public SpatialReference.Type getType() {
		SpatialReference.Type type;

		if (coordsys != null) {
			// Engine type code 1 maps to GCS and 2 to PCS; any other code, or a null coordsys,
			// counts as LocalCS.
			switch (coordsys.getType()) {
			case 1:
				type = SpatialReference.Type.GCS;
				break;
			case 2:
				type = SpatialReference.Type.PCS;
				break;
			default:
				type = SpatialReference.Type.LocalCS;
				break;
			}
		} else {
			type = SpatialReference.Type.LocalCS;
		}

		return type;
	}

	/**
	 * Returns this for GCS and throws for LocalCS. For PCS it builds the geographic reference once
	 * from the projected system's PeGeogcs, carrying this vertcs, and returns the cached one on
	 * later calls.
	 */
	SpatialReference getGeographicSpatialReference() {

		SpatialReference geographicSR = this;

		SpatialReference.Type type = getType();
		if (type == SpatialReference.Type.LocalCS)
			throw new GeometryException("invalid call");

		if (type != SpatialReference.Type.GCS) {
			if (this.geographicSR != null)
				geographicSR = this.geographicSR;
			else {

				// only projected coordinate systems (type 2) carry a geographic one
				if (coordsys != null
						&& coordsys.getType() == 2) {
					PeGeogcs peCoordsys = ((PeProjcs) coordsys).getGeogcs();

					if (peCoordsys == null)
						throw new GeometryException("internal error");

					this.geographicSR = createGeographic(peCoordsys,
							getVertcs());
					geographicSR = this.geographicSR;
				} else
					throw new GeometryException("invalid coordinate system");
			}
		}

		return geographicSR;
	}

	private void projectToGeographic(Point[] input, Point[] projectedPoints) {

		// Empty input returns before the type check, so even a local system accepts it; otherwise
		// the output array must be at least as long as the input.
		if (input.length == 0)
			return;

		if (input.length > projectedPoints.length)
			throw new IllegalArgumentException();

		if (getType() == SpatialReference.Type.LocalCS) {
			throw new IllegalStateException();
		}

		if (getType() == SpatialReference.Type.GCS) {
			// A geographic system needs no math: point references are copied, and nothing happens
			// when both arguments are the same array.
			if (input != projectedPoints)
				System.arraycopy(input, 0, projectedPoints, 0, input.length);

		} else {
			// Projected case: a Project operator from the factory applies the cached to-geographic
			// transform to the first input.length points.
			p op = (p) c.a().b(Operator.Type.Project);
			op.a(getToGeographicTransform(), input, input.length,
					projectedPoints);
		}

	}

	private u getToGeographicTransform() {
		// Built from this to the geographic reference; the from-geographic getter builds the
		// reverse direction the same way.
		if (toGeographicTransform == null) {
			SpatialReference geogSpRef = getGeographicSpatialReference();
			toGeographicTransform = u.a(this,
					geogSpRef, null);
		}
		return toGeographicTransform;
	}

	private u getFromGeographicTransform() {

		if (fromGeographicTransform == null) {
			SpatialReference geogSpRef = getGeographicSpatialReference();
			fromGeographicTransform = u.a(geogSpRef,
					this, null);
		}

		return fromGeographicTransform;
	}

	/**
	 * Mirror of projectToGeographic using the from-geographic transform, with the same length and
	 * type rules.
	 */
	private void projectFromGeographic(Point[] input,
			Point[] projectedPoints) {
		if (input.length == 0)
			return;

		if (input.length > projectedPoints.length)
			throw new IllegalArgumentException();

		if (getType() == SpatialReference.Type.LocalCS) {
			throw new IllegalStateException();
		}

		if (getType() == SpatialReference.Type.GCS) {
			if (input != projectedPoints)
				System.arraycopy(input, 0, projectedPoints, 0, input.length);
		} else {
			p op = (p) c.a().b(Operator.Type.Project);
			op.a(getFromGeographicTransform(), input, input.length,
					projectedPoints);
		}
	}

	/**
	 * Converts points in map to MGRS coordinates.
	 * 
	 * @param precision
	 *            The precision of the MGRS coordinates
	 * @param addspaces
	 *            True to add spaces in the coordinates representation
	 * @param mode
	 *            MGRS conversion mode
	 * @param inPoints
	 *            The input map points
	 * @return Array of MGRS coordinates.
	 */
	@Override
	public String[] toMilitaryGrid(int precision, boolean addspaces, int mode,
			Point[] inPoints) {

		if (getType() == SpatialReference.Type.LocalCS)
			throw new GeometryException("invalid call");

		if (inPoints == null || inPoints.length == 0)
			return new String[0];

		// For a GCS this returns this, so geogCS.coordsys is the constructor's system, and the
		// cast to PeGeogcs relies on that.
		WKSpatialReference geogCS = (WKSpatialReference) getGeographicSpatialReference();

		Point[] pGeoPts = inPoints;
		// Only projected systems need projecting; geographic input points are used as they are.
		if (getType() == SpatialReference.Type.PCS) {
			pGeoPts = new Point[inPoints.length];
			projectToGeographic(inPoints, pGeoPts);
		}

		int numPoints = inPoints.length;
		// Flattened as x,y pairs: point i fills slots 2i and 2i+1, so three points give six
		// doubles.
		double[] points = new double[2 * numPoints];
		for (int i = 0; i < numPoints; i++) {
			points[i * 2] = pGeoPts[i].getX();
			points[i * 2 + 1] = pGeoPts[i].getY();
		}

		String[] mgrsVal = new String[numPoints];

		int num_converted = PeNotationMgrs.geog_to_mgrs_extended(
				(PeGeogcs) geogCS.coordsys, numPoints, points, precision,
				addspaces, mode, mgrsVal);

		// Any shortfall in the converted count fails the whole call rather than returning partial
		// strings.
		if (num_converted != numPoints)
			throw new GeometryException("conversion_failed");

		return mgrsVal;
	}

	/**
	 * Converts strings in MGRS coordinates to map points.
	 * 
	 * @param mgrsString
	 *            Sequence of MGRS coordinates
	 * @param mode
	 *            MGRS conversion mode
	 * @return Array of map points
	 */
	@Override
	public Point[] fromMilitaryGrid(String[] mgrsString, int mode) {

		if (getType() == SpatialReference.Type.LocalCS)
			throw new GeometryException("invalid call.");

		if (mgrsString == null || mgrsString.length == 0)
			return new Point[0];

		WKSpatialReference geogCS = (WKSpatialReference) getGeographicSpatialReference();

		int numPoints = mgrsString.length;
		double[] points = new double[2 * numPoints];

		// The engine fills points with geographic x,y pairs in the same 2i, 2i+1 layout.
		int num_converted = PeNotationMgrs.mgrs_to_geog_extended(
				(PeGeogcs) geogCS.coordsys, mgrsString.length, mgrsString,
				mode, points);

		if (num_converted != mgrsString.length)
			throw new GeometryException("conversion failed");

		Point[] pGeoPts = new Point[mgrsString.length];
		for (int i = 0; i < numPoints; i++) {
			pGeoPts[i] = new Point();
			pGeoPts[i].setXY(points[i * 2], points[i * 2 + 1]);
		}

		// Projects in place by passing the same array as input and output; for a GCS this leaves
		// the points unchanged.
		projectFromGeographic(pGeoPts, pGeoPts);
		return pGeoPts;

	}

	private PeUnit getUnit() {

		PeUnit ret = unit;

		PeCoordsys coordsys = getCoordsys();

		// Type 0 throws; for types other than 0, 1 and 2 the unit field is returned.
		if (coordsys != null)
			switch (coordsys.getType()) {
			case 2:
				ret = ((PeProjcs) coordsys).getUnit();
				break;
			case 1:
				ret = ((PeGeogcs) coordsys).getUnit();
				break;

			case 0:
				throw new GeometryException("internal error");
			default:
				break;
			}

		return ret;
	}


	private PeCoordsys getCoordsys() {

		if (coordsys != null)
			return coordsys;

		return null;
	}

	double getUnitFactor() {
		PeUnit unit = getUnit();

		// Without a unit the factor defaults to 1.
		double unitFactor = 1;
		if (unit != null)
			unitFactor = unit.getUnitFactor();

		return unitFactor;
	}

	double getUnitFactorSquared() {
		// For example, a unit factor of 2 gives 4.
		double unitFactor = getUnitFactor();
		return unitFactor * unitFactor;
	}
}
