package com.esri.core.tasks.ags;

import com.esri.core.internal.json.JsonUtil;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.MultiPoint;
import com.esri.core.geometry.Polygon;
import com.esri.core.geometry.Polyline;
import com.esri.core.geometry.SpatialReference;
import com.esri.core.io.EsriServiceException;
import com.esri.core.tasks.TaskParameters;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parameters for an identify request. validate() adds "/identify" to the URL and requires a
 * geometry, a map extent and a positive width, height and DPI. generateRequestParams() turns these
 * fields into the request parameters.
 */
public class IdentifyParameters extends TaskParameters {
	/**
	 * Identify only the top-most layer.
	 */
	public static final int TOP_MOST_LAYER = 2;
	
	/**
	 * Identify only the visible layers.
	 */
	public static final int VISIBLE_LAYERS = 1;
	
	/**
	 * Identify all the layers within the specified range.
	 */
	public static final int ALL_LAYERS = 0;
	
	private static final String TOLERANCE_KEY = "tolerance";
	private static final String MAP_EXTENT_KEY = "mapExtent";
	private static final String SPATIAL_REFERENCE_KEY = "sr";	
	private static final String GEOMETRY_KEY = "geometry";
	private static final String GEOMETRY_TYPE_KEY = "geometryType";
	
	private static final long serialVersionUID = 1L;
	
	Geometry geometry;
	Envelope mapExtent;
	int[] layers;
	int mapWidth;
	int mapHeight;
	int dpi;
	/**
	 * Defaults to ALL_LAYERS (0). generateRequestParams() sends any value other than 1 or 2 as
	 * "all".
	 */
	int layerMode=0;
	/**
	 * Sent as-is in the "tolerance" parameter. No range is enforced here.
	 */
	int tolerance=5;
	SpatialReference spatialReference;
	String responseFormat="json";
	
	/**
	 * 
	 * Empty constructor.
	 */
	public IdentifyParameters(){}
	
	/**
	 * Creates a IdentifyParamater object.
	 * @param serviceId URL of the identify service.
	 * @param geometry geometry for which to find identified features.
	 * @param mapExtent the map's current extent.
	 * @param sr spatial information.
	 * @param layers a list of layer ids to identify.
	 * @param mapWidth map image width, in pixels.
	 * @param mapHeight map image height, in pixels.
	 * @param dpi dot per inch.
	 */
	public IdentifyParameters(String serviceId, Geometry geometry, Envelope mapExtent,
			SpatialReference sr, int[] layers, int mapWidth, int mapHeight, int dpi) {
		
		this.url = serviceId;
		this.geometry = geometry;
		this.mapExtent = mapExtent;
		this.layers = layers;
		this.mapWidth = mapWidth;
		this.mapHeight = mapHeight;
		this.dpi = dpi;
		this.spatialReference = sr;
	}

	/**
	 * Gets the geometry to identify features.
	 * @return Geometry for the identify features.
	 */
	public Geometry getGeometry() {
		return geometry;
	}

	/**
	 * Gets the map's current extent.
	 * @return the map's current extent.
	 */
	public Envelope getMapExtent() {
		return mapExtent;
	}

	/**
	 * Gets a list of IDs for the layers to be identified.
	 * @return a list of IDs for the layers to be identified.
	 */
	public int[] getLayers() {
		return layers;
	}

	/**
	 * Gets map image width in pixels.
	 * @return map image width, in pixels.
	 */
	public int getMapWidth() {
		return mapWidth;
	}

	/**
	 * Gets map image height in pixels.
	 * @return map image height, in pixels.
	 */
	public int getMapHeight() {
		return mapHeight;
	}

	/**
	 * gets image dot per inch.
	 * @return image dot per inch.
	 */
	public int getDPI() {
		return dpi;
	}

	/**
	 * Gets the layer selection mode.
	 * @return the layer selection mode.
	 */
	public int getLayerMode() {
		return layerMode;
	}

	/**
	 * gets the tolerance for identify.
	 * @return the tolerance for identify.
	 */
	public int getTolerance() {
		return tolerance;
	}

	/**
	 * Sets the layer selection mode.
	 * @param layerMode the layer selection mode.
	 */
	public void setLayerMode(int layerMode) {
		this.layerMode = layerMode;
	}

	/**
	 * sets the tolerance for identify.
	 * @param tolerance the tolerance for identify.
	 */
	public void setTolerance(int tolerance) {
		this.tolerance = tolerance;
	}

	/**
	 * Sets the geometry to identify features.
	 * @param geometry the geometry to identify features.
	 */
	public void setGeometry(Geometry geometry) {
		this.geometry = geometry;
	}

	/**
	 * Sets the map's current extent.
	 * @param mapExtent the map's current extent.
	 */
	public void setMapExtent(Envelope mapExtent) {
		this.mapExtent = mapExtent;
	}

	/**
	 * Sets the list of IDs for the layers to be identified.
	 * @param layers the list of IDs for the layers to be identified.
	 */
	public void setLayers(int[] layers) {
		this.layers = layers;
	}

