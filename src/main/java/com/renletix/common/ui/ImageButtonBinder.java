/*
 * Turns a ControlState description into an on-screen button and keeps the button in step with
 * later property events. The first constructor builds a custom-drawn ImageButtonControl, and the
 * second builds a plain ImageView for drill-down buttons. Each constructor attaches a
 * ButtonListener and reads the button command's prefix: silentRefresh_<seconds> schedules one
 * automatic click, and preLogin or WeakLogin start the button disabled and publish it in a static
 * field. ImageButtonControl loads bitmaps through ResourceCache, derives a pressed bitmap, swaps
 * it in on touch, and paints bitmap and text itself in onDraw.
 */
package com.renletix.common.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.renletix.app.App;
import com.renletix.common.cache.ResourceCache;
import com.renletix.common.log.Logger;
import com.renletix.common.state.ControlState;
import com.renletix.common.state.ElementState;
import com.renletix.common.state.PropertyChangedEvent;
import com.renletix.common.state.Session;
import com.renletix.common.util.Font;
import com.renletix.common.util.HebrewSupporter;
import com.renletix.common.util.Util;
import com.renletix.obnetec.ActivityBase;
import com.renletix.obnetec.R;

/**
 * Binder that owns the button view, its click listener and the command string that drives delayed
 * clicks and initial enabling.
 */
public class ImageButtonBinder extends ControlBinder implements IClickListener
{
	/**
	 * Stays null for row buttons built by the first constructor; onClick then falls back to
	 * performClick on the view.
	 */
	ButtonListener listener = null;
	public String btnCommand = "";

	public String _controlText="";//just for monitoring
	
	/**
	 * Set by the first constructor when the command starts with preLogin or WeakLogin; the last
	 * such binder constructed replaces any earlier one.
	 */
	public static ImageButtonBinder loginButton = null;	
	public static ImageButtonBinder weakLoginButton = null;
	
	public ImageButtonBinder(Handler handler, Context context, ControlState metadata)
	{
		// The ImageButtonControl constructor already runs init, so images, touch handling and
		// enabled state exist before the steps below.
		super(handler, new ImageButtonControl(context, metadata, metadata.getText()),
				metadata, false, false);
		_controlText = metadata.getText();
		
		btnCommand = metadata.getButtonCommand();
		ImageButtonControl view = (ImageButtonControl)getControl();
		// setImageLayout reads _metadata, so it has to run after the super call has been made.
		setImageLayout( view);

		if (metadata.isRowButton() == false)
		{
			listener = new ButtonListener(context, metadata, btnCommand);
			view.setOnClickListener(listener);
		}

		if (btnCommand != null && btnCommand.length() > 0 && btnCommand.startsWith("silentRefresh"))
		{
			createDelayedEvent();
		}
		
		// Both prefixes make the button start disabled; setMeEnabled on the stored binder can turn
		// it on later.
		if (btnCommand != null && btnCommand.length() > 0 && (btnCommand.startsWith("preLogin") || btnCommand.startsWith("WeakLogin")))
		{
			view.setEnabled(false);
			if (btnCommand.startsWith("preLogin"))
				loginButton = this;
			else
				weakLoginButton = this;
		}
		// a command starting with "enablebutton=false" disables the button initially
		if (btnCommand != null && btnCommand.toLowerCase().startsWith("enablebutton=false"))
		{	
			view.setEnabled(false);
			// The button stays clickable while disabled, and _metadata is marked disabled too, so
			// later init calls and onDraw keep the disabled look instead of re-enabling it.
			view.setClickable(true);
			_metadata.setEnabled(false);
		}

		// Raises the view above overlapping siblings, but only when it is already attached to a
		// parent.
		if (view.getParent() != null)
			view.getParent().bringChildToFront(view);
	}

