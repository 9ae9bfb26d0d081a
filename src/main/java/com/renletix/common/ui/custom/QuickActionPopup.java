/*
 * Builds and shows a popup anchored to a view. Its body is one of three kinds, all added to one
 * track container inside an inflated root view: a list of action rows, a list of map-service rows,
 * or a single block of plain or HTML text. Callers add content through addActionItem plus
 * finalizeActions(), or through one of the other finalize methods, and then call show(). show()
 * measures the root, decides whether to open above or below the anchor, and places the matching
 * arrow and animation. A row click runs the item's command, notifies the item listener and, unless
 * the item is sticky, dismisses the popup. onDismiss closes any attached dialog, calls the dismiss
 * listener only when no row action ran, and hides the shared freeze panel that show() made
 * visible.
 */
package com.renletix.common.ui.custom;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hp.rum.mobile.hooks.WebViewHooks;
import com.renletix.app.App;
import com.renletix.common.log.Logger;
import com.renletix.common.util.Base64;
import com.renletix.common.util.HebrewSupporter;
import com.renletix.obnetec.ActivityBase;
import com.renletix.obnetec.R;

import java.util.ArrayList;
import java.util.List;

public class QuickActionPopup extends PopupWindows implements PopupWindow.OnDismissListener {
	/**
	 * Title text shown above the rows; in show() the exact value "NaN" hides the whole title area,
	 * while the default empty string still shows it.
	 */
	public String title = "";
	/**
	 * When true, show() opens below the anchor whatever space is left.
	 */
	public boolean alwaysOpenDown = false;
	public Rect openRect;
	private List<ActionItem> mActionItemList = new ArrayList<ActionItem>();
	private ImageView mArrowUp;
	private ImageView mArrowDown;
	private ScrollView mScroll;
	private OnActionItemClickListener mItemClickListener;
	private ViewGroup mTrack;
	private LayoutInflater inflater;
	private OnDismissListener mDismissListener;
	public TextView scrollViewTitle;
	public LinearLayout titleLayout;
	/**
	 * Row number handed to the next row bound by setActionInLayout; it starts at 0 and grows by
	 * one per bound row, and click handling uses it as an index into mActionItemList.
	 */
	private int mChildPos;
	private Animation mTrackAnim;
	private boolean mAnimateTrack;
	/**
	 * Set when a non-sticky row is clicked and cleared by each show(); onDismiss skips the dismiss
	 * listener while it is set.
	 */
	private boolean mDidAction;
	/**
	 * Values for mAnimStyle, read by setAnimationStyle; ANIM_AUTO is the constructor default.
	 */
	public static final int ANIM_GROW_FROM_LEFT = 1;
	public static final int ANIM_GROW_FROM_RIGHT = 2;
	public static final int ANIM_GROW_FROM_CENTER = 3;
	public static final int ANIM_AUTO = 4;
	private int mAnimStyle;
	/**
	 * The root view's own left and right padding, captured at inflation and used to clamp the
	 * arrow's margin.
	 */
	int paddingL;
	int paddingR;
	/**
	 * Wrapper around mRootView; show() sets it as the window content.
	 */
	QuickActionWrapperLayout sl;
	/**
	 * Last position passed to showAtLocation, copied from show()'s locals.
	 */
	int xPos;
	int yPos;
	/**
	 * Dialog tied to this popup; onDismiss closes it and drops the reference.
	 */
	AlertDialog _alert;

