package com.renletix.common.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

import com.renletix.common.util.Util;
import com.renletix.obnetec.ActivityBase;
import com.renletix.obnetec.R;

/**
 * This is a standard EditText but with drawing of the current text length and the max length below the text.
 *
 */
public class CountingEditText extends EditText {

	private int nextFocusableId = -1;
	private String nextFocusBtnText = "";

	
	public int getNextFocusableId() {
		return nextFocusableId;
	}

	public void setNextFocusableId(int nextFocusableId) {
		this.nextFocusableId = nextFocusableId;
	}

	
	public CountingEditText(Context context, boolean shouldDrawCounter) {
		super(context);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, getPaint());
		}

		setData(context, shouldDrawCounter);
	}

	public String getNextFocusBtnText() {
		return nextFocusBtnText;
	}

	public void setNextFocusBtnText(String nextFocusBtnText) {
		this.nextFocusBtnText = nextFocusBtnText;
	}

	boolean isNextVisible = false;

	boolean supportNextBtn = false;
	
	private static final int DEFAULT_X_MARGIN = 15;
	
	private static final int DEFAULT_Y_MARGIN = 15;

	private static final int DEFAULT_COUNTER_SIZE = 20;

	/**
	 * The maximum length (in characters) of the text field. If this is unlimited a value of this constant should be equal to 0. 
	 */
	public static final int UNLIMITED = 0;
	
	/**
	 * Holds the last field whose counter was turned on through setShouldDrawCounter. The
	 * constructor flag does not set it.
	 */
	public static CountingEditText _instance = null;
	
	public CountingEditText(Context context) {
		this(context, false);
	}

	/**
	 * Whether or not the maximum length counter should be drawn.
	 */
	private boolean mShouldDrawCounter;

	private int mCurrentTextLength;

	/**
	 * The maximum length of this text field in characters. 
	 */
	private int mMaxLength;

	/**
	 * The paint used for drawing the maximum length counter.
	 */
	private Paint mPaint;

	/**
	 * The bottom padding (in pixels) currently added for the counter, and the bottom padding that
	 * holds it.
	 */
	private int mCounterPadding;
	private int mCounterPaddingBottom;

	private void setData(Context context, boolean shouldDrawCounter) {
		this.mShouldDrawCounter = shouldDrawCounter;

		this.setBackgroundColor(0xFF0000FF);

		mPaint = new Paint();

		// mPaint must exist before this call. The call also enlarges the bottom padding for the
		// counter.
		setCounterFont(null, DEFAULT_COUNTER_SIZE);

		addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The length is cached for onDraw. invalidate makes the counter redraw on every
				// edit.
				mCurrentTextLength = s.length();
				invalidate();
			}
		});

	}

	/**
	 * Sets the font of the maximum length counter.
	 * @param font the font type. If this is null, it only sets the size of the font.
	 * @param size the size of the font.
	 */
	public CountingEditText setCounterFont(Typeface font, float size) {
		if (font != null) {
			mPaint.setTypeface(font);
		}

		// The paint size is converted from dp to pixels. The padding below uses the converted size.
		int intSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, ActivityBase.getInstance().getResources().getDisplayMetrics());
		
		mPaint.setTextSize(intSize);

		// Increase bottom padding to fit the counter size. 
		// The earlier counter padding is taken off only while the padding still holds it; a
		// background set in between replaces the padding.
		int counterPadding = intSize + DEFAULT_Y_MARGIN;
		int paddingBottom = getPaddingBottom() == mCounterPaddingBottom ? getPaddingBottom() - mCounterPadding : getPaddingBottom();
		setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), paddingBottom + counterPadding);
		mCounterPadding = counterPadding;
		mCounterPaddingBottom = getPaddingBottom();

		return this;	
	}

	public CountingEditText setCounterColor(int color) {
		mPaint.setColor(color);
		return this;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// mMaxLength starts at 0, so no counter is drawn until setMaxLength gets a nonzero value.
		// The text reads like "12/50 " followed by the chars string.
		if (mShouldDrawCounter && (getMaxLength() != UNLIMITED)) {
			
			String text = mCurrentTextLength + "/" + mMaxLength + " " + getContext().getText(R.string.chars);	
			float x = getLimitIndicatorX(text);	
			float y = getLimitIndicatorY();
			canvas.drawText(text, x, y, mPaint);
		}	
	}

	/**
	 * Calculates the x-position of the drawing of the maximum length counter. <br/>The default x-position is a fixed margin from the left. 
	 */
	protected float getLimitIndicatorX(String text) {
		// Ignores the text and always returns the fixed margin. Subclasses may override this.
		float result = DEFAULT_X_MARGIN;
		
		return result;
	}

	/**
	 * Calculates the y-position of the drawing of the maximum length counter. The default y-position is the bottom of the visible area of the edit text.
	 */
	protected float getLimitIndicatorY() {
		
        Rect rectMainForm = new Rect();
        // Requires ActivityBase.mainForm to be set.
        ActivityBase.mainForm.getControl().getWindowVisibleDisplayFrame(rectMainForm);
		
        Rect r = new Rect();
        getGlobalVisibleRect(r);
        
        Rect r2 = new Rect();
        getLocalVisibleRect(r2);
        
        int bottom = r.bottom;
        
        // Positive when the field's on-screen bottom lies below the bottom of the main form's
        // visible frame.
        int diff = bottom - rectMainForm.bottom;
        
		int otherlocation[] = new int[2];
		ActivityBase.mainForm.getControl().getLocationInWindow(otherlocation);
		int tmpYabsolute = otherlocation[1];
		
		int statusBarHeight = Util.getStatusBarHeight(this.getContext());
		
		
		float result;
		
		result = r2.bottom - DEFAULT_Y_MARGIN;

		
		// Shift up when the field extends below the visible part of the main form
		if(diff > 0)
			result +=  (statusBarHeight - diff - tmpYabsolute);

		// Example: r2.bottom 200, diff 50, status bar 25, form top 0 gives 185 + 25 - 50 - 0 =
		// 160.
		return result;
	}

	public int getMaxLength() {
		return mMaxLength;
	}

	/**
	 * Sets the maximum length (in characters) of the text field. 
	 */
	public CountingEditText setMaxLength(int maxLength) {
		this.mMaxLength = maxLength;
		// UNLIMITED clears every input filter. Any other value replaces all filters with a single
		// LengthFilter.
		if (maxLength == UNLIMITED) {
			setFilters(new InputFilter[0]);
		} else {
			InputFilter[] FilterArray = new InputFilter[1];
			FilterArray[0] = new InputFilter.LengthFilter(maxLength);
			setFilters(FilterArray);
			
			
		}
		return this;

	}

	/**
	 * Sets whether or not the maximum length counter should be drawn.
	 */
	public CountingEditText setShouldDrawCounter(boolean shouldDrawCounter) {
		this.mShouldDrawCounter = shouldDrawCounter;
		if(shouldDrawCounter)
			_instance = this;
		return this;
	}

}
