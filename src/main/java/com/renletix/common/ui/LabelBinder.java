/*
 * Binds a label's ControlState to a TextView that sits at absolute coordinates, and turns the
 * metadata's button command string into click behaviour. The Context constructor builds an
 * IdeoTextView and delegates to the View constructor, which disables clicking and focus and calls
 * refresh to place the view, set its text and style it. It then sets line mode and ellipsizing and
 * attaches at most one click listener, chosen by the command's prefix; commands carry
 * underscore-separated tokens, some of them Base64-encoded. The public static helpers
 * SetTextToLabel, applyStyle and truncateString take the view and metadata as arguments, and
 * property change events keep visibility in sync.
 */
package com.renletix.common.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import com.renletix.app.App;
import com.renletix.common.cache.Cache;
import com.renletix.common.log.Logger;
import com.renletix.common.state.ComponentState;
import com.renletix.common.state.ControlState;
import com.renletix.common.state.ElementState;
import com.renletix.common.state.PropertyChangedEvent;
import com.renletix.common.state.Session;
import com.renletix.common.ui.custom.DatePickerBinder;
import com.renletix.common.ui.custom.IdeoTextView;
import com.renletix.common.ui.custom.ListPickerBinder;
import com.renletix.common.ui.custom.QuickActionPopup;
import com.renletix.common.ui.custom.TimePickerBinder;
import com.renletix.common.util.Base64;
import com.renletix.common.util.Font;
import com.renletix.common.util.HebrewSupporter;
import com.renletix.common.util.Util;
import com.renletix.obnetec.ActivityBase;
import com.renletix.obnetec.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class LabelBinder extends ControlBinder {

	/**
	 * Assigned only by the Context-based constructor, after the delegated constructor and its
	 * refresh have already run.
	 */
	ControlState _metadata;
	private Context _context;
	/**
	 * Tap-counting state for versionNotifyLabelClick, kept per binder instance.
	 */
	private long lastClickTime = 0;
	private int clicksCounter = 0;
	/**
	 * Number of quick successive taps needed to open the application info dialog.
	 */
	private static int NOTIFY_VERSION_COUNT = 6;
	/**
	 * Checkbox ids parsed from a Check_ command; they stay null for any other command.
	 */
	private String[] bindIdListToCheck;
	
	@Override
	protected void handlePropertyChangedInternal(PropertyChangedEvent e) {
		// Base handling runs first. "Visible" then maps to INVISIBLE rather than GONE, so a hidden
		// label keeps its layout slot.
		super.handlePropertyChangedInternal(e);
		if ("Visible".equals(e.getProperty())) {
			_control.setVisibility(_metadata.isVisible() ? View.VISIBLE : View.INVISIBLE);
		}
		
	}
	
	/**
	 * @param handler
	 * @param view
	 * @param metadata
	 */
	public LabelBinder(Handler handler, View view, ControlState metadata) {
		super(handler, view, metadata, false);
		bindIdListToCheck = null;
		// The label starts non-interactive; the Context constructor re-enables clicking only for
		// the commands it wires up.
		_control.setClickable(false);
		_control.setFocusable(false);
		_control.setFocusableInTouchMode(false);
		refresh();
	}
	
	/**
	 * @param handler
	 * @param context
	 * @param metadata
	 */
	public LabelBinder(Handler handler, Context context, ControlState metadata) {
		// refresh() runs inside this delegated call, so it reads metadata through getMetadata()
		// because _metadata is not yet assigned.
		this(handler, new IdeoTextView(context), metadata);
		_metadata = metadata;
		_context = context;
		
		if (!metadata.isMultyLaneLabel())
			((TextView)_control).setSingleLine();
		else { 
			((TextView)_control).setLines(_metadata.getMaxLinesCount());
			// Uses the shared scale when one is set, otherwise density relative to 240 dpi. For
			// example, 320 dpi gives 1.33, which is above 1, so line spacing shrinks by 5 px; 240
			// dpi gives exactly 1 and leaves spacing unchanged.
			float scale = ElementState.getScaleDpi();
			
			if (!ElementState.isScaleSet()) {
				DisplayMetrics dm = new DisplayMetrics();
				ActivityBase.getInstance().getWindowManager().getDefaultDisplay().getMetrics(dm);
				scale = dm.densityDpi / 240F;
			}
			
			if (scale > 1F)
				((TextView) _control).setLineSpacing((-5), 1);
		}
		
		
		// Whichever choice is made here is replaced two lines later by the metadata's own
		// ellipsize value.
		if (!getMetadata().isMultyLaneLabel() && !getMetadata().isAutoFontSize())
			((TextView)_control).setEllipsize(TextUtils.TruncateAt.END);
		else
			((TextView)_control).setEllipsize(null);
		
		
		((TextView)_control).setEllipsize(_metadata.getEllipsize());
		
		final String cmd = _metadata.getButtonCommand();
		final boolean ShouldDrawUnderLine = _metadata.ShouldDrawUnderLine();
		
		// With no command, a label whose event 1 is critical reports clicks back to the binding
		// manager instead of acting locally.
		if (cmd.length() == 0 && _metadata.isCriticalEvent(1)) {
			Logger.log("event is critical!");
			if (ShouldDrawUnderLine) {
				DrawUnderline();
			}
			_control.setClickable(true);
			((TextView) _control).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					// Queues a Click event for this metadata, then flushes the queued events.
					BindingManager.createEvent(_metadata, "Click", true);
					BindingManager.raiseEvents();
				}
			});
		}
		else if (cmd.length() > 0) {
			Logger.log("LabelBinder--> cmd = " + cmd);
			// BALLOON_ commands open a popup anchored to this label; the tokens are parsed on each
			// click by openBalloonFromAnchor.
			if (cmd.startsWith("BALLOON_")) {// click BALLOON_??_??
				if (ShouldDrawUnderLine) {
					DrawUnderline();
				}
				_control.setClickable(true);
				((TextView) _control).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						openBalloonFromAnchor(_control, cmd);	
					}
				});
			}
			else if (cmd.startsWith("openPopUp_")) {
				if (ShouldDrawUnderLine) {
					DrawUnderline();
				}
				_control.setClickable(true);
				((TextView) _control).setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						ButtonListener.openPopUp(_metadata, cmd);
					}
				});
			}
			else if (cmd.startsWith("closePopUp_")) {
				if (ShouldDrawUnderLine) {
					DrawUnderline();
				}
				_control.setClickable(true);
				((TextView) _control).setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						ButtonListener.closePopupPanel(_metadata, cmd);
					}
				});
			} 
			else if (cmd.startsWith("Message_")) {
				if (ShouldDrawUnderLine) {
					DrawUnderline();
				}
				_control.setClickable(true);
				((TextView) _control).setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Token 1 is Base64-decoded and rendered as HTML; if decoding throws, the
						// raw token is shown instead. The OK button does nothing beyond dismissing
						// the dialog.
						AlertDialog alertDialog = new AlertDialog.Builder(_context).create();
						String[] tokens = cmd.split("_");
						
						String message = tokens[1];
						try 
						{ message = new String(Base64.decode(message)); }
						catch (Exception e) 
						{
							e.printStackTrace();
							message = tokens[1]; 
						}
						
						alertDialog.setMessage(Html.fromHtml(message));
						alertDialog.setButton(alertDialog.getContext().getText(R.string.ok), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) { }
						});
						alertDialog.show();						
					}
				});
			} 
			else if (cmd.startsWith("Click_")) {
				if (ShouldDrawUnderLine) {
					DrawUnderline();
				}
				_control.setClickable(true);
				// The target id is fixed at construction, but its state is looked up on every
				// click, so the target only has to exist by then.
				final String idToClick = cmd.split("_")[1];
				((TextView) _control).setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
							ComponentState meta = Session.getInstance().getStateById(idToClick);
							if (meta != null && (meta.getTag() instanceof DatePickerBinder 
									|| meta.getTag() instanceof TimePickerBinder 
									|| meta.getTag() instanceof ListPickerBinder)) {
								// Picker controls receive a synthetic ACTION_DOWN at (0,0). List
								// pickers also get an ACTION_UP stamped 150 ms later to complete a
								// tap; date and time pickers get only the down event.
								long downTime = SystemClock.uptimeMillis();
								long eventTime = SystemClock.uptimeMillis() + 100;

								float x = 0.0f;
								float y = 0.0f;
								
								int metaState = 0;
								
								MotionEvent me = MotionEvent.obtain(
										downTime, 
										eventTime, 
										MotionEvent.ACTION_DOWN, 
										x, 
										y, 
										metaState
										);
								
								if (meta.getTag() instanceof DatePickerBinder) {
									((DatePickerBinder) meta.getTag()).getControl().dispatchTouchEvent(me);
								}
								
								if (meta.getTag() instanceof TimePickerBinder) {
									((TimePickerBinder) meta.getTag()).getControl().dispatchTouchEvent(me);
								}
								
								if (meta.getTag() instanceof ListPickerBinder) {
									((ListPickerBinder) meta.getTag()).getControl().dispatchTouchEvent(me);
									
									MotionEvent meUp = MotionEvent.obtain(
											downTime + 150, 
											eventTime + 150, 
											MotionEvent.ACTION_UP, 
											x, 
											y, 
											metaState
											);
											
									((ListPickerBinder) meta.getTag()).getControl().dispatchTouchEvent(meUp);
								}
								
							}
							else if (meta != null && meta.toString().startsWith("<B ")) 
							{
								((IClickListener) meta.getTag()).onClick();
							}
							else if (meta != null && meta.getTag() != null) {
								// For any other bound control, the fallback focuses it, clicks it
								// and asks the input method to show the soft keyboard.
								View nextView = ((ControlBinder) meta.getTag()).getControl();
								if (nextView != null) {
									nextView.requestFocus();
									nextView.performClick();
									InputMethodManager imm = (InputMethodManager) nextView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
									imm.showSoftInput(nextView, 0);
								}
							}
						}
				});
			}
			else if (cmd.startsWith("NotifyVersion")) {
				// Token 1, if present, is the proxy text shown in the info dialog; otherwise
				// "Unknown" is shown. No underline is drawn, but setting a listener makes the view
				// clickable.
				String[] tokens = cmd.split("_");
				String proxyString = "Unknown";
				if (tokens.length > 1) {
					proxyString = tokens[1];
				}
				final String finalProxyString = proxyString;
				( (TextView) _control).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View view) {
						versionNotifyLabelClick(finalProxyString);
					}
				});
			}
			else if (cmd.startsWith("Link_")) {
				// Token 1 is a Base64 UTF-8 URL. If decoding fails, url stays empty, no listener
				// is attached and the label remains non-clickable.
				String[] tokens = cmd.split("_");
				String url = "";
				try {
					url = new String(Base64.decode(tokens[1]), "UTF-8");
				}
				catch (Exception e) {
					e.printStackTrace();
				}

				if (url.length() > 0) {
					final String finalUrl = url;
					if (ShouldDrawUnderLine) {
						DrawUnderline();
					}
					_control.setClickable(true);
					((TextView) _control).setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View view) {
							// Opens the URL first, then also raises a Click event when event 1 is
							// critical.
							ActivityBase.getInstance().startWeb(finalUrl);
							if (_metadata.isCriticalEvent(1)) {
								BindingManager.createEvent(_metadata, "Click", true);
								BindingManager.raiseEvents();
							}
						}
					});
				}
			}
			else if (cmd.startsWith("Check_")) {
				// Each click performs a click on every listed checkbox binder's view. A failing or
				// non-checkbox entry is logged and skipped without stopping the loop.
				bindIdListToCheck = Util.split(cmd.split("_")[1], "#");
				((TextView) _control).setOnClickListener(new View.OnClickListener()
					{

						@Override
						public void onClick(View view) 
						{
							ComponentState meta;
							
							for(int i = 0; i < bindIdListToCheck.length; i++)
							{
								meta = Session.getInstance().getStateById(bindIdListToCheck[i]);
								
								if(meta != null)
								{
									try
									{
										Logger.log("LabelBinder--> label clicked...enabling CB: " + meta);
										((CheckBoxBinder)meta.getTag()).view.performClick();
									}
									catch(Exception e)
									{
										e.printStackTrace();
									}
								}
							}
							
						}
						
					});
			}
		}
		
	}

	/**
	 * ORs in the underline flag so that the existing paint flags are kept.
	 */
	public void DrawUnderline() {
		((TextView)_control).setPaintFlags( ((TextView)_control).getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG );
	}
	
	/**
	 * @brief Create popup panel for label or image.
	 * 
	 * @param anchor View for balloon anchor.
	 * @param command Command from MetaData.
	 */
	public void openBalloonFromAnchor(View anchor, String command) {
		// Token 1 is the title and token 2 the body, both Base64 with the raw token kept if
		// decoding fails; an optional token 3 equal to "1" forces the popup to open downward. The
		// body is treated as HTML when it contains "<html" in any case.
		String[] tokens = command.split("_");
		
		String title = tokens[1];
		try { title = new String(Base64.decode(title)); }
		catch (Exception e) { e.printStackTrace(); title = tokens[1]; }
		
		String text = tokens[2];
		try { text = new String(Base64.decode(text)); }
		catch (Exception e) { e.printStackTrace(); }
		
		text = text.replace("@BR@", "\n");
		text = text.replace("@TAB@", ActivityBase.getInstance().getString(R.string.tab));
		
		boolean alwaysOpenBellow = false;
		if (tokens.length > 3) {
			alwaysOpenBellow = tokens[3].equals("1");
		}
		Logger.log("Baloon create... alwaysOpenBellow=" + alwaysOpenBellow);
		QuickActionPopup mQuickAction = new QuickActionPopup(ActivityBase.getInstance());
		mQuickAction.title = title;
		mQuickAction.finalizeActions(text, text.toLowerCase().contains("<html"));
		mQuickAction.alwaysOpenDown = alwaysOpenBellow;
		// The keyboard is closed before the popup shows.
		ActivityBase.closeKeyboard();
		mQuickAction.show(anchor, null);
	}
	
	/**
	 * Available width is the metadata width minus horizontal padding. While the measured text is
	 * wider than that, two characters are dropped and the text is re-measured with "..." appended,
	 * then "..." is added once at the end. For example, "ABCDEFG" may go to "ABCDE..." and then
	 * "ABC...". A width of zero or less returns the text unchanged. Measurement always uses
	 * App.font, not the view's typeface.
	 */
	public static String truncateString(TextView view, ControlState _metadata, String originalText)
	{
		float bitmapFontSize = view.getTextSize();
		int textWidth = _metadata.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
		String text = originalText;
		Rect mTextBounds = new Rect();
    
		Paint mTextPaint = new Paint();
		mTextPaint.setTypeface(App.font);
    
		mTextPaint.setTextSize(bitmapFontSize);
		mTextPaint.setTextAlign(Paint.Align.CENTER);
		mTextPaint.getTextBounds(text, 0, text.length(), mTextBounds);
    
		if(textWidth > 0 && textWidth < mTextBounds.width())
		{
			while(textWidth > 0 && textWidth < mTextBounds.width() && text.length() >= 2)
			{
				text = text.substring(0, text.length() - 2);
					mTextPaint.setTextSize(bitmapFontSize);
				mTextPaint.getTextBounds(text + "...", 0, (text + "...").length(), mTextBounds);
			}
			
			text += "...";
		}
    
		return text;
	}
	
	/**
	 * Shows the application info dialog once the label has been tapped
	 * NOTIFY_VERSION_COUNT times in quick succession.
	 * 
	 * @param proxyUrl 
	 */
	private void versionNotifyLabelClick( String proxyUrl) {
		Logger.log("versionNotifyLabelClick: start!");
		long time = System.currentTimeMillis();
		 
		// A gap over 1500 ms restarts the count at 1; a shorter gap increments it. Taps every 1000
		// ms therefore reach 6 on the sixth tap, while one gap of 1600 ms starts the count over.
		if (time - lastClickTime > 1500) {
			Logger.log("versionNotifyLabelClick: long time no click... clicksCounter = 1");
			//Long time no click...
			lastClickTime = time;
			clicksCounter = 1;						 
		}
		else {
			lastClickTime = time;
			++clicksCounter;
			 
			if (clicksCounter == NOTIFY_VERSION_COUNT) {
				Logger.log("versionNotifyLabelClick: clicksCounter == NOTIFY_VERSION_COUNT.... Will show popup");
				final ActivityBase _context = ActivityBase.getInstance();
				AlertDialog.Builder alert = new AlertDialog.Builder(_context);
				View versionNotifierView;
				 
				// Any failure while building the view returns without a dialog and without
				// resetting the counter. Failures include package lookup, a missing view id, or an
				// app URL shorter than 15 characters.
				try {
					PackageManager pm = _context.getPackageManager();
					ApplicationInfo ai = pm.getApplicationInfo(_context.getPackageName(), 0);
					PackageInfo pInfo = pm.getPackageInfo(_context.getPackageName(), 0);

					LayoutInflater inflater = (LayoutInflater)_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					versionNotifierView = inflater.inflate(ActivityBase.isForTablet() ? R.layout.version_notifier_tablet : R. layout.version_notifier, null, false);
					 
					TextView appName = (TextView)versionNotifierView.findViewById(R.id.application_name);
					appName.setText(_context.getText(R.string.app_name));
					
					TextView vName = (TextView)versionNotifierView.findViewById(R.id.version_name);
					vName.setText("Version Name: " + pInfo.versionName);
					
					TextView vDate = (TextView)versionNotifierView.findViewById(R.id.version_date);
					vDate.setText("Version Date: unknown");
					if (ai != null) {
						String s = getApplicationCompilationTime(ai);				
						Logger.log("dex update time: " + s);
						vDate.setText("Version Date: " + s);
					}
					 
					TextView isDebug = (TextView)versionNotifierView.findViewById(R.id.is_debug);
					isDebug.setText("isDebug: " + Logger.isDebug);
					 
					TextView iis = (TextView)versionNotifierView.findViewById(R.id.iis_url);
					// Masks the first 15 characters of the app URL with asterisks and shows the
					// rest.
					iis.setText("IIS Url: ***************" + Session.appurl.substring(15));
					
					TextView proxy = (TextView)versionNotifierView.findViewById(R.id.proxy);
					proxy.setText("Proxy URL: " + proxyUrl);
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
					 
				alert.setView(versionNotifierView);
				alert.setTitle("My Application Info:");
				alert.setIcon(android.R.drawable.ic_dialog_info);
			
				
				alert.setPositiveButton("Thank you...", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				});
			
				// Offers a full cache clear from the dialog.
				alert.setNegativeButton("Clear Application Cache", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						Cache.clearCache(true);
					}
				});
				alert.show();
				// Resets the count, so another six quick taps are needed to reopen the dialog.
				clicksCounter = 0;
			}
			else {
				Logger.log("versionNotifyLabelClick: clicksCounter is less then NOTIFY_VERSION_COUNT. clicksCounter = " + clicksCounter );
			}
		}
	}
	
	/**
	 * Reports the modification time of the classes.dex entry inside the installed APK, formatted
	 * in the default locale. A missing entry throws, which the caller's catch turns into no
	 * dialog; the zip file is closed either way.
	 */
	private String getApplicationCompilationTime(ApplicationInfo ai) throws IOException {
		  ZipFile zf = new ZipFile(ai.sourceDir);
		  try {
			  ZipEntry ze = zf.getEntry("classes.dex");
			  long timeDex = ze.getTime();
			  return SimpleDateFormat.getInstance().format(new Date(timeDex));
		  } finally {
			  zf.close();
		  }
	}
	
	@Override
	public void refresh() {
		// Creating view
		TextView view = (TextView)getControl();
		view.setGravity(Gravity.CENTER);
		// Places the label at the metadata's absolute left, top, width and height.
		view.setLayoutParams(
				new AbsoluteLayout.LayoutParams(
						getMetadata().getWidth(), 
						getMetadata().getHeight(), 
						getMetadata().getLeft(), 
						getMetadata().getTop()));

		// Metadata is held suspended only while the text is being set, then released.
		getMetadata().setSuspended(true);
		
		String text = getMetadata().getText();
		SetTextToLabel(view, text);
		
		getMetadata().setSuspended(false);
		
		// Styling must follow the text because applyStyle picks the alignment from the view's
		// current text.
		applyStyle(getMetadata(), view);
		if (!getMetadata().isMultyLaneLabel() && !getMetadata().isAutoFontSize())
			view.setEllipsize(TextUtils.TruncateAt.END);
		else
			view.setEllipsize(null);
			
			
		view.setEllipsize(getMetadata().getEllipsize());
	}
	
	public static void SetTextToLabel(TextView view, String text) {
		// Each @BR@ marker becomes a newline; the marker has no regex metacharacters, so
		// replaceAll matches it literally.
		String s = text.replaceAll("@BR@", "\n");

		String tickString = "@TICK@";
		if (s.contains(tickString))
		{
			SpannableString ss = new SpannableString(s);

			// Each @TICK@ occurrence is drawn as the tick drawable over its six characters while
			// the text itself is left in place. For "a@TICK@b", the span covers indexes 1 to 7.
			int index = s.indexOf(tickString);

			while (index >= 0)
			{    
				Drawable d = ActivityBase.getInstance().getResources().getDrawable(R.drawable.tick_mark);
				d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
				ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
				ss.setSpan(span, index, index + tickString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

				index = s.indexOf(tickString, index + 1);
			}

			view.setText(ss);
		}
		else
			view.setText(s);
	}
	
	
	public static void applyStyle(ControlState meta, TextView view) {
		Font font = meta.getFont();
		// Only an exact BOLD style gets the bold font, so BOLD_ITALIC falls back to the regular
		// font.
		if (font.getTypeface().getStyle() == Typeface.BOLD) {
			view.setTypeface(App.fontBold);
		} else {
			view.setTypeface(App.font);
		}
		// A size of zero or less keeps the view's current size; positive sizes are applied in dip.
		if (font.getSize() > 0) {
			view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, font.getSize());
		}
		// If alignment lookup fails, the error is logged and the earlier gravity stays in place,
		// such as the CENTER set by refresh.
		try {
			view.setGravity(HebrewSupporter.getComponentAlignment(meta.getTextAlignment(), view.getText().toString()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		int fg = meta.getForegroundColor();
		// A value of -1 leaves the current text color unchanged.
		if (fg != -1) {
			view.setTextColor(fg);
		}
		view.setPadding(0, 0, 1, 0);
	}

}
