/*
 * Holds a named record of a geometry plus an attribute map, and moves it between JSON and Java
 * serialization. toJson writes attributes through Jackson and embeds the geometry JSON produced by
 * GeometryService.geometryToJson; fromJson reads the two fields back through helpers on b.
 * Attributes are transient, so writeObject and readObject handle them with b after the default
 * fields, in matching order. The name never appears in JSON; fromJson takes it from the caller.
 */
package com.esri.core.map;

import com.esri.core.a.c.b;
import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.GeometryService;
import com.esri.core.geometry.SpatialReference;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.JsonToken;
import org.codehaus.jackson.map.MappingJsonFactory;

/**
 * Feature of a layer that contains geometry and attributes
 */
public class Feature implements Serializable {
	private static final long serialVersionUID = 1L;

	Geometry geometry;
	/**
	 * Transient, so default serialization skips it; writeObject and readObject carry it instead.
	 */
	transient Map<String, Object> attributes;
	String name;

	public Feature(String name) {
		this.name = name;
	}

	/**
	 * Gets the attributes of the feature.
	 * 
	 * @return The attributes.
	 */
	public Map<String, Object> getAttributes() {
		return attributes;
	}

	/**
	 * Sets the attributes of the feature.
	 * 
	 * @param attributes
	 *            The attributes.
	 */
	public Feature setAttributes(Map<String, Object> attributes) {
		this.attributes = attributes;
		return this;
	}

	/**
	 * Gets the geometry of the feature.
	 * 
	 * @return The geometry.
	 */
	public Geometry getGeometry() {
		return geometry;
	}

	/**
	 * Sets the geometry of the feature.
	 * 
	 * @param geometry
	 *            The geometry.
	 */
	public Feature setGeometry(Geometry geometry) {
		this.geometry = geometry;
		return this;
	}

	/**
	 * Serializes the feature to JSON. The geometry is written only when a
	 * spatial reference is given.
	 * 
	 * @param sr
	 *            The spatial reference whose ID is used for the geometry.
	 * @return The JSON text.
	 * @throws Exception
	 */
	public String toJson(SpatialReference sr) throws Exception {
		StringWriter strWriter = new StringWriter();
		MappingJsonFactory factory = new MappingJsonFactory();
		JsonGenerator generator = factory.createJsonGenerator(strWriter);

		generator.writeStartObject();

		// Null or empty attribute maps are left out of the output entirely.
		if ((attributes != null) && (!attributes.isEmpty())) {
			generator.writeFieldName("attributes");
			generator.writeObject(attributes);
		}

		// Without a spatial reference the geometry is omitted; its JSON text is inserted raw, so
		// it has to be one complete JSON value.
		if (geometry != null && sr != null) {
			generator.writeFieldName("geometry");
			generator.writeRawValue(GeometryService.geometryToJson(sr.getID(),
					geometry));
		}

		generator.writeEndObject();
		generator.close();

		return strWriter.getBuffer().toString();
	}

	public static Feature fromJson(JsonParser parser, String graphicID)
			throws Exception {
		Feature ret = null;
		// Precondition: the parser sits on the object's START_OBJECT; otherwise null is returned
		// without consuming tokens.
		if (parser.getCurrentToken() != JsonToken.START_OBJECT)
			return ret;

		ret = new Feature(graphicID);
		while (parser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = parser.getCurrentName();
			// Moves from the field name to its value, so each branch below starts on the value
			// token.
			parser.nextToken();

			if ("geometry".equals(fieldName)) {
				ret.geometry = b.c(parser);
			} else if ("attributes".equals(fieldName)) {
				ret.attributes = new HashMap<String, Object>();
				b.a(parser, ret.attributes);
			} else {
				// Unknown fields are skipped, including any nested objects or arrays.
				parser.skipChildren();
			}
		}
		return ret;
	}

	@Override
	public String toString() {
		return "Graphic [attributes=" + attributes + ", geometry=" + geometry
				+ "]";
	}

	private void writeObject(ObjectOutputStream oos) throws IOException {
		oos.defaultWriteObject();
		// Attributes follow the default fields, and readObject reads them back from this same
		// position.
		b.a(oos, this.attributes);
	}

	private void readObject(ObjectInputStream ois) throws IOException,
			ClassNotFoundException {
		ois.defaultReadObject();
		this.attributes = b.a(ois);
	}

	@Override
	public int hashCode() {
		// Combines attributes, geometry and name, the same fields equals compares.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((attributes == null) ? 0 : attributes.hashCode());
		result = prime * result
				+ ((geometry == null) ? 0 : geometry.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Feature other = (Feature) obj;
		if (attributes == null) {
			if (other.attributes != null)
				return false;
		} else if (!attributes.equals(other.attributes))
			return false;
		if (geometry == null) {
			if (other.geometry != null)
				return false;
		} else if (!geometry.equals(other.geometry))
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		return true;
	}

}
