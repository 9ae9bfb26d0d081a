/*
 * Shows a read-only, scrollable block of text: a ScrollView is the binder's control and holds one
 * disabled, non-focusable TextView that gets all text, color and alignment. The constructor places
 * the ScrollView at the metadata's absolute bounds, decodes the metadata value from Base64 as
 * UTF-8 (keeping the raw value if decoding throws), passes it through the line-ending replacement
 * and sets it on the TextView. Vertical gravity is always TOP. The horizontal part comes from
 * HebrewSupporter, using the configured alignment and either the text or, when the text is empty,
 * the hint. A TextWatcher repeats that gravity choice after every text change. "Text" and "Value"
 * property events are posted to the handler and end in rerefresh, which re-reads the value from
 * the metadata.
 */
package com.renletix.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renletix.app.App;
import com.renletix.common.log.Logger;
import com.renletix.common.state.ControlState;
import com.renletix.common.state.PropertyChangedEvent;
import com.renletix.common.ui.custom.IdeoTextView;
import com.renletix.common.util.Base64;
import com.renletix.common.util.HebrewSupporter;
import com.renletix.common.util.Util;
import com.renletix.obnetec.ActivityBase;

/**
 * <b>Implementation note:</b> Do not set text on the {@link ScrollView} directly, use {@link TextAreaBinder#rerefresh()} instead. 
 * The {@link ScrollView} can only hold one child view, and that child is the {@link TextView} used for text rendering, coloring and alignment.
 */
public class TextAreaBinder extends ControlBinder{
	/**
	 * andEndLine is the line separator the TextView receives; endLine, the CRLF pair, is the form
	 * it replaces in decoded values.
	 */
	public static final String andEndLine = "\n";
	public static final String endLine    = "\r\n";

	/**
	 * Set in the constructor and never reassigned; if construction throws before it is set, later
	 * calls on it fail.
	 */
	TextView textView = null;
	public TextAreaBinder(Handler handler, Context context, ControlState metadata,
			boolean active) {
		super(handler, new ScrollView(context), metadata);
		try {
			textView = new IdeoTextView(context);
			_metadata = metadata;
			// Width, height, left and top come straight from the metadata as absolute coordinates
			// inside the parent.
			getControl().setLayoutParams(
					new AbsoluteLayout.LayoutParams(
						getMetadata().getWidth(),
						getMetadata().getHeight(),
						getMetadata().getLeft(),
						getMetadata().getTop()));
			
	        getControl().setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
			
			((ScrollView)super.getControl()).addView(textView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,FrameLayout.LayoutParams.FILL_PARENT));
			// Disabled and non-focusable, so the text can't be edited or selected; with horizontal
			// scrolling off, long lines wrap and only the ScrollView scrolls.
			textView.setFocusable(false);
			textView.setHorizontallyScrolling(false);
			textView.setHorizontalScrollBarEnabled(false);
			textView.setEnabled(false);
			textView.setFocusableInTouchMode(false);				
			textView.setTypeface(App.font);
			String text = _metadata.getValue();
			Logger.log("TextAreaBinder text From Metadata----->"+ text);
			
			// value is expected Base64-encoded UTF-8; the raw value is kept if decoding fails
			try    {
				text = new String(Base64.decode(text),"UTF-8");					
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			
			// Called with the CRLF and LF constants, in that order, on both this path and
			// rerefresh, so both show the same text.
			text = Util.replaceSubstring(text, endLine, andEndLine);
			textView.setText(text);
			
			// With no text, alignment follows the hint, so an empty area is aligned the way its
			// hint would be.
			if(textView.getText().length()>0){
				try {
					textView.setGravity(Gravity.TOP|HebrewSupporter.getComponentAlignment(_metadata.getTextAlignment(),textView.getText().toString()));
				}catch (Exception e) {
					e.printStackTrace();
				} 
			}
			else {
				try {
					textView.setGravity(Gravity.TOP|HebrewSupporter.getComponentAlignment(_metadata.getTextAlignment(),_metadata.getHint()));
				}catch (Exception e) {
					e.printStackTrace();
				} 
			}										
			
			// setText fires afterTextChanged, so gravity is recomputed after each rerefresh as
			// well as here.
			textView.addTextChangedListener(new TextWatcher() {  
			    @Override 
			    public void beforeTextChanged(CharSequence s, int start, int count, int after) { 
			         
			    }  
			    @Override  
			    public void onTextChanged(CharSequence s, int start, int before, int count) { 
			         
			    }  
			    @Override
			    public void afterTextChanged(Editable s) {
			    	if(textView.getText().length()>0){
			    		try {
			    			textView.setGravity(Gravity.TOP|HebrewSupporter.getComponentAlignment(_metadata.getTextAlignment(), textView.getText().toString()));
			    		}catch (Exception e) {
			    			e.printStackTrace();
			    		}
			    	}
			    	else {
			    		try {
			    			textView.setGravity(Gravity.TOP|HebrewSupporter.getComponentAlignment(_metadata.getTextAlignment(), _metadata.getHint()));
			    		}catch (Exception e) {
			    			e.printStackTrace();
			    		}
			    	}
			    }
			  }); 				
			
			textView.setTextColor(_metadata.getForegroundColor());			
			// A background color of -1 means transparent.
			if(_metadata.getBackgroundColor() !=-1)
				textView.setBackgroundColor(_metadata.getBackgroundColor());
			else textView.setBackgroundColor(Color.TRANSPARENT);
			
		} catch (Exception ex) {
			// Any failure is only logged, leaving the view as far as it was configured.
			ex.printStackTrace();
		}
	}
	/**
	 * Does nothing; text updates go through rerefresh instead.
	 */
	@Override
	public void refresh() {
	}
	/**
	 * Repeats the constructor's decode-and-convert steps but does not set gravity itself; the
	 * TextWatcher does that when setText runs.
	 */
	public void rerefresh(){
		try{
			String text = _metadata.getValue();	
			try    {
				text = new String(Base64.decode(text),"UTF-8");					
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			text = Util.replaceSubstring(text, endLine, andEndLine);
			textView.setText(text);
			textView.postInvalidate();
		}catch(Exception e){
			e.printStackTrace();
		}		
	}
	@Override
	public void handlePropertyChanged(PropertyChangedEvent e) {
		// The event is dropped unless the parent is visible and the control's context is
		// ActivityBase._this.
		if(isParentVisible(_metadata.getParent())){
			if(ActivityBase._this == _control.getContext()){ 
				if("Text".equals(e.getProperty()) || "Value".equals(e.getProperty())){
					try {
						// The update runs on the handler's thread; run checks for null because the
						// binder may be torn down before the posted task executes.
						_handler.post(new Runnable() {		
							@Override
							public void run() {
								if (_control == null || _metadata == null)
									return;
								handlePropertyChangedInternal(e);
							}
					    });
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}
		}
	}
	@Override
	protected void handlePropertyChangedInternal(PropertyChangedEvent e) {
		if("Text".equals(e.getProperty())||"Value".equals(e.getProperty())){
			rerefresh();
		}
	}
	@Override
	public void clearTextBox() {
		// Only multi-line areas lose their shown text, but the "VLB" attribute is cleared in every
		// case, between setSuspended(true) and setSuspended(false).
		if (_metadata.isMultiLine()) {
			textView.setText("");
		}		
		_metadata.setSuspended(true);		
		_metadata.setAttribute("VLB", "");
		_metadata.setSuspended(false);		
	}
	
}
