package com.esri.android.map;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.esri.android.map.event.OnSingleTapListener;
import com.esri.core.geometry.Point;
import com.esri.core.map.LayerModel;
import com.esri.core.symbol.MarkerSymbol;
import com.esri.core.symbol.PictureMarkerSymbol;
import com.esri.core.symbol.Symbol;
import com.esri.core.symbol.TextSymbol;

public class LocationService {

	/**
	 * A LocationListener that not only notifies of location changes but draws
	 * the location and (if available) the bearing on the map
	 */
	protected class LocationServiceInner extends LayerView<LayerModel> implements
			LocationListener {
		/** The lastLocation location */
		private Location lastLocation;

		/** The last location converted to the map's spatial reference */
		Point point;

		/** The symbol to draw at the location on the map */
		Symbol symbol;

		/**
		 * An alternate symbol that is used while the GPS provider is seeking
		 */
		Symbol altSymbol;

		 /**
		 * Whether to find location over the network when it is available, so
		 * that a location may be provided sooner than waiting on the GPS
		 */
		 boolean allowNetworkLocation = true;

		// a reference to the map so it can be zoomed & panned etc
		MapView mapView;

		// listener for single taps on the map
		OnSingleTapListener singleTapListener;

		// cached dp x dp area to use as a minimum size that will detect a
		// touch event on the graphic
		private static final int DEFAULT_HEIGHT_DP = 30;
		private static final int DEFAULT_WIDTH_DP = 30;

		// whether the callout is shown
		transient boolean calloutShown = false;

		// shared whether this location service has been started
		transient boolean started = false;

		// whether the map should pan to follow the location
		boolean autoPan = true;

		// the latitudeView
		private TextView latitudeView;

		// the longitudeView
		private TextView longitudeView;

		// whether the alternate symbol is used while the GPS is seeking
		boolean useGpsSymbol = false;

		// whether bearing should be used
		boolean bearingOn = true;

		// trigger Messages
		protected static final int START_MSG = 0;
		protected static final int STOP_MSG = 1;

		// update modes
		private static final int MODE_OFF = -1;
		private static final int MODE_GPS = 0;
		private static final int MODE_NETWORK = 1;

		private int currentMode = MODE_OFF;

		// location updating constraints
		private int minTime = 0;
		private int minDistance = 0;

		// bearing
		private double bearing = 0;

		// an owned instance of locationManager so that it can be set and stopped
		// as needed when its components host this service
		private LocationManager locationManager = null;

		/**
		 * Work to be performed on the handler's thread but requested from any
		 * (UI or otherwise) thread
		 */
		final Handler handler = new Handler(new Callback() {
			// Messages are serialized, so even though this might be
			// case-specific, they will still be performed in the correct order
			public boolean handleMessage(Message message) {
				switch (message.what) {
				case START_MSG:
					uiStart();
					break;
				case STOP_MSG:
					uiStop();
					break;
				default:
					// no default
				}
				// Every message is reported as handled, including unknown ones.
				return true;
			}
		});

		private int minTouchHeight = DEFAULT_HEIGHT_DP;
		private int minTouchWidth = DEFAULT_WIDTH_DP;

		private boolean drawReady = true;

		/**
		 * Create an instance of this service that uses the given MapView
		 *
		 * @param mapView the MapView that this service will observe with a
		 *            LocationManager
		 */
		public LocationServiceInner(MapView mapView) {
			// The MapView's context must be an Activity; the cast below fails otherwise.
			super(mapView.getContext(), null);
			this.mapView = mapView;

			// Get standard density in DPI
			DisplayMetrics metrics = new DisplayMetrics();
			((Activity) mapView.getContext()).getWindowManager()
					.getDefaultDisplay().getMetrics(metrics);
			// Converts the dp minimum to pixels. For example, 30 dp at density 1.5 gives 45 px.
			minTouchHeight = (int) (minTouchHeight * metrics.density);
			minTouchWidth = (int) (minTouchWidth * metrics.density);

			model = new LayerModel() {
				
				/** no new members, so use default serial version */
				private static final long serialVersionUID = 1L;};

			if(locationManager == null)
				locationManager = (LocationManager) getContext()
					.getSystemService(android.content.Context.LOCATION_SERVICE);

			// enable onDraw for this view
			setWillNotDraw(false);
			/*
			 * set up the location symbols
			 */
			GradientDrawable dimple = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
					new int[] { Color.rgb(255, 255, 255),
							Color.rgb(0, 0, 255), Color.rgb(0, 0, 205) });
			dimple.setShape(GradientDrawable.OVAL);
			dimple.setGradientRadius(9);
			dimple.setSize(16, 16);
			dimple.setGradientType(GradientDrawable.RADIAL_GRADIENT);
			dimple.setGradientCenter(.5f, .2f);

			symbol = new PictureMarkerSymbol(dimple);

			// secondary location symbol to use when GPS is searching
			GradientDrawable altDimple = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
					new int[] { Color.rgb(255, 255, 255),
							Color.rgb(180, 180, 180), Color.rgb(130, 130, 130) });
			altDimple.setShape(GradientDrawable.OVAL);
			altDimple.setGradientRadius(9);
			altDimple.setSize(16, 16);
			altDimple.setGradientType(GradientDrawable.RADIAL_GRADIENT);
			altDimple.setGradientCenter(.5f, .2f);

