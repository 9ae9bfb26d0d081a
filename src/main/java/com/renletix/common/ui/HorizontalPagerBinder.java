/*
 * Builds a paged multi-panel screen: the constructor creates one PanelBinder per child control
 * state and adds their views to a HorizontalPager in scroll order. A ScrollPanelView dot indicator
 * is layered above the pager in a FrameLayout. The pager's screen-switch listener keeps the
 * indicator's panel number in step with the visible page. Whenever the indicator's panel changes,
 * it rewrites the shared static isLandscapeSupported flag from a comma-separated list of panel
 * numbers in the metadata. handlePropertyChangedInternal tears down and repeats the same build
 * when the "Controls" property changes.
 */
package com.renletix.common.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.renletix.common.state.ControlState;
import com.renletix.common.state.PropertyChangedEvent;
import com.renletix.common.util.Util;
import com.renletix.obnetec.ActivityBase;
import com.renletix.obnetec.R;

/**
 * Binds multi panel.
 */
public class HorizontalPagerBinder extends ContainerBinder  {
	/**
	 * Set from each indicator's checkisLandscapeSupport, and static, so the most recently checked
	 * view decides it for every reader.
	 */
	public static final boolean isScrollFromRTL = false;
	public static boolean isLandscapeSupported = true;
	public static final int GALLERY_SPACING = 10;
	public static Bitmap imgWhiteDot = null;
	public static Bitmap imgGrayDot = null;

	HorizontalPager realViewSwitcher = null;
	Context _context = null;
	private ScrollPanelView downPanel = null;
	int panelCount = 0;
	private int landscapeSupportedList[];
	/**
	 * Reads the downPanel field at call time, so after a rebuild the same listener updates the new
	 * indicator; the comparison skips a redundant invalidate.
	 */
	private final HorizontalPager.OnScreenSwitchListener onScreenSwitchListener = new HorizontalPager.OnScreenSwitchListener() {
		@Override
		public void onScreenSwitched(int screen) {

			if (downPanel.getPanelNumber() != screen)
				downPanel.setPanelNumber(screen);
		}
	};