	/**
	 * Sets map image width in pixels.
	 * @param mapWidth map image width in pixels.
	 */
	public void setMapWidth(int mapWidth) {
		this.mapWidth = mapWidth;
	}

	/**
	 * Sets map image height, in pixels.
	 * @param mapHeight map image height, in pixels.
	 */
	public void setMapHeight(int mapHeight) {
		this.mapHeight = mapHeight;
	}

	/**
	 * Sets map image dot per inch (DPI).
	 * @param dpi dot per inch (DPI).
	 */
	public void setDPI(int dpi) {
		this.dpi = dpi;
	}
	
	@Override
	public boolean validate() {
		String url = getUrl();
		if(url == null)
			throw new EsriServiceException("The URL of a service must be provided to the identify task.");
		
		// The suffix is added only when it is missing, so calling validate() more than once never
		// yields "/identify/identify".
		if (!url.endsWith("/identify")) { 
			setUrl(url + "/identify"); 
		}
		
		if (getGeometry() == null)
			throw new EsriServiceException("A geometry must be provided to the identify task.");
		
		if (getMapExtent() == null)
			throw new EsriServiceException("An extent must be provided to the identify task.");
		
		// All three values go into the "imageDisplay" parameter, so each must be at least 1. A
		// value of zero or less is rejected.
		if (getMapHeight() <= 0 || getMapWidth() <= 0 || getDPI() <= 0) {
			throw new EsriServiceException(
					"Height, width and Dot-per-inch (DPI) values must be greater than 0.");
		}
		return true;
	}

	/**
	 * Gets the spatial information.
	 * @return spatial information.
	 */
	public SpatialReference getSpatialReference() {
		return spatialReference;
	}

	/**
	 * Sets the spatial information.
	 * @param spatialReference spatial information.
	 */
	public void setSpatialReference(SpatialReference spatialReference) {
		this.spatialReference = spatialReference;
	}

	@Override
	public Map<String, String> generateRequestParams() {
		// Create the equivalent JSON formatted equivalent of the identify parameters.
		HashMap<String, String> pMArgs = new LinkedHashMap<String, String>();
		
		pMArgs.put("f", responseFormat);
		
		String layersMode = "all";

		// Unknown mode values fall through to the "all" default set above.
		switch (getLayerMode()) {
		case IdentifyParameters.VISIBLE_LAYERS:
			layersMode = "visible";
			break;
		case IdentifyParameters.TOP_MOST_LAYER:
			layersMode = "top";
			break;
		default:
			break;
		}

		final int[] layerIds = getLayers();
		if (layerIds != null && layerIds.length > 0) {
			// For example, layers {0, 3, 7} in VISIBLE_LAYERS mode: "[0, 3, 7]" loses its spaces
			// to become "[0,3,7]", then the brackets are cut, giving "visible:0,3,7". A null or
			// empty array sends the mode alone.
			String sLayerId = Arrays.toString(layerIds);
			sLayerId=sLayerId.replaceAll(" ", "");// removes all spaces
			sLayerId = String.format("%1$s:%2$s", layersMode, sLayerId
					.substring(1, sLayerId.length() - 1));
			
			pMArgs.put("layers", sLayerId);
		}
		else
			pMArgs.put("layers", layersMode);

		// The type follows the runtime type of the geometry field; anything else is sent as a point.
		String geometryType = "esriGeometryPoint";
		if (geometry instanceof Envelope)
			geometryType = "esriGeometryEnvelope";
		else if (geometry instanceof Polygon)
			geometryType = "esriGeometryPolygon";
		else if (geometry instanceof Polyline)
			geometryType = "esriGeometryPolyline";
		else if (geometry instanceof MultiPoint)
			geometryType = "esriGeometryMultipoint";
		pMArgs.put(GEOMETRY_TYPE_KEY, geometryType);

		// If serialization throws, the stack trace is printed and the method carries on. The
		// request then lacks "geometry" or "mapExtent", or both.
		try {
			pMArgs.put(GEOMETRY_KEY, JsonUtil.geometryToJson(geometry));
			pMArgs.put(MAP_EXTENT_KEY, JsonUtil.geometryToJson(getMapExtent()));
		} catch (Exception e) {

			e.printStackTrace();
		}
				
		// "sr" is added only when a spatial reference is set, and is sent as its numeric ID.
		if (spatialReference != null)
			pMArgs.put(SPATIAL_REFERENCE_KEY, Integer.toString(spatialReference.getID()));
		
		pMArgs.put(TOLERANCE_KEY, Integer.toString(getTolerance()));
		// For example, an 800 by 600 map at 96 DPI gives "800,600,96".
		pMArgs.put("imageDisplay",// mapWidth, mapHeight, dpi
				String.format("%1$d,%2$d,%3$d", getMapWidth(), getMapHeight(), getDPI()));
		return pMArgs;
	}
}
