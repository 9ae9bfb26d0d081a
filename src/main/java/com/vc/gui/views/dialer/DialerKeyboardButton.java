/*
 * Builds a single dial-pad key from an inflated layout: a title, plus normal, local and hidden
 * symbol text views shown beside it. XML attributes set the title, the digit, the hidden symbols,
 * the underline and the symbol text size. DialerKeyboard reads the digit to pick the symbol
 * groups, the title for clicks and the hidden symbols for long clicks. Every setter that changes
 * symbol text calls checkSymbolsLineVisibility, which recomputes the title position and which
 * symbol views are shown.
 */
package com.vc.gui.views.dialer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vc.utils.convertvalues.MeasurementsHelper;
import com.vc.videochat.R;

public class DialerKeyboardButton extends RelativeLayout
{
	private TextView mButtonTitle;
	private TextView mButtonSymbols;
	private TextView mLocalButtonSymbols;
	private TextView mHiddenSymbols;
	
	private View mSymbolsView;
	private View mSymbolsLine;
	
	/**
	 * -1 means the button has no digit, and DialerKeyboard then gives it no symbols.
	 */
	private int mDigit = -1;
	
	public DialerKeyboardButton(Context context)
	{
		super(context);
		init(context, null);
	}

	public DialerKeyboardButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context, attrs);
	}

	public DialerKeyboardButton(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context, attrs);
	}
	
	private void init(Context context, AttributeSet attrs)
	{
		LayoutInflater.from(context).inflate(R.layout.dialer_keyboard_button, this);
		
		setClickable(true);
		setLongClickable(true);
		
		int padding = MeasurementsHelper.dpToPx(2);
		setPadding(padding, padding, padding, padding);
		
		mButtonTitle = (TextView)findViewById(R.id.buttonTitle);
		mButtonSymbols = (TextView)findViewById(R.id.buttonSymbols);
		mLocalButtonSymbols = (TextView)findViewById(R.id.localButtonSymbols);
		mHiddenSymbols = (TextView)findViewById(R.id.hiddenSymbols);
		
		mSymbolsView = findViewById(R.id.symbolsView);
		mSymbolsLine = findViewById(R.id.symbolsLine);
		
		if (attrs != null)
		{
			TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DialerKeyboardButton, 0, 0);
			
			String buttonTitle = ta.getString(R.styleable.DialerKeyboardButton_buttonTitle);
			String hiddenSymbols = ta.getString(R.styleable.DialerKeyboardButton_hiddenSymbols);
			
			if (hiddenSymbols != null)
			{
				mHiddenSymbols.setText(hiddenSymbols);
			}
			
			mButtonTitle.setText(buttonTitle);
			
			// setDigit runs after the buttonTitle attribute has been applied, so a digit replaces
			// that title with its own decimal text.
			mDigit = ta.getInteger(R.styleable.DialerKeyboardButton_buttonDigit, -1);
			
			if (mDigit != -1)
			{
				setDigit(mDigit);
			}
			
			boolean underlineSymbols = ta.getBoolean(R.styleable.DialerKeyboardButton_underlineSymbols, false);
			
			mSymbolsLine.setVisibility(underlineSymbols ? View.VISIBLE : View.GONE);
			
			float symbolsTextSize = ta.getDimension(R.styleable.DialerKeyboardButton_symbolsTextSize, 0);
			
			// A size of 0 means the attribute is absent and the layout's size is kept;
			// getDimension returns pixels, hence COMPLEX_UNIT_PX.
			if (symbolsTextSize != 0)
			{
				mButtonSymbols.setTextSize(TypedValue.COMPLEX_UNIT_PX, symbolsTextSize);
				mLocalButtonSymbols.setTextSize(TypedValue.COMPLEX_UNIT_PX, symbolsTextSize);
			}
			
			ta.recycle();
		}
		
		// This also runs when there are no attributes, so a button without symbols still gets its
		// title centered.
		checkSymbolsLineVisibility();
	}
	
	public String getButtonTitle()
	{
		return mButtonTitle.getText().toString();
	}
	
	public String getButtonSymbols()
	{
		return mButtonSymbols.getText().toString();
	}
	
	public String getLocalButtonSymbols()
	{
		return mLocalButtonSymbols.getText().toString();
	}
	
	/**
	 * Only the first character of the title is returned, for example "1" for "1*", or "" for an
	 * empty title.
	 */
	public String getButtonValue()
	{
		String buttonTitle = getButtonTitle();
		
		if (buttonTitle == null || buttonTitle.equals(""))
		{
			return "";
		}
		
		return buttonTitle.substring(0, 1);
	}
	
	public void setButtonTitle(String buttonTitle)
	{
		mButtonTitle.setText(buttonTitle);
	}
	
	public void setButtonSymbols(String buttonSymbols)
	{
		mButtonSymbols.setText(buttonSymbols);
		
		checkSymbolsLineVisibility();
	}
	
	public void setLocalButtonSymbols(String localButtonSymbols)
	{
		mLocalButtonSymbols.setText(localButtonSymbols);
		
		checkSymbolsLineVisibility();
	}
	

	public void setHiddenSymbols(String value)
	{
		mHiddenSymbols.setText(value);
		
		checkSymbolsLineVisibility();
	}
	
	public String getHiddenSymbols()
	{
		return mHiddenSymbols.getText().toString();
	}
	
	public int getDigit()
	{
		return mDigit;
	}
	
	public void setDigit(int digit)
	{
		mDigit = digit;
		
		mButtonTitle.setText(String.valueOf(digit));
	}
	
	// Centers the title when there are no symbols, otherwise places it beside the symbols view
	private void checkSymbolsLineVisibility()
	{
		String buttonSymbols = getButtonSymbols();
		String localButtonSymbols = getLocalButtonSymbols();
		String hiddenSymbols = getHiddenSymbols();
		
		// Fresh params on each call replace whatever title params the layout had, so earlier rules
		// never pile up.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		
		// Only when all three symbol texts are empty is the title centered with 10 dp side
		// margins; otherwise it is centered vertically with margins of 14 dp left and 6 dp right,
		// beside the symbols view.
		if ((buttonSymbols == null || buttonSymbols.equals("")) && (localButtonSymbols == null || localButtonSymbols.equals("")) && (hiddenSymbols == null || hiddenSymbols.equals("")))
		{
			mSymbolsView.setVisibility(View.GONE);
			
			lp.addRule(RelativeLayout.CENTER_IN_PARENT);
			
			int margins = MeasurementsHelper.dpToPx(10);
			
			lp.setMargins(margins, 0, margins, 0);
		}
		else
		{
			mSymbolsView.setVisibility(View.VISIBLE);
			
			lp.addRule(RelativeLayout.CENTER_VERTICAL);
			
			int left = MeasurementsHelper.dpToPx(14);
			int right = MeasurementsHelper.dpToPx(6);
			
			lp.setMargins(left, 0, right, 0);
		}
		
		mButtonTitle.setLayoutParams(lp);

		// Non-empty hidden symbols are shown alone in place of the normal and local symbols; the
		// else branch only hides the hidden view and leaves the other two as they are.
		if (hiddenSymbols != null && !hiddenSymbols.equals(""))
		{
			mHiddenSymbols.setVisibility(View.VISIBLE);
			mButtonSymbols.setVisibility(View.GONE);
			mLocalButtonSymbols.setVisibility(View.GONE);
		}
		else
		{
			mHiddenSymbols.setVisibility(View.GONE);
		}
	}
	
}
