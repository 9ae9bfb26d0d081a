package com.esri.android.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.esri.android.map.event.OnStatusChangedListener;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.SpatialReference;
import com.esri.core.map.LayerModel;

/**
 * Layer View base class.
 * 
 */
@SuppressWarnings("rawtypes")
public abstract class LayerView<V extends LayerModel> extends View{
	private static final long serialVersionUID = 1L;
	/**
	 * Center and size of the view in pixels.
	 */
	int centerX, centerY, width, height;
	
	protected V model;
	
	String url;
	
	boolean longLifeCache = true;
	
	/**
	 * Cached background bitmap.
	 *
	 */
	class CachedBaseMap{
		private Bitmap bitmap = null;
		// scale factor applied when drawing
		float scale = 1; 
		private float pivotX = 0;
		private float pivotY = 0;

		public CachedBaseMap(Bitmap bitmap, float pivotX, float pivotY) {
			this.pivotX = pivotX;
			this.pivotY = pivotY;
			
			try{
				// With longLifeCache the drawing-cache bitmap is copied, so the next
				// destroyDrawingCache does not affect the bitmap this cache draws. On
				// OutOfMemoryError it falls back to sharing the drawing-cache bitmap, which is why
				// draw checks isRecycled.
				this.bitmap = (longLifeCache ? Bitmap.createBitmap(bitmap) : bitmap);
			} catch (OutOfMemoryError er) {
				Log.d("ArcGIS.TileCache", "------>XXXX out of Memory when caching background" + bitmap.getWidth() + ","+ bitmap.getHeight());
				this.bitmap = bitmap;
			} catch (NullPointerException e) {
			}
		}

		public void draw(Canvas canvas) {
			try {
				if (bitmap != null && !bitmap.isRecycled()) {

					// While a view animation runs, the animation already scales the view, so the
					// bitmap is drawn unscaled. Otherwise the stored scale is applied around the
					// stored pivot.
					if (notAnimating) {
						Matrix matrix = new Matrix();
						matrix.setScale(scale, scale, pivotX, pivotY);
		                canvas.drawBitmap(this.bitmap, matrix, paint);
					} else {
						canvas.drawBitmap(this.bitmap, 0, 0, paint);
					}
				}
			} catch (NullPointerException e) {/* ignore */}
		}

		public Rect getBounds() {
			return this.bitmap != null?
					new Rect(0, 0, this.bitmap.getWidth(), this.bitmap
							.getHeight())
					: null;
		}

		@Override
		public String toString() {
			return "CachedBaseMap [dr=" + scale + ", px=" + pivotX + ", py="
					+ pivotY + "]";
		}
	}

	Paint paint = new Paint();

	int urlHashCode = -1;
	
	// true if Animation is not running
	volatile boolean notAnimating = true;

	transient CachedBaseMap cache = null;

	Animation.AnimationListener animationListener = null;

	// using float as LayerView may use canvas coordinates as opposed to MapView screen coordinates
	// LayerView may apply translation and rotation to the container, using float is more accurate.
	protected volatile float canvasOffsetX = 0, canvasOffsetY = 0;
	/**
	 * A rotation amount in degrees, applied around the view center.
	 */
	float rotation = Float.NaN;
	
	OnStatusChangedListener statusChangedListener = null;
	
	/**
	 * Handler(Callback) binds to the constructing thread's Looper, so the view must be built on a
	 * thread that has one, normally the UI thread.
	 */
	final transient Handler statusHandler = new Handler(new LayerStatusCallback(this));
	
	protected MapView mapView = null;
	
	BitmapFactory.Options options = new BitmapFactory.Options();
	
