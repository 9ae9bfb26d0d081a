/*
 * Builds an editable multi-line text box from a ControlState model and keeps the view and the
 * model in step. The constructor takes layout, colors, font, hint and starting text from the
 * model, turning the model's line-break and space markers into Android newlines and double spaces.
 * It then adds text watchers: one writes edits back to the model's "VLB" attribute in marker form
 * and raises a "ValueChange" event, others update a character-count label or bound controls as
 * "@CMD@" panel commands ask, and one repaints the main form. "Text" or "Value" property changes
 * are posted to the handler and reload the text through rerefresh, while the static handleNextBtn
 * moves focus to the next control by tab index.
 */
package com.renletix.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsoluteLayout;
import android.widget.EditText;
import android.widget.TextView;

import com.renletix.app.App;
import com.renletix.common.state.ComponentState;
import com.renletix.common.state.ControlState;
import com.renletix.common.state.ElementState;
import com.renletix.common.state.Event;
import com.renletix.common.state.PropertyChangedEvent;
import com.renletix.common.state.Session;
import com.renletix.common.ui.custom.CountingEditText;
import com.renletix.common.ui.custom.DatePickerBinder;
import com.renletix.common.ui.custom.ListPickerBinder;
import com.renletix.common.ui.custom.TimePickerBinder;
import com.renletix.common.util.Util;
import com.renletix.obnetec.ActivityBase;
import com.renletix.obnetec.R;

public class EditableTextAreaBinder extends ControlBinder {

	/**
	 * The same CountingEditText handed to the superclass, cast to EditText so the watchers and
	 * setters below can reach it.
	 */
	EditText textView = null;
	/**
	 * Recomputed on each edit: true when the visible text differs from the model value after both
	 * go through the same marker conversion.
	 */
	private boolean isValueChanged = false;
	/**
	 * Ids parsed from an "enablebutton_" command; stays null when the panel command has no such
	 * token.
	 */
	private String[] bindIdListToEnable=null;

	/**
	 * andEndLine is the newline used in the view, and endLine is the CRLF pair the model value may
	 * carry; both are swapped for each other when text moves between model and view.
	 */
	public static final String andEndLine = "\n";
	public static final String endLine = "\r\n";
	public static final String VWG_BR = "@BR@";
	/**
	 * Every occurrence of this sequence in the model text is shown as two spaces, and two spaces
	 * typed in the view are stored back as this sequence.
	 */
	public static final String spaceChar = " \\b";
	/**
	 * Last color of the count label that was not red, put back once the text drops below the
	 * limit.
	 */
	public int defaultColor = Color.BLACK;

