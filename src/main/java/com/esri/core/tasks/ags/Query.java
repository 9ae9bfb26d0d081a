package com.esri.core.tasks.ags;

import com.esri.core.internal.json.JsonUtil;
import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.SpatialReference;
import com.esri.core.tasks.TaskParameters;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Generates query parameters and sends them for execution by ArcGIS Server
 * Query task by passing it along with a TaskListener to {@link QueryTask} as a
 * parameter. Once successfully executed by the task, a
 * {@link com.esri.core.map.FeatureSet} is expected.
 * 
 */
public class Query extends TaskParameters {

	/**
	 * returnGeometry (default true) and returnIdsOnly (default false) are always sent. The other
	 * fields are sent only when set.
	 */
	private static final long serialVersionUID = 1L;
	String text;
	String where;
	Geometry geometry;
	SpatialRelationship spatialRelationship;
	SpatialReference outSpatialReference;
	SpatialReference inSpatialReference;
	String[] outFields;
	int[] objectIds;
	boolean returnGeometry = true;
	boolean returnIdsOnly = false;

	/**
	 * Represents the spatial relationship of a geometry to be used for
	 * filtering features for queries.
	 */
	public enum SpatialRelationship {
		/**
		 * Indicates that the bounding geometries of two features intersect
		 * either spatially or temporally. This is the default.
		 */
		INTERSECTS("esriSpatialRelIntersects"),
		/**
		 * Indicates that the bounding geometry of one feature contains that of
		 * another geometry.
		 */
		CONTAINS("esriSpatialRelContains"),
		/**
		 * Indicates that two features have a spatial relationship of a certain
		 * geometry type of the intersection of two features is a geometry of 1
		 * dimension less than the feature with the highest inherent dimension.
		 * For a point, that is a multipoint. For a line or poly line, that is a
		 * point; for a polygon, that is a poly line.
		 */
		CROSSES("esriSpatialRelCrosses"),
		/**
		 * Indicates that the envelope of two features intersects.
		 */
		ENVELOPE_INTERSECTS("esriSpatialRelEnvelopeIntersects"),
		/**
		 * Indicates that the envelope of one feature intersects with the index
		 * entry for another feature.
		 */
		INDEX_INTERSECTS("esriSpatialRelIndexIntersects"),
		/**
		 * Indicates that the intersection of two features is the same shape as
		 * one of them which is of the same dimensions. For points and
		 * multipoints, they have the same shape. For a poly line, the lines
		 * overlap for part or all of their length. For a polygon, the interiors
		 * intersect, with some area of one inside the other.
		 */
		OVERLAPS("esriSpatialRelOverlaps"),
		/**
		 * Indicates one feature intersects the border of another feature but
		 * their interiors do not intersect.
		 */
		TOUCHES("esriSpatialRelTouches"),
		/**
		 * Indicates one feature is completed inside another.
		 */
		WITHIN("esriSpatialRelWithin");

		/**
		 * Stores the actual REST API string value for a given spatial
		 * relationship filter.
		 */
		String value;

		SpatialRelationship(String value) {
			this.value = value;
		}

		/**
		 * Returns the underlying REST API string value of this specific spatial
		 * relationship
		 * 
		 * @return the string representation of this filter
		 */
		public String getValue() {
			return value;
		}

		/**
		 * Returns the string representation of this filter.
		 */
		@Override
		public String toString() {
			return value;
		}
	}

	/**
	 * Creates a parameter instance of query for the task.
	 * 
	 * @param serviceId
	 *            URL of the service.
	 */
	@SuppressWarnings("static-access")
	public Query(String serviceId) {
		// The URL is stored without "/query". QueryTask.execute() appends it on every call.
		this.url = serviceId;
	}

	/**
	 * Gets the array of ids to query or apply as a filter on its source.
	 * 
	 * @return the array of ids to query or apply as a filter on its source.
	 */
	public int[] getObjectIds() {
		return objectIds;
	}

	/**
	 * sets the list of ids to query.
	 * 
	 * @param objectIds
	 *            list of ids to query.
	 */
	public void setObjectIds(int[] objectIds) {
		this.objectIds = objectIds;
	}

	/**
	 * Gets the filter to query based upon a given set of criteria.
	 * @return a filter to query based upon a given set of criteria.
	 */
	public String getWhere() {
		return where;
	}

	/**
	 * defines query filter based upon a given set of criteria.
	 * @param where filter to query based upon a given set of criteria.
	 * @return an instance of the current {@link Query}
	 */
	public Query setWhere(String where) {
		this.where = where;
		return this;
	}

	/**
	 * Gets a searchable string value
	 * @return a searchable string value
	 */
	public String getText() {
		return text;
	}

	/**
	 * Defines searchable string value.
	 * @param text a searchable string value
	 * @return an instance of the current {@link Query}
	 */
	public Query setText(String text) {
		this.text = text;
		return this;
	}

