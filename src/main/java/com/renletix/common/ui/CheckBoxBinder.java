/*
 * Binds a ControlState to an Android CheckBox and keeps the two in step. The binder draws the box
 * from its own checked flag, using images taken from the cache or the state, or built-in
 * drawables. The button command is split on "@CMD@" into directives. These directives enable or
 * clear other controls by id, run group rules (including radio-style exclusivity) over listed
 * sources and targets, and notify an ancestor that has logic. A tap toggles the flag, writes
 * attribute "C", queues a "ValueChange" event and then updates the dependent controls.
 */
package com.renletix.common.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.AbsoluteLayout;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.renletix.app.App;
import com.renletix.common.cache.ResourceCache;
import com.renletix.common.log.Logger;
import com.renletix.common.state.ComponentState;
import com.renletix.common.state.ControlState;
import com.renletix.common.state.Event;
import com.renletix.common.state.PropertyChangedEvent;
import com.renletix.common.state.Session;
import com.renletix.common.util.Font;
import com.renletix.obnetec.ActivityBase;
import com.renletix.obnetec.R;

public class CheckBoxBinder extends ControlBinder {
	/**
	 * Condition codes, taken from the second "_"-separated token of a condition directive and
	 * compared as strings in handleCheckChange and the click listener.
	 */
	public static final String No_One_Enable = "2";
	public static final String One_Enable = "0";
	public static final String No_One_Disable = "3";
	public static final String One_Disable = "1";
	public static final String Radio_Button = "4";
	/**
	 * Filled from a directive such as "Condition_4_a#b_c#d", which gives condition "4", targets
	 * [a, b] and sources [c, d].
	 */
	private String[] conditionedTargetsId = null;
	private String[] conditionedSourcesId = null;
	private String condition = null;
	/**
	 * A display type of 1 selects the checked/checked_no drawables. A display type of 0 picks a
	 * drawable pair by resource type. Any other value uses checkbox_on/checkbox_off.
	 */
	private int CheckBoxDisplayType = 0;
	private int CheckBoxResourceType = 0;
	/**
	 * Set only while another checked member of a radio group unchecks this binder, so the
	 * listener's refusal to uncheck a checked radio box is bypassed.
	 */
	boolean ignoreUseOfRadio = false;

	public CheckBox view = null;
	private ControlState _metadata = null;
	private String[] bindIdListToEnable = null;
	/**
	 * The binder's own checked state. setCBImage draws from it, and it can differ from the
	 * CheckBox widget's state.
	 */
	public boolean _isChecked;
	public Bitmap Check_image = null;
	public Bitmap Uncheck_image = null;
	/**
	 * Button command directives. This array is set in the constructor and replaced on every
	 * property change, and handleCheckChange reads it.
	 */
	String[] commands = null;

