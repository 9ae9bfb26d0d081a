/*
 * Builds the visual rows of a repeater from one template panel's metadata. The constructor sets up
 * the template panel and wires its clicks to the panel's button. cloneRowFromTemplate then creates
 * a fresh GenericRowTemplate for each RDSPLine and passes every child ControlState to
 * processControll. processControll sends each child to a label, image button, button, nested panel
 * or row button handler, which reads the line's column at the index taken from the field name.
 * GenericRowTemplate.updateValues later refreshes the text children from a new line string.
 * getImage serves bitmaps from ResourceCache, downloading them on a miss.
 */
package com.renletix.lib.ui.repeater;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.TextView;

import com.renletix.app.App;
import com.renletix.common.cache.ResourceCache;
import com.renletix.common.log.Logger;
import com.renletix.common.state.ControlState;
import com.renletix.common.state.Event;
import com.renletix.common.state.PropertyChangedEvent;
import com.renletix.common.state.Session;
import com.renletix.common.ui.BindingManager;
import com.renletix.common.ui.ButtonBinder;
import com.renletix.common.ui.ContainerBinder;
import com.renletix.common.ui.ControlBinder;
import com.renletix.common.ui.ImageButtonBinder;
import com.renletix.common.ui.LabelBinder;
import com.renletix.common.ui.PanelBinder;
import com.renletix.common.ui.custom.IdeoTextView;
import com.renletix.common.ui.custom.TabsRepeaterListViewBinder;
import com.renletix.lib.common.Util;
import com.renletix.lib.model.RemoteDataSourceProtocol;
import com.renletix.lib.model.RemoteDataSourceProtocol.RDSPLine;
import com.renletix.obnetec.ActivityBase;
import com.renletix.obnetec.R;

import java.util.Enumeration;
import java.util.Vector;

public class RepeatedRowPanelBinder extends ContainerBinder implements View.OnClickListener {
	/**
	 * Binder from getButton(); clicks are forwarded to it only while it is non-null and its
	 * metadata is visible, checked both here and in onClick.
	 */
	ControlBinder button = null;

