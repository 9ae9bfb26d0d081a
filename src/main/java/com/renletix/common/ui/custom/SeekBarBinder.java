/*
 * Builds a slider control from a ControlState by inflating a seek bar layout into an
 * AbsoluteLayout at the metadata's bounds; a foldable slider slides in from the left and back out
 * with one-second translate animations. initSeekBar maps the metadata range onto the bar and runs
 * again when a "SeekBar" property change arrives. While the user drags, a popup callout over the
 * thumb shows the value computed by the metadata's formula. A filter_ button command replaces the
 * drag listener with one that filters a repeater list at most every 300 ms and, on release, stores
 * the percentage as VLB and raises a ValueChange event when it changed.
 */
package com.renletix.common.ui.custom;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsoluteLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renletix.common.log.Logger;
import com.renletix.common.state.ComponentState;
import com.renletix.common.state.ControlState;
import com.renletix.common.state.Event;
import com.renletix.common.state.PropertyChangedEvent;
import com.renletix.common.state.Session;
import com.renletix.common.ui.BindingManager;
import com.renletix.common.ui.ControlBinder;
import com.renletix.common.util.Util;
import com.renletix.lib.ui.repeater.RepeaterListViewBinder;
import com.renletix.obnetec.ActivityBase;
import com.renletix.obnetec.R;
import com.renletix.tools.MathEval;

import java.text.DecimalFormat;

public class SeekBarBinder extends ControlBinder {

	/**
	 * Formula evaluated by MathEval with X bound to the raw progress and Y to the minimum; it is
	 * reloaded on each initSeekBar.
	 */
	String valueFormula;
	MySeekBar _seekBar;
	TextView _minLabel;
	TextView _maxLabel;
	PopupWindow calloutDialog = null;
	int originalProgress;
	/**
	 * The bar's own range is max - min, so progress 0 stands for min and getGizmoxValue and
	 * getCurrentThreshold both depend on these two values.
	 */
	int max, min, curVal;
	float jump;
	double dValue;
	boolean isFoldable = false;
	Context _context;
	/**
	 * Minimum gap in milliseconds between two filter requests sent while the thumb is moving.
	 */
	public static final int ProgressChangeTimeInterval = 300;

