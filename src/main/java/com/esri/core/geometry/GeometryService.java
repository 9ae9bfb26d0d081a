package com.esri.core.geometry;

import com.esri.core.geometry.operators.Operator;

import org.codehaus.jackson.JsonParser;

/**
 * Static class to perform geometry services such as projection and JSON
 * conversion.
 */
public class GeometryService {
	/**
	 * The operator factory is fetched once and shared by every static method in this class.
	 */
	private static com.esri.core.geometry.operators.c operatorFactory = com.esri.core.geometry.operators.c
			.a();

	/**
	 * Projects a geometry from the input spatial reference to the output
	 * spatial reference.
	 * 
	 * @param input
	 *            - The geometry to be projected.
	 * @param inputSR
	 *            - The input spatial reference of the geometry.
	 * @param outputSR
	 *            -- Target spatial reference from the Projection.
	 * @param transform
	 *            - The envelope passed on when creating the projection
	 *            transformation.
	 * @return The projected geometry.
	 */
	public static Geometry project(Geometry input,
			SpatialReference inputSR,
			SpatialReference outputSR, Envelope transform) {
		// The cast must match the operator type requested from the factory, or a
		// ClassCastException is thrown.
		com.esri.core.geometry.operators.p projectOp = (com.esri.core.geometry.operators.p) operatorFactory
				.b(Operator.Type.Project);
		return projectOp.a(input, com.esri.core.geometry.operators.u.a(
				inputSR, outputSR, transform), null);
	}

	/**
	 * Creates a map geometry from a JSON parser.
	 * 
	 * @param jsonParser
	 *            The parser positioned on the geometry JSON.
	 * @return The parsed map geometry.
	 */
	public static MapGeometry jsonToGeometry(JsonParser jsonParser) {
		com.esri.core.geometry.operators.m op = (com.esri.core.geometry.operators.m) operatorFactory
				.b(Operator.Type.ImportMapGeometryFromJson);
		return op.a(Geometry.Type.Unknown, jsonParser).a();
	}

	/**
	 * The wkid goes to the export operator along with the geometry. Feature.toJson supplies it
	 * from its spatial reference's ID.
	 */
	public static String geometryToJson(int wkid, Geometry geometry) {
		com.esri.core.geometry.operators.g op = (com.esri.core.geometry.operators.g) operatorFactory
				.b(Operator.Type.ExportToJson);
		return op.a(wkid, geometry).a();
	}
}