	public RepeatedRowPanelBinder(Handler handler, Context context, ControlState metadata) {
		// The RowPanelControl is built before the base constructor runs, so its row separator
		// already exists when the binder starts.
		super(handler, new RowPanelControl(context, metadata), metadata);
		
		int width = metadata.getWidth();
    int height = metadata.getHeight();
    int x = metadata.getLeft();
    int y = metadata.getTop();   		        		
    
    // Places the template panel at its metadata position and size inside the absolute layout.
    getControl().setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, x, y));
    
    button =  getButton();
    
		// Only a visible button makes the panel clickable and registers this binder on the
		// control, where getPanelBinder can find it.
		if (button != null && button.getMetadata().isVisible())
		{
		  ((RowPanelControl) getControl()).setParent(this);
		  
		  getControl().setClickable(true);
		  
		  getControl().setBackgroundDrawable(getControl().getBackground());
		}
		
		// The listener is set even without a button; onClick checks the button again and does
		// nothing if it is absent or hidden.
		getControl().setOnClickListener(this);

	}
	
	public GenericRowTemplate cloneRowFromTemplate(RDSPLine line) {
		
	  // Each call makes a new row container; only the metadata is shared with the template, not
	  // its child views.
	  GenericRowTemplate _ll = new GenericRowTemplate(_control.getContext(), _metadata);
	  
	  int width = _metadata.getWidth();
    int height = _metadata.getHeight();
    int x = _metadata.getLeft();
    int y = _metadata.getTop();   		        		
    
    _ll.setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, x, y));
    
    // Both stay empty when the line has no extensions, and an empty eventId later stops
    // processControll from wiring row clicks.
    String eventId = "";
    String action = "";
    
		RDSPLine rdspLine = line;
		
		if (rdspLine.isHasExtensions()) {
		  eventId = rdspLine.getExtensionByKey("eventId=");
		  _ll.EventId = eventId;
		  
		  action = rdspLine.getExtensionByKey("action=");
		  _ll.Action = action;
		}
		
		// e.g. action=delete_1_2_5 --> Action="delete", ActionDepends=["delete","1","2","5"]
		if (!Util.isNullOrEmpty(action))
		  if (action.toLowerCase().startsWith("delete")) {
		    _ll.isCanBeDeleted = true;
		    _ll.ActionDepends = action.split("_");
		    
		    if (_ll.ActionDepends.length > 1)
		      _ll.Action = _ll.ActionDepends[0];
		  }
		
		// Every cloned row reuses the template panel's background drawable object.
		_ll.setBackgroundDrawable(getControl().getBackground());

		// the field name after its first three characters is the 1-based column index
    Enumeration en = _metadata.getControls().elements();
    String strIndex;
    ControlState cs;
    while (en.hasMoreElements()) {
      cs = (ControlState) en.nextElement();
      
      // For example a field name "txt3" gives "3" and index 2. A top-level name shorter than four
      // characters or not numeric after the third throws here, and that exception leaves
      // cloneRowFromTemplate.
      strIndex = cs.getTextBoxFieldName().substring(3);
      
      int index = Integer.valueOf(strIndex).intValue() - 1;
      
      // A parent of null makes each handler add its view straight to the new row.
      processControll(cs, index, rdspLine, _ll, eventId, null);
    }

		return _ll;
	}
	
	/**
	 * Splits on the literal separator, not a regular expression, keeping empty pieces. For example
	 * "a,,b" with "," gives ["a","","b"], and a string without the separator gives one element.
	 * The separator must be non-empty, because indexOf of an empty string is always 0 and the loop
	 * would not advance.
	 */
	public String[] split(String original, String separator) {
		Vector nodes = new Vector();

		// Parse nodes into vector
		int index = original.indexOf(separator);
		while (index >= 0) {
			nodes.addElement(original.substring(0, index));
			original = original.substring(separator.length() + index);
			index = original.indexOf(separator);
		}
		// Get the last node
		nodes.addElement(original);

		// Create split string array
		String[] result = new String[nodes.size()];
		if (nodes.size() > 0) {
			for (int loop = 0; loop < nodes.size(); loop++) {
				result[loop] = (String) nodes.elementAt(loop);
			}

		}
		return result;
	}

	/**
	 * The order of the tests decides the handler: any LabelBinder tag goes to processLabel, and
	 * any PanelBinder tag goes to the panel branch. Image buttons and buttons flagged as row
	 * buttons fall through to the isRowButton branch. Each handler catches its own exceptions, so
	 * a bad column drops only that control.
	 */
	private void processControll(ControlState cs, int index, RDSPLine rdspLine, GenericRowTemplate    rowLayout, String eventId, ControlState parent) {
		if (cs.getTag() instanceof LabelBinder) {
      processLabel(cs, index, rdspLine, rowLayout, parent);
    }
		else if (cs.getTag() instanceof ImageButtonBinder && !cs.isRowButton()) {
		  processImageButton(cs, index, rdspLine, rowLayout, parent);
		}
		else if (cs.getTag() instanceof ButtonBinder && !cs.isRowButton()) {
		  processButton(cs, index, rdspLine, rowLayout, parent);
		}
		  
		else if (cs.getTag() instanceof PanelBinder) {
			try{	              
				// A NaN column creates no panel, and its nested children are skipped with it.
				if(!rdspLine.isNaN(index)){
					String  name  = rdspLine.getImageName(index);
					PanelBinder control = new PanelBinder(this._handler, this._control.getContext(), cs);
					View panel = control.getControl();
					// The panel is added only when the image name is non-null; an empty name adds
					// it with no bitmap background.
					if (name != null) {
						if(name.length() > 0) {
							Bitmap tmpBitmap = getImage(name);
							if (tmpBitmap!= null)
								panel.setBackgroundDrawable(new BitmapDrawable(tmpBitmap));
						}
                            
						AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(cs.getWidth(), cs.getHeight(),
								cs.getLeft(), cs.getTop()); // x, y);			
						
						  // Inside an outer panel the view goes into that panel's container, so
						  // its left and top are relative to that container.
						  if (parent != null) {
	            	((PanelBinder) parent.getTag()).getContainer().addView(panel, params);
	            }
	            else
	              rowLayout.addView(panel, params);
	            
	            Enumeration enInt = cs.getControls().elements();
	            
	            while (enInt.hasMoreElements()) {
	              ControlState cs2 = (ControlState) enInt.nextElement();
	              
	              // Nested children with names shorter than four characters carry no column and
	              // are skipped instead of failing the parse.
	              if (cs2.getTextBoxFieldName().length() < 4)
	                continue;
	              
	              // For example "lbl12" gives column index 11.
	              int index2 = Integer.valueOf(cs2.getTextBoxFieldName().substring(3)).intValue() - 1;
	              
	              // cs is passed as the parent, so the children of this panel land in the
	              // container of the PanelBinder held in cs's tag.
	              processControll(cs2, index2, rdspLine, rowLayout, eventId, cs);
	            }
						
					}

				}
			} catch (Exception e1) {
				// A failure here abandons the rest of this panel, including any nested children
				// not yet processed.
				e1.printStackTrace();
			}
		}
		else if (cs.isRowButton()) {
			try {
				if(!rdspLine.isNaN(index)) {	
					String  name  = rdspLine.getImageName(index);
									
					// A row button is a plain Button tagged with its ControlState and always added
					// to the row itself, whatever the parent.
					Button button = new Button(_control.getContext());
					button.setTag(cs);
					if (name != null) {
						Bitmap tmpBitmap = getImage(name);
						if (tmpBitmap!= null)
							button.setBackgroundDrawable(new BitmapDrawable(tmpBitmap));
					}
					
					// A disabled row button only stops taking clicks; it is still added and drawn.
					if (!cs.isEnabled()) {
					  button.setClickable(false);
					}
					
					rowLayout.addView(button, new AbsoluteLayout.LayoutParams(cs.getWidth(), cs.getHeight(),
							cs.getLeft(), cs.getTop())); // x, y);
				}
        
        // Row click wiring depends only on eventId, not on the column. Each row button sets it
        // again, and since setOnClickListener replaces the old listener, the last row button's cs
        // is the one raised.
        if (!Util.isNullOrEmpty(eventId)) {
          rowLayout.setBackgroundResource(R.drawable.im_list_selector);
          
          final String id = eventId;
          rowLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
              // Shows the loading dialog before the event is raised.
              ActivityBase.getInstance().displayProgressDialog (ActivityBase.getCurrentActivityContext().getString(com.vc.videochat.R.string.loading));
              
              // The scroll position is recorded under setScrollUrl only when the repeater's parent
              // has that class name.
              if (_metadata.getParent().getIdeoClass().equalsIgnoreCase("TabRepeaterListViewBinder"))
                Session.getInstance().setScrollPosition(TabsRepeaterListViewBinder.setScrollUrl, Session.getApplicationTimeout());
              
              // Raises "Click" on the row button's metadata with property "X" set to the row's
              // eventId, then dispatches the pending events.
              Event ev = BindingManager.createEvent(cs, "Click", true);
              
              ev.setProperty("X", id);
              
              BindingManager.raiseEvents();
            }
          });
          
          // Below API 14 the row raises the click event from ACTION_UP and consumes it, so the click
          // listener does not raise it again. Other actions keep the view's normal touch handling.
          if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH){
            rowLayout.setOnTouchListener(new View.OnTouchListener() {
              public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                String m = "rowLayout touched....action = " + action;
                
                Logger.log(m);
                
                switch (action) {
                  case android.view.MotionEvent.ACTION_UP:
                    Logger.log("rowLayout touched....ACTION_UP");
                    
                    // The view's pressed state is cleared here, because consuming ACTION_UP skips
                    // the view's own touch handling that would reset it.
                    v.setPressed(false);
                    
                    Event ev = BindingManager.createEvent(cs, "Click", true);
                    
                    ev.setProperty("X", id);
                    
                    BindingManager.raiseEvents();
                    
                    break;
                    
                  case android.view.MotionEvent.ACTION_DOWN:
                    Logger.log("rowLayout touched....ACTION_DOWN");
                    
                }
                return action == MotionEvent.ACTION_UP;
              }
            });
          }
        }
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Two checks apply: a NaN column is skipped, and so is a present column whose text is itself a
	 * NaN value. A colour of -1 means no column colour; any other colour is applied after
	 * applyStyle, so it is the last colour set.
	 */
	private void processLabel(ControlState cs, int index, RDSPLine rdspLine, GenericRowTemplate    rowLayout, ControlState parent)  {
		try {
			if(!rdspLine.isNaN(index)) {	
				String data = rdspLine.getText(index);
				int color = rdspLine.getColor(index);
				
				if (!RemoteDataSourceProtocol.isNaN(data)) {
					LabelBinder control = new LabelBinder(_handler, _control.getContext(), cs);
					IdeoTextView tv = (IdeoTextView)control.getControl();
					
					LabelBinder.SetTextToLabel(tv, data);
					LabelBinder.applyStyle(cs, tv);
					
          if (color != -1)
            tv.setTextColor(color);
					
					AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(cs.getWidth(), cs.getHeight(),
              cs.getLeft(), cs.getTop()); // x, y);      
          
            if (parent != null) {
            ((PanelBinder) parent.getTag()).getContainer().addView(tv, params);
            }
            else
              rowLayout.addView(tv, params);
				}
			} 
		} catch (Exception e) {
			e.printStackTrace();			
		}
	}
	
  /**
   * The command is stored on the shared template metadata before the binder is built from it, so
   * each row overwrites "IMCMD" and the value from the last processed row stays in cs.
   */
  private void processImageButton(ControlState cs, int index, RDSPLine rdspLine, GenericRowTemplate    rowLayout, ControlState parent) {
		try {
			if(!rdspLine.isNaN(index)) {	
				String  name  = rdspLine.getImageName(index);
				String txt = rdspLine.getText(index);
				int fore = rdspLine.getColor(index);
				String command = rdspLine.getCommand(index);
				
				cs.setAttribute("IMCMD", command);
				
				ImageButtonBinder control = new ImageButtonBinder(_handler, _control.getContext(), cs);
				
				ImageButtonBinder.ImageButtonControl button = (ImageButtonBinder.ImageButtonControl)control.getControl();
				
				// Without an image name or a cached or downloaded bitmap, buttonImage keeps
				// whatever the binder gave it.
				if (name != null) {
					Bitmap tmpBitmap = getImage(name);
					if (tmpBitmap!= null)
					  button.buttonImage = tmpBitmap; 
				}
				
				button.controlText = txt;
				button.btnCommand = command;
				
				if (fore != -1)
          button._textColorPaintText.setColor(fore);
				
				AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(cs.getWidth(), cs.getHeight(),
              cs.getLeft(), cs.getTop()); // x, y);
				
				if (parent != null) {
            ((PanelBinder) parent.getTag()).getContainer().addView(button, params);
        }
        else
          rowLayout.addView(button, params);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
  
  /**
   * Works like processImageButton but sets the text and colour through the standard Button
   * setters.
   */
  private void processButton(ControlState cs, int index, RDSPLine rdspLine, GenericRowTemplate    rowLayout, ControlState parent) {
    try {
      if(!rdspLine.isNaN(index)) {  
        rdspLine.getImageName(index);
        String txt = rdspLine.getText(index);
        int fore = rdspLine.getColor(index);
        String command = rdspLine.getCommand(index);
        
        cs.setAttribute("IMCMD", command);
        
        ButtonBinder control = new ButtonBinder(_handler, _control.getContext(), cs);
        
        ButtonBinder.ButtonControl button = (ButtonBinder.ButtonControl)control.getControl();
        
        button.setText(txt);
        
        if (fore != -1)
          button.setTextColor(fore);
        
        AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(cs.getWidth(), cs.getHeight(),
                                               cs.getLeft(), cs.getTop());
        
        if (parent != null) {
            ((PanelBinder) parent.getTag()).getContainer().addView(button, params);
        }
        else
          rowLayout.addView(button, params);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
	
	/**
	 * The template panel's view. When a separator colour is configured, it draws a thin bar along
	 * its own bottom edge.
	 */
	public static class RowPanelControl extends AbsoluteLayout {
	  boolean isSelected = false;
	  RepeatedRowPanelBinder _rpb = null;
    ControlState _metadata;
    public Bitmap currentDrawable;
    
    public RowPanelControl(Context context, ControlState metadata) {
      super(context);
      
      _metadata = metadata;
      
      try {
        // The value "nan", in any case, turns the separator off. A colour Color.parseColor cannot
        // read throws, and the panel is then built without a separator.
        if (!metadata.getRowSeparatorColor().equalsIgnoreCase("nan")){
          View v = new View(context);
          
          v.setBackgroundColor(Color.parseColor(metadata.getRowSeparatorColor()));
          
          int width = metadata.getWidth();
          int height = metadata.getHeight();
          int x = metadata.getLeft();
          int y = metadata.getTop();
          
          int dh = metadata.getRowSeparatorWidth();
          
          // For example a height of 60 and a separator width of 2 put a full-width bar 2 high at y
          // 58.
          this.addView(v, new AbsoluteLayout.LayoutParams(width, dh, 0, height - dh));
        }
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
    
    /**
     * Called only when the panel has a visible button.
     */
    public void setParent(RepeatedRowPanelBinder rpb) {
      _rpb = rpb;
    }
    
    public RepeatedRowPanelBinder getPanelBinder() {
      return _rpb;
    }
  }
	
	/**
	 * Label that renders simple HTML with a bold or regular app font. It can centre the text, and
	 * it reads a font size and colour straight out of the markup.
	 */
	private class SummLabel extends TextView{
		Spannable texttoSpan;
		public SummLabel(Context context) {
			super(context);
			this.setGravity(Gravity.CENTER_VERTICAL);
			this.setPadding(5, 0, 10, 0);
		}

		@SuppressWarnings("unused")
		public void setTextToSpan(String html){
			try {
				 
                Spanned plainText = Html.fromHtml(html);
       
                texttoSpan = new SpannableString(plainText);
                
                // The bold font is used if "<b>" appears anywhere in the markup, not only around
                // part of the text.
                if(html.toLowerCase().contains("<b>")){
                	setTypeface(App.fontBold);
                }
                else {
                	setTypeface(App.font);
                }
                 
                if(html.toLowerCase().contains("<center>")){
                	this.setGravity(Gravity.CENTER);
                }
               
                String fontSize = "20.0";
                try {
	                 // size[2] is the text after the second "style=\"font-size:" occurrence, read
	                 // up to "px". With fewer than two occurrences the exception is printed and
	                 // the size stays 20.0.
	                 String[] size = split(html, "style=\"font-size:");
	                 int idx = size[2].indexOf("px");
	                 fontSize = size[2].substring(0, idx);
                } catch (Exception e) {e.printStackTrace();}
                
                // The start index skips one character past the opening quote and then takes seven
                // characters. If " color=\"" is absent, indexOf gives -1 and the start becomes 8.
                int idxColorSubstring = html.indexOf(" color=\"") + " color=\"".length() + 1;
                String color = html.substring(idxColorSubstring, idxColorSubstring + 7);
               
                setTextSize (TypedValue.COMPLEX_UNIT_SP, Float.valueOf(fontSize));
                setTextColor(Util.getColorFromHtmlStyle(color));

                String value[] = new String[3];
                value[0] = plainText.toString().substring(0,1);
                value[1] = plainText.toString().substring(2,plainText.toString().length()-2);
                value[2] = plainText.toString().substring(plainText.toString().length()-2,plainText.toString().length());
				
                float fsize = this.getTextSize();
                
				// The first character and the last two are drawn at 70% of the current text size;
				// for example 30 becomes 21. Text too short for these ranges throws and falls back
				// to the raw html.
				texttoSpan.setSpan(new TextAppearanceSpan(null, 0, (int)(fsize * 0.7), null, null), texttoSpan.length()-2, texttoSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				texttoSpan.setSpan(new TextAppearanceSpan(null, 0, (int)(fsize * 0.7), null, null), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				
				this.setText(texttoSpan, TextView.BufferType.SPANNABLE);
			} catch(Exception e){
				e.printStackTrace();
                // Use plain text
                this.setText(html);
			}
		}
	}
	
	/**
	 * Holds one text child added with default layout params; setText and getLabel both act on that
	 * child.
	 */
	public static class RowTemplate extends AbsoluteLayout {
		IdeoTextView tv;
		public RowTemplate(Context context) {
		  super(context);
			tv = new IdeoTextView(context);
			this.addView(tv);
		}
		public void setText(String text) {
			tv.setText(text);
		}
		public TextView getLabel() {
			return tv;
		}
	}
	
	/**
	 * Row container returned by cloneRowFromTemplate. The public fields come from the line's
	 * eventId and action extensions, and _meta is the template panel's metadata.
	 */
	public static class GenericRowTemplate extends AbsoluteLayout {
	  protected ControlState _meta = null;
	  
	  public boolean isCanBeDeleted = false;
	  public String Action = null;
	  public String EventId = null;
	  public String[] ActionDepends = null;
	  
		public GenericRowTemplate(Context context, ControlState _m) {
		  super(context);
		  _meta = _m;
		}
		
		/**
		 * Each text child takes the column of its field name, as cloneRowFromTemplate gave it, so
		 * children skipped there for a NaN column do not shift the others. Other children are
		 * skipped.
		 */
		public void updateValues(String line) {
		  RDSPLine rdspLine = new RDSPLine(line);
		  View v;
		  
		  for (int child=0; child<this.getChildCount(); child++) {
		    v = this.getChildAt(child);
		    
		    // Only TextView children whose tag is a ControlBinder are refreshed; buttons and
		    // panels added for other columns are left as they are.
		    if (!(v instanceof TextView) || !(v.getTag() instanceof ControlBinder))
		      continue;
		    
		    try {
          int idx = Integer.valueOf(((ControlBinder) v.getTag()).getMetadata().getTextBoxFieldName().substring(3)).intValue() - 1;
          if(!rdspLine.isNaN(idx)) { 
            String data = rdspLine.getText(idx);
            int color = rdspLine.getColor(idx);
            
            if (!RemoteDataSourceProtocol.isNaN(data)) {
              ((TextView)v).setText(data);
              // The style comes from the row panel's metadata _meta, not the child's own, unlike
              // processLabel, which styles with the child's cs.
              LabelBinder.applyStyle(_meta, (TextView)v);            
              
              if (color != -1) {
                ((TextView)v).setTextColor(color);
              }
              
              // Refreshed labels stop taking clicks and focus, so touches reach the row's own
              // listeners.
              v.setClickable(false);
              v.setFocusable(false);
              v.setFocusableInTouchMode(false);
              
            }
          } 
        } catch (Exception e) {
          e.printStackTrace();      
        }
		  }
		}
	}

	/**
	 * Panel clicks run the button binder's onClick, as if the button itself had been pressed.
	 */
	@Override
	public void onClick(View v) {
	  Logger.log("RowPanel.onClick()->");
	  
	  if (button != null && button.getMetadata().isVisible())
	    ((ButtonBinder)button).onClick();
	}

	/**
	 * After the base class adds the child, its ControlState tag must hold a ControlBinder. The
	 * child's view is then placed 3 pixels below its metadata top; for example top 10 becomes y
	 * 13.
	 */
	@Override
	protected void addControl(ControlState metadata) {
	  super.addControl(metadata);
	  
		int width = metadata.getWidth();
		int height = metadata.getHeight();
		int x = metadata.getLeft();
		int y = metadata.getTop();
		
		ControlBinder cb = (ControlBinder) metadata.getTag();
		View v = cb.getControl();
		
		v.setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, x, y + 3));
	}

	@Override
  protected void handlePropertyChangedInternal(PropertyChangedEvent e) {
	  // Changes are ignored while the parent is hidden or while this control's context is not the
	  // activity in ActivityBase._this.
	  if (!isParentVisible(_metadata.getParent()) || ActivityBase._this != _control.getContext())
	    return;
	  
    if ("Controls".equals(e.getProperty()))
    {
      super.handlePropertyChangedInternal(e);
    }
    else if ("Left".equals(e.getProperty()))
    {
      // A Left change re-anchors the panel instead of going through the base handling.
      anchor2LinearLayout(_metadata);
    }
    else 
      super.handlePropertyChangedInternal(e);
  }
	
	/**
	 * Measures the text's bounds with the view's paint and reports it as cut when its width plus a
	 * 10 pixel margin exceeds meta_width; for example 95 against 100 gives 105 > 100, so true.
	 */
	private boolean isTextCutted(TextView textView, String text, int meta_width) {
		Rect bounds = new Rect();
		Paint textPaint = textView.getPaint();
		textPaint.getTextBounds(text, 0, text.length(), bounds);

		int width = bounds.width();

		return width + 10 > meta_width;
 }
	
	/**
	 * Looks the image up in ResourceCache by name and metadata, then downloads it with a timeout
	 * argument of 5000. Only non-null results are cached, so a failed download is tried again on
	 * the next call.
	 */
	@Override
	public Bitmap getImage(String _name){
		Bitmap Image = ResourceCache.get(_name, _metadata);
  	if (Image == null){
  		Image = Session.downloadImageFromVWG ( Session.getInstance(). 
  				getResourceUri(_name), 5000, new StringBuffer()); 			
  		if (Image!= null){
  			ResourceCache.put(_name, Image);
  		}
  	}	
		
		return Image;

	}

}