	public HorizontalPagerBinder(Handler h, Context context, ControlState m) {
		super(h, new FrameLayout(context), m, false, false);

		_context = context;

		realViewSwitcher = new HorizontalPager(_context);
		// The metadata value is a comma-separated list of panel numbers, e.g. "0,2"; a non-numeric
		// entry stops parsing and leaves the array partly zero-filled.
		try {
			if (getMetadata().getMultiPanelLandscapeSupport() != null) {
				String multiPanelLandscapeSupportValue = getMetadata()
						.getMultiPanelLandscapeSupport();
				String[] landscapeSupportList = Util.split(
						multiPanelLandscapeSupportValue, ",");
				landscapeSupportedList = new int[landscapeSupportList.length];
				for (int i = 0; i < landscapeSupportList.length; i++) {
					landscapeSupportedList[i] = Integer
							.parseInt(landscapeSupportList[i]);

				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		int width = _metadata.getWidth();
		int height = _metadata.getHeight();

		panelCount = getMetadata().getControls().size();

		// Created with panel 0 and then moved to the selected index, which also re-evaluates
		// landscape support for that panel.
		downPanel = new ScrollPanelView(_context, width, height, 0, m);
		downPanel.setPanelNumber(_metadata.getSelectedPanelIndex());
		PanelBinder[] tmp = new PanelBinder[panelCount];

		// Scroll orders must be distinct and within 0..panelCount-1, otherwise indexing throws or
		// a slot stays null and the next loop fails on it.
		for (int i = 0; i < getMetadata().getControls().size(); i++) {
			PanelBinder c = (PanelBinder) BindingManager.createControl(context,
					(ControlState) getMetadata().getControls().elementAt(i));

			int scrollOrder = c.getMetadata().getScrollOrder();
			tmp[scrollOrder] = c;
		}

		for (int i = 0; i < tmp.length; i++) {
			realViewSwitcher.addView(tmp[i].getControl());
		}
		((FrameLayout) getControl()).addView(realViewSwitcher);
		((FrameLayout) getControl()).addView(downPanel);
		// The FrameLayout draws later children on top, so the indicator sits over the pager; the
		// listener is attached before restoring the selected screen.
		realViewSwitcher.setOnScreenSwitchListener(onScreenSwitchListener);
		realViewSwitcher.setCurrentScreen(_metadata.getSelectedPanelIndex(),
				false);
	}

	@Override
	protected void handlePropertyChangedInternal(PropertyChangedEvent ev) {
		// Rebuilds only for a change of the child list, while the parent is visible and this view
		// belongs to the activity currently in ActivityBase._this.
		if (isParentVisible(_metadata.getParent())
				&& ActivityBase._this == _control.getContext()
				&& "Controls".equals(ev.getProperty())) {
			// Clears the container and the old pager first so the new pager and indicator are not
			// stacked over stale views.
			getContainer().removeAllViews();
			if (realViewSwitcher != null) {
				realViewSwitcher.removeAllViews();
			}
			realViewSwitcher = new HorizontalPager(_context);

			try {
				if (getMetadata().getMultiPanelLandscapeSupport() != null) {
					String multiPanelLandscapeSupportValue = getMetadata()
							.getMultiPanelLandscapeSupport();
					String[] landscapeSupportList = Util.split(
							multiPanelLandscapeSupportValue, ",");
					landscapeSupportedList = new int[landscapeSupportList.length];
					for (int i = 0; i < landscapeSupportList.length; i++) {
						landscapeSupportedList[i] = Integer
								.parseInt(landscapeSupportList[i]);

					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			int width = _metadata.getWidth();
			int height = _metadata.getHeight();

			panelCount = getMetadata().getControls().size();

			// Unlike the constructor, this passes the binder's own metadata as the
			// landscape-support source.
			downPanel = new ScrollPanelView(_context, width, height, 0,
					getMetadata());
			downPanel.setPanelNumber(_metadata.getSelectedPanelIndex());
			downPanel.invalidate();
			PanelBinder[] tmp = new PanelBinder[panelCount];
			for (int i = 0; i < getMetadata().getControls().size(); i++) {
				PanelBinder c = (PanelBinder) BindingManager.createControl(_context,
						(ControlState) getMetadata().getControls().elementAt(i));

				int scrollOrder = c.getMetadata().getScrollOrder();
				tmp[scrollOrder] = c;
			}
			for (int i = 0; i < tmp.length; i++) {
				realViewSwitcher.addView(tmp[i].getControl());
			}
			((FrameLayout) getControl()).addView(realViewSwitcher);
			((FrameLayout) getControl()).addView(downPanel);
			realViewSwitcher.setOnScreenSwitchListener(onScreenSwitchListener);
			realViewSwitcher.setCurrentScreen(_metadata.getSelectedPanelIndex(),
					false);

		}
	}

	/**
	 * Dot indicator drawn across the bottom of the pager, tracking the current panel and deriving
	 * landscape support from it.
	 */
	public class ScrollPanelView extends View {

		private int panelNumber = 0;
		private int width;
		private int height;
		private int landscapeSupportedList[];

		public ScrollPanelView(Context context, int width, int height,
				int panelNumber, ControlState m) {
			super(context);

			if (imgWhiteDot == null) {
				imgWhiteDot = BitmapFactory.decodeResource(getResources(),
						R.drawable.white_dot16);
				imgGrayDot = BitmapFactory.decodeResource(getResources(),
						R.drawable.grey_dot16);
			}
			setFocusable(true);
			setFocusableInTouchMode(true);
			this.width = width;
			this.height = height;
			this.panelNumber = panelNumber;
			try {
				if (m.getMultiPanelLandscapeSupport() != null) {
					String multiPanelLandscapeSupportValue = m
							.getMultiPanelLandscapeSupport();
					String[] landscapeSupportList = Util.split(
							multiPanelLandscapeSupportValue, ",");
					landscapeSupportedList = new int[landscapeSupportList.length];
					for (int i = 0; i < landscapeSupportList.length; i++) {
						landscapeSupportedList[i] = Integer
								.parseInt(landscapeSupportList[i]);

					}
				}
				// When the list cannot be parsed, the catch clears it so every panel counts as
				// landscape-capable.
				checkisLandscapeSupport();
			} catch (Exception ex) {
				ex.printStackTrace();
				landscapeSupportedList = null;
				checkisLandscapeSupport();
			}
		}

		/**
		 * Example: list {0,2} with panel 1 gives false, panel 2 gives true; with no list,
		 * landscape is always allowed.
		 */
		public void checkisLandscapeSupport() {
			if (landscapeSupportedList != null) {
				for (int i = 0; i < landscapeSupportedList.length; i++) {
					if (landscapeSupportedList[i] == this.panelNumber) {
						isLandscapeSupported = true;

						return;
					}
				}
				isLandscapeSupported = false;
			} else
				isLandscapeSupported = true;
		}

		public int getPanelNumber() {
			return panelNumber;
		}

		/**
		 * Bounded by the outer panelCount, so stepping past either end leaves the number
		 * unchanged.
		 */
		public void next() {
			if (panelNumber < panelCount - 1) {
				panelNumber++;
				checkisLandscapeSupport();
			}
		}

		public void prev() {
			if (panelNumber > 0) {
				panelNumber--;
				checkisLandscapeSupport();
			}
		}

		/**
		 * Unlike next and prev, this accepts any value unchecked and redraws immediately.
		 */
		public void setPanelNumber(int num) {
			panelNumber = num;
			checkisLandscapeSupport();
			invalidate();
		}

		@Override
		protected void onDraw(Canvas canvas) {
			// A single panel gets no indicator.
			if (panelCount > 1) {
				drawCircles(canvas);
			}
		}

		/**
		 * Dots are 16 px bitmaps spaced 32 px apart, centred vertically 15 px above the bottom
		 * edge.
		 */
		private void drawCircles(Canvas canvas) {
			int distance = 32;

			int widthImg = 16;

			int yc = height - 15;
			int length = widthImg / 2;

			int xc;
			// for even number of panels
			if (panelCount % 2 == 0) {
				// Centres the row on width / 2: width 320 with 4 panels gives xc = 160 - 64 + 8 =
				// 104, dot centres 112, 144, 176, 208.
				xc = width / 2 - (panelCount / 2) * distance + length;
			} else // for odd number of panels.
			{
				// Width 320 with 3 panels gives xc = 160 - 40 = 120, dot centres 128, 160, 192, so
				// the middle dot lands on 160.
				xc = width / 2 - ((panelCount / 2) * distance + length);
			}

			Rect imgRect = null;

			for (int i = 0; i < panelCount; i++) {
				imgRect = new Rect(xc, yc - length, xc + widthImg, yc + length);
				if (panelNumber == i)
					canvas.drawBitmap(imgWhiteDot, null, imgRect, null);
				else
					canvas.drawBitmap(imgGrayDot, null, imgRect, null);
				xc += distance;
			}

		}

		private void drawRectangle(Canvas canvas) {
			Paint gray = new Paint();
			gray.setColor(Color.BLACK);
			canvas.drawRect(0, height - 30, width,
					height, gray);
		}
	}
}
