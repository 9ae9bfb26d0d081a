/*
 * Builds a numeric dial pad by inflating a grid of DialerKeyboardButton children into itself. It
 * gives each digit button its symbol groups from two string resources. It then reports taps to a
 * single KeyboardListener: a click sends the button's title and a long click sends its hidden
 * symbols. onMeasure overrides GridLayout's child sizing with equal cells separated by the
 * rowSpace/columnSpace gaps, and onLayout places children by index in row-major order using those
 * measured sizes. Both passes read the same spacing fields and column count, so they must stay in
 * step.
 */
package com.vc.gui.views.dialer;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.widget.GridLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.vc.videochat.R;

public class DialerKeyboard extends GridLayout
{
	private static final String TAG = DialerKeyboard.class.getSimpleName();
	
	/**
	 * Only one listener is held, and a later call to setKeyboardListener replaces it; while it is
	 * null, button presses are dropped by fireButtonClick.
	 */
	private KeyboardListener mKeyboardListener;
	
	/**
	 * Gaps in pixels, left at 0 when the view is created without attributes; onMeasure subtracts
	 * them from the available size and onLayout adds them between cells.
	 */
	private int mRowSpace;
	private int mColumnSpace;
	
	public DialerKeyboard(Context context)
	{
		super(context);
		init(context, null);
	}

