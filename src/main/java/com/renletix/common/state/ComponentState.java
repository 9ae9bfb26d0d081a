/*
 * Holds the state of one UI component built from a parsed node and reads its look and behaviour
 * from short attribute codes, using defaults when a code is absent. After construction, initalize,
 * or InitalizeMenuItem for menu entries, sets the component id and, for initalize, the member flag
 * and event mask. Child component states live in a lazily created ComponentStateCollection that
 * this object observes. Attribute changes are translated into notifyPropertyChanged calls with
 * readable property names, and collection changes are reported as a change to Components.
 * Alignment helpers turn text keywords or Android Gravity values into the TEXT_ALIGN_* bit flags.
 */
package com.renletix.common.state;

import android.view.Gravity;

import com.renletix.common.log.Logger;
import com.renletix.common.util.CollectionChangedEvent;
import com.renletix.common.util.Util;
import com.renletix.common.xml.objectmodel.Node;

import java.util.Enumeration;
import java.util.Vector;

public class ComponentState extends ElementState
{
    /**
     * Flow from left to right.
     */
    public static final int FLOW_DIRECTION_LEFT2RIGHT = 1;
    /**
     * Flow from top to bottom.
     */
    public static final int FLOW_DIRECTION_TOP2BOTTOM = 2;
    /**
     * Flow from right to left.
     */
    public static final int FLOW_DIRECTION_RIGHT2LEFT = 3;
    /**
     * Flow from bottom to top.
     */
    public static final int FLOW_DIRECTION_BOTTOM2TOP = 4;

    /**
     * A bit flag to mark text alignment to left.
     */
    public static final int TEXT_ALIGN_LEFT = 0x01;
    /**
     * A bit flag to mark text alignment to center.
     */
    public static final int TEXT_ALIGN_CENTER = 0x02;
    /**
     * A bit flag to mark text alignment to right.
     */
    public static final int TEXT_ALIGN_RIGHT = 0x04;
    /**
     * A bit mask to access only horizontal text alignment flags.
     */
    public static final int TEXT_ALIGN_HORIZONTAL_MASK = 0x07;

    /**
     * A bit flag to mark text alignment to top.
     */
    public static final int TEXT_ALIGN_TOP = 0x08;
    /**
     * A bit flag to mark text alignment to middle.
     */
    public static final int TEXT_ALIGN_MIDDLE = 0x10;
    /**
     * A bit flag to mark text alignment to bottom.
     */
    public static final int TEXT_ALIGN_BOTTOM = 0x20;

    /**
     * A bit mask to access only vertical text alignment flags.
     */
    public static final int TEXT_ALIGN_VERTICAL_MASK = 0x38;

    /**
     * Set by initalize through Session.getComponentId, or by InitalizeMenuItem straight from the
     * CD attribute. It stays empty until one of them runs.
     */
    private String _componentId = "";
    /**
     * Null until getComponentsInternal first needs it. removeChild, deleteContent and commit test
     * the field directly, so they never create it.
     */
    private ComponentStateCollection _components;
    private static ComponentState[] _emptyComponentCollection = new ComponentState[0];
    /**
     * Integer value of the E attribute as parsed by initalize; 0 when the attribute is absent or
     * not a number.
     */
    private int _events = 0;
    /**
     * Set only by initalize, and only when the id contains an underscore: "A_B" is a member, "AB"
     * is not.
     */
    private boolean _isMember = false;

    public ComponentState(Session session,ElementState parent,int depth)
    {
       super(session,parent,depth);
    }
    
    /**
     * Menu items take their id from CD and skip the member flag and event parsing that initalize
     * does.
     */
    public void InitalizeMenuItem(Node node){
    	super.initalize(node);
    	_componentId = node.getAttribute("CD");
    }
    
    public void initalize(Node node){
        super.initalize(node);
       _componentId = Session.getComponentId(node, getParentComponent());

       if(_componentId.indexOf("_") >=0)
       {
          _isMember = true;
       }

       String strEvents = node.getAttribute("E");
        if(!Util.isNullOrEmpty(strEvents))
        {
            if(!Util.isNullOrEmpty(strEvents))
            {
                try
                {
                    // A non-numeric value such as "x" throws NumberFormatException, which is
                    // caught and leaves 0.
                    _events = Integer.parseInt(strEvents);
                }
                catch (Exception e)
                {
                	e.printStackTrace();
                    _events = 0;
                }
            }
            else
            {
                _events = 0;
            }

        }
   }

