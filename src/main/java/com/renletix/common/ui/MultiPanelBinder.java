/*
 * Lays out a set of child panels side by side in one container and lets horizontal drags slide
 * them together, with a page indicator that follows the nearest panel. The constructor orders the
 * panels by each one's scroll order and places the first one. It then registers this object as the
 * touch listener on every panel and its touchable views, and adds a ScrollPanelView strip that
 * draws one dot per panel. onTouch and the strip share currentPanelX: each mostly horizontal move
 * shifts it, repositions all panels from it and steps the strip's panel number to match.
 */
package com.renletix.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;

import com.renletix.common.log.Logger;
import com.renletix.common.state.ControlState;
import com.renletix.common.util.Util;

import java.util.ArrayList;
import java.util.Vector;

public class MultiPanelBinder extends PanelBinder implements View.OnTouchListener {
	ScrollPanelView downPanel = null;
    private int initialMotionX1;
    private boolean _isscrolled = false;
    /**
     * Indexed by count-1-scrollOrder. Slots stay null for controls whose tag is not a PanelBinder
     * or whose scroll order is negative.
     */
    private PanelBinder[] _panels = null;
    boolean isLTR = false;
    private int width;
    private int height;
    private int x;
    private int y;
    /**
     * Horizontal offset in pixels, kept between 0 and width*(slotCount-1). Panel i is placed at
     * currentPanelX + x - width*i, so the starting value width*(count-1) puts the last slot at x.
     */
    private int currentPanelX;
    
    
    public MultiPanelBinder ( final Handler handler,final Context context,final ControlState metadata){
    	super(handler, context,metadata);
    	
    	try {
			if (getMetadata().getMultiPanelLandscapeSupport() != null) {
				// Expects comma-separated integers. A non-numeric entry throws, is caught below,
				// and leaves the later entries of the already allocated array at 0.
				String[] list = Util.split(getMetadata().getMultiPanelLandscapeSupport(), ",");
				landscapeSupportedList = new int[list.length];
				for (int i = 0; i < list.length; i++) {
					landscapeSupportedList[i] = Integer.parseInt(list[i]);
				}
			}
		} catch (Exception e) {
			//TODO no configuration found. default configuration should be set
			e.printStackTrace();
		}
    	
    	Vector<ControlState> bsvs = metadata.getControls();
    	_panels = new PanelBinder[bsvs.size()];
		for (int i = 0; i < bsvs.size(); i++) {
			Object ee = bsvs.elementAt(i).getTag();
			if (ee instanceof PanelBinder) {
				int so = ((PanelBinder)ee).getMetadata().getScrollOrder();
				// Example with 3 controls: order 0 goes to slot 2 and order 2 to slot 0. Each
				// order must be below the control count to fit the array.
				if (so > -1) {
					// panels are stored in reverse scroll order
					_panels[bsvs.size() - 1 - so] = (PanelBinder)ee;
				}
			}
		}
		width = metadata.getWidth();
	    height = metadata.getHeight();
	    // The metadata's right and bottom values are used as the panels' left and top.
	    x = metadata.getRight();
	    y = metadata.getBottom();
	    
		// Only the last slot, scroll order 0, is placed now. The other panels get positions on the
		// first horizontal move.
		if (_panels[bsvs.size() - 1] != null)
			_panels[bsvs.size() - 1]._control.setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, x, y));

	    // Must run after _panels is filled, because it walks those panels.
	    resetTouchables();
   		
	    // The offset and the strip's panel number both start at the last slot, so the layout and
	    // the indicator agree before any drag.
	    this.currentPanelX = width*(bsvs.size()-1);
    	downPanel = new ScrollPanelView(this.getControl().getContext(), width, height, bsvs.size()-1);
    	getContainer().addView(downPanel);
    	
  }
    
	private int[] landscapeSupportedList;  
	 
	
	/**
	 * This empty override means the inherited refresh never runs for this binder. That includes
	 * the refresh call PanelBinder's constructor makes after it moves a centered background image.
	 */
	@Override
	public void refresh() {
      }
    
	/**
	 * Listening on each touchable descendant lets a drag that starts on a button inside a panel
	 * still reach onTouch. This runs only from the constructor, so touchable views added
	 * afterwards are not registered.
	 */
	private void resetTouchables() {
				
		this._control.setOnTouchListener(this);
		if (_panels != null) {
			for (int ii = 0; ii < _panels.length; ii++) {
				if (_panels[ii] == null) continue;
				_panels[ii]._control.setOnTouchListener(this);
				ArrayList<View> containedTouchables = _panels[ii]._control.getTouchables();
				for (int jj = 0; jj < containedTouchables.size(); jj++) {
					View tbt = containedTouchables.get(jj);
					tbt.setOnTouchListener(this);
				}
			}
		}
	}
    
    /**
     * Always returns false, so the touched view still handles the event itself. dx and dy compare
     * the current point with the first historical point batched into this event, not with the down
     * point.
     */
    public boolean onTouch(View v, MotionEvent me) {
    	int action = me.getAction();
    	
    	int currentX = (int) me.getX();
    	int currentY = (int) me.getY();
    	int _x = me.getHistorySize() > 0 ? (int) me.getHistoricalX(0) : currentX;
    	int _y = me.getHistorySize() > 0 ? (int) me.getHistoricalY(0) : currentY;
    	int dx = Math.abs(currentX - _x);
    	int dy = Math.abs(currentY - _y);
    	
    	// Down only sets a flag; the drag itself is measured on each move event.
    	if(action==MotionEvent.ACTION_DOWN){
    		_isscrolled =true;
    		return false;
    	}   	
    	else if(action== MotionEvent.ACTION_UP){
    		_isscrolled =false;
    		if (_panels[downPanel.getPanelNumber()] != null) {
    		float moveToNext = width*(_panels.length-downPanel.getPanelNumber())/2   - 
					   _panels[downPanel.getPanelNumber()]._control.getLeft();    		
			Logger.log("ACTION_UP Multipanel; moveToNext:"+moveToNext);
    		}
    	}  
    	else if(action==MotionEvent.ACTION_MOVE ){
	    	if (_panels[downPanel.getPanelNumber()] != null)
	    	Logger.log("in Multipanel; getLeft:" + _panels[downPanel.getPanelNumber()]._control.getLeft()  );

        	Logger.log("in Multipanel; currentX:"+currentX);
        	Logger.log("in Multipanel; currentPanelX:"+currentPanelX);
        	Logger.log("in Multipanel; _x:"+ _x + "; _y="+_y);
        	Logger.log("in Multipanel; dx:"+ dx + "; dy="+dy);
	    	Logger.log("in Multipanel; width:"+ width );
    
	    	//TODO :: move this to detector
    		
    		if(dx>dy){
			isLTR = currentX>_x;
    				// Example: width 400, three slots, currentPanelX 800 and a step of -30 give
    				// 770, which stays inside the 0..800 clamp.
    				currentPanelX += currentX-_x;
    		        if(currentPanelX<0)
    		        	currentPanelX=0;
    		        else if(currentPanelX> width*(this._panels.length-1))
    		        	currentPanelX= width*(this._panels.length-1);
    		        
    				for (int i =0;i<_panels.length;i ++){
    					if (_panels[i] != null)
    						_panels[i]._control.setLayoutParams(new AbsoluteLayout.LayoutParams(width,height, currentPanelX+x-width*i, y));
    				}
    				// Guards the division below when the metadata width is 0.
    				if (width > 0) {
    					// Rounds to the nearest panel: width 400 and currentPanelX 650 give
    					// (650+200)/400 = 2. The strip then steps one panel at a time to index 2
    					// before it redraws.
    					int target = (currentPanelX + width/2) / width;
    					while (downPanel.getPanelNumber() < target) downPanel.nextPanel();
    					while (downPanel.getPanelNumber() > target) downPanel.prevPanel();
    					downPanel.invalidate();
    				}

    		}
    				
    	}

    	return false;
    	
    }
    
	
	
	
    /**
     * Indicator strip sized to the binder. panelNumber is a slot index into _panels, and nextPanel
     * and prevPanel keep it within 0..length-1.
     */
    public class ScrollPanelView extends View {
        private int panelNumber=0;
        private float width;
        private float height;

    	
    	public ScrollPanelView(Context context, int width, int height, int panelNumber){
    		super(context);
    		
    		setFocusable(true);
            setFocusableInTouchMode(true);
            this.width=width;
            this.height=height;
     		this.panelNumber = panelNumber;
    	}
    
    	public int getPanelNumber(){
    		return this.panelNumber;
    	}
    	
    	public void nextPanel(){
    		if(this.panelNumber<MultiPanelBinder.this._panels.length-1)
    			this.panelNumber++;
    	}

    	public void prevPanel(){
    		if(this.panelNumber>0)
    			this.panelNumber--;
    	}

    	
        @Override  
        protected void onDraw(Canvas canvas) {
        	// The band is drawn first so the dots land on top of it.
        	drawRectangle(canvas);
        	drawCircles(canvas);
        }
        
        // page indicator: current panel in white, the others in gray
        private void drawCircles(Canvas canvas1){
        	// Dot spacing is a twentieth of the width. Example: width 600, three slots,
        	// panelNumber 1 gives a white dot at x 300, slot 0 in gray at 330 and slot 2 in gray
        	// at 270, all at 93% of the height with a radius of 1.5% of it.
        	int w= (int)(width/20);
        	
            Paint paint = new Paint();
            Paint paint2 = new Paint();
            		paint.setColor(Color.WHITE);
            		paint2.setColor(Color.GRAY);
            		
            		canvas1.drawCircle((int)(width/2), (int)(height*0.93), (float)(height*0.015), paint);
            for(int i=0;i<this.panelNumber ;i++){
            		canvas1.drawCircle((int)(width/2  + (i+1)*w), (int)(height*0.93), (float)(height*0.015), paint2);
            }
            for(int i=this.panelNumber+1;i<MultiPanelBinder.this._panels.length;i++){
            		canvas1.drawCircle((int)(width/2  - (i-this.panelNumber)*w), (int)(height*0.93), (float)(height*0.015), paint2);
            }
        }
        
        private void drawRectangle(Canvas canvas1){
            Paint paint = new Paint();
            		paint.setColor(Color.BLACK);
            		// Black band from 88% to 98% of the height, behind the dots.
            		canvas1.drawRect(0, (int)(height*0.88), width, (int)(height*0.98), paint);
        
        }

  
    }
    
}