	/**
	 * The flag only selects this overload: the view is a plain ImageView, with no pressed bitmap,
	 * disabled bitmap or drawn text.
	 */
	public ImageButtonBinder(Handler handler, Context context, ControlState metadata, boolean isDrillDownButton)
	{
		super(handler, new ImageView(context), metadata, false, true);
		_controlText = metadata.getText();
		btnCommand = metadata.getButtonCommand();
		ImageView view = (ImageView) getControl();
		
		listener = new ButtonListener(context, metadata, btnCommand);
		view.setOnClickListener(listener);
		if (!metadata.isBackgroundImageDefined())
		{
			// The drill_down bitmap is decoded once and kept in a static field that
			// ImageButtonControl.init also reads and fills.
			if (VerticalScrollPanelBinder.DRILL_DOWN_BUTTON_IMAGE == null)
				VerticalScrollPanelBinder.DRILL_DOWN_BUTTON_IMAGE = BitmapFactory.decodeResource(context.getResources(), R.drawable.drill_down);

			view.setScaleType(ImageView.ScaleType.CENTER);
			view.setImageDrawable(new BitmapDrawable(VerticalScrollPanelBinder.DRILL_DOWN_BUTTON_IMAGE));
			view.setBackgroundDrawable(null);
		} else //regular image button
		{
			Bitmap buttonImage = null;
			String imageName = null;
			// A foreground image path wins over a background path, and either name becomes the
			// cache key. The bitmap itself always comes from getAttributeAsImage("BI").
			if (metadata.isImageDefined())
				imageName = metadata.getImagePath();
			else if (metadata.isBackgroundImageDefined())
				imageName = metadata.getBackgroundImagePath();
			
			if (imageName != null)
			{
				buttonImage = ResourceCache.get(imageName);
				if (buttonImage == null)
				{
					buttonImage = metadata.getAttributeAsImage("BI");
					if (buttonImage != null)
						ResourceCache.put(imageName, buttonImage);
				}
			}
			if (buttonImage != null)
			{
				view.setImageDrawable(new BitmapDrawable(buttonImage));
				view.setBackgroundDrawable(null);
			}
		}

		if (view.getParent() != null)
			view.getParent().bringChildToFront(view);
	}

	/**
	 * Entry point for programmatic clicks, including the delayed silentRefresh click.
	 */
	@Override
	public void onClick()
	{
		if (listener != null)
			listener.onClick(getControl());
		else
			getControl().performClick();
	}

	@Override
	public void refresh()
	{
		// nothing to do here
	}

	@Override
	protected void handlePropertyChangedInternal(PropertyChangedEvent e)
	{
		// The text is refreshed on every property event before the property is examined, so any
		// event makes the next draw show the current text.
		if(getControl() instanceof ImageButtonControl)
			((ImageButtonControl)getControl()).controlText = this._metadata.getText();
		if ("Enabled".equals(e.getProperty())
				|| "Image".equals(e.getProperty()))
		{
			// Enabled and Image are handled alike: the enabled state is reapplied and init reloads
			// the bitmaps and touch listener before a redraw.
			_control.setEnabled(_metadata.isEnabled());
			if (getControl() instanceof ImageButtonControl)
			{
				ImageButtonControl view = (ImageButtonControl) getControl();
				view.updateTextColor(_metadata);
				view.init(_metadata);
				view.invalidate();
			}
		}//if enabledProperty
		else if ("Visible".equals(e.getProperty()))
		{
			// A hidden button becomes INVISIBLE, not GONE, so it keeps its space in the layout.
			_control.setVisibility(_metadata.isVisible() ? View.VISIBLE : View.INVISIBLE);
			_control.setEnabled(_metadata.isEnabled());
		}
		else if ("Left".equals(e.getProperty()) || "Top".equals(e.getProperty()))
		{
			anchor2LinearLayout(_metadata);
		}
		else if("CMD".equals(e.getProperty()))
		{
			// Each matching event posts one more delayed click alongside any click still pending.
			// createDelayedEvent only acts when the first "_" token is exactly silentRefresh.
			if(_metadata.getButtonCommand().contains("silentRefresh"))
			{
				btnCommand = _metadata.getButtonCommand();
				createDelayedEvent();
			}
		}

	}