			altSymbol = new PictureMarkerSymbol(altDimple);

			// default action for a single tap is to show the title of the
			// location on the map
			singleTapListener = new OnSingleTapListener() {
				private static final long serialVersionUID = 1L;

				@Override
				public void onSingleTap(float x, float y) {
					Callout callout = mapView.getCallout();
					callout.setAnchor(5);

					Symbol currentSymbol = useGpsSymbol ? altSymbol : symbol;
					if (currentSymbol instanceof PictureMarkerSymbol) {
						// Lifts the callout by half the symbol's height. A 16 px marker gives an
						// offset of -8.
						callout.setOffset(0, (int) (((PictureMarkerSymbol) currentSymbol).getHeight() / -2));
					}

					// Both checks are needed because the callout may have been hidden elsewhere
					// while calloutShown is still true.
					if (calloutShown && mapView.getCallout().isShowing()) {
						callout.hide();
					} else {
						calloutShown = false;
						ViewGroup view = createCalloutContent();
						callout.show(point, view, "Current Location");
					}

					calloutShown = !calloutShown;
				}

			};
		}

		/** tells the UI thread that this service should be started */
		public void start() {
			handler.sendEmptyMessage(START_MSG);
		}

		/**
		 * Starts updating locations either through network, gps or whatever is
		 * set as enabled by configuration
		 */
		public void uiStart() {

			// only add the location to the MapView once per start()
			if (getParent() == null) {
				// Aligns the layer with the map's current center, resolution and spatial reference
				// before its first draw.
				mapView.addView(this);
				applyExtent(super.mapView.getCenter(), super.mapView.getResolution(),
						width, height, super.mapView.getSpatialReference());
			}

			// prefer the network provider if allowed, otherwise fall back to GPS
			if (allowNetworkLocation && requestProvider(MODE_NETWORK)) {
				Log.d("LocationService", "using Network");
			} else if (requestProvider(MODE_GPS)) {
				Log.d("LocationService", "using GPS");
			}

			// When no callout text was rewritten, a map layout is requested instead.
			if (!updateCallout()) {
				mapView.requestLayout();
			}
			// Set even when no provider could be started.
			started = true;
		}

		/** tell the UI thread that this service should stop */
		public void stop() {
			handler.sendEmptyMessage(STOP_MSG);
		}

		/**
		 * Stop updating locations given by this service, hides the callout and
		 * removes this view from the MapView
		 */
		public void uiStop() {
			if (calloutShown) {
				mapView.getCallout().hide();
			}

			if (getParent() != null) {
				mapView.removeView(this);
			}

			started = false;
		}

		@Override
		public boolean onTouchEvent(MotionEvent e) {
			// require an initialized location before touch events can trigger a
			// callout
			if (point != null) {
				// only short taps are handled here
				if (e.getAction() == MotionEvent.ACTION_DOWN
						&& e.getEventTime() - e.getDownTime() < 300) {
					// choose our symbol based on whether the GPS is seeking or
					// not
					Symbol currentSymbol = useGpsSymbol ? altSymbol : symbol;

					int width = 0;
					int height = 0;

					// default height and width
					if (currentSymbol instanceof TextSymbol) {
						TextSymbol textSymbol = (TextSymbol) currentSymbol;
						// Rough text width: a 4 character text at size 12 gives 48 px.
						width = (int) (textSymbol.getText().length() * textSymbol
								.getSize());
						height = (int) textSymbol.getSize();
					} else {
						MarkerSymbol markerSymbol = ((MarkerSymbol) currentSymbol);
						width = (int) markerSymbol.getWidth();
						height = (int) markerSymbol.getHeight();
					}

					// don't let the default size drop below some practical
					// limit since some images will report their width/height as
					// 1 pixel and finger touches aren't accurate enough to tap
					// such small areas consistantly
					height = Math.max(minTouchHeight, height);
					width = Math.max(minTouchWidth, width);

					// turn the map point into a screen point so that it can be
					// detected with the rect
					Point screenPoint = toScreenPoint(point);
					// The hit area is centered on the symbol's screen position.
					RectF rect = new RectF(
							(float) screenPoint.getX() - width / 2f,
							(float) (screenPoint.getY() - height / 2f),
							(float) (screenPoint.getX() + width / 2f),
							(float) (screenPoint.getY() + height / 2f));
					if (rect.contains(e.getX(), e.getY())) {
						// The tap is consumed only when a listener exists; otherwise it goes to
						// the map.
						if (singleTapListener != null) {
							singleTapListener.onSingleTap(e.getX(), e.getY());
							return true;
						}
					}
				}
			}
			// if this was a long click or otherwise not used by this view, give
			// it to the map view
			return mapView.onTouchEvent(e);
		}

		/** instantiates the members of the callout */
		ViewGroup createCalloutContent() {
			LinearLayout content = new LinearLayout(getContext());

			content.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));

			// we will display two lines
			content.setOrientation(LinearLayout.VERTICAL);

			// latitude TextView
			latitudeView = new TextView(getContext());

			// the text is updated whenever the location is updated
			latitudeView.setText(String.format("Lat: %1$f", lastLocation
					.getLatitude()));
			content.addView(latitudeView);

			// longitude TextView
			longitudeView = new TextView(getContext());
			longitudeView.setText(String.format("Lon: %1$f", lastLocation
					.getLongitude()));
			content.addView(longitudeView);

			return content;
		}

		/**
		 * Request updates from the given source; Also, drop out of any updating
		 * that is in progress pass MODE_OFF to turn off updating without
		 * setting other modes
		 *
		 * @param provider either MODE_OFF or a source to get locations from
		 * @return whether the given provider was available
		 */
		private boolean requestProvider(int provider) {
			// Already in the requested mode: nothing is re-registered, and this counts as
			// available.
			if (currentMode != provider) {
				int lastMode = currentMode;
				// Updates are removed only when something is registered, that is when turning off
				// or leaving an active provider; from MODE_OFF there is nothing to remove.
				if (provider == MODE_OFF || currentMode != MODE_OFF) {
					locationManager.removeUpdates(this);

					Symbol currentSymbol = useGpsSymbol ? altSymbol : symbol;
					if (isAnimated(currentSymbol)) {
						AnimationDrawable animation = (AnimationDrawable) ((PictureMarkerSymbol) currentSymbol)
								.getDrawable();
						animation.stop();
					}
				}
				// Set before the provider check so that a failure below can reset to MODE_OFF and
				// retry the previous mode.
				currentMode = provider;

				if (provider == MODE_OFF) {
					postInvalidate();
					return true;
				}

				String name = provider == MODE_NETWORK ? "network" : "gps";

				boolean providerUpdating = false;
				// check that the provider is supported and enabled
				if (locationManager.getAllProviders().contains(name)
						&& locationManager.isProviderEnabled(name)) {
					locationManager.requestLocationUpdates(name, minTime,
							minDistance, this);
					// Gives a point right away instead of waiting for the first update callback.
					Location location = locationManager.getLastKnownLocation(name);
					if (location != null) {
						updateLocation(location);
					}

					providerUpdating = true;
				}

				// The new provider is missing or disabled, so go back to the mode that was active
				// before. The retry recurses at most once: inside it the previous mode is
				// MODE_OFF, so a second failure stops there.
				if (!providerUpdating) {
					currentMode = MODE_OFF;
					if (lastMode != MODE_OFF) {
						return requestProvider(lastMode);
					}
				} else {
					requestLayout();
					postInvalidate();
				}

				// Not reached when the fallback returned. GPS mode shows the alternate symbol
				// until the first fix clears it in onLocationChanged.
				useGpsSymbol = provider == MODE_GPS;

				return providerUpdating;
			}
			return true;

		}

		/** @return the location most recently found */
		public Location getLocation() {
			// A copy is returned so callers cannot change the stored fix.
			return lastLocation == null ? null : new Location(lastLocation);
		}

		/** @return the location most recently found */
		public Point getPoint() {
			// point is immutable
			return point;
		}

		private boolean updateCallout() {
			// The text views exist once the callout has been shown, which is the only time
			// calloutShown is true.
			boolean calloutUpdated = calloutShown && lastLocation != null;
			if (calloutUpdated) {
				latitudeView.setText(String.format("Lat: %1$f",
						lastLocation.getLatitude()));
				longitudeView.setText(String.format("Lon: %1$f",
						lastLocation.getLongitude()));
				mapView.getCallout().move(point);
			}
			return calloutUpdated;
		}

		/**
		 * Update the lastLocation when the location of the service is updated
		 * from wherever. Note that this only happens for initial location or
		 * onLocationChanged.
		 */
		private void updateLocation(Location location) {
			if (location != null) {
				lastLocation = location;

				double[] meters = { lastLocation.getLongitude(),
						lastLocation.getLatitude() };

				// Location reports WGS84 degrees (WKID 4326), so coordinates are projected only
				// for other map references. Longitude is x and latitude is y.
				if (4326 != mapView.getSpatialReference().getID()) {

					// convert to map units
					meters = com.esri.core.geometry.util.ProjectionUtil.project(
							lastLocation.getLongitude(),
							lastLocation.getLatitude(), 4326,
							mapView.getSpatialReference().getID());
				}
				point = new Point(meters[0], meters[1]);
			}
		}

		public Symbol getSymbol() {
			return symbol;
		}

		public boolean isBearingOn() {
			return bearingOn;
		}

		public boolean isStarted() {
			return started;
		}

		public boolean isAutoPan() {
			return autoPan;
		}

		public void setAutoPan(boolean autoPan) {
			this.autoPan = autoPan;
		}

		public void setBearing(boolean bearingOn) {
			this.bearingOn = bearingOn;
		}

		public void setSymbol(Symbol symbol) {
			this.symbol = symbol;
		}

		public boolean isAllowNetworkLocation() {
			return allowNetworkLocation;
		}

		public void setAllowNetworkLocation(boolean allowNetworkLocation) {
			this.allowNetworkLocation = allowNetworkLocation;
		}

		@Override
		protected void onDraw(Canvas canvas) {
			if (mapView == null) {
				Log.e("LocationService",
						"No MapView set for this LocationService, LocationService cannot be drawn.");
				return;
			} else if (lastLocation == null || currentMode == MODE_OFF) {
				return;
			}

			// While the layer is animating or a zoom has not yet been settled by update(),
			// LayerView's own drawing is used.
			if (!notAnimating || !drawReady)
			{
				super.onDraw(canvas);
				return;
			}

			// clear the cache of the parent draws
			cache = null;
			Point screenPoint = toScreenPoint(point);

			// The rotation is around the symbol's screen point. save and restore use the same
			// condition, and bearing does not change in between, so they stay paired.
			if (bearingOn && bearing != 0) {
				canvas.save();
				canvas.rotate((float) bearing, (float) screenPoint.getX(),
						(float) screenPoint.getY());
			}

			Symbol currentSymbol = useGpsSymbol ? altSymbol : symbol;

			if (currentSymbol instanceof MarkerSymbol) {
				((MarkerSymbol) currentSymbol).drawAt(
						(float) screenPoint.getX(),
						(float) screenPoint.getY(), canvas);

				if (isAnimated(currentSymbol)) {
					AnimationDrawable animation = (AnimationDrawable) ((PictureMarkerSymbol) currentSymbol)
							.getDrawable();
					// Frame changes of the animation invalidate this view; verifyDrawable accepts
					// any drawable for this.
					animation.setCallback(this);

					if (!animation.isRunning()) {
						animation.start();
					}
				}
			} else {
				// Any symbol that is not a MarkerSymbol is drawn as a TextSymbol; other types
				// would fail this cast.
				TextSymbol text = (TextSymbol) currentSymbol;
				canvas.drawText(text.getText(), (float) screenPoint.getX(),
						(float) screenPoint.getY(), text.toPaint(null));
			}

			if (bearingOn && bearing != 0) {
				canvas.restore();
			}

		}

		private boolean isAnimated(Symbol currentSymbol) {
			return currentSymbol instanceof PictureMarkerSymbol
					&& ((PictureMarkerSymbol) currentSymbol).getDrawable() instanceof AnimationDrawable;
		}

		@Override
		public void onWindowFocusChanged(boolean hasFocus) {
			// Regaining focus asks for GPS directly, even when network location is allowed.
			if (hasFocus) {
				requestProvider(MODE_GPS);
			} else {
				requestProvider(MODE_OFF);
			}
		}

		@Override
		public void onLocationChanged(Location location) {
			// Must be read before updateLocation, which overwrites lastLocation.
			boolean panSymbol = lastLocation == null;
			Location previousLocation = lastLocation;
			updateLocation(location);

			// with a new symbol we likely need to auto
			// pan
			if (useGpsSymbol) {
				panSymbol = true;
			}

			// pan to the first location or the first one after seeking
			if (autoPan && panSymbol) {
				mapView.centerAt(point);
			}
			// symbol is no longer uninitialized
			useGpsSymbol = false;

			// don't poll GPS in favor of network
			if (currentMode == MODE_NETWORK) {
				requestProvider(MODE_GPS);
			}

			if (bearingOn && previousLocation != null) {
				bearing = previousLocation.bearingTo(location);
			}

			if (autoPan && isPointOffScreen()) {
				mapView.centerAt(point);
			}

			// there's a good chance the symbol moved so lay out the map again
			if (!updateCallout()) {
				mapView.requestLayout();
			}

			mapView.getCallout().refresh();
			mapView.postInvalidate();
		}

		/*
		 * Check whether the point of the symbol being used is off screen, so
		 * that auto pan knows when to pan
		 */
		private boolean isPointOffScreen() {
			Point screenPoint = toScreenPoint(point);
			Symbol currentSymbol = useGpsSymbol ? altSymbol : symbol;

			int width;
			int height;
			if (currentSymbol instanceof MarkerSymbol) {
				MarkerSymbol markerSymbol = ((MarkerSymbol) currentSymbol);
				width = (int) markerSymbol.getWidth();
				height = (int) markerSymbol.getHeight();
			} else {
				TextSymbol textSymbol = (TextSymbol) currentSymbol;
				width = (int) (textSymbol.getText().length() * textSymbol
						.getSize());
				height = (int) textSymbol.getSize();
			}

			return screenPoint.getX() - width / 2f <= 0
					|| screenPoint.getX() + width / 2f >= mapView.getWidth()
					|| screenPoint.getY() - height / 2f <= 0
					|| screenPoint.getY() + height / 2f >= mapView.screenHeight;
		}

		@Override
		public void onProviderDisabled(String provider) {
			// When the active provider is disabled, switch to the other one. Network is used only
			// when allowed.
			if (currentMode == MODE_NETWORK
					&& "network".equalsIgnoreCase(provider)) {
				requestProvider(MODE_GPS);
			} else if (allowNetworkLocation && currentMode == MODE_GPS
					&& "gps".equalsIgnoreCase(provider)) {
				requestProvider(MODE_NETWORK);
			}
		}

		@Override
		public void onProviderEnabled(String provider) {
			// From off, an enabled "gps" selects GPS and any other provider name selects network.
			// GPS also replaces network when it becomes enabled.
			if (currentMode == MODE_OFF) {
				requestProvider("gps".equalsIgnoreCase(provider) ? MODE_GPS
						: MODE_NETWORK);
			} else if (currentMode == MODE_NETWORK
					&& "gps".equalsIgnoreCase(provider)) {
				requestProvider(MODE_GPS);
			}
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
			// Provider names are matched case-sensitively here, unlike the enable and disable
			// handlers.
			if ("gps".equals(provider) && status == LocationProvider.AVAILABLE) {
				requestProvider(MODE_GPS);
			} else {
				if (allowNetworkLocation && "gps".equals(provider)
						&& status != LocationProvider.AVAILABLE) {
					requestProvider(MODE_NETWORK);
				}
			}
		}

		@Override
		protected boolean verifyDrawable(Drawable who) {
			return true;
		}

		/**
		 * Once this view is detached, it will not receive updates, so we save
		 * power and avoid resource leaks by turning off the location manager
		 */
		@Override
		protected void onDetachedFromWindow() {
			super.onDetachedFromWindow();
			// A detached view gets no more updates, so location updates are removed after the
			// superclass detaches.
			requestProvider(MODE_OFF);
		}

		/**
		 * Set the listener that will handle individual clicks of this map
		 *
		 * @param singleTapListener the listener to handle single taps
		 */
		public void setOnSingleTapListener(OnSingleTapListener singleTapListener) {
			this.singleTapListener = singleTapListener;
		}

		@Override
		void onZoom(float focusX, float focusY, float factor) {
			// Drawing of the symbol is suspended during a zoom until update() runs.
			drawReady = false;
		}

		@Override
		protected void update() {
			// Resumes drawing and schedules a redraw from any thread.
			drawReady = true;
			postInvalidate();
		}

		/** @return the singleTapListener */
		public OnSingleTapListener getOnSingleTapListener() {
			return singleTapListener;
		}

		@Override
		protected LayerModel initModel() throws Exception {

			return model;
		}
	}

	LocationServiceInner delegate;

	public LocationService(MapView mapView) {
		// Must be built on a thread with a Looper, because the delegate creates its Handler here.
		delegate = new LocationServiceInner(mapView);
	}

	public void start() {
		delegate.start();
	}

	public void stop() {
		delegate.stop();
	}

	/**
	 * the location most recently found
	 *
	 * @return a clone of the last location found
	 */
	public Location getLocation() {
		return delegate.getLocation();
	}

	/**
	 * the location most recently found
	 *
	 * @return the point of the last location found
	 */
	public Point getPoint() {
		return delegate.getPoint();
	}

	/**
	 * the symbol being used to display the location at the point
	 *
	 * @return the symbol being used to display the location at the point
	 */
	public Symbol getSymbol() {
		return delegate.getSymbol();
	}

	/** Listen for tap events on this LocationService */
	public void setOnSingleTapListener(OnSingleTapListener singleTapListener) {
		delegate.setOnSingleTapListener(singleTapListener);
	}

	/** Listen for tap events on this LocationService */
	public OnSingleTapListener getOnSingleTapListener() {
		return delegate.getOnSingleTapListener();
	}

	public boolean isBearingOn() {
		return delegate.isBearingOn();
	}

	public boolean isStarted() {
		return delegate.isStarted();
	}

	public boolean isAutoPan() {
		return delegate.isAutoPan();
	}

	public void setAutoPan(boolean autoPan) {
		delegate.setAutoPan(autoPan);
	}

	public void setBearing(boolean bearingOn) {
		delegate.setBearing(bearingOn);
	}

	public void setSymbol(Symbol symbol) {
		delegate.setSymbol(symbol);
	}

	public boolean isAllowNetworkLocation() {
		return delegate.isAllowNetworkLocation();
	}

	public void setAllowNetworkLocation(boolean allowNetworkLocation) {
		delegate.setAllowNetworkLocation(allowNetworkLocation);
	}

}
