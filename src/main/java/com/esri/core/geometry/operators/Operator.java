/*
 * Lists the operator kinds; each operator reports its own kind.
 */
package com.esri.core.geometry.operators;

public abstract class Operator {

	public abstract Operator.Type getType();

	public static enum Type {
		Project, ExportToJson, ImportMapGeometryFromJson, ExportToJsonGenerator;
	}
}
