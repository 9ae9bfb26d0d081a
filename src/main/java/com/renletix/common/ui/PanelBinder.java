/*
 * Configures a container panel from its metadata: a background color, an optional centered
 * background image, and how it reacts to property changes. It also scans its direct children for
 * check boxes tagged with a RadioButtonBinder to report or clear the selection. Property changes
 * are routed by name to the superclass, to a parent vertical scroll panel that is rebuilt, or to
 * re-anchoring for Left and Top.
 */
package com.renletix.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.renletix.common.log.Logger;
import com.renletix.common.state.ControlState;
import com.renletix.common.state.PropertyChangedEvent;
import com.renletix.obnetec.ActivityBase;

/**
 * Panel binder.
 */
public class PanelBinder extends FlowLayoutPanelBinder {	
	boolean isVerticalScrollPanel = false;
	/**
	 * These parent links are not set in this class. handlePropertyChangedInternal uses them to
	 * hand Controls changes to the enclosing scroll panel.
	 */
	public VerticalScrollPanelBinder parentVsp=null;
	public VerticalTablePanelBinder  parentVspNew=null;
	Context _context;
	/**
	 * Set to true once the background drawable has been moved into a child ImageView; refresh then
	 * keeps the background cleared.
	 */
	boolean shouldOvverideImage = false;
	public boolean isGroupBox;
	
