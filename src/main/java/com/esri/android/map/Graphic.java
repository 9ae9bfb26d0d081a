package com.esri.android.map;

import com.esri.core.geometry.Geometry;
import com.esri.core.symbol.Symbol;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A graphic element made of a geometry, a symbol, attributes and an info template.
 *
 */
public class Graphic implements Serializable {
	private static final long serialVersionUID = 1L;

	private Symbol symbol = null;
	private InfoTemplate infoTemplate = null;

	/**
	 * ConcurrentHashMap rejects null keys and values, so every attribute method throws
	 * NullPointerException on a null key, and adding a null value throws too.
	 */
	protected final ConcurrentHashMap<String, Object> attributes = new ConcurrentHashMap<String, Object>();
	private Geometry geometry;
	
	/**
	 * Creates an empty graphic.
	 */
	public Graphic(){}
	
	/**Creates a graphic based on geometry.
	 * @param geometry
	 */
	public Graphic(Geometry geometry){
		this.geometry = geometry;
	}

	/**Creates a graphic based on geometry and symbol. 
	 * @param geometry 
	 * @param symbol 
	 */
	public Graphic(Geometry geometry, Symbol symbol) {
		this.geometry = geometry;
		this.symbol = symbol;
	}

	/**Gets symbol.
	 * @return symbol
	 */
	public Symbol getSymbol() {
		return symbol;
	}

	/**Sets symbol.
	 * @param symbol
	 */
	public void setSymbol(Symbol symbol) {
		this.symbol = symbol;
	}

	/**Gets geometry.
	 * @return geometry 
	 */
	public Geometry getGeometry() {
		return geometry;
	}

	/**Sets geometry.
	 * @param geometry 
	 */
	public void setGeometry(Geometry geometry) {
		this.geometry = geometry;
	}

	/**Adds all key/value pairs of the map to the attributes.
	 * @param attrs 
	 */
	public void setAttributes(Map<String, Object> attrs) {
		// Entries are merged into the existing attributes, not replacing them. A map holding a
		// null key or value throws partway through and may leave some entries already added.
		this.attributes.putAll(attrs);
	}
	
	/**Adds attribute.
	 * @param key 
	 * @param value 
	 */
	public void addAttribute(String key, Object value) {
		this.attributes.put(key, value);
	}

	/**Removes attribute.
	 * @param key 
	 */
	public void removeAttribute(String key) {
		this.attributes.remove(key);
	}

	/**Gets attribute names.
	 * @return Enumeration of type String
	 */
	public Enumeration<String> getAttributeNames() {
		// The enumeration is weakly consistent: it never throws on concurrent changes but may or
		// may not show attributes added or removed while it is being walked.
		return this.attributes.keys();
	}

	/**Gets attribute.
	 * @param key 
	 * @return Object
	 */
	public Object getAttributeValue(String key) {
		return this.attributes.get(key);
	}

	/**Remove all attributes. 
	 */
	public void removeAllAttribute() {
		this.attributes.clear();
	}
	
	/**Gets InfoTemplate. 
	 * @return InfoTemplate
	 */
	public InfoTemplate getInfoTemplate() {
		return infoTemplate;
	}

	/**Sets InfoTemplate. 
	 * @param infoTemplate
	 */
	public void setInfoTemplate(InfoTemplate infoTemplate) {
		this.infoTemplate = infoTemplate;
	}
}