   private ComponentStateCollection getComponentsInternal()
   {
      // Registers this object as observer at creation, so collection events reach
      // handleCollectionChanged.
      if(_components == null)
      {
         _components = new ComponentStateCollection(this);
         _components.addObserver(this);
      }

      return(_components);
   }

   public void handleCollectionChanged(CollectionChangedEvent e)
   {
      handleAttributeChanged("Components", 0); // Trigger the event for usage if they attach a handler to us.
   }


   /**
    * Runs the superclass handling first, then maps the raw code to a property name. The first four
    * checks stand alone, and the rest form one else-if chain, so a code triggers at most one name
    * from the chain. Several codes share a name: BI and IM give Image, IMEHTML and SR give
    * encodedHtml, and the seven IMMIN..IMMAXFORE codes give SeekBar. Controls is matched in any
    * case and passed on under the spelling received.
    */
   protected void handleAttributeChanged(String strAttribute)
   {
		Logger.log("ComponentState==>handleAttributeChanged changed strAttribute:"+strAttribute);
       super.handleAttributeChanged(strAttribute);
       
      if(strAttribute.equals("IMDATASET"))
      {
         notifyPropertyChanged("DataSet");
      }
      if(strAttribute.equals("C"))
      {
         notifyPropertyChanged("Checked");
      }
      if(strAttribute.equals("IMAUTOCOMKEY"))
      {
         notifyPropertyChanged("autoCompleteKey");
      }
      if(strAttribute.equals("IMCMD")||strAttribute.equals("IMPCMD"))
      {
         notifyPropertyChanged("CMD");
      }

      if(strAttribute.equals("VLB"))
      {
         notifyPropertyChanged("Value");
      }
      else if(strAttribute.equals("BI"))
      {
          notifyPropertyChanged("Image");
      }
      else if(strAttribute.equals("IM"))
      {
      	notifyPropertyChanged("Image");
      }
      else if(strAttribute.equals("En"))
      {
         notifyPropertyChanged("Enabled");
      }
      else if(strAttribute.equals("FR"))
      {
         notifyPropertyChanged("ForeColor");
      }
      else if(strAttribute.equals("V"))
      {
         notifyPropertyChanged("Visible");
      }
      else if(strAttribute.equals("RN"))
      {
         notifyPropertyChanged("Rotation");
      }
      else if(strAttribute.equals("OP"))
      {
         notifyPropertyChanged("Opacity");
      }
      else if(strAttribute.equals("SCX"))
      {
         notifyPropertyChanged("ScaleX");
      }
      else if(strAttribute.equals("SCY"))
      {
         notifyPropertyChanged("ScaleY");
      }
      else if(strAttribute.equals("SKX"))
      {
         notifyPropertyChanged("SkewX");
      }
      else if(strAttribute.equals("SKY"))
      {
         notifyPropertyChanged("SkewY");
      } else if(strAttribute.equalsIgnoreCase("Controls"))
      {
          notifyPropertyChanged(strAttribute);
      } 
      else if(strAttribute.equals("T")) 
      	{
      		notifyPropertyChanged("Top");
      	}
      else if(strAttribute.equals("IMMIN") || strAttribute.equals("IMMAX") || strAttribute.equals("IMCURRENTVALUE") || strAttribute.equals("IMMINTEXT")
    		   || strAttribute.equals("IMMINFORE") || strAttribute.equals("IMMAXTEXT") || strAttribute.equals("IMMAXFORE")){
		notifyPropertyChanged("SeekBar");
    	  }
      else if (strAttribute.equals("IMEHTML") || strAttribute.equals("SR")){
    	  notifyPropertyChanged("encodedHtml");
      }
      else if (strAttribute.equals("IMCURRENTSELECTION")){
     	 notifyPropertyChanged("CurrentSelectedItemIndex");
      }
      // containsKey is tested before get, so a component without IMANDROIDCLASS never reaches the
      // equals call.
      if (strAttribute.equals("TX") && _attributes.containsKey("IMANDROIDCLASS") && _attributes.get("IMANDROIDCLASS").equals("RepeaterListViewBinder"))
      {
     	 notifyPropertyChanged("DataSet");        // listview-androidclass attribute changes are treated like changes in the dataset
      }

   }
   
   
   