	/**
	 * Gets a spatial relationship to be applied on filter geometry.
	 * @return a spatial relationship to be applied on filter geometry.
	 */
	public SpatialRelationship getSpatialRelationship() {
		return spatialRelationship;
	}

	/**
	 * Defines a spatial relationship to be applied on filter geometry.
	 * @param spatialRelationship a spatial relationship to be applied on filter geometry.
	 * @return an instance of the current {@link Query}
	 */
	public Query setSpatialRelationship(
			SpatialRelationship spatialRelationship) {
		this.spatialRelationship = spatialRelationship;
		return this;
	}

	/**
	 * Gets a spatial reference of the geometry to be returned by the query.
	 * @return a spatial reference of the geometry to be returned by the query.
	 */
	public SpatialReference getOutSpatialReference() {
		return outSpatialReference;
	}

	/**
	 * defines the spatial reference of the returned geometry.
	 * @param outSpatialReference defines the spatial reference of the returned geometry.
	 * @return an instance of the current {@link Query}
	 */
	public Query setOutSpatialReference(SpatialReference outSpatialReference) {
		this.outSpatialReference = outSpatialReference;
		return this;
	}

	/**
	 * Indicates whether the result to be retrieved must include attached geometry.
	 * @return true to retrieve the geometry with the feature.
	 */
	public boolean isReturnGeometry() {
		return returnGeometry;
	}

	/**
	 * defines whether result to be retrieved must include attached geometry.
	 * @param returnGeometry true to retrieve the geometry with the feature.
	 * @return an instance of the current {@link Query}
	 */
	public Query setReturnGeometry(boolean returnGeometry) {
		this.returnGeometry = returnGeometry;
		return this;
	}

	/**
	 * If true, will return only Ids of the features without any attributes.
	 * @return true only Ids are to be returned.
	 */
	public boolean isReturnIdsOnly() {
		return returnIdsOnly;
	}

	/**
	 * defines whether or not only Ids of the features without any attributes
	 * are to be returned.
	 * @param returnIdsOnly returns only Ids of the features without any
	 *            attributes
	 * @return an instance of the current {@link Query}
	 */
	public Query setReturnIdsOnly(boolean returnIdsOnly) {
		this.returnIdsOnly = returnIdsOnly;
		return this;
	}

	/**
	 * Gets a list of specific outFields to be returned with the result.
	 * @return a list of outFields to be returned with the result.
	 */
	public String[] getOutFields() {
		return outFields;
	}

	/**
	 * Defines a list of outFields to be returned with the result.
	 * @param outFields a list of outFields to be returned with the result.
	 * @return an instance of the current {@link Query}
	 */
	public Query setOutFields(String[] outFields) {
		this.outFields = outFields;
		return this;
	}

	/**
	 * Gets the spatial reference of the input geometry of the query.
	 * @return the spatial reference of the input geometry of the query.
	 */
	public SpatialReference getInSpatialReference() {
		return inSpatialReference;
	}

	/**
	 * defines the spatial reference of the input geometry of the query.
	 * @param inSpatialReference defines the spatial reference of the input geometry of the query.
	 */
	public void setInSpatialReference(SpatialReference inSpatialReference) {
		this.inSpatialReference = inSpatialReference;
	}

	@Override
	public HashMap<String, String> generateRequestParams() {
		// Create the equivalent JSON formatted equivalent of the query
		// parameters
		HashMap<String, String> pMArgs = new LinkedHashMap<String, String>();

		// Both null and zero-length strings count as absent, so neither is sent.
		if (!isEmptyString(text))
			pMArgs.put("text", text);

		if (!isEmptyString(where))
			pMArgs.put("where", where);

		// "inSR", "geometryType" and "spatialRel" are sent only together with a geometry. Without
		// a geometry, inSpatialReference and spatialRelationship have no effect.
		if (geometry != null) {
			try {
				pMArgs.put("geometry", JsonUtil.geometryToJson(geometry));
				if (inSpatialReference != null)
					pMArgs.put("inSR", Integer.toString(inSpatialReference
							.getID()));

				pMArgs.put("geometryType", JsonUtil.geometryTypeToString(geometry
						.getType()));
				// A null relationship is sent as the INTERSECTS value.
				pMArgs.put("spatialRel",
						spatialRelationship == null ? SpatialRelationship.INTERSECTS.value
								: spatialRelationship.value);
			} catch (Exception e) {
				// If serialization throws, the failure is rethrown, so no request is built without
				// the geometry filter.
				throw new RuntimeException(e);
			}
		}

		if (outSpatialReference != null)
			pMArgs.put("outSR", String.valueOf(outSpatialReference.getID()));

		// Booleans are sent as "true" or "false".
		pMArgs.put("returnGeometry", Boolean.toString(returnGeometry));

		pMArgs.put("returnIdsOnly", Boolean.toString(returnIdsOnly));
		// For example, outFields {"NAME", "POP"} is sent as "NAME,POP", and objectIds {4, 9} below
		// as "4,9".
		if (!isEmptyArray(outFields))
			pMArgs.put("outFields", arrayJoin(outFields, ","));

		if (!isEmptyArray(objectIds))
			pMArgs.put("objectIds", arrayJoin(objectIds, ","));

		return pMArgs;
	}

