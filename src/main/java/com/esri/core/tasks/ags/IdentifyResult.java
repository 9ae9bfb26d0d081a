/*
 * Reads one identify match from a JSON object into package-private fields that the getters then
 * expose. Package code creates an empty instance, and parse fills it from a Jackson parser
 * positioned at the object's start, returning the same instance.
 */
package com.esri.core.tasks.ags;

import com.esri.core.internal.json.JsonUtil;
import com.esri.core.geometry.Geometry;
import com.esri.core.io.EsriServiceException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.JsonToken;

public class IdentifyResult implements Serializable {

	private static final long serialVersionUID = 1L;

	Geometry geometry;
	int layerId;
	String layerName;
	Object value;
	String displayFieldName;
	Map<String,Object> attributes;

	IdentifyResult() {
	}

	public Geometry getGeometry() {
		return geometry;
	}

	public int getLayerId() {
		return layerId;
	}

	public String getLayerName() {
		return layerName;
	}

	public Object getValue() {
		return value;
	}
	
	public String getDisplayFieldName() {
		return displayFieldName;
	}

	public Map<String,Object> getAttributes() {
		return attributes;
	}

	IdentifyResult parse(JsonParser parser) throws Exception {

		String key;
		boolean foundStartObj = JsonUtil.isStartObject(parser);
		if (!foundStartObj)
			throw new EsriServiceException("This identify result cannot be parsed.");

		// Each pass reads a field name, advances to its value and stops at the object's closing
		// brace.
		while (parser.nextToken() != JsonToken.END_OBJECT) {
			key = parser.getCurrentName();
			parser.nextToken(); // move to next token.
			if ("layerId".equals(key)) {
				this.layerId = parser.getIntValue();
			} else if ("layerName".equals(key)) {
				this.layerName = parser.getText();
			} else if ("value".equals(key)) {
				// The value is kept as its text, whatever its JSON type.
				this.value = parser.getText();
			} else if ("displayFieldName".equals(key)) {
				this.displayFieldName = parser.getText();
			} else if ("attributes".equals(key)) {
				Map<String, Object> attributes = new HashMap<String, Object>();
				// Every attribute value is stored as text, so a number 42 becomes "42".
				while (parser.nextToken() != JsonToken.END_OBJECT) {
					String attrName = parser.getCurrentName();
					parser.nextToken();
					Object attrValue = parser.getText();
					attributes.put(attrName, attrValue);
				}
				this.attributes = attributes;
			}else if ("geometry".equals(key)) {
				this.geometry = JsonUtil.parseGeometry(parser);
			} else {
				// Unrecognized keys have any nested object or array skipped, so the next pass
				// lands on the next field name.
				parser.skipChildren();
			}

		}

		return this;
	}
}
