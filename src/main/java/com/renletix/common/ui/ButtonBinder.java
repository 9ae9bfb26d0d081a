/*
 * Builds a plain text button from control metadata and routes its clicks to a ButtonListener made
 * with the metadata's button command. The inner ButtonControl sizes the view and its font, and
 * swaps in a pressed drawable while it draws. The binder then sets layout, text, typeface,
 * alignment and colour, but only when the metadata is visible.
 */
package com.renletix.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.Button;

import com.renletix.app.App;
import com.renletix.common.state.ControlState;
import com.renletix.common.state.ElementState;
import com.renletix.common.util.Font;
import com.renletix.common.util.HebrewSupporter;
import com.renletix.obnetec.R;

/**
 * <p>
 * Title: ButtonBinder class
 * </p>
 * 
 * 
 */
public class ButtonBinder extends ControlBinder implements IClickListener {
	/**
	 * Created only in the constructor for visible metadata; onClick hands the control to it.
	 */
	ButtonListener listener = null;
	public String btnCommand = "";

	public static class ButtonControl extends Button {


		/**
		 * Set only when the metadata is visible at construction.
		 */
		private ControlState _metadata;

		/**
		 * ButtonControl.
		 * 
		 * @param context
		 *            Context
		 * @param metadata
		 *            ControlState
		 */
		public ButtonControl(Context context, ControlState metadata) {
			super(context);
			
				/* set size of button */
				if (metadata.isVisible()) {
					this._metadata = metadata;

					int width = metadata.getWidth();
					int height = metadata.getHeight();
					metadata.getRight();
					metadata.getBottom();

					Font buttonFont;
					
					// The new font-size calculation is switched on just for this getFont call and
					// then restored, because the flag is static and shared by every ElementState.
					boolean orgFontFlag = ElementState.includeNewFontSizeCalculation;
					ElementState.includeNewFontSizeCalculation = true;
					buttonFont = metadata.getFont();

					ElementState.includeNewFontSizeCalculation = orgFontFlag;
					this.setTypeface(App.font);
					if (buttonFont.getSize() > 0) {
						this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, buttonFont
								.getSize());
					} else {
						// Without a font size, the text size is a third of the height; for
						// example, a height of 60 gives 20 dip.
						this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, height / 3);
					}

					this.setHeight(height);
					this.setWidth(width);

					// The default button background is removed; onDraw paints the pressed drawable
					// only while the button is pressed.
					this.setBackgroundDrawable(null);

					this.setEnabled(this._metadata.isEnabled());
				} else {
					this.setVisibility(View.INVISIBLE);
				}


		}

		/**
		 * onDraw.
		 * 
		 * @param canvas
		 *            Canvas
		 * @see android.widget.TextView#onDraw(Canvas)
		 */
		@Override
		protected void onDraw(Canvas canvas) {
			
				// Nothing is drawn, not even the text, while the metadata reports invisible.
				if (this._metadata.isVisible()) {
					if (this.isPressed()) {
						this.setBackgroundResource(R.drawable.pressed_button);
					} else {
						this.setBackgroundDrawable(null);
					}
					super.onDraw(canvas);
				}

		}
	}

	/**
	 * ButtonBinder.
	 * 
	 * @param handler
	 *            Handler
	 * @param context
	 *            Context
	 * @param metadata
	 *            ControlState
	 */
	public ButtonBinder(Handler handler, Context context,
			final ControlState metadata) {
		super(handler, new ButtonControl(context, metadata), metadata, false, false);
		
		if (metadata.isVisible()) {
			this._control.setClickable(true);
			
			int width = metadata.getWidth();
			int height = metadata.getHeight();
			int x = metadata.getRight();
			int y = metadata.getBottom();

			ButtonControl view = (ButtonControl) this.getControl();
			btnCommand = metadata.getButtonCommand();
			listener = new ButtonListener(context, metadata,btnCommand);
			view.setOnClickListener(listener);
			view.setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, x, y));

			view.setGravity(HebrewSupporter.getComponentAlignment(this.getMetadata().getTextAlignment(), this.getMetadata().getText()));
			// This replaces the layout params set above; the final position uses left and top, not
			// right and bottom.
			view.setLayoutParams(new AbsoluteLayout.LayoutParams(this.getMetadata().getWidth(), this.getMetadata().getHeight(), this.getMetadata().getLeft(), this.getMetadata().getTop()));
			
			String text = this.getMetadata().getText(); 

			if (text != null) {
				// The metadata is held suspended only around setText.
				this.getMetadata().setSuspended(true);
				// The marker becomes a line break, so "A@BR@B" is shown on two lines.
				text = text.replace("@BR@", "\n");
				view.setText(text);
				this.getMetadata().setSuspended(false);

				boolean orgFontFlag = ElementState.includeNewFontSizeCalculation;
				ElementState.includeNewFontSizeCalculation = true;
				Font font = metadata.getFont();
				ElementState.includeNewFontSizeCalculation = orgFontFlag;
				
				// Style value 1 is bold in android.graphics.Typeface and selects the app's bold
				// font; every other style uses the regular font.
				if (font.getTypeface().getStyle() == 1) {
					view.setTypeface(App.fontBold); 
				}
				else {
					view.setTypeface(App.font);
				}
				
				if (font.getSize() > 0) {
					view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, font.getSize());
				}

				try{
					view.setGravity(HebrewSupporter.getComponentAlignment(metadata.getTextAlignment(), metadata.getText()));

				}
				catch(Exception e){
					e.printStackTrace();
				}

				int foregroundColor = metadata.getForegroundColor();

				// A colour of -1 leaves the button's default text colour in place.
				if (foregroundColor != -1) {
					view.setTextColor(foregroundColor);
				}

				view.setPadding(0, 0, 1, 0);

			}
		}
	}	

	@Override
	public void onClick() {
			listener.onClick(this.getControl());
		
	}
}