	public SeekBarBinder(Handler handler, Context context,
			final ControlState metadata) {
		// The base binder owns a new empty AbsoluteLayout; the inflated slider is added into it
		// further down at the metadata coordinates.
		super(handler, new AbsoluteLayout(context), metadata, false, false);

		this._context = context;
		this._metadata = metadata;
		isFoldable = _metadata.isFoldable();

		final AbsoluteLayout control = (AbsoluteLayout) getControl();
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View seekBarLayout = mInflater.inflate(R.layout.seek_bar_view,
				null, false);

		// Without folding, the open-button column is hidden and the main layout gets a weight sum
		// of 10.
		if (!isFoldable) {
			LinearLayout mainLayout = ((LinearLayout) seekBarLayout
					.findViewById(R.id.slide_panel_main_layout));
			mainLayout.setWeightSum(10);
			LinearLayout ll_button_open = ((LinearLayout) seekBarLayout
					.findViewById(R.id.button_open_ll));
			ll_button_open.setVisibility(View.GONE);
		}

		_seekBar = (MySeekBar) seekBarLayout.findViewById(R.id.seekbar);
		_maxLabel = (TextView) seekBarLayout.findViewById(R.id.max_value);
		_minLabel = (TextView) seekBarLayout.findViewById(R.id.min_value);
		TextView radiusTextView = (TextView) seekBarLayout
				.findViewById(R.id.title);
		boolean isEnabled = this._metadata.isEnabled();
		_seekBar.setEnabled(isEnabled);
		if (!isEnabled) {
			_maxLabel.setTextColor(ActivityBase.getInstance().getResources()
					.getColor(R.color.seek_bar_disabled));
			_minLabel.setTextColor(ActivityBase.getInstance().getResources()
					.getColor(R.color.seek_bar_disabled));
			radiusTextView.setTextColor(ActivityBase.getInstance()
					.getResources().getColor(R.color.seek_bar_disabled));
		}

		// A foldable slider is 10% wider than its metadata width, e.g. 200 becomes 220; folded at
		// x - 200, the rightmost 20 pixels stay on screen.
		int w = (isFoldable) ? (int) (metadata.getWidth() * 1.1) : metadata
				.getWidth();
		int h = metadata.getHeight();
		final int x = metadata.getLeft();
		final int y = metadata.getTop();

		if (isFoldable) {

			ImageButton b_open = (ImageButton) seekBarLayout
					.findViewById(R.id.button_open);
			b_open.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Opening puts the layout back at x and animates from -width to 0, so it
					// appears to slide in from the left.
					final int w1 = (int) (metadata.getWidth() * 1.1);
					final int h1 = metadata.getHeight();
					final int x = metadata.getLeft();
					final int y = metadata.getTop();
					seekBarLayout.setLayoutParams(new AbsoluteLayout.LayoutParams(w1, h1, x,
							y));

					Animation a = new TranslateAnimation(-metadata.getWidth(), 0, 0, 0);
					a.setDuration(1000);

					seekBarLayout.startAnimation(a);

				}
			});

			View.OnClickListener closeSlider = new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					final int w1 = (int) (metadata.getWidth() * 1.1);
					final int w2 = metadata.getWidth();
					final int h1 = metadata.getHeight();
					final int x = metadata.getLeft();
					final int y = metadata.getTop();

					seekBarLayout.getLeft();

					// Closing shifts the view left by the metadata width; fillAfter keeps the
					// shifted image until the end listener moves the real layout.
					Animation a = new TranslateAnimation(0, -w2, 0, 0);
					a.setDuration(1000);
					a.setFillBefore(true);
					a.setFillAfter(true);
					seekBarLayout.startAnimation(a);

					a.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {
							// At animation start the layout is reset to the open position, so the
							// translation starts from where the panel is visible.
							seekBarLayout.setLayoutParams(new AbsoluteLayout.LayoutParams(
									w1, h1, x, y));
							Logger.log("SeekBarBinder==>close START event left:"
									+ seekBarLayout.getLeft());
						}

						@Override
						public void onAnimationRepeat(Animation animation) {

						}

						@Override
						public void onAnimationEnd(Animation animation) {
							// The animation is cleared before moving the layout to x - w2;
							// otherwise the kept fill-after offset would be applied on top of the
							// new position and shift it twice.
							seekBarLayout.clearAnimation();
							seekBarLayout.setLayoutParams(new AbsoluteLayout.LayoutParams(
									w1, h1, x - w2, y));

						}
					});

				}
			};

			LinearLayout contentLinearLayout = (LinearLayout) seekBarLayout
					.findViewById(R.id.content_ll);

			// Tapping the slider's content area folds it away.
			contentLinearLayout.setOnClickListener(closeSlider);

		}

		if (!isFoldable) {
			control.addView(seekBarLayout, new AbsoluteLayout.LayoutParams(w, h, x,
					y));
		} else {
			// A foldable slider starts folded, one metadata width to the left of its position.
			control.addView(seekBarLayout, new AbsoluteLayout.LayoutParams(w, h, x
					- metadata.getWidth(), y));
		}
		initSeekBar();
		// Default listener: shows the callout only for user drags and hides it on release;
		// setControlCommand may replace it.
		_seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			long time = 1;

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				setCalloutInvisible();
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				if (fromUser)
					setCalloutVisible((MySeekBar) seekBar, false);
			}
		});
		// This runs after the default listener is set, so a filter listener installed here
		// replaces it.
		setControlCommand();

	}

	private void setControlCommand() {

		if (getMetadata().getButtonCommand() != null
				&& getMetadata().getButtonCommand().trim().length() > 0) {

			String[] commandTokens = Util.split(this.getMetadata().getButtonCommand(),
					"@CMD@");
			for (int j = 0; j < commandTokens.length; ++j) {
				String txtCommand = commandTokens[j];
				Logger.log("SeekBarBinder==>Binder has command:" + txtCommand);
				if (txtCommand.toLowerCase().startsWith("filter_")) {
					String filterVspId = txtCommand.split("_")[1];
					this.setVspFilterCommand(filterVspId);
				}
			}

		}

	}

	private void setVspFilterCommand(String filterVspId) {

		// The target state's tag is cast to RepeaterListViewBinder; its adapter is used for
		// filtering.
		ComponentState meta = Session.getInstance().getStateById(filterVspId);
		RepeaterListViewBinder filteredListControl = (RepeaterListViewBinder) meta
				.getTag();

		final RepeaterListViewBinder finalFilteredListControl = filteredListControl;
		this._seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			// Starting at 1 makes the first change always pass the 300 ms check;
			// lastProgressFiltered holds the progress last sent to the filter.
			long time = 1;
			int lastProgressFiltered = _seekBar.getProgress();

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				originalProgress = progress;
				if (fromUser)
					setCalloutVisible((MySeekBar) seekBar, false);

				long tsLong = System.currentTimeMillis();
				Logger.log("SeekBarBinder==>currentTimeMillis:" + tsLong);
				Logger.log("SeekBarBinder==>time between presses:"
						+ (tsLong - time));

				// The timestamp is taken even if the adapter is still filtering, so a busy adapter
				// also uses up that 300 ms slot; the filter text is the formula result as a
				// decimal string.
				if (finalFilteredListControl != null
						&& (tsLong - time) > ProgressChangeTimeInterval) {

					time = tsLong;
					final int fieldValue = getCurrentThreshold(seekBar);

					// to prevent duplicate filter , validate that filter was
					// finished
					if (finalFilteredListControl.getAdapter().didFinishFilter) {
						finalFilteredListControl.getAdapter().getFilter()
								.filter(fieldValue + "");
						lastProgressFiltered = progress;
					}

				}

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				originalProgress = seekBar.getProgress();
			}

			@Override
			public void onStopTrackingTouch(final SeekBar seekBar) {
				boolean isValueChanged = false;
				// The bar stays disabled while the release is handled and is re-enabled at the
				// end, even after a parse error.
				seekBar.setEnabled(false);
				setCalloutInvisible();
				// filter by the final seek bar value if it was not filtered yet
				if (finalFilteredListControl != null
						&& lastProgressFiltered != seekBar.getProgress()) {
					final int fieldValue = getCurrentThreshold(seekBar);

					// The posted task polls every 50 ms until the adapter reports its filter
					// finished, then sends the final filter on the UI thread.
					_handler.post(new Runnable() {

						@Override
						public void run() {
							// wait until can filter - no current filters are on
							while (!finalFilteredListControl.getAdapter().didFinishFilter) {
								try {
									Thread.sleep(50);
								} catch (InterruptedException e1) {
									e1.printStackTrace();
								}

							}
							// then run it on main thread
							ActivityBase.getInstance().runOnUiThread(
									new Runnable() {

										@Override
										public void run() {

											finalFilteredListControl
													.getAdapter().getFilter()
													.filter(fieldValue + "");
											lastProgressFiltered = _seekBar
													.getProgress();
										}
									});

						}
					});

				}

				// For example, progress 1 on a range of 3 gives 33.333…, formatted as "33.33".
				String gizmoxValue = getGizmoxValue(seekBar);
				Logger.log("SeekBarBinder==>onStopTrackingTouch::::gizmoxValue="
						+ gizmoxValue);
				Logger.log("SeekBarBinder==>onStopTrackingTouch::::_metadata.getValue="
						+ _metadata.getValue());

				try {
					// Comparing as doubles makes "25" and "25.0" equal; a value that does not
					// parse lands in the catch and no event is raised.
					if (Double.parseDouble(_metadata.getValue()) != Double
							.parseDouble(gizmoxValue))
						isValueChanged = true;

					// raise change events only when the value actually changed
					if (!_metadata.isSuspended() && isValueChanged)
					{
						Logger.log("SeekBarBinder==>value was changed....");
						// VLB is written while the state is suspended, and the event carries the
						// same VLB; it is raised at once only when isCriticalEvent(8) holds.
						_metadata.setSuspended(true);
						_metadata.setAttribute("VLB", gizmoxValue);
						_metadata.setSuspended(false);
						Event ev = BindingManager.createEvent(_metadata,
								"ValueChange", true);
						ev.setProperty("VLB",
								_metadata.getAttribute("VLB"));
						if (_metadata.isCriticalEvent(8)) {
							Logger.log("SeekBarBinder==>event is critical...raising it");
							BindingManager.raiseEvents();
						}

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				seekBar.setEnabled(true);
			}

		});

	}

	/**
	 * Initialize seek bar by metadata
	 */
	public void initSeekBar() {

		// Labels, formula, value and LEN are read on every call; a non-numeric value or LEN throws
		// NumberFormatException. With min 10, max 50 and current 30, the bar gets max 40 and
		// progress 20.
		_maxLabel.setText(this._metadata.getMaxLabelText());
		_minLabel.setText(this._metadata.getMinLabelText());
		valueFormula = this._metadata.getValueCalculationFormula();
		dValue =Double.parseDouble(_metadata.getValue());
		jump = Float.parseFloat(_metadata.getAttribute("LEN"));
		max = this._metadata.getSeekBarMaximum();
		min = this._metadata.getSeekBarMinimum();
		curVal = this._metadata.getSeekBarCurrentValue();
		Logger.log("SeekBarBinder==>metadata.getValueCalculationFormula()="
				+ valueFormula);
		Logger.log("SeekBarBinder==>metadata.getValue()=" + dValue);
		Logger.log("SeekBarBinder==>metadata.LEN()=" + jump);
		Logger.log("SeekBarBinder==>metadata.getSeekBarMaximum()=" + max);
		Logger.log("SeekBarBinder==>metadata.getSeekBarMinimum()=" + min);
		Logger.log("SeekBarBinder==>metadata.getSeekBarCurrentValue()="
				+ curVal);

		_seekBar.setMax(max - min);
		_seekBar.setProgress(curVal - min);
		_seekBar.setProgressDrawable(ActivityBase.getInstance()
				.getResources()
				.getDrawable(
						_metadata.isEnabled() ? R.drawable.seekbar_progress
								: R.drawable.seekbar_progress_dis));
		_seekBar.setThumb(ActivityBase.getInstance()
				.getResources()
				.getDrawable(
						_metadata.isEnabled() ? R.drawable.seek_bar_thumb_normal
								: R.drawable.seek_bar_thumb_disabled));
	}

	@Override
	public void handlePropertyChanged(PropertyChangedEvent e) {
		// execute handle property change only when control was created on the
		// current activity
		if (isParentVisible(_metadata.getParent())
				&& ActivityBase._this == _control.getContext()) {
			handlePropertyChangedInternal(e);
		}
	}

	@Override
	protected void handlePropertyChangedInternal(final PropertyChangedEvent e) {
		super.handlePropertyChangedInternal(e);
		// Only the "SeekBar" property rebuilds the range and drawables; other properties get only
		// the base handling.
		if ("SeekBar".equals(e.getProperty())) {
			initSeekBar();
		}
	}

	/**
	 * Gets seek bar value by gizmax calculations
	 * 
	 * @param sb
	 *            seek bar
	 * @return gizmax value
	 */
	public String getGizmoxValue(SeekBar sb) {
		// Progress as a percentage of the range, e.g. 20 of 40 gives "50"; at most two decimals
		// are kept.
		double value = (((double) sb.getProgress()) / (max - min)) * 100;
		DecimalFormat df=new DecimalFormat("#.##");
		return df.format(value);
	}

	/**
	 * Gets seek bar value by the custom value formula
	 * 
	 * @param sb
	 *            seek bar
	 * @return calculated value
	 */
	public int getCurrentThreshold(SeekBar sb) {

		// X is the raw progress, not offset by min, so a formula such as "X+Y" with min 10 and
		// progress 20 yields 30; the result is truncated to int.
		int fieldValue = sb.getProgress();
		Logger.log("SeekBarBinder==>seekBar progress = " + fieldValue);
		Logger.log("SeekBarBinder==>GizmoxValue = " + getGizmoxValue(sb));

		MathEval mth = new MathEval();
		// replace the field values
		mth.setVariable("X", fieldValue); // value
		mth.setVariable("Y", min);
		return (int) mth.evaluate(valueFormula);
	}

	private String getcalloutText(SeekBar sb, boolean isFull) {

		int result = getCurrentThreshold(sb);

		Logger.log("SeekBarBinder==>result of value calculation = " + result);

		// When isFull is set, a fixed suffix string is appended after the number.
		String extra ="";
		if (isFull) {
			extra = " \u05e7\u05d9\u05dc\u05d5\u05de\u05d8\u05e8\u05d9\u05dd";
		}
		return result + extra;
	}

	/**
	 * Dismisses any shown callout, inflates the normal or inverted balloon, and measures it
	 * unconstrained to get its wrapped size. The normal balloon sits above the bar and shifts up
	 * by bar height plus callout height, e.g. 40 + 60 gives -100. If the bar's top is closer to
	 * the screen top than status bar height plus callout height, it retries once with the inverted
	 * balloon below the bar. The inverted call never inverts again, so the recursion stops there.
	 */
	private void setCalloutVisible(MySeekBar seekBar, boolean inverted) {
		String txt = getcalloutText(seekBar, false);
		// ------------------define positoning flags ---------------
		int xOffset = -2;
		int yOffset = -2;
		// ----------------------------------------------------------
		// final position of callout
		int x = 0;
		int y = 0;

		// ----------------------------get seek bar's location on
		// screen----------------------
		int[] location = new int[2];
		seekBar.getLocationOnScreen(location);
		Logger.log("SeekBarBinder==>seekBar location on screen: " + location[0]
				+ "," + location[1]);
		// ----------------------set callout content------------------------------
		// get seek bar current thumb offset (this is not width of thumb)
		int thumbOffset = seekBar.getSeekBarThumb().getBounds().centerX();
		Logger.log("SeekBarBinder==>seekBar thumb Bounds:"
				+ seekBar.getSeekBarThumb().getBounds());
		Logger.log("SeekBarBinder==>seekBar thumb offset(center of thumb):"
				+ thumbOffset);

		setCalloutInvisible();
		LayoutInflater mInflater = (LayoutInflater) this._context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popUpLayout = mInflater.inflate(
				inverted ? R.layout.balloon_callout_inverted
						: R.layout.balloon_callout, null, false);
		// A dialog that exists but is not showing is kept and gets the new content view below.
		if (calloutDialog == null) {
			calloutDialog = new PopupWindow(popUpLayout,
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

		}
		TextView tv = (TextView) popUpLayout.findViewById(
				R.id.callout_value);
		tv.setText(txt);

		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(xOffset,
				yOffset);// width - for wrapping
		// measure popup
		popUpLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		// final popup size
		int calloutWidth = popUpLayout.getMeasuredWidth();
		int calloutHeight = popUpLayout.getMeasuredHeight();
		Logger.log("SeekBarBinder==>callout popup wrapping size: "
				+ calloutWidth + "x" + calloutHeight);
		yOffset = inverted ? 0 : (0 - (seekBar.getHeight() + calloutHeight));

		Logger.log("SeekBarBinder==>calloutHeight = " + calloutHeight);
		boolean shouldInvert = (!inverted && (location[1] < (Util
				.getStatusBarHeight(_context) + calloutHeight)));
		if (shouldInvert) {
			// The dialog is dropped so the inverted call builds a new PopupWindow with the
			// inverted layout.
			this.calloutDialog = null;
			setCalloutVisible(seekBar, true);
		} else {
			calloutDialog.setContentView(popUpLayout);
			// Nothing is shown while the bar reports screen location 0,0; the computed x and y are
			// only logged, and placement comes from showAsDropDown.
			if (location[0] > 0 || location[1] > 0) {
				x = location[0] + thumbOffset - calloutWidth / 2
						+ seekBar.getThumbOffset() / 2;
				y = location[1] - calloutHeight;

				Logger.log("SeekBarBinder==>popup supposed location:" + x + ","
						+ y);
				// vertical offset depends on calloutHeight
				calloutDialog.showAsDropDown(seekBar,
						thumbOffset - calloutWidth / 2, yOffset);
			}
		}

	}

	private void setCalloutInvisible() {
		if (this.calloutDialog != null && calloutDialog.isShowing()) {
			calloutDialog.dismiss();
			// The reference is cleared so the next callout builds a new PopupWindow.
			calloutDialog = null;
		}
	}
}
