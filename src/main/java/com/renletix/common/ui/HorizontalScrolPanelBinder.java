/*
 * Lays child panels side by side in an AbsoluteLayout and lets the user drag them horizontally,
 * snapping to one panel when the finger lifts. The panel binders come from the child control
 * states' tags and are stored in reverse scroll order. Panel i is then placed at x + width *
 * (current - i), so lower indices sit to the right. onTouch tracks the drag offset in
 * currentPanelX and shows separator lines while dragging. On release it chooses a panel via
 * calculatePanel and the ScrollPanelView, then repositions every panel and hides the lines.
 * ScrollPanelView keeps the current panel number and draws the position dots.
 */
package com.renletix.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;

import com.renletix.common.state.ControlState;
import com.renletix.common.util.Util;

import java.util.Vector;

/**
 * Binds scrolling panels or windows.
 */
public class HorizontalScrolPanelBinder extends PanelBinder implements
		View.OnTouchListener {
	
	/**
	 * Matches the reversed storage: scroll order 0 ends up at the highest index, which is also the
	 * starting panel.
	 */
	public final static boolean isScrollFromRTL = true; 
	ScrollPanelView downPanel = null;
	private VerticalLineBetweenPanels verticalLineBetweenPanels[];
	private PanelBinder[] _panels = null;
	/**
	 * x and y are taken from getRight and getBottom of the metadata and serve as the origin for
	 * every panel's layout position.
	 */
	private int x, y, width, height;
	/**
	 * Horizontal drag offset in pixels, kept within 0..width * (panels - 1); width times the panel
	 * number corresponds to a resting layout.
	 */
	private int currentPanelX;
	boolean isLRM = false;
	private int landscapeSupportedList[];

	public HorizontalScrolPanelBinder(Handler h, Context context,
			ControlState m) {
		super(h, context, m);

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
		
		// Only tags that are already PanelBinder instances are used; entries with out-of-range
		// scroll orders are skipped and leave a null slot.
		Vector controls = m.getControls();
		_panels = new PanelBinder[controls.size()];
		for (int i = 0; i < controls.size(); i++) {
			Object obj = ((ControlState) controls.elementAt(i)).getTag();
			if (obj instanceof PanelBinder) {
				PanelBinder p = (PanelBinder) obj;
				int scrollOrder = p.getMetadata().getScrollOrder();
				if (scrollOrder > -1 && scrollOrder < controls.size()) {
					// Example with 3 panels: scroll order 0 goes to index 2, order 2 to index 0.
					_panels[controls.size() - 1 - scrollOrder] = p;
				}
			}
		}

		this.width = m.getWidth();
		this.height = m.getHeight();
		this.x = m.getRight();
		this.y = m.getBottom();

		// set current frame
		_panels[controls.size() - 1]._control
				.setLayoutParams(new AbsoluteLayout.LayoutParams(width, height,
						x, y));
		// The layout here and the touch registration in resetTouchables both require every _panels
		// slot to be filled.
		resetTouchables();
		downPanel = new ScrollPanelView(getControl().getContext(), width,
				height, controls.size() - 1);
		// Starts at the last index, i.e. scroll order 0, so the offset begins at width * (n - 1).
		currentPanelX = width * downPanel.getPanelNumber();
		getContainer().addView(downPanel);
		addVerticalLineBetweenPanels();
		setVerticalLineBetweenPanelsInvisible();
	}

	/**
	 * Empty, so refresh calls reaching this binder change nothing.
	 */
	@Override
	public void refresh() {
	}

	private void setVerticalLineBetweenPanelsVisible() {
		for (int i = 1; i < _panels.length; i++) {
			verticalLineBetweenPanels[i - 1].setVisibility(View.VISIBLE);
		}
	}

	private void setVerticalLineBetweenPanelsInvisible() {
		for (int i = 1; i < _panels.length; i++) {
			verticalLineBetweenPanels[i - 1].setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Only panels 1..n-1 get a separator, stored at i - 1, so the last array slot stays null and
	 * the show/hide loops never touch it.
	 */
	private void addVerticalLineBetweenPanels() {
		verticalLineBetweenPanels = new VerticalLineBetweenPanels[_panels.length];
		for (int i = 1; i < _panels.length; i++) {
			VerticalLineBetweenPanels vlbp = new VerticalLineBetweenPanels(
					getControl().getContext());
			verticalLineBetweenPanels[i - 1] = vlbp;
			_panels[i].getContainer().addView(vlbp);
		}
	}

	private void resetTouchables() {
		_control.setOnTouchListener(this);
		if (_panels != null) {
			for (int i = 0; i < _panels.length; i++) {
				_panels[i]._control.setOnTouchListener(this);
				_panels[i].setOnTouchListener(this);
			}
		}
	}

	/**
	 * xc and yc are the oldest historical sample in this event batch, so xStep and yStep measure
	 * movement within one batch.
	 */
	public boolean onTouch(View v, MotionEvent ev) {
		int action = ev.getAction();
		int x = (int) ev.getX();
		int y = (int) ev.getY();
		int xc = ev.getHistorySize() > 0 ? (int) ev.getHistoricalX(0) : x;
		int yc = ev.getHistorySize() > 0 ? (int) ev.getHistoricalY(0) : y;
		int xStep = Math.abs(x - xc);
		int yStep = Math.abs(y - yc);
		if (action == MotionEvent.ACTION_DOWN) {
			currentPanelX = this.width
					* (this.downPanel.getPanelNumber());
			this.isLRM = false;
			// Returning false lets the down event continue to child views.
			return false;
		} else if (action == MotionEvent.ACTION_UP) {
			int panel = this.downPanel.getPanelNumber();
			calculatePanel();
			// If the drag was horizontal but the visible area still favours the same panel, one
			// step is forced in the direction of the last movement.
			if (isLRM) {
				this.isLRM = false;
				if (panel == this.downPanel.getPanelNumber()) {
					if (xc > x) {
						this.downPanel.prev();
					} else {
						this.downPanel.next();
					}
				}
			}
			// Snaps each panel to x + width * (panelNumber - i), so the chosen panel sits exactly
			// at the origin.
			for (int i = 0; i < _panels.length; i++) {
				_panels[i]._control.setLayoutParams(new AbsoluteLayout.LayoutParams(
						width, height, this.x + this.width
								* (this.downPanel.getPanelNumber() - i), this.y));
			}
			setVerticalLineBetweenPanelsInvisible();
			return true;
		} else if (action == MotionEvent.ACTION_MOVE) {
			// Vertically dominant movement is declined so other handlers can scroll.
			if (xStep > yStep) {
				this.isLRM = true;
				setVerticalLineBetweenPanelsVisible();
			} else {
				this.isLRM = false;
				return false;
			}

			currentPanelX += x - xc;
			// Example: width 300 and 3 panels clamp the offset to 0..600, so dragging +50 from 600
			// stays at 600.
			if (currentPanelX < 0)
				currentPanelX = 0;
			else if (currentPanelX > this.width * (_panels.length - 1))
				currentPanelX = this.width * (_panels.length - 1);
			for (int i = 0; i < _panels.length; i++) {
				_panels[i]._control.setLayoutParams(new AbsoluteLayout.LayoutParams(
						width, height, this.x + currentPanelX - this.width * i, this.y));
			}
		} 
		return false;
	}

	/**
	 * Chooses the panel showing more than half the container width; if several qualify, the
	 * highest index wins. Example: container 300 wide, a panel with 200 px visible is chosen.
	 */
	private void calculatePanel() {
		int centerWidth = getControl().getWidth();
		for (int i = 0; i < _panels.length; i++) {
			Rect globalRect = new Rect();
			boolean b = _panels[i]._control.getLocalVisibleRect((globalRect));
			if (b && globalRect.width() > (centerWidth / 2)) {
				this.downPanel.sepPanelNumber(i);
			}
		}
	}

	/**
	 * Holds the current panel index used for layout, and draws the dots on a black band near the
	 * bottom.
	 */
	public class ScrollPanelView extends View {

		private int panelNumber = 0;
		private float width;
		private float height;

		public ScrollPanelView(Context context, int width, int height,
				int panelNumber) {
			super(context);
			setFocusable(true);
			setFocusableInTouchMode(true);
			this.width = width;
			this.height = height;
			this.panelNumber = panelNumber;
		}

		public int getPanelNumber() {
			return panelNumber;
		}

		public void next() {
			if (panelNumber < _panels.length - 1)
				panelNumber++;
		}

		public void prev() {
			if (panelNumber > 0)
				panelNumber--;
		}

		public void sepPanelNumber(int panelNumber) {
			this.panelNumber = panelNumber;
		}

		@Override
		protected void onDraw(Canvas canvas) {
			drawRectangle(canvas);
			drawCircles(canvas);
		}

		/**
		 * The current dot is always drawn at the centre, with spacing width / 20. Example: width
		 * 320, panel 1 of 3 puts the white dot at 160, index 0 at 176, and index 2 at 144.
		 */
		private void drawCircles(Canvas canvas) {
			int pixels = (int) (this.width / 20);
			Paint whiteC = new Paint();
			Paint grayC = new Paint();
			whiteC.setColor(Color.WHITE);
			grayC.setColor(Color.GRAY);
			canvas.drawCircle((int) (this.width / 2), (int) (this.height * 0.93),
					(float) (this.height * 0.015), whiteC);
			for (int i = 0; i < panelNumber; i++) {
				canvas.drawCircle((int) ((this.width / 2) + (i + 1) * pixels),
						(int) (this.height * 0.93), (float) (this.height * 0.015),
						grayC);
			}
			for (int i = panelNumber + 1; i < _panels.length; i++) {
				canvas.drawCircle((int) (this.width / 2 - (i - panelNumber) * pixels),
						(int) (this.height * 0.93), (float) (this.height * 0.015),
						grayC);
			}
		}

		/**
		 * Black band from 88% to 98% of the height, drawn first so the dots paint over it.
		 */
		private void drawRectangle(Canvas canvas) {
			Paint gray = new Paint();
			gray.setColor(Color.BLACK);
			canvas.drawRect(0, (int) (height * 0.88), (int) (this.width),
					(int) (this.height * 0.98), gray);
		}

	}

	public class VerticalLineBetweenPanels extends View {
		Paint p = null;

		public VerticalLineBetweenPanels(Context context) {
			super(context);
			setFocusable(true);
			setFocusableInTouchMode(true);
			p = new Paint();
			p.setColor(Color.BLACK);

		}

		@Override
		protected void onDraw(Canvas canvas) {
			// Uses the outer binder's width and height: a 5 px black strip at each panel's right
			// edge, ending 20 px above the bottom.
			canvas.drawRect(width - 5, 0, width, height - 20, p);
		}

	}
}