	public QuickActionPopup(Context context) {
		super(context);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Track animation; show() starts it only when mAnimateTrack is true.
		mTrackAnim = AnimationUtils.loadAnimation(context, R.anim.rail);
		mTrackAnim.setInterpolator(new Interpolator() {
			// Worked values: t=0 gives inner -1.1 and a result of -0.01; near t=0.71 the curve
			// peaks at 1.2; t=1 gives inner 0.45 and 0.9975, so it ends just under 1 after
			// overshooting.
			public float getInterpolation(final float t) {
				// Pushes past the target area, then snaps back into place.
				// Equation for graphing: 1.2-((x*1.55)-1.1)^2
				final float inner = (t * 1.55f) - 1.1f;

				return 1.2f - inner * inner;
			}
		});
		int id;
		// Tablet and phone use separate layouts, and both must contain every id looked up in
		// setRootViewId.
		if (ActivityBase.isForTablet())
			id = R.layout.quickaction_popup_tablet;
		else
			id = R.layout.quickaction_popup;
		Logger.log("QuickAction layout id:" + id);
		setRootViewId(id);

		// Defaults: direction chosen from the arrow position, no track animation, and row
		// numbering from zero.
		mAnimStyle = ANIM_AUTO;
		mAnimateTrack = false;
		mChildPos = 0;
	}

	public ActionItem getActionItem(int index) {
		return mActionItemList.get(index);
	}

