/*
 * Binds an option-list ControlState to a tappable combo box view and lets the user pick one
 * option, either from a dialog list or from a popup list. The constructor builds the ComboBox view
 * from the metadata, routes its click to openCbxNew or openCbxOld depending on newCBX, and calls
 * refresh to draw the label. A pick goes through itemSelected or itemSelectedNew. These write the
 * chosen index and text back into the metadata attributes, create a ValueChange event, raise
 * events when the metadata marks that event critical, and call refresh to redraw the label.
 * handlePropertyChanged reacts to Enabled and ForeColor changes by posting view updates to the
 * handler.
 */
package com.renletix.common.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renletix.app.App;
import com.renletix.common.cache.ResourceCache;
import com.renletix.common.log.Logger;
import com.renletix.common.state.ComponentState;
import com.renletix.common.state.ControlState;
import com.renletix.common.state.ElementState;
import com.renletix.common.state.Event;
import com.renletix.common.state.PropertyChangedEvent;
import com.renletix.common.state.Session;
import com.renletix.common.ui.custom.IdeoTextView;
import com.renletix.common.util.Base64;
import com.renletix.common.util.Font;
import com.renletix.common.util.HebrewSupporter;
import com.renletix.common.util.Util;
import com.renletix.obnetec.ActivityBase;
import com.renletix.obnetec.R;

import java.util.Enumeration;
import java.util.Vector;

class ComboBoxBinder extends ControlBinder { 
	/**
	 * Full-screen semi-transparent layer that openCbxNew shows behind the list popup. It is kept
	 * in a field so the list popup's dismiss listener can remove it.
	 */
	PopupWindow ppp;
	/**
	 * While this is true and VLB is "-1", refresh shows the combo box hint instead of the metadata
	 * text. Any item click sets it to false for good, so after the first pick the label always
	 * shows the metadata text.
	 */
	private boolean showHeaderTextInLabel = true;
	/**
	 * Chooses which picker the click opens. It starts false, so openCbxOld is used unless
	 * something sets this to true.
	 */
	boolean newCBX = false;
	boolean selectednewCBX = false;
	/**
	 * Gravity computed once in the constructor by getDesiredGravity and later passed to
	 * ComponentState.getAlignment whenever refresh aligns the label.
	 */
	int desiredCbxHorizontalGravity = 1;
	/**
	 * Context kept for inflating item rows and creating header and message text views.
	 */
	Context _context;