	public PanelBinder(Handler handler, Context context, ControlState metadata) {
		super(handler, context, metadata);
		_context = context;
		String colorName = "";
		try {
			colorName = metadata.getHTMLStyleBackgroundColor();
			if (colorName != null) {
				try {
					// The value -1 means transparent. A name that Color.parseColor rejects also
					// falls back to transparent.
					if (colorName.equals("-1")) {
						_control.setBackgroundColor(Color.TRANSPARENT);
					} else {
						_control.setBackgroundColor(Color.parseColor(colorName));
					}
				} catch (IllegalArgumentException ex) {
					Logger.log("PanelBinder==>failed to parse color: " + colorName);
					ex.printStackTrace();
					_control.setBackgroundColor(Color.TRANSPARENT);
				}
			}
		} catch (Exception e) {
			Logger.log("PanelBinder.parseColor()->" + colorName);
			e.printStackTrace();
		}
		// TODO: initially implemented assuming that the image is on the panel
		// background (not on another view).
		// Add new implementation if it is required to support .png image on
		// control.
		if (_metadata.isPanelUseCenteredImage()) {
			try {
				shouldOvverideImage = false;
				Drawable panelImage = _control.getBackground();
				
				// Only layout values 2 and 4 are handled, and only when a background drawable
				// exists.
				if (panelImage != null
						&& (_metadata.getBackgroundImageLayout() == 2 || _metadata.getBackgroundImageLayout() == 4)) {
					ImageView imageViewControl = new ImageView(_context);
					imageViewControl.setLayoutParams(new AbsoluteLayout.LayoutParams(_metadata.getWidth(), _metadata
							.getHeight(), 0, 0));
					imageViewControl.setImageDrawable(panelImage);
					switch (_metadata.getBackgroundImageLayout()) {
					case 2:
						int w = panelImage.getIntrinsicWidth();
						int h = panelImage.getIntrinsicHeight();
						// Centers the image at its intrinsic size: a 300x200 panel with a 100x50
						// image gives x 100 and y 75.
						int y = (_metadata.getHeight() - h) / 2;
						int x = (_metadata.getWidth() - w) / 2;
						
						Logger.log("imageViewControl for panel is with LayoutParams(w, h, x, y):" + w + "," + h + "," + x + "," + y);
						
						imageViewControl.setLayoutParams(new AbsoluteLayout.LayoutParams(w, h, x, y));
						break;
					case 4:
						// Keeps the panel bounds; the image is scaled down if needed but never
						// enlarged.
						imageViewControl.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
						break;
					}
					shouldOvverideImage = true;
					// Index 0 keeps the image behind the panel's other children. refresh() then
					// drops the background so the image is not drawn twice.
					getContainer().addView(imageViewControl, 0);
					refresh();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		

	}
	
	
	/**
	 * Returns the id of the first checked check box tagged with a RadioButtonBinder, looking at
	 * direct children only. Returns -1 when none is found or the scan throws.
	 */
	public String getCheckedRadioButtonId(){
		try {
			for (int i = 0; i < getContainer().getChildCount(); i++) {
				if(getContainer().getChildAt(i) instanceof CheckBox && 
						((CheckBox)getContainer().getChildAt(i)).isChecked() &&
						getContainer().getChildAt(i).getTag() instanceof RadioButtonBinder ){
					
					return  ((RadioButtonBinder)getContainer().getChildAt(i).getTag())._metadata.getId();
					
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "-1";
	}
	
	/**
	 * Unchecks every checked radio child except the given id, which keeps a single selection in the
	 * panel.
	 */
	public void clearCheck(String id){
		try {
			for (int i = 0; i < getContainer().getChildCount(); i++) {
				// The child whose id matches is left as it is, checked or not.
				if(getContainer().getChildAt(i) instanceof CheckBox && 
						((CheckBox)getContainer().getChildAt(i)).isChecked() && 
						getContainer().getChildAt(i).getTag() instanceof RadioButtonBinder &&
						!((RadioButtonBinder)getContainer().getChildAt(i).getTag())._metadata.getId().equals(id)){
						
					        ((CheckBox)getContainer().getChildAt(i)).setChecked(false);

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			}
	}
		
	
	public static void setBackgroundCompatible(View v, Drawable drawble){
		// setBackground exists only from API 16, so earlier versions use the older method.
		if(Build.VERSION.SDK_INT<Build.VERSION_CODES.JELLY_BEAN ){
			v.setBackgroundDrawable(drawble);
		}else{
			v.setBackground(drawble);
		}
	}
	
	@Override
	public void refresh() {
		super.refresh();
		if (shouldOvverideImage) {
			_control.setBackgroundDrawable(null);	
		}
	}
	
	public void setVerticalScrollPanel(boolean isVSP){
		isVerticalScrollPanel = isVSP;
	}
	
	
	@Override
	protected void handlePropertyChangedInternal(PropertyChangedEvent e){
		
		// Changes are ignored unless the parent chain is visible and this control belongs to the
		// current activity instance.
		if (isParentVisible(_metadata.getParent()) && ActivityBase._this == this._control.getContext()) {
			
			 // Branch order matters because the first matching test wins. A panel with the cls
			 // command is cleared only for properties that no earlier branch takes.
			 if ("PopUpPanelInitialVisibility".equals(e.getProperty()) ) {
				 boolean isVisible = (_metadata.getPopUpPanelInitialVisibility()==1);
				 
					 
				// INVISIBLE keeps the panel's layout space.
				_control.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
				
			 }
			 else if	 (!_metadata.isPopUpPanel() && "Visible".equals(e.getProperty())) {
				_control.setVisibility(_metadata.isVisible() ? View.VISIBLE : View.INVISIBLE);
				_control.setEnabled(_metadata.isEnabled());
			}	 
			else if ("Controls".equals(e.getProperty())  && parentVspNew!=null){		
				parentVspNew.scrolledPanel = this;
				parentVspNew.refreshContent();
			}	 
			else if ("Controls".equals(e.getProperty())  && isVerticalScrollPanel  && parentVsp!=null){		
				
				if(parentVsp!=null){
					// The superclass applies the change first. The parent scroll panel is then
					// emptied, set back to scroll 0, rebuilt and repositioned, in that order.
					super.handlePropertyChangedInternal(e);
					parentVsp.getContainer().removeAllViews();
					parentVsp.setLastScroll(0);
					parentVsp.reinit();
					parentVsp.setScrollPosition();
					parentVsp.refreshBackground();
					
				}
			 	else if(parentVspNew ==null){
					// remove all controls from the View
					getContainer().removeAllViews();
					super.handlePropertyChangedInternal(e);
					refreshBackground();
				 }
			}
			
			
			//TODO : check when this is reached please
			else if (getMetadata().getPanelCommand()!=null && getMetadata().getPanelCommand().equalsIgnoreCase("cls")){					
				// remove all controls from the View
				getContainer().removeAllViews();
				super.handlePropertyChangedInternal(e);
				refreshBackground();
			}
			
			 else if(!"Left".equals(e.getProperty()) &&!"Top".equals(e.getProperty())){
				 
					super.handlePropertyChangedInternal(e);
			  }
			else	{
				
				anchor2LinearLayout(_metadata);
				}

		}
	}


}
