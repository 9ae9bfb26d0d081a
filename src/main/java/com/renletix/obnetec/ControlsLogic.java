/*
 * Plain data for a rule: a handle, an int property type and AND/OR condition, and source controls
 * that each carry condition values and nested child rules, forming a tree; static ints give the
 * allowed codes.
 */
package com.renletix.obnetec;

import java.util.List;

public class ControlsLogic {
	public int Handle;
	public int PropertyType;
	public int LogicCondition ;
	public List<SourceControl> SourceControls ;
	
	public static int LogicCondition_AND = 0;
	public static int LogicCondition_OR = 1;
	
	public static int PropertyType_NONE = 0;
	public static int PropertyType_RESPONSIVITY = 1;
	public static int PropertyType_VISIBILITY = 2;

	public static int  SourceType_NONE = 0;
	public static int  SourceType_COMBOBOX = 1;
	public static int  SourceType_CHECKBOX = 2;
	public static int  SourceType_TEXTBOX = 3;
	
	public static class SourceControl{
		public int Handle ;
		public int SourceType ;
		public boolean IgnoreIfInvalid ;
		public List<Object> ConditionValues ;
		public List<ControlsLogic> ChildLogics ;
	}
}