	/**
	 * Gets the Geometry to apply as a filter.
	 * @return the Geometry to apply as a filter.
	 */
	public Geometry getGeometry() {
		return geometry;
	}

	/**
	 * Defines the Geometry to apply as a filter.
	 * @param geometry the Geometry to apply as a filter.
	 */
	public void setGeometry(Geometry geometry) {
		this.geometry = geometry;
	}

	/**
	 * Returns true for null or a zero-length string.
	 */
	public static boolean isEmptyString(String text) {
		return (text == null || text.length() < 1);
	}

	public static boolean isEmptyMap(Map<?, ?> map) {
		return (map == null || map.isEmpty());
	}

	public static <T> boolean isEmptyArray(T[] array) {
		return !(array != null && array.length > 0);
	}

	public static boolean isEmptyArray(int[] array) {
		return !(array != null && array.length > 0);
	}

	/**
	 * Joins the elements' toString() values with the delimiter. For example, {"a", "b", "c"} with
	 * "," gives "a,b,c". A null or empty array gives "". Every element must be non-null, or
	 * toString() throws.
	 */
	public static <T> String arrayJoin(T[] list, String delimeter) {
		if (list == null || list.length <= 0)
			return "";

		int length = list.length;
		StringBuilder stringBuilder = new StringBuilder();

		for (int i = 0; i < length; i++) {
			stringBuilder.append((i > 0 ? delimeter : "") + list[i].toString());
		}
		return stringBuilder.toString();
	}

	/**
	 * Same as the generic overload for primitive ints, so no element can be null. For example, {1,
	 * 2} with ";" gives "1;2".
	 */
	public static String arrayJoin(int[] list, String delimeter) {
		if (list == null || list.length <= 0)
			return "";

		int length = list.length;
		StringBuilder stringBuilder = new StringBuilder();

		for (int i = 0; i < length; i++) {
			stringBuilder.append((i > 0 ? delimeter : "") + list[i]);
		}
		return stringBuilder.toString();
	}

	/**
	 * Covers the same fields that equals() compares. inSpatialReference, objectIds and
	 * returnIdsOnly are left out of both. A field added to one method must be added to the other.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		int geoHashCode;
		if (geometry == null) {
			geoHashCode = 0;
		} else {
			geoHashCode = geometry.hashCode();
		}

		result = prime * result + geoHashCode;
		result = prime * result + Arrays.hashCode(this.outFields);
		result = prime * result
				+ ((outSpatialReference == null) ? 0 : outSpatialReference.hashCode());
		// 1231 and 1237 are the values Boolean.hashCode() uses for true and false.
		result = prime * result + (this.returnGeometry ? 1231 : 1237);
		result = prime * result
				+ ((spatialRelationship == null) ? 0 : spatialRelationship.hashCode());
		result = prime * result + ((text == null) ? 0 : text.hashCode());
		result = prime * result + ((url == null) ? 0 : url.hashCode());
		result = prime * result + ((where == null) ? 0 : where.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {

		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Uses getClass() rather than instanceof, so a subclass instance never equals a Query.
		if (getClass() != obj.getClass())
			return false;
		Query other = (Query) obj;
		if (geometry == null) {
			if (other.geometry != null)
				return false;
		} else if (!geometry.equals(other.geometry))
			return false;
		if (!Arrays.equals(this.outFields, other.outFields))
			return false;
		if (outSpatialReference == null) {
			if (other.outSpatialReference != null)
				return false;
		} else if (!outSpatialReference.equals(other.outSpatialReference))
			return false;
		if (this.returnGeometry != other.returnGeometry)
			return false;
		if (spatialRelationship == null) {
			if (other.spatialRelationship != null)
				return false;
		} else if (!spatialRelationship.equals(other.spatialRelationship))
			return false;
		if (text == null) {
			if (other.text != null)
				return false;
		} else if (!text.equals(other.text))
			return false;
		if (url == null) {
			if (other.url != null)
				return false;
		} else if (!url.equals(other.url))
			return false;
		if (where == null) {
			if (other.where != null)
				return false;
		} else if (!where.equals(other.where))
			return false;
		return true;
	}

	@Override
	public boolean validate() {
		// Always true. No field, not even the URL, is checked before the request.
		return true;
	}
}