	public CheckBoxBinder(Handler handler, Context context,
			ControlState metadata) {
		// The control is a new CheckBox, so the cast to CheckBox below always holds.
		super(handler, new CheckBox(context), metadata);
		_control.setClickable(true);
		_control.setFocusable(true);
		_control.setFocusableInTouchMode(true);
		_metadata = metadata;
		_isChecked = metadata.isChecked();
		this.view = (CheckBox) getControl();
		view.setBackgroundDrawable( null );

		view.setEnabled(this._metadata.isEnabled());
		Logger.log("CheckBoxBinder==>LayoutParams("
				+ _metadata.getWidth() + "," + _metadata.getHeight()
				+ "," + _metadata.getLeft() + "," + _metadata.getTop() + ")");
		CheckBoxDisplayType = metadata.getCheckBoxDisplayType();
		CheckBoxResourceType = metadata.getCheckBoxResourceType();
		// Each image is looked up in ResourceCache by its path first. On a miss it is read from
		// attribute "BI" (unchecked) or "IMHLIGHTBI" (checked) and cached under the same path. The
		// checked image is only loaded when a background image path exists.
		if (metadata.getBackgroundImagePath() != null) {
			String imageName = metadata.getBackgroundImagePath();
			if (imageName != null) {
				Uncheck_image = ResourceCache.get(imageName);
				if (Uncheck_image == null) {
					Uncheck_image = metadata.getAttributeAsImage("BI");
					if (Uncheck_image != null) {
						ResourceCache.put(imageName, Uncheck_image);
					}
				}
			}
			if (this._metadata.GetHighlightImage() != null) {
				imageName = metadata.GetHighlightImage();
				if (imageName != null) {
					Check_image = ResourceCache.get(imageName);
					if (Check_image == null) {
						Check_image = metadata.getAttributeAsImage("IMHLIGHTBI");
						if (Check_image != null) {
							ResourceCache.put(imageName, Check_image);
						}
					}
				}
			}
		}
		setCBImage();
		if (getMetadata().getButtonCommand() != null
				&& getMetadata().getButtonCommand().trim().length() > 0) {
			String txtCommand = getMetadata().getButtonCommand();
			if (txtCommand != null && txtCommand != ""
					&& txtCommand.length() > 0) {
				// Each directive is handled on its own. Several prefixes can occur in one command,
				// e.g. "enable_x#y@CMD@enablebutton=false".
				commands = txtCommand.split("@CMD@");
			}
			if (commands != null && commands.length > 0) {

				for (String cmd : commands) {
					Logger.log("CheckBoxBinder txtCommand----->" + " "
							+ cmd);
					// The prefix test ignores case, but handleCheckChange only acts on the exact
					// prefix "Condition_". Tokens 1 to 3 must all be present.
					if (cmd.toLowerCase().startsWith("condition_")) {
						String[] tokens = cmd.split("_");
						condition = tokens[1];
						conditionedTargetsId = tokens[2].split("#");
						conditionedSourcesId = tokens[3].split("#");
					}

					if (cmd.toLowerCase().startsWith("enable_")) {
						// Removes the 7-character "enable_" prefix. "enable_a#b" gives ids [a, b],
						// and each is enabled exactly when this box starts out checked. The id
						// list is kept for setClicked.
						cmd = cmd.substring(7);
						Logger.log("txtCommand->" + cmd);
						bindIdListToEnable = cmd.split("#");
						Logger.log("ComboBoxBinder bindIdListToEnable----->" + " "
								+ bindIdListToEnable.length);
						Logger.log("ComboBoxBinder getId----->" + " "
								+ this._metadata.getId());
						Logger.log("ComboBoxBinder isChecked----->" + " "
								+ this._metadata.isChecked());
						for (int i = 0; i < bindIdListToEnable.length; i++) {
							ComponentState meta = Session.getInstance()
									.getStateById((bindIdListToEnable[i]));
							Logger.log("meta->" + meta);
							meta.setEnabled(this._metadata.isChecked());
						}
					}
					if(cmd.toLowerCase().startsWith("enablebutton=false")) {
					view.setEnabled(false);
					_metadata.setEnabled(false);
					}
				}
			}
		}
		// Applies layout, image, font, listener and text after all directives have been read.
		refreshCheckBox();

	}