	public DialerKeyboard(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context, attrs);
	}

	public DialerKeyboard(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context, attrs);
	}
	
	private void init(Context context, AttributeSet attrs)
	{
		
		// Inflation must come before initChildButtons, because the buttons only become children of
		// this view here.
		LayoutInflater.from(context).inflate(R.layout.dialer_keyboard, this);
		
		
		if (attrs != null)
		{
			TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DialerKeyboard, 0, 0);
			
			mRowSpace = ta.getDimensionPixelSize(R.styleable.DialerKeyboard_rowSpace, 0);
			mColumnSpace = ta.getDimensionPixelSize(R.styleable.DialerKeyboard_columnSpace, 0);
		
			ta.recycle();
		}
		
		initChildButtons();
	}
	
	// Splits a "-"-separated alphabet resource into per-digit symbol groups; null if the resource is missing
	private String[] getCustomSymbols(int res)
	{
		String[] strings = null;
		
		try
		{
			strings = getResources().getString(res).toUpperCase().split("-");
		}
		catch (Resources.NotFoundException e)
		{
		}
		
		return strings;
	}
	
	private void initChildButtons()
	{
		// Group k of each array goes to the button whose digit is k, so "abc-def" gives digit 0
		// "ABC" and digit 1 "DEF"; a digit beyond the array length gets nothing from that
		// resource.
		String[] symbols = getCustomSymbols(R.string.dialer_alphabet);
		String[] localSymbols = getCustomSymbols(R.string.dialer_alphabet_local);
		
		int childCount = getChildCount();
		
		for (int i = 0; i < childCount; i++)
		{
			View child = getChildAt(i);
			
			if (child instanceof DialerKeyboardButton)
			{
				// The listener fields are instance initializers, which run right after super() and
				// before init, so they are already non-null here.
				child.setOnClickListener(mOnButtonClickListener);
				child.setOnLongClickListener(mOnButtonLongClickListener);
				
				DialerKeyboardButton button = (DialerKeyboardButton)child;
				
				int digit = button.getDigit();
				
				if (digit != -1)
				{
					if (digit < symbols.length)
					{
						button.setButtonSymbols(symbols[digit]);
					}
					
					if (digit < localSymbols.length)
					{
						button.setLocalButtonSymbols(localSymbols[digit]);
					}
				}
			}
		}
	}
	
	private void fireButtonClick(String button)
	{
		if (mKeyboardListener != null)
		{
			mKeyboardListener.onDialerButtonClick(button);
		}
	}
	
	private OnClickListener mOnButtonClickListener = new OnClickListener()
	{
		public void onClick(View v)
		{
			// The cast holds because initChildButtons attaches this listener only to
			// DialerKeyboardButton children.
			DialerKeyboardButton button = (DialerKeyboardButton)v;
			fireButtonClick(button.getButtonTitle());
		}
	};
	
	private OnLongClickListener mOnButtonLongClickListener = new OnLongClickListener()
	{
		public boolean onLongClick(View v)
		{
			DialerKeyboardButton button = (DialerKeyboardButton)v;
			fireButtonClick(button.getHiddenSymbols());
			
			// Returning true consumes the long press, so the plain click listener does not also
			// fire for the same touch.
			return true;
		}
	};
	
	public void setKeyboardListener(KeyboardListener listener)
	{
		mKeyboardListener = listener;
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		// childR and childB track the right and bottom edges of the current cell and carry over
		// from one child to the next.
		int childCount = getChildCount();
		
		int childLeft = getPaddingLeft();
		int childTop = getPaddingTop();
		int childR = 0;
		int childB = childTop;
		
		for (int i = 0; i < childCount; i++)
		{
			View child = getChildAt(i);
			
			// The cell comes from the child index alone, ignoring GridLayout's per-child row and
			// column specs, so the children must be declared in row-major order.
			int childRow = i / getColumnCount();
			int childColumn = i % getColumnCount();
			
			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();
			
			// With padding 0, spacing 10 and cells 100 wide, column 0 ends at 100, column 1 at 210
			// and column 2 at 320; row 1 ends at 100 plus 10 plus its height.
			if (childColumn == 0)
			{
				childR = childLeft + childWidth;
				
				if (childRow == 0)
				{
					childB += childHeight;
				}
				else
				{
					childB += mRowSpace + childHeight;
				}
			}
			else
			{
				childR += mColumnSpace + childWidth;
			}

			// The position is advanced before this check, so a GONE child leaves an empty cell
			// instead of shifting the later children.
			if (child.getVisibility() == View.GONE)
			{
				continue;
			}
			
			child.layout(childR - childWidth, childB - childHeight, childR, childB);
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// GridLayout settles this view's own measured size here; only the children are then
		// re-measured, and that size is kept.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		int actualWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - (mColumnSpace * (getColumnCount() - 1));
		// Adding 0.5 before truncating rounds to the nearest pixel, so the cells together can be
		// one or more pixels over or under the available space.
		int childWidth = (int)((float)actualWidth / getColumnCount() + 0.5f);
		
		int actualHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - (mRowSpace * (getRowCount() - 1));
		int childHeight = (int)((float)actualHeight / getRowCount() + 0.5f);
		
		int childCount = getChildCount();

		for (int i = 0; i < childCount; i++)
		{
			int childRow = i / getColumnCount();
			int childColumn = i % getColumnCount();
			
			int widthSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
			int heightSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY);
			
			// the last column absorbs the rounding difference to the measured width
			if (childColumn == getColumnCount() - 1)
			{
				// r is where the last cell would end plus the right padding. Example: width 301, 3
				// columns, space 0, no padding gives cells of 100 and r = 300, so the last column gets 101.
				int r = getPaddingLeft() + (childColumn + 1) * childWidth + (childColumn * mColumnSpace) + getPaddingRight();
				
				int wdiff = Math.abs(r - getMeasuredWidth());
				
				if (r > getMeasuredWidth())
				{
					widthSpec = MeasureSpec.makeMeasureSpec(childWidth - wdiff, MeasureSpec.EXACTLY);
				}
				else if (r < getMeasuredWidth())
				{
					widthSpec = MeasureSpec.makeMeasureSpec(childWidth + wdiff, MeasureSpec.EXACTLY);
				}
			}
			
			// the last row absorbs the rounding difference to the measured height
			if (childRow == getRowCount() - 1)
			{
				// Example: height 403, 4 rows, spacing 0 and no padding give cells of 101 and b =
				// 404, which is over by 1, so the last row gets 100.
				int b = getPaddingTop() + (childRow + 1) * childHeight + (childRow * mRowSpace) + getPaddingBottom();
				
				int hdiff = Math.abs(b - getMeasuredHeight());
				
				if (b > getMeasuredHeight())
				{
					heightSpec = MeasureSpec.makeMeasureSpec(childHeight - hdiff, MeasureSpec.EXACTLY);
				}
				else if (b < getMeasuredHeight())
				{
					heightSpec = MeasureSpec.makeMeasureSpec(childHeight + hdiff, MeasureSpec.EXACTLY);
				}
			}
			
			View child = getChildAt(i);
			
			// GONE children are measured as well, so onLayout can step over their cells
			child.measure(widthSpec, heightSpec);
			
			if (child.getVisibility() == View.GONE)
			{
				continue;
			}
		}
	}

	public interface KeyboardListener
	{
		public void onDialerButtonClick(String button);
	}
	
}