	public EditableTextAreaBinder(Handler handler, Context cx,
			ControlState metadata, boolean shouldUseTextBack) {
		// getControl returns this new CountingEditText, which the casts to CountingEditText and
		// EditText below depend on.
		super(handler, new CountingEditText(cx), metadata);
		try {
			
			CountingEditText countingEditText=(CountingEditText)getControl();
			countingEditText.setNextFocusableId(this._metadata.getNextFocusableId());
			// A next focusable id of -1 means no following control, so the keyboard button reads
			// "finish"; any other id gives "next".
			countingEditText.setNextFocusBtnText(this._metadata.getNextFocusableId() == -1 ? ActivityBase.getInstance().getResources().getString(R.string.finish)
														   : ActivityBase.getInstance().getResources().getString(R.string.next));
			
			
		this.textView = (EditText) getControl();
		// setTextIsSelectable only exists from API level 11, hence the version guard.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
		this.textView.setTextIsSelectable(false);
		}
		// Each time the box gains focus it is stored in a shared static field of ActivityBase.
		this.textView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					public void onFocusChange(View v, boolean hasFocus) {
						if (hasFocus) {
							ActivityBase.currentFocusedView = v;
						}
					}
				});
		this._metadata = metadata;
		// AbsoluteLayout params place the box at the model's width, height, left and top.
		getControl().setLayoutParams(
				new AbsoluteLayout.LayoutParams(
						getMetadata().getWidth(), 
						getMetadata().getHeight(),
						getMetadata().getLeft(), 
						getMetadata().getTop()));
		this.textView.setEnabled(true);
		String hint = _metadata.getHint();
		// VWG_BR markers in the hint become newlines, so "Line1@BR@Line2" shows as two lines.
		hint = Util.replaceSubstring(hint, VWG_BR, andEndLine);
		this.textView.setHintTextColor(0xFFCCCCCC);
		this.textView.setHint(hint);
		int fg = _metadata.getForegroundColor();
		// -1 means the model sets no foreground color, so the default text color stays.
		if (fg != -1) {
			this.textView.setTextColor(fg);
		}

		this.textView.setTypeface(App.font);
		final float fontSize = (float) _metadata.getFont().getSize();
		// The size is taken in dip units, so it scales with screen density.
		this.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
		String text = _metadata.getValue();
		// CRLF is replaced before the markers; "a\r\nb@BR@c" ends as "a\nb\nc" with no stray
		// carriage return.
		text = Util.replaceSubstring(text, endLine, andEndLine);
		text = Util.replaceSubstring(text, VWG_BR, andEndLine);
		text = text.replace(spaceChar, "  ");
		this.textView.setText(text);

		// Text is aligned to the top whether or not the box starts empty.
		if (this.textView.getText().length() > 0) {
			try {
				this.textView.setGravity(Gravity.TOP);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				this.textView.setGravity(Gravity.TOP);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Top gravity is set again after each edit.
		this.textView.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			public void afterTextChanged(Editable s) {
				if ((textView.getText().length()) > 0) {
					try {
						textView.setGravity(Gravity.TOP);

					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					try {
						textView.setGravity(Gravity.TOP);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}
		});
		// The edit box background stays only when the model asks for a background image. A color
		// of -1 gives a transparent background.
		this.textView.setBackgroundResource(android.R.drawable.editbox_background);
			if (getMetadata().isTextBoxBackGroundImageUse() == false) {
				if (_metadata.getBackgroundColor() != -1) {
						this.textView.setBackgroundColor(_metadata.getBackgroundColor());
				} else {
						this.textView.setBackgroundColor(Color.TRANSPARENT);
				}
			}
			// A limit of zero or less installs no length filter and makes any "wordcount_" command
			// do nothing.
			final int maxLengthValidation=_metadata.getTextBoxMaxLength();
			
			if (maxLengthValidation > 0) {
				// setFilters replaces the filter list, so input past the limit is refused.
				InputFilter[] inf={new InputFilter.LengthFilter(maxLengthValidation)};
				textView.setFilters(inf);
			}
			
			
            // Each "@CMD@" token is matched by prefix without regard to case.
            String[] commandTokens=Util.split(getMetadata().getPanelCommand(), "@CMD@");
			for (int j = 0; j < commandTokens.length; j++) {
				String txtCommand=commandTokens[j];
				
				if(maxLengthValidation>0 && txtCommand.toLowerCase().startsWith("wordcount_")){
					
					// The label id is the piece after the first underscore: "wordcount_lbl1" gives
					// "lbl1", and "wordcount_a_b" gives only "a".
					String labelId=txtCommand.split("_")[1];
					final ComponentState labelMeta=Session.getInstance().getStateById(labelId);
					
					textView.addTextChangedListener(new TextWatcher() {
			            
			            @Override
			            public void onTextChanged(CharSequence s, int start, int before, int count) {
			            
			            }
			            
			            @Override
			            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			             
			            }

			            @Override
			            public void afterTextChanged(Editable editable) {
			            	
			            	setLWordCountLabelText(editable.toString(), maxLengthValidation, labelMeta);                  
			            }
					});
					
					// Run once so the label shows the count for the starting text before any edit.
					setLWordCountLabelText(textView.getText().toString(), maxLengthValidation, labelMeta);
					
				}else if(txtCommand.toLowerCase().startsWith("enablebutton_")){
					
					// "enablebutton_b1#b2" gives the id list {"b1", "b2"}; the bound controls are
					// checked once now and again after each edit.
					bindIdListToEnable=Util.split(txtCommand.split("_")[1], "#");
					
                    //Set the initial state of the bound controls
					TextBoxBinder.checkBindedTextBoxes(bindIdListToEnable, textView.getText().toString());

                    textView.addTextChangedListener(new TextWatcher() {
			            
			            @Override
			            public void onTextChanged(CharSequence s, int start, int before, int count) {
                          
			            }
			            
			            @Override
			            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			                
			            }

			            @Override
			            public void afterTextChanged(Editable s) {

                            TextBoxBinder.checkBindedTextBoxes(bindIdListToEnable, textView.getText().toString());
			            }
					});
							
				}

			}
			
			// Writes user edits back into the model and raises a change event.
			this.textView.addTextChangedListener(new TextWatcher() {
				
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after) {
				}
				
				public void onTextChanged(CharSequence s, int start, int before,
						int count) {
				}
				
				public void afterTextChanged(Editable view) {
					isValueChanged = false;
					String tString = view.toString();				
					// The model value is converted exactly as in the constructor, so text that was
					// only loaded and not edited compares equal and raises no event.
					String mString = Util.replaceSubstring(_metadata.getValue(), endLine, andEndLine);
					mString = Util.replaceSubstring(mString, VWG_BR, andEndLine);
					mString = mString.replace(spaceChar, "  ");
					
					if (tString.equals(mString) == false) {
						isValueChanged = true;
					} else {
						isValueChanged = false;
					}
					// The model is marked suspended while "VLB" is written and released after; an
					// edit that arrives while it is already suspended is not written back.
					if (_metadata.isSuspended() == false && isValueChanged == true) {
						_metadata.setSuspended(true);
						// The reverse conversion: newlines become VWG_BR, so "a\nb" is stored as
						// "a@BR@b", and CRLF is not restored.
						tString=tString.replace(andEndLine, VWG_BR);
						tString=tString.replace("  ", spaceChar);
						_metadata.setAttribute("VLB", tString);
						_metadata.setSuspended(false);
						Event ev = BindingManager
						.createEvent(_metadata, "ValueChange", true);
						// "TX" is read from the model after the "VLB" write above.
						ev.setProperty("TX", _metadata.getValue());
					}
				}
			});
			
			countingEditText.setShouldDrawCounter(this._metadata.shouldCountChars());
			// The limit goes to the counter as is, including zero or a negative value when the
			// model sets none.
			countingEditText.setMaxLength(maxLengthValidation);
			// The counter font size uses tablet scaling on tablets and phone scaling otherwise.
			if(!ActivityBase.isForTablet()){
			countingEditText.setCounterFont(
					App.font, 
					ElementState.getScaledSize(this._metadata.getCharCounterFontSize(), false));
			}else{
				countingEditText.setCounterFont(
						App.font, 
						ElementState.getScaledSizeForTablet(this._metadata.getCharCounterFontSize(), false));
			}
			
			// The main form is repainted twice per change: during onTextChanged and again from a
			// new thread after the edit; postInvalidate may be called off the UI thread.
			countingEditText.addTextChangedListener(new TextWatcher() {
	            
	            @Override
	            public void onTextChanged(CharSequence s, int start, int before, int count) {
	              
	            	ActivityBase.mainForm.getControl().postInvalidate();
	            }
	            
	            @Override
	            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	                
	            }

	            @Override
	            public void afterTextChanged(Editable s) {

	            	//Invalidate the main form again from a separate thread
	            	Thread waiter = new Thread(new Runnable()
	            	{
	            	   public void run()
	            	   {
							ActivityBase.mainForm.getControl().postInvalidate();
	            	   }
	            	});
	            	waiter.start();

	            }
			});
			
		} catch (Exception e1) {
			// An exception at any step is printed, and the steps after it are not run.
			e1.printStackTrace();
		}

	}
	
	/**
	 * Writes "length/max" plus the "chars" string into the bound label, e.g. "5/10 " and that
	 * string for five characters with a limit of 10, and turns it red only when the length equals
	 * the limit exactly; it does nothing when the label's state has no binder tag yet.
	 */
	private void setLWordCountLabelText(String text, int maxLengthValidation, ComponentState labelMeta){
		try{
            String str=text.length()+"/"+maxLengthValidation+" "+ActivityBase.getInstance().getResources().getString(R.string.chars);
			if(labelMeta.getTag()!=null){
				final TextView label =(TextView)((LabelBinder)labelMeta.getTag()).getControl();
				label.setText(str);

				// Taking the current color only while it is not red keeps the red warning from
				// becoming the default.
				if(label.getCurrentTextColor()!= Color.RED){

                    this.defaultColor=label.getCurrentTextColor();
				}

                if (maxLengthValidation==text.length()){
                    label.setTextColor(Color.RED);
                }else{
                    label.setTextColor(defaultColor);
                }
						
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Does nothing; model text is reloaded by rerefresh when a property change arrives.
	 */
	@Override
	public void refresh() {

	}

	/**
	 * Shows the model value converted as in the constructor; setText fires the watchers, but the
	 * sync watcher finds the text equal to the model value and raises no event.
	 */
	public void rerefresh() {
		try{
			String text = Util.replaceSubstring(this._metadata.getValue(), endLine, andEndLine);
			text = Util.replaceSubstring(text, VWG_BR, andEndLine);
			text = text.replace(spaceChar , "  ");
			textView.setText(text);
			textView.postInvalidate();
		}catch(Exception ex){ex.printStackTrace();}
		
	}

	@Override
	public void handlePropertyChanged(final PropertyChangedEvent e) {
            // Events are dropped while the parent is hidden or while this control's context is not
            // the current activity.
            if ((!isParentVisible(this._metadata.getParent()))||(ActivityBase._this!=this._control.getContext())) {
		return;
            }
	    if (("Text".equals(e.getProperty())) || ("Value".equals(e.getProperty()))) {
                    try {
			// The view update is posted to the handler, and the null check inside runs in case the
			// binder is cleared before the runnable does.
			this._handler.post(new Runnable() {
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

	@Override
	protected void handlePropertyChangedInternal(PropertyChangedEvent e) {
		if (("Text".equals(e.getProperty())) || ("Value".equals(e.getProperty()))) {
			rerefresh();
		}	
	}
	
	/**
	 * The visible text is cleared only for multi-line models, while the model's "VLB" is always
	 * emptied, with the model suspended around the write.
	 */
	@Override
	public void clearTextBox() {
		if(this._metadata.isMultiLine()){
			EditText textView = (EditText) getControl();
			textView.setText("");	
		}
		
		_metadata.setSuspended(true);
		_metadata.setAttribute("VLB", "");
		_metadata.setSuspended(false);
	}
	
	/**
	 * Moves on from a text box to the control whose tab index is nextFocusableId, handling
	 * pickers, buttons and other views each in their own way.
	 */
	public static void handleNextBtn(EditText myTextView, final int nextFocusableId){
		try{
			if(nextFocusableId!=-1){
				ComponentState nextFocusableComponentState=Session.getInstance().getStateByTabIndex(null,nextFocusableId);
				
				
				// For a date, time or list picker, focus is dropped everywhere and a tap is faked
				// at (0,0) so the picker opens as if touched.
				if( (nextFocusableComponentState !=null) && ((nextFocusableComponentState.getTag() instanceof DatePickerBinder)
						|| (nextFocusableComponentState.getTag() instanceof TimePickerBinder)
						|| (nextFocusableComponentState.getTag() instanceof ListPickerBinder))){
					
					
					myTextView.clearFocus();
					ActivityBase.removeFocusFromAll();
					
					long downTime = SystemClock.uptimeMillis();
					// The down event carries an event time 100 ms after its down time, and the up
					// event adds 150 ms to both times.
					long eventTime = SystemClock.uptimeMillis() + 100;
					float x = 0.0f;
					float  y = 0.0f;
					int metaState = 0;
					
					final MotionEvent me = MotionEvent.obtain(
				            downTime, 
				            eventTime, 
				            MotionEvent.ACTION_DOWN, 
				            x, 
				            y, 
				            metaState
				    );
					
				    
				    if(nextFocusableComponentState.getTag() instanceof DatePickerBinder){
						 ((DatePickerBinder) nextFocusableComponentState.getTag()).getControl().dispatchTouchEvent(me); 
						final MotionEvent meUp = MotionEvent.obtain(
								150+downTime, 
								150+eventTime, 
								MotionEvent.ACTION_UP, 
								x, 
								y, 
								metaState
						);
						 ((DatePickerBinder) nextFocusableComponentState.getTag()).getControl().dispatchTouchEvent(meUp); 
				     }
				    
				    if(nextFocusableComponentState.getTag() instanceof TimePickerBinder){
						 ((TimePickerBinder) nextFocusableComponentState.getTag()).getControl().dispatchTouchEvent(me); 
						final MotionEvent meUp = MotionEvent.obtain(
								150+downTime, 
								150+eventTime, 
								MotionEvent.ACTION_UP, 
								x, 
								y, 
								metaState
						);
					    ((TimePickerBinder) nextFocusableComponentState.getTag()).getControl().dispatchTouchEvent(meUp);
				     }
					
					if(nextFocusableComponentState.getTag() instanceof ListPickerBinder){
						 ((ListPickerBinder) nextFocusableComponentState.getTag()).getControl().dispatchTouchEvent(me); 
						final MotionEvent meUp = MotionEvent.obtain(
								150+downTime, 
								150+eventTime, 
								MotionEvent.ACTION_UP, 
								x, 
								y, 
								metaState
						);
					    ((ListPickerBinder) nextFocusableComponentState.getTag()).getControl().dispatchTouchEvent(meUp); 
				     }
					
					
				}else if(nextFocusableComponentState !=null && nextFocusableComponentState.toString().startsWith("<B ")){
					myTextView.clearFocus();
					
					ActivityBase.removeFocusFromAll();
					if(((ControlBinder)nextFocusableComponentState.getTag()).getControl().isEnabled()){
					 ((IClickListener)nextFocusableComponentState.getTag()).onClick();
					}
				}else{
					// Any other control with a binder gets focus and a click, then the soft
					// keyboard is shown for it.
					if(nextFocusableComponentState != null && nextFocusableComponentState.getTag() !=null){
						View nextView=((ControlBinder)nextFocusableComponentState.getTag()).getControl();
						if(nextView != null){
							myTextView.clearFocus();
							
							nextView.requestFocus();
							nextView.performClick();
							
							InputMethodManager imm = (InputMethodManager)nextView.getContext().getSystemService(
								    Context.INPUT_METHOD_SERVICE);
							imm.showSoftInput(nextView, 0);
						}
					}
				}
			}else{
				// With -1 there is no next control, so focus is removed everywhere and the soft
				// keyboard is hidden.
				ActivityBase.removeFocusFromAll();
				InputMethodManager imm = (InputMethodManager)myTextView.getContext().getSystemService(
					    Context.INPUT_METHOD_SERVICE);
	            imm.hideSoftInputFromWindow(myTextView.getWindowToken(), 0);
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	
}