   protected void appendChildInternal(ElementState elementState)
   {
      if(elementState instanceof ComponentState)
      {
         ComponentState componentState = (ComponentState)elementState;
         // Removing an existing entry before adding moves it to the end, so appending the same
         // child twice leaves one entry, in last position.
         if(getComponentsInternal().contains(componentState))
         {
            getComponentsInternal().removeElement(componentState);
         }

         getComponentsInternal().addElement(componentState);
      }
      else
      {
         super.appendChildInternal(elementState);
      }
   }



    public void removeChild(ElementState elementState)
     {
       // Only ControlState children are taken from the component list, and only when that list
       // already exists; any other state goes to the superclass.
       if(elementState instanceof ControlState)
       {
         ComponentState componentState = (ComponentState)elementState;
          if(this._components != null)
          {
             getComponentsInternal().removeElement(componentState);
          }
       }
       else
       {
          super.removeChild(elementState);
       }
     }



    /**
     * Returns the child component states.
     */
   public Vector getComponents()
   {
      return(getComponentsInternal());
   }

    /**
     * Check whether or not the current component is a member of a component (i.e. _ as an id)
     */
   public boolean isMember()
   {
      return(_isMember);
   }

   /**
    * Returns the componentId corresponding to this component.
    */
   public String  getId()
   {
      return(_componentId);
   }

    public boolean isCriticalEvent(int eventType)
    {
       // E is read as a number, truncated and ANDed with the requested bits. E = 5 matches
       // eventType 4 (5 & 4 = 4) but not 2 (5 & 2 = 0). A missing E reads as 0 and matches
       // nothing.
       return((((int)getAttribute("E",0.0)) & eventType) > 0);
    }

    public boolean isCriticalEvent(int eventType,boolean recursive)
    {
        if(!isCriticalEvent(eventType))
        {
           // With recursive set, the question moves to each ancestor component in turn until one
           // marks the event. If the chain ends first, the answer is false.
           return((recursive && (getParentComponent() != null)) ? getParentComponent().isCriticalEvent(eventType,true) : false); // Ask for the parent
        }
        else
          return(true); // Event is critical...
    }

    public void deleteContent()
    {
        // The superclass clears its content first. Each child component is then deleted too, but
        // only if the list was ever created.
        super.deleteContent();
        if (_components != null)
        {
        	for (Enumeration en = _components.elements(); en.hasMoreElements();) 
        	{
        		((ComponentState) en.nextElement()).delete();
        	}
        }
    }
    
	public boolean isEnabled() {
		// Enabled and visible both default to true when En or V is absent.
		final boolean defaultValue = true;
		return getAttribute("En", defaultValue);
	}
	
	public boolean isVisible() {
		final boolean defaultValue = true;
		return getAttribute("V", defaultValue);
	}
	public void setVisible(boolean value) {
		// Writes and notifies only on a real change. The value is stored as "1" or "0", and the
		// notification uses the raw code V.
		if (isVisible() != value) {
			setAttribute("V", value ? "1" : "0");
			notifyPropertyChanged("V");
		}
	}
	
	public boolean isFocusable() {
		// Needs F equal to "1" and a tab index of 0 or more, so a negative index makes the
		// component non-focusable even when F is set.
		return "1".equals(getAttribute("F")) && (getTabIndex() >= 0);
	}
	
	public boolean isPassword() {
		// Either attribute set to "1" makes this a password field; "1".equals also handles a null
		// value.
		return "1".equals(getAttribute("PWD")) || "1".equals(getAttribute("PW"));
	}
	
	/**
	 * Returns the component's custom style attribute.
	 * @return the ES component attribute
	 */
	public String getCustomStyle() {
		return getAttribute("ES");
	}
	