	/**
	 * set the image layout , this is relevant only for buttons with background
	 * image
	 * 
	 * @param view
	 */
	public void setImageLayout(ImageButtonControl view)
	{

		// Layouts 1 and 3 stretch the bitmap with FIT_XY, and 2 and 4 use CENTER_INSIDE; any other
		// value keeps the current scale type.
		switch (_metadata.getBackgroundImageLayout())
		{
		case 1:
		case 3:
			view.setScaleType(ImageView.ScaleType.FIT_XY);
			break;

		case 2:
		case 4:
			view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			break;
		default:
			break;
		}

		// Row buttons are always centered, whatever the layout value is.
		if (_metadata.isRowButton())
		{
			view.setScaleType(ImageView.ScaleType.CENTER);
		}

	}

	/**
	 * Posts a single click after interval milliseconds on a new Handler, and sets
	 * Session.ignoreTimeout before the click. The click happens once; nothing here re-posts it.
	 */
	private void clickDelayed(final int interval)
	{
		final Handler handler = new Handler();

		handler.postDelayed(new Runnable()
		{
			public void run()
			{
				Logger.log("clickDelayed : interval="+String.valueOf(interval));
				Session.ignoreTimeout = true;
				if (ImageButtonBinder.this.getControl() != null)
					onClick();
				else
					handler.removeCallbacksAndMessages(null);
			}
		}, interval);
	}
	
	// command format: silentRefresh_<seconds>
	private void createDelayedEvent()
	{

		try
		{
			// Example: "silentRefresh_30" splits into ["silentRefresh","30"], giving 30 * 1000 =
			// 30000 ms. "silentRefresh" alone yields one token and nothing is scheduled, and
			// "silentRefresh_x" is caught and logged.
			String[] tokens = btnCommand.split("_");
			if (tokens != null && tokens.length > 1 && tokens[0].equals("silentRefresh"))
			{
				int interval = java.lang.Integer.parseInt(tokens[1]) * 1000;
				// Zero or negative seconds schedule nothing, and so does an int overflow: 3000000
				// seconds times 1000 wraps to -1294967296.
				if (interval > 0)
				{
					clickDelayed(interval);
				}

			}
		} catch (NumberFormatException e)
		{
			Logger.log("silentRefresh command parse error");
		}
		
	}
	
	
	/**
	 * Chooses the foreground color for the enabled or disabled state; onDraw calls it before every
	 * text draw.
	 */
	public static int getForeColor(ControlState _metadata, boolean isEnabled)
	{
		return isEnabled ? _metadata.getForegroundColor() : _metadata.getForegroundColorDisabled();
	}
	
	/**
	 * Casts to ImageButtonControl, so it applies only to binders built with the first constructor.
	 * Updating _metadata as well keeps init and onDraw in agreement.
	 */
	public void setMeEnabled(boolean enable){
		Logger.log("TextBoxBinder iAmEnabler-----> setMeEnabled Called enable: " + enable);
		ImageButtonControl view = (ImageButtonControl)getControl();
		view.setEnabled(enable);
		_metadata.setEnabled(enable);
		view.invalidate();
	}

	/**
	 * ImageButton that paints its own bitmap and caption; init clears the stock drawables so they
	 * don't overlap that drawing.
	 */
	public static class ImageButtonControl extends ImageButton
	{
		private int TEXT_PADDING = 5;
		public Bitmap buttonImage; //original
		Paint _textColorPaintShadow = null;
		public Paint _textColorPaintText = null;
		private boolean drawShadow = false;
		/**
		 * pressedImage is shown while a finger is down, and currentImage holds whichever bitmap
		 * the touch listener chose last.
		 */
		Bitmap pressedImage = null;
		Bitmap currentImage = null;
		Bitmap disabledBmp = null;
		public String controlText;
		Font font = null;
		int fontSize = 12;
		private int _textAlignmentVertical = 16;
		private int _textAlignmentHorizontal = 2;
		private Rect dimensions;
		public String btnCommand;
		/**
		 * Set by the touch listener and cleared by the next onDraw that paints currentImage, so a
		 * touch bitmap is drawn only for the frame it caused.
		 */
		public boolean invalidatedFromTouch = false;
		public boolean usePressedImage = true;
		private ControlState _metadata;
		