	/**
	 * getDesiredGravity reads _metadata, so it must run after the super call that receives the
	 * metadata. refresh runs last, once the click wiring is in place.
	 */
	public ComboBoxBinder(Handler handler, Context context, ControlState metadata) {
		super(handler, new ComboBox(context, metadata), metadata, true, false);
		_context = context;
		ComboBox view = (ComboBox)getControl();
		desiredCbxHorizontalGravity = getDesiredGravity();
		view.setEnabled(metadata.isEnabled());
		// The panel command is read once here. Item clicks in openCbxOld check it for the
		// onChange_Message_ prefix to decide whether to ask for confirmation.
		cbxCommand = metadata.getPanelCommand();
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
					// Any exception while building a picker is printed and swallowed, so a bad
					// option list leaves the control as it was instead of failing the click.
					try{
						if(newCBX) {
							openCbxNew();
						}else {
							openCbxOld();
						}
					}
					catch (Exception ex) {
						ex.printStackTrace();
					}
			}
		});
		refresh();
	}

	/**
	 * Maps the combo box alignment code to a horizontal Gravity, reading the codes in columns of
	 * three. Codes 0, 3 and 6 give LEFT, 1, 4 and 7 give CENTER_HORIZONTAL, 2, 5 and 8 give RIGHT.
	 * Any other code gives 0, meaning no horizontal bit. For example, alignment 7 gives
	 * CENTER_HORIZONTAL.
	 */
	public int getDesiredGravity() { 
		try {
			// Controls drawn with a background image or a text-box background always center their
			// label, whatever alignment code they carry.
			if (_metadata.isBackgroundImageDefined() || _metadata.isTextBoxBackground()) {
				return Gravity.CENTER_HORIZONTAL;
			}
			int alignment = _metadata.getComboBoxAlignment();
			int ret = 0;
			if (alignment == 0 || alignment == 3 || alignment == 6) {
				ret |= Gravity.LEFT;
			}
			if (alignment == 1 || alignment == 4 || alignment == 7) {
				ret |= Gravity.CENTER_HORIZONTAL;
			}
			if (alignment == 2 || alignment == 5 || alignment == 8) {
				ret |= Gravity.RIGHT;
			}
			return ret;
		} catch (Exception e) {
			return Gravity.CENTER_HORIZONTAL;
		}
	}

	String cbxCommand;

	/**
	 * Shows a dialog with an optional header, then one Button per item inside a RadioGroup, then a
	 * cancel button, all in a ScrollView. Nothing is shown when getItems is empty, which also
	 * happens when every option has a negative index.
	 */
	public void openCbxOld() {
		Vector items = getItems();
		if (items.size() == 0) {
			return;
		}
		final Dialog dlg = new Dialog(getControl().getContext());
		TextView tv = null;
		// Both branches drop the window title. With a non-empty header, a custom white
		// IdeoTextView is built instead and later placed above the scrolling list.
		if ("".equals(_metadata.getComboboxHeader())) {
				dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
		} else {
			// Remove any title from the dialog
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			tv = new IdeoTextView(_context);
			tv.setText(_metadata.getComboboxHeader());

			// Horizontal gravity comes from HebrewSupporter, based on the header text itself, and
			// is OR'd with vertical centering.
			tv.setGravity(HebrewSupporter.getComponentAlignment(
					ComponentState.getAlignment(5),
					tv.getText().toString()) | Gravity.CENTER_VERTICAL);
			tv.setTypeface(App.font);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
			tv.setPadding(10, 0, 10, 0);
			tv.setMinimumWidth(410);
			tv.setTextColor(Color.WHITE);
		}

		dlg.setCancelable(true);
		final RadioGroup list = new RadioGroup(getControl().getContext());
		// Index of the option whose text equals the metadata text, or -1 when there is none. After
		// the loop it is used to check the button whose id matches.
		int selected = getSelectedIndex();
		for (int i = 0; i < items.size(); i++) {
			final Item item = (Item) items.elementAt(i);
			// Each listener captures its own item. A confirmation alert is shown only when the
			// command has the onChange_Message_ prefix and the picked index differs from the
			// current value. Otherwise the pick is applied directly.
			View.OnClickListener itemClickListener = new View.OnClickListener() {
				public void onClick(View arg0) {
					try {
						showHeaderTextInLabel = false;
						
						if (cbxCommand.length() > 0 && cbxCommand.startsWith("onChange_Message_")
								&& !_metadata.getValue().equals(String.valueOf(item.getIndex()))) {//check if user choose different value
							try {
								// Splitting on "_" turns "onChange_Message_A_B" into [onChange,
								// Message, A, B], so tokens[2] is the title and tokens[3] the
								// text. Each token is Base64-decoded, and the raw token is kept if
								// decoding fails. With fewer than four tokens, the outer catch
								// swallows the error and the list stays open with nothing
								// selected.
								String[] tokens = cbxCommand.split("_");
								String title = tokens[2];
								try {
									title = new String(Base64.decode(title));
								} catch (Exception ex) {ex.printStackTrace();}
								
								String text = tokens[3];
								try {
									text = new String(Base64.decode(text));
								} catch (Exception ex) {ex.printStackTrace();}
								
								createAreYouSureAlert(text, title, item, dlg);
							} catch (Exception exx) {exx.printStackTrace();}
						} else  {
							itemSelected(item, dlg);							
						}
					}catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			Button rdb = new Button(getControl().getContext());
			// Button ids are loop positions. list.check(selected) after the loop marks the button
			// whose id equals the selected option index.
			rdb.setId(i);
			rdb.setPadding(0, 0, 0, 0);
			rdb.setText("   "+item.getData()+"   ");
			if ("".equals(_metadata.getComboboxHeader())) {
				rdb.setTextColor(Color.rgb(61, 78, 157));
			} else {
				// With a header, the row whose position equals the VLB attribute gets orange text
				// and the rest get white. An unparsable VLB leaves the value at -1, so no row is
				// highlighted.
				int selectedIndex = -1;
				try {
					selectedIndex = Integer.parseInt(_metadata.getAttribute("VLB", "-1"));
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (selectedIndex == i) {
					rdb.setTextColor(ActivityBase.getInstance().getResources()
							.getColor(R.color.orange));
				} else {
					rdb.setTextColor(Color.WHITE);
				}
			}
			rdb.setBackgroundResource(R.drawable.popup_row);
			rdb.setTypeface(App.fontBold);
			rdb.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			rdb.setMinimumWidth(410);
			try {
				rdb.setGravity(HebrewSupporter.getComponentAlignment(
						ComponentState.getAlignment(5), rdb.getText()
								.toString()) | Gravity.CENTER_VERTICAL);
			} catch (Exception e) {
				e.printStackTrace();
			}
			list.addView(rdb);
			
			// The row shows the pressed drawable on ACTION_DOWN and switches back on any other
			// action. Returning false lets the click listener still receive the tap.
			rdb.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {						
						v.setBackgroundResource(R.drawable.popup_row_select);
					} else {
						v.setBackgroundResource(R.drawable.popup_row);						
					}
					
					return false;
				}
			});
			
			rdb.setOnClickListener(itemClickListener);
		}
		list.setGravity(Gravity.RIGHT);
		Button cancel = new Button(getControl().getContext());
		cancel.setText(R.string.cancel);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(20, 10, 20, 10);
		cancel.setLayoutParams(params);
		cancel.setGravity(Gravity.CENTER);
		cancel.setTextColor(Color.BLACK);

		// The headerless style gives the cancel button padding, its own drawable and white text on
		// the light dialog background.
		if ("".equals(_metadata.getComboboxHeader())) {
			int pad = Util.convertDpToPx(ActivityBase.getInstance(), 10);
			cancel.setPadding(pad, pad, pad, pad);
			cancel.setBackgroundResource(R.drawable.cancel_btn);
			cancel.setTextColor(Color.WHITE);
		}
		
		cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				dlg.dismiss();
			}
		});
		LinearLayout layout = new LinearLayout(getControl().getContext());
		layout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0));
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		if ("".equals(_metadata.getComboboxHeader())) {
			layout.setPadding(3, 10, 3, 10);
		}
		layout.addView(cancel);
		// The cancel row is added as the last child of the RadioGroup, so it scrolls together with
		// the items.
		list.addView(layout);
		if (selected >= 0) {
			list.check(selected);
		}
		ScrollView scroll = new ScrollView(getControl().getContext());
		scroll.addView(list, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

		
		LinearLayout content = new LinearLayout(getControl().getContext());
		content.setOrientation(LinearLayout.VERTICAL);
		if(tv != null){
			content.addView(tv);
		}
		content.addView(scroll);
		if ("".equals(_metadata.getComboboxHeader())) {
			content.setBackgroundColor(Color.argb(255, 250, 250, 250));
		}
		dlg.setContentView(content);
		dlg.show();
	}

	/**
	 * The OK button commits the pick through itemSelected, which also dismisses the list dialog.
	 * Cancel dismisses the list dialog and leaves the value unchanged.
	 */
	private void createAreYouSureAlert(String text, String title, final Item item, final Dialog dlg) {
		FrameLayout fl = new FrameLayout(getControl().getContext());
		TextView tv = new IdeoTextView(getControl().getContext());
		tv.setText(text);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		tv.setPadding(5, 5, 5, 5);
		try {
			tv.setGravity(HebrewSupporter.getComponentAlignment(ComponentState.getAlignment(5), text));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		fl.addView(tv);
		
		AlertDialog.Builder alert = new AlertDialog.Builder(getControl().getContext());
		alert.setView(fl);
		
		alert.setTitle(title);
		
		alert.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialogInterface, int i) {
		    	itemSelected(item, dlg);
			}
		});

		alert.setNegativeButton(R.string.msg_cancel, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialogInterface, int i) {
		    	dlg.dismiss();
		    }
		});
		alert.show();
	}

	/**
	 * For a command of the form "ClientManagedControl_<id>", the id is the second "_" token. The
	 * nearest ancestor with that id is looked up and notified with this control's id, but only if
	 * it is found and has logic. A missing token throws and is caught, and only a log line is
	 * written.
	 */
	public void handleLogic() {
		if(_metadata.getPanelCommand().startsWith("ClientManagedControl_")) {
			try {
				//Format of the command:  "ClientManagedControl_" + with logic parent object's ID 
				String parentWithLogicId = _metadata.getPanelCommand().split("_")[1];
				ControlState parentObject = getParent(_metadata,parentWithLogicId);
				
				if(parentObject != null && parentObject.isWithLogic()) {
					parentObject.notifyLogic(_metadata.getId());
				}
				Logger.log("ClientManagedControl_" + parentWithLogicId);			
			} catch (Exception e) {
				Logger.log("ClientManagedControl error parsing id");				
			}
		} 	
	}
	
	/**
	 * Walks up the parent chain recursively and returns the nearest ancestor whose id equals
	 * parentId, or null once the root is passed. The search starts at the parent, so metadata
	 * itself is never matched.
	 */
	private ControlState getParent(final ControlState metadata, final String parentId) {
		
		ControlState parent = (ControlState)metadata.getParent();
		if(parent != null) {		
			if(!parent.getId().equals(parentId)) {			
				parent = getParent(parent,parentId);
			} 
		} 
		else {
			parent = null;
		}
		return parent;
	}

	/**
	 * Only a pick that differs from the current value writes attributes and creates an event.
	 * Dismissing, refresh and handleLogic run even when the same item is picked again.
	 */
	public void itemSelected(Item item, Dialog dlg) {
		if(!_metadata.getValue().equals(String.valueOf(item.getIndex()))){//check if user choose different value
			getMetadata().setAttribute("VLB", String.valueOf(item.getIndex()));
			getMetadata().setAttribute("TX", String.valueOf(String.valueOf(item.getData())));
			if (_metadata.shouldAttachHeader()) {
				// Example: header "Size" with item "Large" gives TX "Size Large". An empty header
				// gives "Large".
				String s = "".equals(_metadata.getComboboxHeader()) ? "" : _metadata.getComboboxHeader() + " ";
				getMetadata().setAttribute("TX", s + String.valueOf(item.getData()));
			}
			// The event carries the new VLB. BindingManager.raiseEvents is called here only when
			// isCriticalEvent(8) holds, after Session.isShowProgress is copied from the metadata.
			Event ev = BindingManager.createEvent(this.getMetadata(),"ValueChange", true);
			ev.setProperty("VLB", getMetadata().getAttribute("VLB"));
			if (getMetadata().isCriticalEvent(8)) {
				Session.isShowProgress = getMetadata().isShowProgressBar();
				BindingManager.raiseEvents();
			}
		}
	  
		dlg.dismiss();
		refresh();
	    handleLogic();
	}
	
	/**
	 * Shows two popups: the full-screen backdrop ppp, then a focusable list popup sized from the
	 * screen. Example: a 1080×1920 screen with a 60 px status bar gives pwW 864 and pwH
	 * (int)(0.7×1860) = 1302. Each item row is inflated from combo_box_item, and its radio button
	 * is checked when its index equals the metadata value.
	 */
	public void openCbxNew() {
		Vector items = getItems();
		if (items.size() == 0) {
			return;
		}
		LayoutInflater inflater = (LayoutInflater) getControl().getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflate the popup layout
		View popUpLayout = inflater.inflate(
				R.layout.cbx_layout, null,
				false);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		   layoutParams.setMargins(50, 100, 50, 100);
		int statusBarHeight = Util.getStatusBarHeight(ActivityBase.getInstance());
		
		int width = App.screenWidth;
		int height = (App.screenHeight - statusBarHeight);

		int pwW =  (int) (.8 * width);
		int pwH =  (int) (.7 * height);

		// Semi-transparent full screen layer shown behind the popup
		LinearLayout l = new LinearLayout(getControl().getContext());
	    l.setBackgroundResource(R.drawable.semi_trans_rect);
	    l.setLayoutParams(new LinearLayout.LayoutParams(
	    		LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
	    
	    ppp = new PopupWindow(l, App.screenWidth, App.screenHeight);
		ppp.showAtLocation(getControl(), Gravity.CENTER, 0, 0);
		
		final PopupWindow pw = new PopupWindow(popUpLayout, pwW, pwH, true);
		pw.setOutsideTouchable(true);
		pw.setFocusable(true);
		// A background drawable is set along with outside-touchable so that touching outside the
		// popup can dismiss it. That dismissal also removes ppp through the dismiss listener.
		pw.setBackgroundDrawable(new BitmapDrawable());
		pw.setAnimationStyle(R.style.Animations_PopDownMenu_Center);
		
		pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
	        public void onDismiss() {
	        	if (ppp != null) {
	        		ppp.dismiss();
	        	}
	        }
	    });
		// Displaying the popup at the center of the screen
		pw.showAtLocation(getControl(), Gravity.CENTER, 0, 0);
		
        TextView title = (TextView) popUpLayout.findViewById(R.id.title);
        LinearLayout list = (LinearLayout) popUpLayout.findViewById(R.id.scrollView_ll);
        
        Button cancel = (Button) popUpLayout.findViewById(R.id.cancel_button);
        
        
        title.setText(_metadata.getComboboxHeader());
        cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				pw.dismiss();
			}
			
		});
		getSelectedIndex();
		for (int i = 0; i < items.size(); i++) {
			final Item item = (Item) items.elementAt(i);
			View.OnClickListener itemClickListener = new View.OnClickListener() {
				public void onClick(View arg0) {
					try {
						showHeaderTextInLabel = false;
						itemSelectedNew(item, pw);
					}catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			
			LayoutInflater inflater1 = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        View itemLayout = inflater1.inflate(R.layout.combo_box_item, null ,false);
	        TextView text = (TextView) itemLayout.findViewById(R.id.item_title);
	        RadioButton rb = (RadioButton)itemLayout.findViewById(R.id.radio_button);
	        LinearLayout ll = (LinearLayout)itemLayout.findViewById(R.id.item_ll);
			
			// The comparison is done on the value string, so an item is checked when its index,
			// written as text, equals the current value.
			rb.setChecked(_metadata.getValue().equals(String.valueOf(item.getIndex())));
			text.setText(String.valueOf(item.getData()));
			HebrewSupporter.fixTextViewAlignment(text);
			
			// Both the row layout and its radio button use the same listener, so tapping either
			// one picks the item.
			ll.setOnClickListener(itemClickListener);
			rb.setOnClickListener(itemClickListener);
			
			list.addView(itemLayout);
		}
	}

	/**
	 * Applies the same attribute and event steps as itemSelected, but with no confirmation and no
	 * handleLogic call. Dismissing the popup also triggers the listener that removes the backdrop.
	 */
	public void itemSelectedNew(Item item, PopupWindow finalPw1) {
		if (!_metadata.getValue().equals(String.valueOf(item.getIndex()))) {// check if user choose different value
			getMetadata().setAttribute("VLB",
					String.valueOf(item.getIndex()));
			getMetadata().setAttribute("TX",
					String.valueOf(String.valueOf(item.getData())));
			if (_metadata.shouldAttachHeader()) {
				String s = "".equals(_metadata.getComboboxHeader()) ? ""
						: _metadata.getComboboxHeader() + " ";
				getMetadata().setAttribute(
						"TX",
						s + String.valueOf(item.getData()));
			}
			Event ev = BindingManager.createEvent(this.getMetadata(),
					"ValueChange", true);
			ev.setProperty("VLB", getMetadata().getAttribute("VLB"));
			if (getMetadata().isCriticalEvent(8)) {
				Session.isShowProgress = getMetadata()
						.isShowProgressBar();
				BindingManager.raiseEvents();
			}
		}

		finalPw1.dismiss();
		refresh();
	}

	public void handlePropertyChanged(PropertyChangedEvent e) {
		// Updates apply only when the parent is visible and the control belongs to the current
		// activity.
		if(isParentVisible(_metadata.getParent()) && (ActivityBase._this == _control.getContext())){//update only if it is at currently visible screen
			if ("Enabled".equals(e.getProperty())) {
				try {
					// The view change is posted to _handler. By the time it runs, the control or
					// metadata may have been released, hence the null check.
					this._handler.post(new Runnable() {
						public void run() {
							if (_control == null || _metadata == null)
								return;
							ComboBox cbx = (ComboBox)getControl();
							cbx.setEnabled(_metadata.isEnabled());
							// left and right exist only in the three-piece layout, so only the
							// pieces that are present get their enabled or disabled drawables
							// redrawn.
							if(cbx.right!=null){
								cbx.right.setBackgroundResource(getRightImage(_metadata));
							}
							if(cbx.left!=null){
								cbx.left.setBackgroundResource(getLeftImage(_metadata));
							}
							if(cbx.middle!=null){
								cbx.middle.setBackgroundResource(getCenterImage(_metadata));
							}
						}
					});
				} catch (Exception ex) {
					ex.printStackTrace();
				}            	
			}
			if("ForeColor".equals(e.getProperty())) {
				try {
					this._handler.post(new Runnable() {
						public void run() {
							if (_control == null || _metadata == null)
								return;
							ComboBox cbx = (ComboBox) getControl();
							int fg = _metadata.getForegroundColor();
							// -1 means no color is set, and the default Button text color is used
							// instead.
							if (fg != -1) {
								cbx._label.setTextColor(fg);
							} else {
								cbx._label.setTextColor(new Button(_context).getTextColors().getDefaultColor());	            			
							}
							cbx.setEnabled(_metadata.isEnabled());
						}
					});

				} catch (Exception ex) {
					ex.printStackTrace();
				}					    		    
			}
		}
	}/**
	 * 
	 * @param _metadata the control state
	 * @return The proper left comboBox background image according to its state
	 */
	public static int getLeftImage(ControlState _metadata) {
		return _metadata.isTranslucentDesign() ? /*Translucent*/
				_metadata.isEnabled() ? R.drawable.combobox_left_translucent : R.drawable.combobox_left_disable_translucent
				:
				_metadata.isEnabled() ? R.drawable.combobox_left : R.drawable.combobox_left_disable;
	}
	
	/**
	 * 
	 * @param _metadata the control state
	 * @return The proper center comboBox background image according to its state
	 */
	public static int getCenterImage(ControlState _metadata) {
		return _metadata.isTranslucentDesign() ? /*Translucent*/
				_metadata.isEnabled() ? R.drawable.combobox_middle_translucent : R.drawable.combobox_middle_disable_translucent
				:
				_metadata.isEnabled() ? R.drawable.combobox_middle : R.drawable.combobox_middle_disable;
	}
	/**
	 * 
	 * @param _metadata the control state
	 * @return The proper right comboBox background image according to its state
	 */	
	public static int getRightImage(ControlState _metadata) {
		return _metadata.isTranslucentDesign() ? /*Translucent*/
				_metadata.isEnabled() ? R.drawable.combobox_right_translucent : R.drawable.combobox_right_disable_translucent
				:
				_metadata.isEnabled() ? R.drawable.combobox_right : R.drawable.combobox_right_disable;
	}

	/**
	 * Sets the label text, alignment, font size, shrink-to-fit and color from the current
	 * metadata. It is called after construction and after every pick.
	 */
	public void refresh() {

		Font font = getMetadata().getFont();

		ComboBox view = (ComboBox) getControl();

		view.getLabel().setTypeface(App.font);

		// The hint shows only before any pick and while VLB is "-1". Otherwise the metadata text
		// is shown.
		if(showHeaderTextInLabel && _metadata.getAttribute("VLB").equalsIgnoreCase("-1")){
			view.getLabel().setText(_metadata.getComboBoxHint());
		} else {
			view.getLabel().setText(getMetadata().getText());
		}

		// Alignment depends on the label text, so it is computed after the text is set. If it
		// fails, the label is fully centered.
		try {
			view.getLabel()
					.setGravity(
							HebrewSupporter.getComponentAlignment(
									ComponentState.getAlignment(desiredCbxHorizontalGravity),
									view.getLabel().getText().toString())
									| Gravity.CENTER_VERTICAL);
		} catch (Exception e) {
			e.printStackTrace();
			view.getLabel().setGravity(Gravity.CENTER);
		}
		if (font.getSize() > 0) {
			view.getLabel().setTextSize(TypedValue.COMPLEX_UNIT_DIP,
					font.getSize());
		}

		Rect mTextBounds = new Rect();
		Paint mTextPaint = new Paint();
		mTextPaint.setTypeface(App.font);
		int textFontSizePx = 0;
		// Converts the dp font size to pixels so the Paint measures the text with the same
		// typeface and size as the label.
		textFontSizePx = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP,
				font.getSize(), ActivityBase.getInstance().getResources()
						.getDisplayMetrics());
		mTextPaint.setTextSize(textFontSizePx);
		mTextPaint.setTextAlign(Paint.Align.CENTER);
		mTextPaint.getTextBounds(view.getLabel().getText().toString(),0,view.getLabel().getText().length(), mTextBounds);

		int h2;
		if (_metadata.getComboBoxHeight() > 0) {
			h2 = _metadata.getComboBoxHeight();
		} else {
			h2 = _metadata.getHeight();
		}

		int s = font.getSize();


		// Shrink the font until the text fits the label width
		while (view._labelWidth > 0 && view._labelWidth < mTextBounds.width() + 10 && getMetadata().getMinimalTextFontSize() < mTextPaint.getTextSize()) {
			view.getLabel().setTextSize(TypedValue.COMPLEX_UNIT_DIP, s);

			//recompute text size
			s = s - 1;
			textFontSizePx = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP,
					s, ActivityBase.getInstance().getResources()
							.getDisplayMetrics());
			mTextPaint.setTextSize(textFontSizePx);
			mTextPaint.getTextBounds(view.getLabel().getText().toString(),0,view.getLabel().getText().length(), mTextBounds);
		}

		// A size of 0 or less is never applied, so the label keeps its earlier size.
		if (s > 0) {
			view.getLabel().setTextSize(TypedValue.COMPLEX_UNIT_DIP, s);
		}
		int fg = _metadata.getForegroundColor();

		// Integer.toHexString(-1) is "ffffffff", so a foreground of -1 takes this branch and is
		// applied as it is.
		if(Integer.toHexString(fg).equalsIgnoreCase("ffffffff")) {
			view.getLabel().setTextColor(fg);	
		} else {
			if (fg != -1) {
				view.getLabel().setTextColor(fg);
			} else {
				view.getLabel().setTextColor(
						new Button(view.getContext()).getTextColors()
								.getDefaultColor());
			}
		}
		// This final step decides the color: enabled labels use fg, and disabled ones use light
		// gray.
		if (_metadata.isEnabled()) {
			view.getLabel().setTextColor(fg);
		} else {
			view.getLabel().setTextColor(Color.LTGRAY);
		}
		// Alignment is computed again after the font size may have changed.
		try {
			view.getLabel()
					.setGravity(
							HebrewSupporter.getComponentAlignment(
									ComponentState.getAlignment(desiredCbxHorizontalGravity),
									view.getLabel().getText().toString())
									| Gravity.CENTER_VERTICAL);
		} catch (Exception e) {
			e.printStackTrace();
			view.getLabel().setGravity(Gravity.CENTER);
		}

	}	

	/**
	 * Matches by option text, not by value. The first match wins, and the result is -1 when the
	 * text is empty or nothing matches.
	 */
	public int getSelectedIndex() {
		int index = -1;
		if (getMetadata().getText().length() != 0) {
			Vector options = getMetadata().getOptions();
			Enumeration en = options.elements();
			while (en.hasMoreElements()) {
				ElementState option = (ElementState) en.nextElement();
				if (option.getText().equals(getMetadata().getText())) {
					index = option.getIndex();
					break;
				}
			}
		}
		return index;
	}

	/**
	 * Counts every option, including those with negative indices that getItems leaves out.
	 */
	public int getCount() {
		return getMetadata().getOptions().size();
	}

	/**
	 * Looks up an option by its index, not by its position, and returns null when no option has
	 * that index.
	 */
	public Item getItem(int index) {
		Item item = null;
		Vector options = getMetadata().getOptions();
		Enumeration en = options.elements();
		while (en.hasMoreElements()) {
			ElementState option = (ElementState) en.nextElement();
			if (option.getIndex() == index) {
				item = new Item(index, option.getText());
				break;
			}
		}
		return item;
	}

	/**
	 * Keeps option order and skips options with negative indices, so pickers never show them.
	 */
	public Vector getItems() {
		Vector options = getMetadata().getOptions();
		Vector items = new Vector();
		Enumeration en = options.elements();
		while (en.hasMoreElements()) {
			ElementState option = (ElementState) en.nextElement();
			if(option.getIndex() >= 0)
				items.addElement(new Item(option.getIndex(), option.getText()));
		}
		return items;
	}

	/**
	 * AbsoluteLayout that draws either a three-piece background (left cap, middle, right cap) or a
	 * single middle image, with a single-line label on top.
	 */
	static class ComboBox extends AbsoluteLayout {

		private TextView _label = null;
		public int _labelWidth = 0;
		ImageView left = null;
		ImageView right = null;
		ImageView middle = null;


		public ComboBox(Context context, ControlState metadata) {
			super(context);
			this.setComboBoxData(context, metadata);
		}

		private void setComboBoxData(Context context, ControlState metadata) {
			int width = 0;
			int height = 0;

			this.setFocusable(true);

			this.setClickable(true);

			_label = new IdeoTextView(context);

			_label.setSingleLine();

			// The metadata's right and bottom values serve as the x and y offsets of every child
			// inside this layout.
			int x = metadata.getRight();

			int y = metadata.getBottom();

			if (metadata.isBackgroundImageDefined() || metadata.isTextBoxBackground()) {
				_label.setGravity(Gravity.CENTER);
				middle = new ImageView(context);

				// The bitmap is stored in ResourceCache under its path, and the drawable is then
				// built from that cache entry.
				Bitmap bmp = metadata.getBackgroundImage(false);
				if (bmp != null) {
					ResourceCache.put(metadata.getBackgroundImagePath(), bmp);
				}
				if (bmp != null) {
					width = metadata.getWidth();
					height = metadata.getComboBoxHeight();
					middle.setScaleType(ImageView.ScaleType.FIT_CENTER);
					BitmapDrawable bitmapDrawable = new BitmapDrawable(ResourceCache.get(metadata.getBackgroundImagePath()));
					middle.setBackgroundDrawable(bitmapDrawable); 
				}
				// A text-box background replaces any bitmap with the system edit-box drawable,
				// sized to the combo box height if set, otherwise the control height.
				if (metadata.isTextBoxBackground()) {
					if (metadata.getComboBoxHeight() > 0) {
						height = metadata.getComboBoxHeight();
					} else {
						height = metadata.getHeight();
					}
					width = metadata.getWidth();
					middle.setBackgroundResource(android.R.drawable.editbox_background);
				}

			} else {

				left = new ImageView(context);  
				right = new ImageView(context);
				middle = new ImageView(context);

				right.setBackgroundResource(getRightImage(metadata));
				left.setBackgroundResource(getLeftImage(metadata));
				middle.setBackgroundResource(getCenterImage(metadata));

				if (metadata.getComboBoxHeight() > 0) {
					height = metadata.getComboBoxHeight();
				} else {
					height = metadata.getHeight();
				}
				// The caps are square, height by height, so the middle takes the total width minus
				// two heights. Example: width 300 and height 40 give a middle of 220, the right
				// cap at x+260, and a label 260 wide starting at x+35.
				width = metadata.getWidth() - height * 2;
				try {
					_label.setGravity(HebrewSupporter.getComponentAlignment(
							metadata.getTextAlignment(), metadata.getText()));
				} catch (Exception e) {
					e.printStackTrace();

					_label.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
				}
			}
			_label.setTypeface(App.font);

			_label.setPadding(2, 0, 2, 0);
			int fg = metadata.getForegroundColor();
			if (fg != -1) {
				_label.setTextColor(fg);
			} else {
				_label.setTextColor(new Button(context).getTextColors()
						.getDefaultColor());
			}
			if (left != null && right != null) {
				addView(left, new AbsoluteLayout.LayoutParams(height,
						height, x, y));
				addView(middle, new AbsoluteLayout.LayoutParams(width,
						height, x + height, y));
				addView(right, new AbsoluteLayout.LayoutParams(height,
						height, x + height + width, y));
				// The label spans the middle plus one cap width and starts 5 px left of the middle
				// piece.
				_labelWidth = width + height;
				addView(_label, new AbsoluteLayout.LayoutParams(_labelWidth,
						height, x + height - 5, y));
			} else if (middle != null) {
				// With only a middle image, the label covers it exactly. If there is no bitmap and
				// no text-box background, width and height stay 0.
				addView(middle, new AbsoluteLayout.LayoutParams(width,
						height, x, y));
				_labelWidth = width;
				addView(_label, new AbsoluteLayout.LayoutParams(_labelWidth,
						height, x, y));
			}
		}

		public TextView getLabel() {
			return _label;
		} 	
	}

	/**
	 * Pairs an option's index with its display data. toString returns that data as text.
	 */
	static class Item {

		protected int _index = -1;
		protected Object _data = null;

		public Item(int index, Object data) {
			_index = index;
			_data = data;
		}

		public int getIndex() {
			return _index;
		}

		public Object getData() {
			return _data;
		}

		/**
		 * A null argument is ignored and the previous data is kept.
		 */
		public void setData(Object data) {
			if (data != null) {
				_data = data;
			}
		} 

		public String toString() {
			return String.valueOf(getData());
		}
	}
}