	@Override
	protected void handlePropertyChangedInternal(final PropertyChangedEvent e) {
		super.handlePropertyChangedInternal(e);
		String txtCommand = getMetadata().getButtonCommand();
		if (txtCommand != null && txtCommand != "" && txtCommand.length() > 0) {
			commands = txtCommand.split("@CMD@");
		}
		if (commands != null && commands.length > 0) {
			for (String cmd : commands) {

				try {
					if (cmd.toLowerCase().startsWith("enable_")
							|| cmd.toLowerCase().startsWith("disable_")) {

						boolean toEnable = cmd.toLowerCase().startsWith("enable_") ? true
								: false;
						cmd = cmd.substring(cmd.indexOf("_") + 1);
						Logger.log("txtCommand->" + cmd);
						bindIdListToEnable = cmd.split("#");
						Logger.log("CheckBoxBinder bindIdListToEnable----->" + " "
								+ bindIdListToEnable.length);
						for (int i = 0; i < bindIdListToEnable.length; i++) {
							Logger.log("bindIdListToEnable[i]->" + bindIdListToEnable[i]);
							ComponentState meta = Session.getInstance()
									.getStateById((bindIdListToEnable[i]));
							Logger.log("bindIdListToEnable[meta]->" + meta);
							if (meta != null) {
								meta.setEnabled(toEnable == getMetadata().isChecked());
							}

						}
					}

				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
		// Copies the state's checked value back into the binder before redrawing.
		_isChecked = _metadata.isChecked();
		refreshCheckBox();
	}

	/**
	 * Decodes the resource only to learn its natural pixel size. The drawable from getDrawable
	 * must be a BitmapDrawable for setDrawableSize's cast to succeed.
	 */
	private Drawable setButtonSize(int res) {
		Drawable bd = ActivityBase.getInstance().getResources().getDrawable(res);
		Bitmap bMap = BitmapFactory.decodeResource(ActivityBase.getInstance()
				.getResources(), res);
		int height = bMap.getHeight();
		int width = bMap.getWidth();
		return setDrawableSize(bd, height, width);
	}

	private Drawable setButtonSize(BitmapDrawable bd) {
		int height = bd.getBitmap().getHeight();
		int width = bd.getBitmap().getWidth();
		return setDrawableSize(bd, height, width);
	}

	/**
	 * Returns a new BitmapDrawable holding the bitmap scaled to width by height. The caller passes
	 * the bitmap's own size, so the scaling keeps that size.
	 */
	private Drawable setDrawableSize(Drawable bd, int height, int width) {
		int top = 0;
		int bottom = height;
		switch (view.getGravity() & Gravity.VERTICAL_GRAVITY_MASK) {
		case Gravity.BOTTOM:
			bottom = this._metadata.getHeight() - height;
			break;
		case Gravity.CENTER_VERTICAL:
			top = (this._metadata.getHeight() - height) / 2;
			break;
		}
		int left = 0;
		left = (this._metadata.getWidth() - width) / 2;
		Bitmap bitmap = ((BitmapDrawable) bd).getBitmap();
		bd = new BitmapDrawable(ActivityBase.getInstance().getResources(),
				Bitmap.createScaledBitmap(bitmap, width, height, true));

	

		return bd;
	}

	public void refreshCheckBox() {
		Logger.log("refreshCheckBox()==>LayoutParams("
				+ _metadata.getWidth() + "," + _metadata.getHeight()
				+ "," + _metadata.getLeft() + "," + _metadata.getTop() + ")");
		// Places the view at the state's absolute left/top with its width/height, as the parent is
		// expected to be an AbsoluteLayout.
		view.setLayoutParams(new AbsoluteLayout.LayoutParams(_metadata
				.getWidth(), _metadata.getHeight(), _metadata.getLeft(),
				_metadata.getTop()));

		setCBImage();
		Font font = _metadata.getFont();

		float fontSize = font.getSize();
		// The font size is applied in density-independent pixels. Only an exactly BOLD style
		// selects App.fontBold, and every other style falls back to App.font.
		view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
		if (font.getTypeface().getStyle() == Typeface.BOLD) {
			view.setTypeface(App.fontBold);
		} else {
			view.setTypeface(App.font);
		}
		// Each refresh installs a new listener, which replaces the previous one on the view.
		view
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {

						Logger.log("raz::: onCheckedChanged-->"
								+ _metadata.getId() + "   isChecked="
								+ _isChecked);

						// A tap on an already checked radio-group box is refused. Only the image
						// is redrawn, so the box stays drawn as checked.
						if (_isChecked && condition != null
								&& condition.equals(Radio_Button)
								&& !ignoreUseOfRadio) {
							Logger.log("raz::: onCheckedChanged-->"
									+ _metadata.getId()
									+ "   isChecked= will turn to true");
							setCBImage();
							return;
						}

						Logger.log("raz::: onCheckedChanged-->"
								+ _metadata.getId() + "   isChecked="
								+ _isChecked + " accepted");

						Logger.log("raz::: onCheckedChanged--> _isChecked="
								+ _isChecked);

						// setClicked flips _isChecked before handleCheckChange runs, so the group
						// logic sees the new value.
						setClicked();
						handleCheckChange();

						// After this box becomes checked, every other checked source binder is
						// toggled off through the same path. Each source's tag must be a
						// CheckBoxBinder, and a failed cast is caught and logged.
						if (_isChecked && condition != null
								&& condition.equals(Radio_Button)) {
							// uncheck the other checked controls listed in
							// conditionedSourcesId
							for (String id : conditionedSourcesId) {
								try {
									Logger
											.log("raz::: onCheckedChanged--> condition forced on other controls ("
													+ id + ")");
									ComponentState meta = Session
											.getInstance().getStateById(id);
									if (meta != null) {
										Logger
												.log("raz::: onCheckedChanged-->1");
										CheckBoxBinder cboxBinder = (CheckBoxBinder) meta
												.getTag();
										if (cboxBinder._isChecked
												&& cboxBinder != CheckBoxBinder.this) {
											cboxBinder.ignoreUseOfRadio = true;
											cboxBinder.setClicked();
											cboxBinder.handleCheckChange();
										}

										// The bypass flag is cleared for every listed source, this
										// binder included.
										cboxBinder.ignoreUseOfRadio = false;
									} else {
										Logger
												.log("raz::: onCheckedChanged--> meta is null");
									}
								} catch (Exception ex) {
									ex.printStackTrace();
								}

							}

						}

						setCBImage();

					}
				});

		String text = _metadata.getText();
		// The text is set while the state is suspended, and the state is resumed right after.
		_metadata.setSuspended(true);
		view.setText(text);
		_metadata.setSuspended(false);
	}

	/**
	 * Toggles the flag and stores it as attribute "C" while the state is suspended. It then
	 * creates a "ValueChange" event carrying "1" or "0". Queued events are only raised at once
	 * when event 8 is marked critical for this control.
	 */
	private void setClicked() {
		_isChecked = _isChecked ? false : true;
		setCBImage();

		_metadata.setSuspended(true);
		_metadata.setAttribute("C", _isChecked);
		_metadata.setSuspended(false);
		Event ev = BindingManager.createEvent(_metadata, "ValueChange",
				true);
		ev.setProperty("C", _isChecked ? "1" : "0");
		if (getMetadata().isCriticalEvent(8)) {
			Session.isShowProgress = getMetadata().isShowProgressBar();
			BindingManager.raiseEvents();
		}

		// Updates every control listed by an "enable_" directive. Each id must resolve to a state
		// whose tag is a ControlBinder, because of the final cast and refresh.
		if (bindIdListToEnable != null && bindIdListToEnable.length != 0) {

			for (int i = 0; i < bindIdListToEnable.length; i++) {
				ComponentState meta = Session.getInstance().getStateById(
						(bindIdListToEnable[i]));

				// When this box turns off, a checked dependent checkbox is also set to "C"=false
				// with its own "0" event, and a dependent text box is cleared.
				if (meta.getTag() instanceof CheckBoxBinder
						&& !_metadata.isChecked()
						&& ((CheckBoxBinder) meta.getTag()).getMetadata()
								.isChecked()) {
					((CheckBoxBinder) meta.getTag()).getMetadata()
							.setSuspended(true);
					((CheckBoxBinder) meta.getTag()).getMetadata()
							.setAttribute("C", false);
					((CheckBoxBinder) meta.getTag()).getMetadata()
							.setSuspended(false);
					Event ev2 = BindingManager
							.createEvent(meta, "ValueChange", true);
					ev2.setProperty("C", "0");

				}

				else if (!_metadata.isChecked()
						&& meta.getTag() instanceof TextBoxBinder) {
					((TextBoxBinder) meta.getTag()).clearTextBox();
				}

				meta.setEnabled(_metadata.isChecked());

				// In the checked case, dependents are enabled and text boxes become writable and
				// focusable and are brought to front. Labels and image buttons also lose their
				// button command.
				if (_isChecked) {
					if (meta.getTag() instanceof CheckBoxBinder) {
						((CheckBoxBinder) meta.getTag()).getControl()
								.setEnabled(true);
						((CheckBoxBinder) meta.getTag()).refreshCheckBox();
					}

					if (meta.getTag() instanceof LabelBinder) {
						((LabelBinder) meta.getTag()).getControl().setEnabled(
								true);
						meta.clearButtonCommand();
						((LabelBinder) meta.getTag()).refresh();
					}

					if (meta.getTag() instanceof ImageButtonBinder) {
						((ImageButtonBinder) meta.getTag()).getControl()
								.setEnabled(true);
						meta.clearButtonCommand();
						((ImageButtonBinder) meta.getTag()).refresh();
					}
					if (meta.getTag() instanceof TextBoxBinder) {
						meta.setReadOnly(false);
						((TextBoxBinder) meta.getTag()).getControl()
								.setEnabled(true);
						((TextBoxBinder) meta.getTag()).getControl()
								.setFocusable(true);
						((TextBoxBinder) meta.getTag()).getControl()
								.bringToFront();

					}
				} else {
					if (meta.getTag() instanceof TextBoxBinder) {
						meta.setReadOnly(true);

						((TextBoxBinder) meta.getTag()).getControl()
								.setEnabled(false);
						((TextBoxBinder) meta.getTag()).getControl()
								.setFocusable(false);
						((TextBoxBinder) meta.getTag()).rerefresh();
					}

					if (meta.getTag() instanceof CheckBoxBinder) {
						((CheckBoxBinder) meta.getTag()).getControl()
								.setEnabled(false);
						((CheckBoxBinder) meta.getTag()).refreshCheckBox();
					}

					if (meta.getTag() instanceof LabelBinder) {
						((LabelBinder) meta.getTag()).getControl().setEnabled(
								false);
						meta.clearButtonCommand();
						((LabelBinder) meta.getTag()).refresh();
					}

					if (meta.getTag() instanceof ImageButtonBinder) {
						((ImageButtonBinder) meta.getTag()).getControl()
								.setEnabled(false);
						meta.clearButtonCommand();
						((ImageButtonBinder) meta.getTag()).refresh();
					}
				}
				((ControlBinder) meta.getTag()).refresh();
			}

		}

	}

	/**
	 * Walks up the parent chain recursively until an ancestor's id equals parentId. For a chain
	 * C→B→A, getParent(C, "A") returns A. It returns null once a state without a parent is
	 * reached.
	 */
	private ControlState getParent(ControlState meta, String parentId) {
		ControlState p = (ControlState) meta.getParent();
		if (p != null) {
			if (!p.getId().equals(parentId)) {
				p = getParent(p, parentId);
			}
		} else {
			p = null;
		}

		return p;
	}

	public void handleCheckChange() {
		if (_metadata.getButtonCommand() != null) {
			if (_metadata.getButtonCommand() != null
					&& _metadata.getButtonCommand().trim().length() > 0) {
				if (commands != null && commands.length > 0) {

					for (String cmd : commands) {
						// "ClientManagedControl_P" notifies ancestor P, by this control's id, but
						// only when P is found and has logic. A parse failure is only logged.
						if (cmd.startsWith("ClientManagedControl_")) {
							try {
								String parentWithLogicId = cmd.split("_")[1];
								ControlState p = getParent(_metadata,
										parentWithLogicId);
								if (p != null && p.isWithLogic()) {
									p.notifyLogic(_metadata.getId());
								}
								Logger.log("ClientManagedControl_"
										+ parentWithLogicId);
							} catch (Exception e) {
								Logger
										.log("ClientManagedControl error parsing id");
							}
						}

						if (cmd.startsWith("Condition_")) {
							// Counts checked sources. If this box is now checked, any other
							// checked source is unchecked through its widget, and that runs its
							// own listener.
							int srcChecked = 0;
							for (int i = 0; i < conditionedSourcesId.length; i++) {
								ComponentState meta = Session.getInstance()
										.getStateById(
												(conditionedSourcesId[i]));
								if (meta.isChecked()) {
									srcChecked++;

									if (_isChecked
											&& !meta.getId().equals(
													_metadata.getId())) {
										((CheckBox) ((CheckBoxBinder) meta
												.getTag()).getControl())
												.setChecked(false);
									}
								}
							}

							// Radio groups only uncheck the other members. For other codes, the
							// rule is applied to each target; for example, with two of three
							// sources checked, srcChecked is 2. Code "0" and code "3" enable the
							// target when any source is checked. Code "1" enables it only when
							// none is checked.
							if (!condition.equals(Radio_Button)) {
								for (int i = 0; i < conditionedTargetsId.length; i++) {
									ComponentState meta = Session.getInstance()
									.getStateById(
											(conditionedTargetsId[i]));

									if (condition.equals(One_Enable)) {
										meta.setEnabled(srcChecked > 0);
									}

									if (condition.equals(One_Disable)) {
										meta.setEnabled(srcChecked == 0);
									}

									// Code "2" expects a TextBoxBinder target. When any source is
									// checked, it clears the text and removes focus from all
									// controls.
									if (condition.equals(No_One_Enable)) {
										if (srcChecked != 0) {
											((TextBoxBinder) meta.getTag())
													.clearTextBox();
											ActivityBase
													.removeFocusFromAll();
										}
									}

									if (condition.equals(No_One_Disable)) {
										meta.setEnabled(srcChecked > 0);
									}

								}
							}
						}
					}
				}
			}
		}

	}

	/**
	 * CompoundButton.setChecked calls the listener only when the widget's state changes.
	 */
	public void setCheck(boolean check) {
		this.view.setChecked(check);
	}

	public void clearCheck() {
		setCheck(false);
	}

	/**
	 * Picks the button drawable from the binder flag. A custom bitmap comes first, then the
	 * display type and resource type.
	 */
	private void setCBImage() {
		Logger.log("raz::: setCBImage==>_isChecked=" + _isChecked
				+ "   view.isEnabled()=" + view.isEnabled());
		if (_isChecked) {
			if (Check_image != null) {

				view.setButtonDrawable(setButtonSize(new BitmapDrawable(
						Check_image)));
			}
			else if(this.CheckBoxDisplayType ==1){
				view.setButtonDrawable(setButtonSize(R.drawable.checked));
			}
			else if(this.CheckBoxDisplayType == 0) {
				if(CheckBoxResourceType == 0) {
					view.setButtonDrawable(setButtonSize(R.drawable.checkbox_on));
				} else {
					view.setButtonDrawable(setButtonSize(R.drawable.checkbox_v));
				}
			}
			else {
				view.setButtonDrawable(setButtonSize(R.drawable.checkbox_on));
			}
		} else {

			if (Uncheck_image != null) {

				view.setButtonDrawable(setButtonSize(new BitmapDrawable(
						Uncheck_image)));
			} 
			else if(this.CheckBoxDisplayType ==1){
				view.setButtonDrawable(setButtonSize(R.drawable.checked_no));
			}
			else if(this.CheckBoxDisplayType == 0) {
				if(CheckBoxResourceType == 0) {
					view.setButtonDrawable(setButtonSize(R.drawable.checkbox_off));
				} else {
					view.setButtonDrawable(setButtonSize(R.drawable.checkbox));
				}
			}
			else {
				view.setButtonDrawable(setButtonSize(R.drawable.checkbox_off));
			}
		}

		// A disabled box is always drawn unchecked with light gray text. It also forces _isChecked
		// to false, so a later tap toggles it to checked.
		if (view.isEnabled()) {

			view.setTextColor(Color.BLACK);
		} else {
			if (Uncheck_image != null) {

				view.setButtonDrawable(setButtonSize(new BitmapDrawable(
						Uncheck_image)));
			} 
			else if(this.CheckBoxDisplayType ==1){
				view.setButtonDrawable(setButtonSize(R.drawable.checked_no));
			}
			else if(this.CheckBoxDisplayType == 0) {
				if(CheckBoxResourceType == 0) {
					view.setButtonDrawable(setButtonSize(R.drawable.checkbox_off));
				} else {
					view.setButtonDrawable(setButtonSize(R.drawable.checkbox_dis));
				}
			}
			else {
				view.setButtonDrawable(setButtonSize(R.drawable.checkbox_off));
			}
			view.setTextColor(Color.LTGRAY);
			_isChecked = false;
		}
	}
}