		public ImageButtonControl(Context context, ControlState metadata, String txt)
		{
			super(context);
			_metadata = metadata;
			controlText = txt;
			btnCommand = metadata.getButtonCommand();
			
			// The flag is forced on only for this getFont call and then restored, so the halving
			// check below sees the original value.
			final boolean originalVal = ElementState.includeNewFontSizeCalculation;
			ElementState.includeNewFontSizeCalculation = true;
			font = metadata.getFont(true);
			ElementState.includeNewFontSizeCalculation = originalVal;
			
			fontSize = font.getSize();
			float density = ActivityBase.getInstance().getResources().getDisplayMetrics().density;
			// The font size is halved only at resolution 1 or 2 and only when the restored flag is
			// false.
			if(App.screenResolution==2 || App.screenResolution==1)
				if (!ElementState.includeNewFontSizeCalculation)
					fontSize = font.getSize() / 2;
			if (_textColorPaintShadow == null && _metadata.getShadowColorString() != null)
			{
				try
				{
					_textColorPaintShadow = new Paint();
					_textColorPaintShadow.setTypeface(App.fontBold);
					_textColorPaintShadow.setTextSize(fontSize);
					String colorsStr = _metadata.getShadowColorString();
					if(colorsStr!=null&&colorsStr.length()>0)
					{
						// Expects three space-separated decimal values, for example "0 0 0" for
						// black. Fewer parts or non-numbers throw, and the catch leaves drawShadow
						// false.
						String[] colors = colorsStr.split(" ");
						int red = Integer.parseInt(colors[0]);
						int green = Integer.parseInt(colors[1]);
						int blue = Integer.parseInt(colors[2]);
						_textColorPaintShadow.setColor(Color.rgb(red, green, blue));
						_textColorPaintShadow.setStyle(Paint.Style.FILL);
						_textColorPaintShadow.setAntiAlias(true);
						drawShadow = true;
					}
				}catch(Exception ex){
	
					ex.printStackTrace();
				}
			}
			if(_textColorPaintText==null){
				_textColorPaintText = new Paint();
				_textColorPaintText.setTypeface(App.fontBold);
				_textColorPaintText.setTextSize(fontSize);
				_textColorPaintText.setColor(_metadata.getForegroundColor());
				_textColorPaintText.setStyle(Paint.Style.FILL);
				_textColorPaintText.setAntiAlias(true);
			}
				
			init(metadata);

			int width = _metadata.getWidth();
			int height = _metadata.getHeight();
			int x = _metadata.getRight();
			int y = _metadata.getBottom();

			_textAlignmentVertical = metadata.getImageButtonTextVerticalAlign();
			_textAlignmentHorizontal = metadata.getImageButtonTextHorizontalAlign();

			// The left coordinate is right plus width; for example, right 10 and width 80 put the
			// button at x 90 with y equal to bottom.
			setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, x + width, y));
		}
		
		/**
		 * Replaces the stored metadata and reapplies its foreground color. A paint created here
		 * uses the raw font size rather than the adjusted fontSize.
		 */
		public void updateTextColor(ControlState _metadata){
			this._metadata = _metadata;
			if(_textColorPaintText==null){
				_textColorPaintText = new Paint();
				_textColorPaintText.setTypeface(App.fontBold);
				_textColorPaintText.setTextSize(font.getSize());
				_textColorPaintText.setStyle(Paint.Style.FILL);
				_textColorPaintText.setAntiAlias(true);
			}
			_textColorPaintText.setColor(_metadata.getForegroundColor());
		}
		
		/**
		 * Runs from the constructor and after Enabled or Image events. It resolves the bitmaps,
		 * installs the touch swap, loads the disabled bitmap and recomputes the drawing rectangle.
		 */
		public void init(ControlState metadata){
			
			String imageName = null;
			
			int width = metadata.getWidth();
			int height = metadata.getHeight();
			int x = metadata.getRight();
			int y = metadata.getBottom();
			
			// A row button without images shows the shared drill-down bitmap as an ordinary
			// drawable; onDraw does no custom painting for this case.
			if (metadata.isRowButton() && !metadata.isImageDefined() && !metadata.isBackgroundImageDefined()) //row button
			{
				if (VerticalScrollPanelBinder.DRILL_DOWN_BUTTON_IMAGE == null)
				{
					VerticalScrollPanelBinder.DRILL_DOWN_BUTTON_IMAGE = BitmapFactory.decodeResource(getResources(), R.drawable.drill_down);
				}
				buttonImage = VerticalScrollPanelBinder.DRILL_DOWN_BUTTON_IMAGE;
				setScaleType(ImageView.ScaleType.CENTER);
				setImageDrawable(new BitmapDrawable(buttonImage));
				setBackgroundDrawable(null);
 
			}
			else
			{
			
				// the pressed image is derived from the regular image and cached
				// under the image name with the suffix "CLIENTPRESSED"

				if (metadata.isImageDefined())
				{
					imageName = metadata.getImagePath();
				} //if this is not an image button, but rather a background image, the image member is empty
				else if (metadata.isBackgroundImageDefined())
				{
					imageName = metadata.getBackgroundImagePath();
				}


				if (imageName != null) // we got an image!
				{
					buttonImage = ResourceCache.get(imageName); 
					
					// While the scale type is FIT_CENTER, which setImageLayout never sets, the
					// cache is bypassed and the bitmap is fetched again.
					if (buttonImage == null || (this.getScaleType()==ImageView.ScaleType.FIT_CENTER)) // not in cache
					{
						buttonImage = metadata.getAttributeAsImage("BI"); // get image
						if (buttonImage != null) // found one
							ResourceCache.put(imageName, buttonImage); // cache it
					}
					
						if (usePressedImage)
						{
							// The pressed bitmap is derived only once per control, and later init
							// calls reuse it. A null buttonImage makes getPressedImage return
							// null, so no touch listener is added.
							if (pressedImage == null)
							pressedImage = getPressedImage(buttonImage, imageName);
	
							if (pressedImage != null)
							{
								// A later init replaces this listener. Returning false lets the
								// normal click handling still run.
								setOnTouchListener(new OnTouchListener()
								{
	
									@Override
									public boolean onTouch(View v, MotionEvent event) 
									{
										if (pressedImage != null && buttonImage != null)
										{
											if (event.getAction() == MotionEvent.ACTION_DOWN)
											{
												try
												{ 
													currentImage = pressedImage;
												} catch (Exception e)
												{
													e.printStackTrace();
												}
	
											} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
											{
												try
												{
													currentImage = buttonImage; 
												} catch (Exception e)
												{
													e.printStackTrace();
												}
	
											}
										
											invalidatedFromTouch = true; 
											
											v.invalidate();
										}
	
										return false;
									}
	
								});
						}
					} // usePressedImage
					
				}

					if (_metadata.isDisabledButtonImageDefined())

					{
						disabledBmp = ResourceCache.get(_metadata
								.getDisabledButtonImageName());
						if (disabledBmp == null) {
							// On a cache miss the disabled bitmap is downloaded in this call, with
							// half the session connection timeout, and cached under its name.
							disabledBmp = Util.downloadImage(Session
									.getInstance().getResourceUri(
											_metadata
													.getDisabledButtonImageName()),
											Session._connTimeout / 2, getContext());
							if (disabledBmp != null) // put it in the image cache
								ResourceCache.put(
										_metadata.getDisabledButtonImageName(),
										disabledBmp);
						}

					}

					if (buttonImage != null || disabledBmp != null) // turn off
																	// default
																	// button
																	// image so
																	// it won't
																	// overlap
																	// our own
																	// drawing
					{
						// Removing the stock drawables keeps super.onDraw from painting over the
						// custom bitmap.
						setBackgroundDrawable(null);
						setImageDrawable(null);

					}

				}
	
			// Rectangle from (right, bottom) with the metadata size; onDraw uses it for
			// stretching, centering and text placement.
			dimensions = new Rect(x, y, x + width, y + height);
			if(_textColorPaintText==null){
				_textColorPaintText = new Paint();
				_textColorPaintText.setTypeface(App.fontBold);
				_textColorPaintText.setTextSize(fontSize);
				_textColorPaintText.setColor(_metadata.getForegroundColor());
				_textColorPaintText.setStyle(Paint.Style.FILL);
				_textColorPaintText.setAntiAlias(true);
			}
			setEnabled(metadata.isEnabled());
		
		}//init
		
		public Bitmap getPressedImage(Bitmap buttonImage, String imageName) 
		{
			final String nameSuffix = "CLIENTPRESSED";
			Bitmap b;
			try
			{
				// Pressed bitmaps are cached under the image name plus the suffix, so controls
				// that share an image also share one pressed bitmap.
				b = ResourceCache.get(imageName + nameSuffix); //first check if pressed image already exits in the cache
				if (b == null) //if not, build it ourselves and put it in the cache
				{
					// The copy is mutable and ARGB_8888 so that setPixel can change alpha without
					// touching the cached original.
					b = buttonImage.copy(Bitmap.Config.ARGB_8888, true);
					int desiredAlpha = 0x88000000; //we want to decrease original pixel alpha to this value
					int threshhold = 50;

					for (int i = 0; i < b.getWidth(); i++)
					{
						for (int j = 0; j < b.getHeight(); j++)
						{
							int pixel = b.getPixel(i, j);
							if (Color.alpha(pixel) > threshhold) //only change alpha for pixels that are above threshold
							{
	
								// Color.alpha of desiredAlpha is 0x88 (136). An opaque pixel goes
								// from 255 to 119, alpha 100 clamps to 0, and alpha 40 stays
								// unchanged because it is at or below the threshold.
								int alpha = Color.alpha(pixel) - Color.alpha(desiredAlpha);
								alpha = Math.max(0, alpha);
								int red = Color.red(pixel);
								int green = Color.green(pixel);
								int blue = Color.blue(pixel);
								b.setPixel(i, j, Color.argb(alpha, red, green, blue));
							}
						}
					}
					ResourceCache.put(imageName + nameSuffix, b);
				}
			} catch (Exception e) //in case something went wrong, pressed image will be same as regular image
			{
				e.printStackTrace();
				// On any failure, including a null source bitmap, the regular bitmap serves as the
				// pressed one.
				b = buttonImage;
			}
			return b;
		}//getPressedImage


		/**
		 * Custom painting in two branches: pressed-with-image or disabled, and otherwise. Each
		 * paints a bitmap and then the caption, and super.onDraw runs last.
		 */
		@Override
		protected void onDraw(Canvas canvas)
		{
			// An invisible control draws nothing, not even through super.onDraw.
			if (_metadata.isVisible())
			{
				try
				{
					
					if (_metadata.isRowButton() && !_metadata.isBackgroundImageDefined() && !_metadata.isImageDefined()) //row button without any image
					{
						setBackgroundDrawable(null);
					}
					else
					{
					
						
		
					if ((buttonImage != null && isPressed()) || !isEnabled()) 
						{
							if (usePressedImage && invalidatedFromTouch && (currentImage != null) && isEnabled()) {
								// Layout 3 stretches the bitmap into the rectangle; otherwise it
								// is centered. Example: a 100x40 area with a 60x20 bitmap gives ix
								// = 50 - 30 = 20 and iy = 20 - 10 = 10.
								if (_metadata.getBackgroundImageLayout() == 3) {
									canvas.drawBitmap(currentImage, null, dimensions, null);
								} else {
									int ix = (dimensions.right - dimensions.left) / 2
											- currentImage.getWidth() / 2;
									int iy = (dimensions.bottom - dimensions.top) / 2
											- currentImage.getHeight() / 2;
		
									canvas.drawBitmap(
											currentImage,
											null,
											new Rect(ix, iy, ix
													+ currentImage.getWidth(), iy
													+ currentImage.getHeight()),
											null);
								}
								invalidatedFromTouch = false;
							} else if (buttonImage != null && !_metadata.isDisabledButtonImageDefined()) {
								if (_metadata.getBackgroundImageLayout() == 3) {
		
									canvas.drawBitmap(buttonImage, null, dimensions, null);
		
								} else {
									int ix = (dimensions.right - dimensions.left) / 2 - buttonImage.getWidth() / 2;
									int iy = (dimensions.bottom - dimensions.top) / 2 - buttonImage.getHeight() / 2;
		
									canvas.drawBitmap(
											buttonImage,
											null,
											new Rect(ix, iy, ix + buttonImage.getWidth(), iy
													+ buttonImage.getHeight()), null);
								}
							} 
							else if (dimensions != null && _metadata.isDisabledButtonImageDefined()
									&& disabledBmp != null
									&& !isEnabled())
							{
								if (_metadata.getBackgroundImageLayout() == 3)
								{
	
									canvas.drawBitmap(disabledBmp, null, dimensions, null);
								} else
								{
									int ix = (dimensions.right - dimensions.left) / 2 - disabledBmp.getWidth() / 2;
									int iy = (dimensions.bottom - dimensions.top) / 2 - disabledBmp.getHeight() / 2;
		
									canvas.drawBitmap(disabledBmp, null, new Rect(ix, iy, ix + disabledBmp.getWidth(), iy + disabledBmp.getHeight()), null);
								}
							}
		
							// This branch skips null and empty text.
							if (!Util.isNullOrEmpty(controlText)) {
								String text = controlText;
								if (HebrewSupporter.shouldReverseStringsInDraw) {
									text = HebrewSupporter.Normalize(text);
								}
								// Calculate the bounds of the string
								Rect r = new Rect();
		
								_textColorPaintText.getTextBounds(text, 0, text.length(), r);
		
								// Calculate the vertical/horizontal alignment of the text
		
								int dx = dimensions.width() / 2 - r.width() / 2;
		
								if (_textAlignmentHorizontal == 1) {
									dx = TEXT_PADDING;
								} else if (_textAlignmentHorizontal == 4) {
									dx = dimensions.width() - (r.width() + TEXT_PADDING);
								}
		
								// in case we need shift right explicitly (eg for missing arrows of
								// left anchored drill down buttons)
								int tRightShift = _metadata.getImageButtonRightTextShift();
								dx = dx - tRightShift;
		
								if (dx < 0) {
									dx = TEXT_PADDING;
								}
		
								Rect rh = new Rect();
		
								_textColorPaintText.getTextBounds("0", 0, 1, rh);
								// The second call overwrites the bounds of "0", so the height used
								// is the height of the text itself.
								_textColorPaintText.getTextBounds(text, 0, text.length(), rh);
		
								// Example: height 40 and text height 10 give baseline 40 - (20 -
								// 5) = 25. Alignment 8 uses the padding, and 32 gives 40 - (10 +
								// 5) = 25.
								int dy = dimensions.height()
										- ((_metadata.getHeight()) / 2 - (rh.height()) / 2);
		
								if (_textAlignmentVertical == 8) {
									dy = TEXT_PADDING;
								} else if (_textAlignmentVertical == 32) {
									dy = dimensions.height() - (r.height() + TEXT_PADDING);
								}
		
								if (dy < 0) {
									dy = TEXT_PADDING;
								}
		
								_textColorPaintText.setColor(getForeColor(_metadata, isEnabled()));
		
								// In this branch the text goes one pixel up and left, and the
								// shadow is drawn afterwards at the exact position.
								canvas.drawText(text, dimensions.left + dx - 1, dy - 1, _textColorPaintText);
		
								if (drawShadow)
									canvas.drawText(text, dimensions.left + dx, dy, _textColorPaintShadow);

							}
		
						} else {
							// Normal state: the touch-selected bitmap if a touch caused this
							// redraw, otherwise the regular bitmap. disabledBmp is never drawn
							// here.
							if (usePressedImage && invalidatedFromTouch
									&& (currentImage != null) && isEnabled()) {
								if (_metadata.getBackgroundImageLayout() == 3) {
									canvas.drawBitmap(currentImage, null, dimensions, null);
								} else {
									int ix = (dimensions.right - dimensions.left) / 2
											- currentImage.getWidth() / 2;
									int iy = (dimensions.bottom - dimensions.top) / 2
											- currentImage.getHeight() / 2;
		
									canvas.drawBitmap(
											currentImage,
											null,
											new Rect(ix, iy, ix
													+ currentImage.getWidth(), iy
													+ currentImage.getHeight()),
											null);
								}
								invalidatedFromTouch = false;
							} else if (buttonImage != null) {
								if (_metadata.getBackgroundImageLayout() == 3) {
		
									canvas.drawBitmap(buttonImage, null, dimensions, null);
		
								} else {
									int ix = (dimensions.right - dimensions.left) / 2 - buttonImage.getWidth() / 2;
									int iy = (dimensions.bottom - dimensions.top) / 2 - buttonImage.getHeight() / 2;
		
									canvas.drawBitmap(
											buttonImage,
											null,
											new Rect(ix, iy, ix + buttonImage.getWidth(), iy
													+ buttonImage.getHeight()), null);
								}
							}
							// This branch checks only for null, so empty text still goes through
							// the measuring and drawing below.
							if (controlText != null) {
								String text = controlText;
								if (HebrewSupporter.shouldReverseStringsInDraw) {
									text = HebrewSupporter.Normalize(text);
								}
								// Calculate the bounds of the string
								Rect r = new Rect();
		
								_textColorPaintText.getTextBounds(text, 0, text.length(), r);
		
								// Calculate the vertical/horizontal alignment of the text
		
								int dx = dimensions.width() / 2 - r.width() / 2;
		
								if (_textAlignmentHorizontal == 1) {
									dx = TEXT_PADDING;
								} else if (_textAlignmentHorizontal == 4) {
									dx = dimensions.width() - (r.width() + TEXT_PADDING);
								}
		
								// in case we need shift right explicitly (eg for missing arrows of
								// left anchored drill down buttons)
								int tRightShift = _metadata.getImageButtonRightTextShift();
								dx = dx - tRightShift;
		
								if (dx < 0) {
									dx = TEXT_PADDING;
								}
		
								Rect rh = new Rect();
		
								_textColorPaintText.getTextBounds("0", 0, 1, rh);
								_textColorPaintText.getTextBounds(text, 0, text.length(), rh);
		
								int dy = dimensions.height()
										- ((_metadata.getHeight()) / 2 - (rh.height()) / 2);
		
								if (_textAlignmentVertical == 8) {
									dy = TEXT_PADDING;
								} else if (_textAlignmentVertical == 32) {
									dy = dimensions.height() - (r.height() + TEXT_PADDING);
								}
		
								if (dy < 0) {
									dy = TEXT_PADDING;
								}
		
								// In this branch the shadow comes first, offset one pixel up and
								// left, and the text is drawn over it at the exact position.
								if (drawShadow)
									canvas.drawText(text, dimensions.left + dx - 1, dy - 1,
											_textColorPaintShadow);
		
								_textColorPaintText.setColor(getForeColor(_metadata, isEnabled()));
		
								canvas.drawText(text, dimensions.left + dx, dy, _textColorPaintText);
		
							}
		
						}
						
						
					}
				}
				catch (Exception e)
				{
					// Any drawing error is printed, and super.onDraw still runs afterwards.
					e.printStackTrace();
				}
				
				super.onDraw(canvas);
			}//if visible
		}

	}

}