	public void setRootViewId(int id) {
		// Inflating without a parent leaves the root with no layout params, hence the explicit
		// wrap-content params set below.
		mRootView = (ViewGroup) inflater.inflate(id, null);
		mTrack = (ViewGroup) mRootView.findViewById(R.id.tracks);
		final ImageButton btn = (ImageButton) mRootView
				.findViewById(R.id.dismiss_btn);
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clears the pressed background at once and posts the dismiss, so the click
				// handler returns before the window closes.
				btn.setBackgroundResource(R.color.transparent);
				v.post(new Runnable() {
					public void run() {
						dismiss();
					}
				});
			}
		});

		mScroll = (ScrollView) mRootView.findViewById(R.id.scroll);
		scrollViewTitle = (TextView) mRootView.findViewById(R.id.scroll_title);
		titleLayout = (LinearLayout) mRootView.findViewById(R.id.title_layout);
		mArrowDown = (ImageView) mRootView.findViewById(R.id.arrow_down);
		mArrowUp = (ImageView) mRootView.findViewById(R.id.arrow_up);
		mRootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		paddingL = mRootView.getPaddingLeft();
		paddingR = mRootView.getPaddingRight();

		// Each call makes a fresh wrapper around the newly inflated root, so arrows, track and
		// title all come from the latest layout.
		sl = new QuickActionWrapperLayout(mContext);
		sl.addView(mRootView);

	}

	public void mAnimateTrack(boolean mAnimateTrack) {
		this.mAnimateTrack = mAnimateTrack;
	}

	public void setAnimStyle(int mAnimStyle) {
		this.mAnimStyle = mAnimStyle;
	}

	public int getActionsCount() {
		return mActionItemList == null ? 0 : mActionItemList.size();
	}

	public void addActionItem(ActionItem action) {
		mActionItemList.add(action);
	}

	/**
	 * Adds one row per name; resArray and listenersArray are read at the same index, so each needs
	 * at least namesArray.length entries. These rows bypass mActionItemList, so they get no row
	 * number and never reach the item click listener.
	 */
	public void finalizeMapsService(final String[] namesArray, int[] resArray,
			final View.OnClickListener[] listenersArray) {
		for (int i = 0; i < namesArray.length; i++) {

			int layoutId = ActivityBase.isForTablet() ? R.layout.map_services_row_tablet
					: R.layout.map_services_row;
			View rowContainer = inflater.inflate(layoutId, null);

			LinearLayout rl = (LinearLayout) rowContainer
					.findViewById(R.id.action_item_ll);

			LinearLayout sep = (LinearLayout) rowContainer
					.findViewById(R.id.seperator);

			final LinearLayout mainLayout = (LinearLayout) rowContainer
					.findViewById(R.id.action_item_ll);

			ImageView img1 = (ImageView) rowContainer
					.findViewById(R.id.iv_icon1);
			TextView text1 = (TextView) rowContainer
					.findViewById(R.id.tv_title1);
			text1.setText(namesArray[i]);
			
			img1.setImageDrawable(ActivityBase.getInstance().getResources()
					.getDrawable(resArray[i]));

			mainLayout.setBackgroundResource(R.drawable.im_list_selector);
			final int finalI = i;
			mainLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					// The caller's listener runs first, and the dismiss follows 1500 ms later.
					listenersArray[finalI].onClick(v);

					v.postDelayed(new Runnable() {

						@Override
						public void run() {
							dismiss();
						}
					}, 1500);
				}
			});

			HebrewSupporter.fixTextViewAlignment(text1);
			// Only the last row hides its separator, so no line is drawn below the final entry.
			if (i == namesArray.length - 1) {
				sep.setVisibility(View.GONE);
			}
			mTrack.addView(rowContainer);
		}
	
	}

	/**
	 * Adds one body view holding both a text view and a WebView; only the one matching isHTML
	 * stays visible.
	 */
	public void finalizeActions(String textToDisplay, boolean isHTML) {
		// one view for plain text and one for HTML
		int layoutInt;
		if (ActivityBase.isForTablet())
			layoutInt = R.layout.balloon_text_view_tablet;
		else
			layoutInt = R.layout.balloon_text_view;
		View container = inflater.inflate(layoutInt, null);
		TextView text = (TextView) container.findViewById(R.id.my_text_view);
		WebView wv = (WebView) container.findViewById(R.id.my_web_view);

		text.setVisibility(!isHTML ? View.VISIBLE : View.GONE);
		wv.setVisibility(isHTML ? View.VISIBLE : View.GONE);

		if (!isHTML) {

			text.setTypeface(App.font);
			// A null text hides the text view too, leaving an empty container.
			if (textToDisplay != null) {
				text.setText(textToDisplay);
				// Combines vertical centering with the horizontal side that HebrewSupporter picks
				// from the text content.
				text.setGravity(Gravity.CENTER_VERTICAL
						| HebrewSupporter.getComponentAlignment(
								4, text
										.getText().toString()));
			} else
				text.setVisibility(View.GONE);

		} else {

			wv.getSettings().setJavaScriptEnabled(true);
			wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
			wv.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
			wv.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
			wv.setBackgroundColor(Color.TRANSPARENT);
			// setLayerType exists only from API 11, so older devices skip software rendering.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				wv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			}
			wv.setVerticalScrollBarEnabled(true);
			wv.setScrollbarFadingEnabled(false);
			wv.setVerticalFadingEdgeEnabled(false);
			wv.getSettings().setJavaScriptEnabled(true);
			// On tablets, HTML that sets its own font size gets a larger base text size.
			if (ActivityBase.isForTablet()
					&& textToDisplay.toLowerCase().contains("<font size="))
				wv.getSettings().setTextSize(WebSettings.TextSize.LARGER);
			
			
			Logger.log("QuickActionPopup==>html before Scaling:"+textToDisplay);
			
			// The custom font and the font scaling are applied to the markup before it is loaded.
			textToDisplay = HTMLTextAreaBinder.AddCutomFontHtml(textToDisplay);
			textToDisplay = HTMLTextAreaBinder.scaleFontInHtml(textToDisplay);
			
			Logger.log("QuickActionPopup==>html:"+textToDisplay);
			
			WebViewHooks.WebView_loadDataWithBaseURL(wv, null, textToDisplay);

			wv.loadDataWithBaseURL(null, textToDisplay, "text/html", "utf-8",
					null);

			// HTML bodies turn the track animation off, even if it was enabled earlier.
			mAnimateTrack(false);
		}

		container.setFocusable(true);
		container.setClickable(true);
		mTrack.addView(container);

	}

	/**
	 * Inflates one row per queued ActionItem in list order and binds each one through
	 * setActionInLayout, which numbers the rows from mChildPos.
	 */
	public void finalizeActions() {

		for (int i = 0; i < mActionItemList.size(); i++) {

			int layoutId = ActivityBase.isForTablet() ? R.layout.actions_row_tablet
					: R.layout.actions_row;
			View rowContainer = inflater.inflate(layoutId, null);

			ViewGroup rl = (ViewGroup) rowContainer
					.findViewById(R.id.action_item_ll);

			LinearLayout sep = (LinearLayout) rowContainer
					.findViewById(R.id.seperator);

			ViewGroup mainLayout = (ViewGroup) rowContainer
					.findViewById(R.id.action_item_ll);

			ImageView img1 = (ImageView) rowContainer
					.findViewById(R.id.iv_icon1);
			TextView text1 = (TextView) rowContainer
					.findViewById(R.id.tv_title1);
			
			TextView text2 = (TextView) rowContainer
					.findViewById(R.id.tv_title2);
			
			ActionItem action = mActionItemList.get(i);
			setActionInLayout(action, rl, img1, text1,text2, mainLayout);

			HebrewSupporter.fixTextViewAlignment(text1);
			HebrewSupporter.fixTextViewAlignment(text2);
			if (i == mActionItemList.size() - 1) {
				sep.setVisibility(View.GONE);
			}
			mTrack.addView(rowContainer);
		}
	}

	/**
	 * Fills one row from an ActionItem. The first line of the title goes to the main text. The
	 * second line, or else a decoded email address taken from the command, goes to the secondary
	 * text.
	 */
	public void setActionInLayout(ActionItem action, ViewGroup rl,
			ImageView img, TextView text,TextView text2, ViewGroup mainLayout) {
		String title = action.getTitle();
		Drawable icon = action.getIcon();
		if (icon != null)
			img.setImageDrawable(icon);
		else
			img.setVisibility(View.GONE);
		// split drops trailing empty strings, so "Call\nHome" gives two tokens, while a title made
		// only of newlines gives zero and hides the main text.
		String tokens[] = title.split("\n");

		if(tokens.length >= 1)
			text.setText(tokens[0]);
		else
			text.setVisibility(View.GONE);
		
		String txtCommand = "";
		// Email commands carry the address after the last '#', Base64-encoded; if decoding throws,
		// the raw substring is shown instead.
		if(action.getActionCommand().toLowerCase().contains("email")){
			// the address follows the last '#', Base64-encoded
			txtCommand = action.getActionCommand().substring(action.getActionCommand().lastIndexOf('#')+1);
			String b64String = txtCommand;
			try {
				 b64String =new String(Base64.decode(txtCommand));
			} catch (Exception e) {
				e.printStackTrace();
			}
			txtCommand = b64String;
		}
		if(tokens.length >= 2)
			text2.setText(tokens[1]);
		else if(txtCommand.length() > 0)
			text2.setText(txtCommand);
		else
			text2.setVisibility(View.GONE);
	
			// Applies to every row, including rows whose secondary text was hidden above.
			text2.setMaxLines(2);
		// Captured here so each click handler keeps the number of its own row.
		final int pos = mChildPos;
		action.getActionId();
		final String actionCommand = action.getActionCommand();
		if (action.clickable) {
			mainLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					RowClickEvent(v, actionCommand, pos);
				}
			});
			// Only clickable items get the selector background; the others keep the default
			// background and show grey text.
			mainLayout.setBackgroundResource(R.drawable.im_list_selector);
		} else {
			text.setTextColor(Color.GRAY);
			text2.setTextColor(Color.GRAY);
		}

		rl.setFocusable(true);
		// setOnClickListener marks the view clickable, and this line then resets it from the
		// command, so a row with a null or empty command ends up not clickable.
		rl.setClickable(actionCommand != null
				&& actionCommand.length() != 0 ? true : false);

		mChildPos++;

	}

	/**
	 * The command runs first, then the listener is told. A non-sticky row then sets mDidAction
	 * before the posted dismiss, so onDismiss does not also call the dismiss listener.
	 */
	private void RowClickEvent(View v, String actionCommand, int pos) {
		ActionItem.handleClick(actionCommand);
		if (mItemClickListener != null) {
			// pos is used again as a list index, so rows must have been numbered in list order,
			// starting from zero.
			mItemClickListener.onItemClick(this, pos, getActionItem(pos).getActionId());
		}
		if (!getActionItem(pos).isSticky()) {
			mDidAction = true;

			v.post(new Runnable() {
				public void run() {
					dismiss();
				}
			});
		}
	}

	public void setOnActionItemClickListener(OnActionItemClickListener listener) {
		mItemClickListener = listener;
	}

	@Override
	protected void onShow() {
		super.onShow();
	}

	/**
	 * Measures the root against the screen and opens it below the anchor when forced, when there
	 * is too little room above, or when the content fits below; otherwise it opens above. The
	 * freeze panel shown here is hidden again in onDismiss.
	 */
	public void show(View anchor, AlertDialog alert) {
		App._freezePanel.setVisibility(View.VISIBLE);
		// Resolves to the PopupWindow.OnDismissListener overload, because this class implements
		// only that interface, so the window calls onDismiss here.
		this.setOnDismissListener(this);

		preShow();
		_alert = alert;
		mWindow.setOutsideTouchable(true);
		if (title.equals("NaN"))
			titleLayout.setVisibility(View.GONE);
		else {
			scrollViewTitle.setText(title);
			HebrewSupporter.fixTextViewAlignment(scrollViewTitle);
			// Consumes any touch outside the popup's bounds by returning true; it is installed
			// only when the title is shown.
			mWindow.setTouchInterceptor(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {

					if (event.getX() < 0 || event.getY() < 0) {
						return true;
					} else if (event.getY() > v.getHeight()
							|| event.getX() > v.getWidth()) {

						return true;
					} else {
						return false;
					}

				}
			});
		}

		int[] location = new int[2];
		mDidAction = false;
		anchor.getLocationOnScreen(location);
		Rect anchorRect = new Rect(location[0], location[1], location[0]
				+ anchor.getWidth(), location[1] + anchor.getHeight());

		int screenWidth = mWindowManager.getDefaultDisplay().getWidth();
		int screenHeight = mWindowManager.getDefaultDisplay().getHeight();

		int xPos;

		int yPos;

		// Width is forced to the full screen and height may grow up to it, so the first measure
		// yields the content's natural height for the placement choice.
		int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
				screenWidth, View.MeasureSpec.EXACTLY);
		int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(screenHeight,
				View.MeasureSpec.AT_MOST);

		mRootView.measure(widthMeasureSpec, heightMeasureSpec);
		int rootWidth = mRootView.getMeasuredWidth();
		int rootHeight = mRootView.getMeasuredHeight();
		// From here mRootView names the wrapper, so the second measure below sizes the wrapper,
		// not the inflated root.
		View mRootView = sl;

		setContentView(sl);
		// Centers the popup horizontally using the first measured width.
		xPos = (screenWidth - rootWidth) / 2;

		// Default position: just above the anchor.
		yPos = anchorRect.top - rootHeight;

		int heightMeasureSpec1 = 0;

		boolean onTop = true;

		// display on bottom
		if (alwaysOpenDown || (rootHeight * 1.15) > location[1]
				|| (location[1] + anchor.getHeight() + rootHeight + 25 <= screenHeight)) {
			yPos = anchorRect.bottom;
			heightMeasureSpec1 = View.MeasureSpec.makeMeasureSpec(
					screenHeight - yPos - 25, View.MeasureSpec.AT_MOST);
			onTop = false;
		} else {
			heightMeasureSpec1 = View.MeasureSpec.makeMeasureSpec(anchorRect.top - 25,
					View.MeasureSpec.AT_MOST);
		}
		this.xPos = xPos;
		this.yPos = yPos;
		mRootView.measure(widthMeasureSpec, heightMeasureSpec1);

		// Opening above uses the bottom arrow pointing at the anchor; opening below uses the top
		// one.
		showArrow(((onTop) ? R.id.arrow_down : R.id.arrow_up),
				anchorRect.centerX());

		setAnimationStyle(screenWidth, anchorRect.centerX(), onTop);
		mWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);

		if (mAnimateTrack && mTrackAnim != null) {
			mTrack.startAnimation(mTrackAnim);
		}

	}

	/**
	 * Picks the window animation from mAnimStyle and the direction; an unknown style leaves the
	 * current animation unchanged.
	 */
	private void setAnimationStyle(int screenWidth, int requestedX,
			boolean onTop) {
		int arrowPos = requestedX - mArrowUp.getMeasuredWidth() / 2;

		switch (mAnimStyle) {
		case ANIM_GROW_FROM_LEFT:
			mWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Left
					: R.style.Animations_PopDownMenu_Left);
			break;

		case ANIM_GROW_FROM_RIGHT:
			mWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Right
					: R.style.Animations_PopDownMenu_Right);
			break;

		case ANIM_GROW_FROM_CENTER:
			mWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Center
					: R.style.Animations_PopDownMenu_Center);
			break;

		case ANIM_AUTO:
			// Example: a screen width of 1080 gives quarters of 270. An arrow at x up to 270 grows
			// from the left, 271 to 809 from the center, and 810 or more from the right.
			if (arrowPos <= screenWidth / 4) {
				mWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Left
						: R.style.Animations_PopDownMenu_Left);
			} else if (arrowPos > screenWidth / 4
					&& arrowPos < 3 * (screenWidth / 4)) {
				mWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Center
						: R.style.Animations_PopDownMenu_Center);
			} else {
				mWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Right
						: R.style.Animations_PopDownMenu_Right);
			}

			break;
		}
	}

	/**
	 * The hidden arrow is made INVISIBLE, so it keeps its space. The width for both arrows is read
	 * from mArrowUp.
	 */
	private void showArrow(int whichArrow, int requestedX) {
		final View showArrow = (whichArrow == R.id.arrow_up) ? mArrowUp
				: mArrowDown;
		final View hideArrow = (whichArrow == R.id.arrow_up) ? mArrowDown
				: mArrowUp;

		final int arrowWidth = mArrowUp.getMeasuredWidth();

		showArrow.setVisibility(View.VISIBLE);
		ViewGroup.MarginLayoutParams r = (ViewGroup.MarginLayoutParams) showArrow.getLayoutParams();
		int screenWidth = mWindowManager.getDefaultDisplay().getWidth();
		int minx = paddingL;
		int maxx = (int) ((double) screenWidth - paddingR);
		// center the arrow on the requested x, clamped to the padded area
		int x = Math.min(Math.max(minx, (requestedX - arrowWidth / 2 - paddingL)),
				maxx);
		r.leftMargin = x;

		hideArrow.setVisibility(View.INVISIBLE);
		// Brought to front so it draws over the content it overlaps.
		showArrow.bringToFront();

	}

	/**
	 * Registers this popup as the window's own dismiss listener, then stores the caller's
	 * listener.
	 */
	public void setOnDismissListener(QuickActionPopup.OnDismissListener listener) {
		setOnDismissListener(this);

		mDismissListener = listener;
	}

	@Override
	public void onDismiss() {
		if (_alert != null) {
			_alert.dismiss();
			_alert = null;
		}
		// Skipped after a non-sticky row click, so the listener only hears dismissals that had no
		// action.
		if (!mDidAction && mDismissListener != null) {

			mDismissListener.onDismiss();
		}
		App._freezePanel.setVisibility(View.INVISIBLE);
	}

	/**
	 * Called for dismissals that did not follow a row action.
	 */
	public interface OnDismissListener {
		public abstract void onDismiss();
	}

	/**
	 * pos is the row's number and actionId is the item's id.
	 */
	public interface OnActionItemClickListener {
		public abstract void onItemClick(QuickActionPopup source, int pos,
				int actionId);
	}

}