	/**
	 * Initialize the layerView.
	 * @param context - the context that host the view.
	 * @param attrs - A collection of attributes, as found associated with a tag in an XML document
	 */
	public LayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs);
	}

	/**Initialize the layerView.
	 * @param context The context that host the view.
	 * @param attrs A collection of attributes, as found associated with a tag in an XML document.
	 * @param defStyle 
	 */
	public LayerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(context, attrs);
	}
	
	/** Initialize Layer Attributes.
	 *	@param context LayerView.
	 *	@param attrs
	 */
	private void initAttributes(Context context, AttributeSet attrs) {
		// The CREATED status is posted through the handler, not delivered during construction.
		sendStatus(OnStatusChangedListener.STATUS.CREATED);
		
		setDrawingCacheQuality(DRAWING_CACHE_QUALITY_HIGH);
		paint.setColor(Color.RED);
		
		options.inPurgeable = true;

		if (attrs != null) {
			for (int i = 0; i < attrs.getAttributeCount(); i++) {
				// Attribute names are matched case-insensitively. A longLifeCache value that
				// cannot be read as a boolean leaves the default true.
				if ("url".compareToIgnoreCase(attrs.getAttributeName(i)) == 0) {
					setUrl(attrs.getAttributeValue(i));
				} else if ("longLifeCache".compareToIgnoreCase(attrs.getAttributeName(i)) == 0) {
					this.longLifeCache = attrs.getAttributeBooleanValue(i, true);
				}
			}
		}
	}

	protected abstract V initModel() throws Exception;
	
	private volatile boolean initialized = false;
	
	/** initialize layer models
	 * @throws Exception
	 */
	protected final void initLayer() throws Exception {
		Log.d("ArcGIS.LifeCycle", ">>>layer init start" + this.getClass().getName());
			// The model is assigned before the volatile initialized flag is written, so a thread
			// that sees initialized as true also sees the model. If initModel throws, the layer
			// stays uninitialized and INITIALIZED is not sent.
			this.model = this.initModel();
			this.initialized = true;
		Log.d("ArcGIS.LifeCycle", "<<<layer init end" + this.getClass().getName());
		sendStatus(OnStatusChangedListener.STATUS.INITIALIZED);
	}
	/**Initialized
	 * @return initialized
	 */
	public boolean isInitialized(){
		return initialized;
	}

	/**Set layer url.
	 * @param url
	 */
	protected void setUrl(String url) {
		this.url = url;
		// A null url throws NullPointerException here after url has already been assigned.
		this.urlHashCode = url.hashCode();
	}
	/**Get layer url.
	 * @return layer url
	 */
	public String getUrl() {
		return url;
	}
	
	/**Animate zoom from the previous resolution to the current one.
	 * @param newResolution
	 * @param mapPivotX
	 * @param mapPivotY
	 */
	void animateZoom(double newResolution, float mapPivotX, float mapPivotY) {
		final double oldResolution = getResolution();
		// The factor is the ratio of the new resolution to the old one. For example, old 2 and new
		// 4 give 2. A NaN new resolution gives 1, and no animation starts.
		float scaleFactor = (float) (Double.isNaN(newResolution)?1:newResolution/oldResolution);
		if (cache != null) {
			cache.scale = scaleFactor;
		}
		if (scaleFactor != 1) {
			Animation anim = new ScaleAnimation(1, scaleFactor, 1,
					scaleFactor, mapPivotX, mapPivotY);
			if (this.animationListener != null)
				anim.setAnimationListener(this.animationListener);
			anim.setDuration(MapView.animationDuration);
			startAnimation(anim);
		}
	}
	
	/** Cache Background
	 * @param mapPivotX
	 * @param mapPivotY
	 */
	void cacheBackground(float mapPivotX, float mapPivotY) {
		// The old drawing cache is destroyed first so the rebuilt one shows the current contents.
		destroyDrawingCache();
		buildDrawingCache();
		cache = new CachedBaseMap(getDrawingCache(), mapPivotX, mapPivotY);
	}
	
	/**Get bitmap long cache.
	 * @return longLifeCache
	 */
	public boolean isLongLifeCache() {
		return longLifeCache;
	}

	/**Set bitmap long cache.
	 * @param longLifeCache
	 */
	public void setLongLifeCache(boolean longLifeCache) {
		this.longLifeCache = longLifeCache;
	}
	
	/** Update size.
	 * @param w - width 
	 * @param h - height
	 */
	void updateSize(int w, int h){
		// Integer division: a width of 101 gives centerX 50.
		centerX = w/2;
		centerY = h/2;
		width = w;
		height = h;
	}

	// Android method, called by GUI thread
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Keeps the model's center and resolution and recomputes its extent for the new size. This
		// is done only once the layer is initialized, and nothing happens when the size is
		// unchanged.
		if (width != w || height != h) {
			updateSize(w, h);
			// Read once so the null check and the calls below use the same model even if initLayer
			// assigns it concurrently.
			final V model = this.model;
			
			if (model != null && isInitialized()) {
				model.setScreenSize(w, h);
				model.setExtent(model.getCenter(), model.getResolution(), w, h,
						model.getSpatialReference());
				sendExtentUpdate(model.getExtent(), model.getResolution(), width, height);
			}
		}
	}

	/**Get default spatial reference.
	 * @return default spatial reference
	 */
	public SpatialReference getDefaultSpatialReference() {
		return model == null? null: model.getDefaultSpatialReference();
	}

	/**Get spatial reference.
	 * @return spatial reference
	 */
	public SpatialReference getSpatialReference() {
		return model == null? null: model.getSpatialReference();
	}

	/** Get ScreenPoint.
	 * @param mapPoint
	 * @return new screen point
	 */
	public Point toScreenPoint(Point mapPoint) {
		if (!this.initialized) {
			throw new IllegalStateException("The layer is not initialized");
		}
		Envelope env = getExtent();
		// Screen y grows downward and map y grows upward, so y is measured from ymax. For example,
		// with xmin 100, ymax 500 and resolution 2, map (110, 480) maps to screen (5, 10).
		return new Point((mapPoint.getX() - env.getXMin())/getResolution(), (env.getYMax() - mapPoint.getY())/getResolution()); 
	}

	/** Get MapPoint.
	 * @param screenP
	 * @return new map point
	 */
	public Point toMapPoint(Point screenP) {
		if (!this.initialized) {
			throw new IllegalStateException("The layer is not initialized");
		}
		Envelope env = getExtent();
		// This is the inverse of toScreenPoint: with xmin 100, ymax 500 and resolution 2, screen
		// (5, 10) maps to map (110, 480).
		return new Point(env.getXMin() + screenP.getX()*getResolution(), env.getYMax() - screenP.getY()*getResolution());
	}
	
	/**Get MapPoint, overloaded version.
	 * @param x
	 * @param y
	 * @return new map point.
	 */
	public Point toMapPoint(float x, float y) {
		if (!this.initialized) {
			throw new IllegalStateException("The layer is not initialized");
		}
		Envelope env = getExtent();
		return new Point(env.getXMin() + x*getResolution(), env.getYMax() - y*getResolution());
	}

	/**Get ScreenPoint, overloaded version.
	 * @param mapX
	 * @param mapY
	 * @return new ScreenPoint
	 */
	public Point toScreenPoint(float mapX,float mapY) {
		if (!this.initialized) {
			throw new IllegalStateException("The layer is not initialized");
		}
		Envelope env = getExtent();
		return new Point((mapX - env.getXMin())/getResolution(), (env.getYMax() - mapY)/getResolution()); 
	}

	// Android method. Called by GUI thread
	@Override
	protected void onDraw(Canvas canvas) {	
		// Rotation is skipped when unset (NaN), during an animation, and before the size is known.
		if (!Float.isNaN(rotation) && notAnimating && centerX > 0 && centerY > 0) {
			canvas.rotate(rotation, centerX, centerY);
		}
		// Because the translation comes after the rotation, the offset is applied in the rotated
		// frame.
		canvas.translate(canvasOffsetX, canvasOffsetY);
		if (cache != null) {
			try {
				cache.draw(canvas);
			} catch (NullPointerException e) {}
		}
	}

	// Android method. Called by GUI thread
	@Override
	protected void onAnimationEnd() {
		super.onAnimationEnd();
		notAnimating = true;
	}

	// Android method. Called by GUI thread
	@Override
	protected void onAnimationStart() {
		super.onAnimationStart();
		notAnimating = false;
	}

	/**Get offset.
	 * @return new offset
	 */
	public float[] getOffset() {
		return new float[] { canvasOffsetX, canvasOffsetY };
	}

	/**Set offset.
	 * @param dx
	 * @param dy
	 */
	public void setOffset(float dx, float dy) {
		this.canvasOffsetX = dx;
		this.canvasOffsetY = dy;
	}
	
	/**
	 * Get LayerView model. Subclass can use this method to access model.
	 * @return LayerView model
	 */
	protected V getModel(){
		return this.model; 
	}
	
	void applyExtent(Point mapPivot, double newResolution, int width, int height, SpatialReference sr) {
		if (this.initialized) {
			Log.d("ArcGIS.LifeCycle", "LayerView.setExtent");
			model.setExtent(mapPivot, newResolution, width, height, sr);
			// The model receives the requested size, while the update reports this view's own
			// width and height.
			sendExtentUpdate(model.getExtent(), model.getResolution(), this.width, this.height);
		}
	}
	/** Pre-Refresh. 
	 */
	void preRefresh() {
		/* sub-class may do something */
	}
	/**Refresh the layer.
	 */
	void refresh2() {
		if (!this.initialized) {
			return;
		}
		// The order matters: the subclass hook runs first, then pending work is cancelled before
		// update starts new work.
		preRefresh();
		cancelPendingTasks();
		update();
	}
	
	/** Pan
	 * @param dx horizontal displacement 
	 * @param dy vertical displacement
	 */
	void pan(float dx, float dy){
		if (this.initialized) {
			model.pan(dx, dy);
			sendExtentUpdate(model.getExtent(), model.getResolution(), width, height);
			// Once the model extent includes the pan, the temporary canvas offset would shift the
			// content twice, so it is reset.
			canvasOffsetX = canvasOffsetY = 0;
		}
	}
	
	/** Zooms to a new resolution around a screen pivot, animating from the cached background.
	 * @param mapPivotX screen pivot x
	 * @param mapPivotY screen pivot y
	 * @param newResolution map resolution
	 */
	void zoom(float mapPivotX, float mapPivotY, double newResolution){
		if (this.initialized) {
			final double oldResolution = getResolution();
			// An unchanged resolution does nothing: no cache, no extent update and no animation.
			if (newResolution != oldResolution) {
				// The background is cached before model.zoom so the snapshot shows the extent as
				// it was before the zoom.
				cacheBackground(mapPivotX, mapPivotY);
				// The model takes the pivot relative to the view center.
				model.zoom(mapPivotX - centerX, mapPivotY - centerY, newResolution);
				sendExtentUpdate(model.getExtent(), model.getResolution(), width, height);
				cancelPendingTasks();
				update(); // update should be called after the new extent is set.
				animateZoom(oldResolution, mapPivotX, mapPivotY);
			}
		}
	}
	
	/** Called while zooming with a scale.
	 * @param mapPivotX
	 * @param mapPivotY
	 * @param scale
	 */
	void onZoom(float mapPivotX, float mapPivotY, float scale) {
		// sub-class may do something here
	}

	/** Zoom by a factor
	 * @param mapPivorX
	 * @param mapPivotY
	 * @param factor zoom ratio 
	 */
	void zoomByFactor(float mapPivorX, float mapPivotY, float factor) {
		if (this.initialized) {
			cancelPendingTasks();
			// A factor above 1 lowers the resolution. For example, resolution 4 with factor 2
			// becomes 2.
			double newResolution = getResolution() /factor;
			model.zoom(mapPivorX - centerX, mapPivotY - centerY, newResolution);
			sendExtentUpdate(model.getExtent(), model.getResolution(), width, height);
			update();
		}
	}

	/** Scales the cached background, caching it first if needed.
	 * @param mapPivotX
	 * @param mapPivotY
	 * @param sc scale
	 */
	void zoomWithScale(float mapPivotX, float mapPivotY, float sc) {
		// An existing cache is reused and keeps the pivot it was created with. Only the scale
		// changes on later calls.
		if (cache == null) cacheBackground(mapPivotX, mapPivotY);
		cache.scale = sc;
		onZoom(mapPivotX, mapPivotY, sc);
	}
	
	/** Get layerView center.
	 * @return layerView center
	 */
	public Point getCenter() {
		return model == null? null: model.getCenter();
	}
	
	/** Get map resolution.
	 * @return map resolution or NaN if there is no model
	 */
	public double getResolution() {
		return model == null? Double.NaN: model.getResolution();
	}
	
	/**Set map resolution
	 * @param newResolution map resolution to set
	 */
	void setResolution(double newResolution){
		if (model != null) {
			model.setResolution(newResolution);
		}
	}
	
	/** Get LayerView extent.
	 * @return LayerView extent
	 */
	public Envelope getExtent() {
		return model == null? null: model.getExtent();
	}
	
	/** Get Full extent of the layer.
	 * @return Full extent of the layer
	 */
	public Envelope getFullExtent() {
		return model == null? null: model.getFullExtent();
	}
 	/** Update. */
 	protected abstract void update();

 	/**Get Cache.
 	 * @return cache
 	 */
	CachedBaseMap getCache() {
		return cache;
	}

	/** Set Cache,
	 * @param cache
	 */
	void setCache(CachedBaseMap cache) {
		this.cache = cache;
	}

	/** Clear Cache. */
	protected void clearCache() {
		cache = null;
	}
	
	/**Gets UrlHashCode.
	 * @return urlHashCode
	 */
	public int getUrlHashCode() {
		return urlHashCode;
	}
	
	/** Cancel Pending Task. */
	protected void cancelPendingTasks() {
		// subclass may choose to cancel the pending tasks
	}
	
	/** Sends map extent. 
	 * @param extent map extent
	 * @param resolution map resolution
	 * @param w - width
	 * @param h - height
	 * */
	void sendExtentUpdate(Envelope extent, double resolution, int w, int h){
		// Nothing is sent when the extent is null or no message handler is set.
		if (extent != null && messageHandler != null) {
			Message msg = messageHandler.obtainMessage();
			Bundle d = new Bundle();
			d.putDouble("xmin", extent.getXMin());
			d.putDouble("ymin", extent.getYMin());
			d.putDouble("xmax", extent.getXMax());
			d.putDouble("ymax", extent.getYMax());
			d.putDouble("resolution", resolution);
			d.putInt("width", w);
			d.putInt("height", h);
			msg.setData(d);
			messageHandler.sendMessage(msg);
		}
	}
	
	private Handler messageHandler = null;
	
	/**Gets MessageHandler. */
	Handler getMessageHandler() {
		return messageHandler;
	}

	/**Sets MessageHandler.
	 * @param messageHandler The Handler class to set.
	 */
	void setMessageHandler(Handler messageHandler) {
		this.messageHandler = messageHandler;
	}
	
	/**Send status to the status handler.
	 */
	void sendStatus(OnStatusChangedListener.STATUS status){
		Message msg = statusHandler.obtainMessage();
		Bundle d = new Bundle();
		d.putInt("status", status.getValue());
		msg.setData(d);
		statusHandler.sendMessage(msg);
	}
	/**	Get OnStatusChangedListener.
	 *	@return OnStatusChangedListener
	 */
	public OnStatusChangedListener getOnStatusChangedListener() {
		return statusChangedListener;
	}
	/**	Set OnStatusChangedListener.
	 *	@param statusChangedListener
	 */
	public void setOnStatusChangedListener(
			OnStatusChangedListener statusChangedListener) {
		this.statusChangedListener = statusChangedListener;
	}
}