	public double getOpacity() {
		// When OP, RN, SCX, SCY, SKX or SKY is missing, the getters below return neutral values: 1
		// for opacity and scale, 0 for rotation and skew.
		final double defaultValue = 1;
		return getAttribute("OP", defaultValue);
	}
	
	public double getRotation() {
		final double defaultValue = 0;
		return getAttribute("RN", defaultValue);
	}
	
	public double getScaleX() {
		final double defaultValue = 1;
		return getAttribute("SCX", defaultValue);
	}
	
	public double getScaleY() {
		final double defaultValue = 1;
		return getAttribute("SCY", defaultValue);
	}
	
	public double getSkewX() {
		final double defaultValue = 0;
		return getAttribute("SKX", defaultValue);
	}
	
	public double getSkewY() {
		final double defaultValue = 0;
		return getAttribute("SKY", defaultValue);
	}
	
	public int getTextAlignment() {
		return getAlignment("TA");
	}
	
	public int getContentAlignment() {
		return getAlignment("CA");
	}
	
	/**
	 * Each axis is compared for equality after masking, so it adds at most one flag.
	 * Gravity.CENTER gives CENTER|MIDDLE = 0x12, and TOP|LEFT gives 0x09. CENTER alone is the
	 * fallback only when neither axis matched, so a vertical-only TOP gives 0x08 with no
	 * horizontal flag.
	 */
	public static int getAlignment(int gravity) {
		int result = 0;
		if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT)
		{
			result |= TEXT_ALIGN_LEFT;
		}
		if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT)
		{
			result |= TEXT_ALIGN_RIGHT;
		}
		if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL)
		{
			result |= TEXT_ALIGN_CENTER;
		}
		if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL)
		{
			result |= TEXT_ALIGN_MIDDLE;
		}
		if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP)
		{
			result |= TEXT_ALIGN_TOP;
		}
		if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM)
		{
			result |= TEXT_ALIGN_BOTTOM;
		}	
		if(result == 0) {
			result = TEXT_ALIGN_CENTER;
		}
		return result;
	}
	
	/**
	 * Aligns text
	 * 
	 * @param attr the attribute to get
	 * @return the value of attr 
	 */
	public int getAlignment(String attr) {
		String align = getAttribute(attr).toLowerCase();
		// An empty attribute returns CENTER|MIDDLE = 0x12. Otherwise every keyword found
		// as a substring adds its flag, so "top left" gives 0x09. Matching ignores case because of
		// the lowercasing above.
		int result = TEXT_ALIGN_CENTER | TEXT_ALIGN_MIDDLE;
		if (!Util.isNullOrEmpty(align))
		{
			result = 0;
			if (align.indexOf("left") >= 0)
			{
				result |= TEXT_ALIGN_LEFT;
			}
			if (align.indexOf("right") >= 0)
			{
				result |= TEXT_ALIGN_RIGHT;
			}
			if (align.indexOf("center") >= 0)
			{
				result |= TEXT_ALIGN_CENTER;
			}
			if (align.indexOf("top") >= 0)
			{
				result |= TEXT_ALIGN_TOP;
			}
			if (align.indexOf("middle") >= 0)
			{
				result |= TEXT_ALIGN_MIDDLE;
			}
			if (align.indexOf("bottom") >= 0)
			{
				result |= TEXT_ALIGN_BOTTOM;
			}
		}
		return result;
	}

	public Vector getColumns() {
		final String A_COLUMN = "C";

		Vector columns = new Vector();
		// getComponents creates the child list if needed. Children named C, in any case, are
		// collected in their existing order.
		for (Enumeration cols = getComponents().elements(); cols.hasMoreElements(); ) {
			ElementState c = (ElementState)cols.nextElement();
			if (A_COLUMN.equalsIgnoreCase(c.getName())) {
				columns.addElement(c);
			}
		}

		return columns;
	}
	
	public Vector getRows() {
		final String A_ROW = "R";

		Vector rows = new Vector();
		// Same filter as getColumns, with the name R.
		for (Enumeration rws = getComponents().elements(); rws.hasMoreElements(); ) {
			ElementState r = (ElementState)rws.nextElement();
			if (A_ROW.equalsIgnoreCase(r.getName())) {
				rows.addElement(r);
			}
		}

		return rows;
		
	}
	
	public Vector getTableLayoutColumns() {
		final String A_COLUMN = "TLC";

		Vector columns = new Vector();
		// This scans getElements() rather than the component list, looking for TLC entries.
		for (Enumeration cols = getElements().elements(); cols.hasMoreElements(); ) {
			ElementState c = (ElementState)cols.nextElement();
			if (A_COLUMN.equalsIgnoreCase(c.getName())) {
				columns.addElement(c);
			}
		}

		return columns;
	}
	
	public Vector getTableLayoutRows() {
		final String A_ROW = "TLR";

		Vector rows = new Vector();
		// Same scan as getTableLayoutColumns, with the name TLR.
		for (Enumeration rws = getElements().elements(); rws.hasMoreElements(); ) {
			ElementState r = (ElementState)rws.nextElement();
			if (A_ROW.equalsIgnoreCase(r.getName())) {
				rows.addElement(r);
			}
		}

		return rows;
		
	}
	/**
    * @return the direction of controls flow inside the controls container,
    * one of the FLOW_DIRECTION_* constants, or -1 if not set.
    */
	public int getFlowDirection() {
		// The cast truncates a fractional value, so 2.7 becomes 2.
		return (int)getAttribute("FD",-1.0);
	}
	
	public String getMappingKey() {
		// Joins name and ES with an underscore, so name Button and ES blue give Button_blue.
		return getName() + '_' + getCustomStyle();
	}
	
	public void commit() {
		// Children commit before this object, and not at all when it is removed or never had
		// children.
		if(!isRemoved() && _components != null) {
			_components.commit();
		}
		super.commit();
	}
   
    protected void log(String function, String msg) {
    	Logger.log("ComponentState." + function + "\t" + msg);
    }
    

	public int getImageButtonTextVerticalAlign()
	{
		// The default is Gravity.CENTER_VERTICAL. Otherwise the first keyword in the order top,
		// middle, bottom wins and gives its TEXT_ALIGN flag, so "bottom top" gives TEXT_ALIGN_TOP.
		int result = Gravity.CENTER_VERTICAL;
		String align = getAttribute("TA").toLowerCase();
		if (!Util.isNullOrEmpty(align))
		{
			if (align.indexOf("top") >= 0)
			{
				result = TEXT_ALIGN_TOP;
			}
			else if (align.indexOf("middle") >= 0)
			{
				result = TEXT_ALIGN_MIDDLE;
			}
			else if (align.indexOf("bottom") >= 0)
			{
				result = TEXT_ALIGN_BOTTOM;
			}
		}
		return result;
	}
	
	public int getImageButtonTextHorizontalAlign()
	{
		// The default is TEXT_ALIGN_CENTER. Otherwise the first keyword in the order left, center,
		// right decides, so "right left" gives TEXT_ALIGN_LEFT.
		int result = TEXT_ALIGN_CENTER;
		String align = getAttribute("TA").toLowerCase();
		if (!Util.isNullOrEmpty(align))
		{
			if (align.indexOf("left") >= 0)
			{
				result = TEXT_ALIGN_LEFT;
			}
			else if (align.indexOf("center") >= 0)
			{
				result = TEXT_ALIGN_CENTER;
			}
			else if (align.indexOf("right") >= 0)
			{
				result = TEXT_ALIGN_RIGHT;
			}
		}
		return result;
	}
	
	public void setEnabled(boolean value) {
		// Only a change is written, as "1" or "0", to the En attribute that isEnabled reads.
		if (isEnabled() != value) {
			setAttribute("En", value ? "1" : "0");
		}
	}
	
	public void setText(String text) {
		// Skips the write when the text is unchanged; VLB is the code that handleAttributeChanged
		// reports as Value.
		if (!getText().equals(text)) {
			setAttribute("VLB", text);
		}
	}
	
	public String getControlDescription() {
		// Falls back to an empty string when IMCONTROLNAME is absent.
		return getAttribute("IMCONTROLNAME", "");
	}
	

}
