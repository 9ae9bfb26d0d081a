/*
 * Shows a tiled map with a yellow pin for the device position and blue pins for businesses loaded
 * as '#'-separated text. onCreate fills workingVector through fillUpWorkingVector and
 * parseBusinessText, sets the title, builds the layers and draws the pins with setAllPins. It then
 * starts a thread that checks RenleTixService._gotGPSPosition once a second and posts to _handler,
 * whose onGPSPosition stores the device coordinates and redraws. onResume starts location updates,
 * and onPause stops GPS unless the back key was pressed.
 */
package com.renletix.activities.map;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import com.esri.android.map.Graphic;
import com.esri.android.map.GraphicsLayer;
import com.esri.android.map.MapOnTouchListener;
import com.esri.android.map.MapView;
import com.esri.android.map.ags.ArcGISTiledMapServiceLayer;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Point;
import com.esri.core.renderer.SimpleRenderer;
import com.esri.core.symbol.PictureMarkerSymbol;
import com.hp.rum.mobile.hooks.application.RUMApplicationHook;
import com.renletix.activities.businessdata.BusinessData;
import com.renletix.common.log.Logger;
import com.renletix.common.ui.custom.IdeoTextView;
import com.renletix.common.util.HebrewSupporter;
import com.renletix.common.util.Util;
import com.renletix.obnetec.ActivityBase;
import com.renletix.obnetec.RenleTixService;
import com.renletix.obnetec.R;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

public class ArcGISMapActivity extends Activity 
{
	
	/**
	 * Location startup failures are printed and swallowed, so resuming the screen still succeeds.
	 */
	protected void onResume()
    {
		RUMApplicationHook.onActivityResumed(this);
        super.onResume();	
        try{
		RenleTixService.startLocationSequence(this.getApplicationContext());
        }catch(Exception e){
        	e.printStackTrace();
        }
        
    }

    protected void onPause()
    {	
    	RUMApplicationHook.onActivityPaused(this);
        super.onPause();
        try{
        // _backPressed is set in onKeyDown, so leaving with the back key keeps GPS running while
        // other pauses stop it.
        if(!_backPressed)RenleTixService.stopGps();
        }catch(Exception e){
        	e.printStackTrace();
        }
    }
	
	/**
	 * Built once in onCreate: yellow marks the device and blue marks the businesses.
	 */
	private PictureMarkerSymbol _yellowPin;
	private PictureMarkerSymbol _bluePin;
	
	/**
	 * Coordinates in degrees that stay zero until the first fix. setAllPins draws the yellow pin
	 * only when both are above zero.
	 */
	public double _deviceLatitude = 0;
	public double _deviceLongitude = 0;

	MapView map = null;
	/**
	 * Service address for the tiled base layer added in onCreate.
	 */
	String dynamicMapURL = "http://www10.emap.co.il/ArcGIS/rest/services/eMap_vector_2010/MapServer";
	
	TouchListener _listener = null;	
	private Context _context;
	
	private GraphicsLayer graphicsLayer;
	private GraphicsLayer graphicsLayerYellowPin;
	private boolean _gotGPSPosition = false;
	/**
	 * Volatile because the polling thread reads it while onDestroy writes it on the UI thread.
	 */
	private volatile boolean _destroyed = false;
	
	/**
	 * Holds the businesses being shown. fillUpWorkingVector replaces it as a whole.
	 */
	private Vector<BusinessData> workingVector = new Vector<BusinessData>();
	
	private boolean _backPressed = false;

    /**
     * Records a back press before the default handling runs, so onPause can see it.
     */
    public boolean onKeyDown(int keyCode,KeyEvent event)
    {
      	if (keyCode==KeyEvent.KEYCODE_BACK)
        {
      		_backPressed = true;
      	}
      	return super.onKeyDown(keyCode, event);
    }
    
    /**
     * Created as a field of the activity, so handleMessage runs on the UI thread. It reads
     * RenleTixService._location only after the poller has seen _gotGPSPosition set.
     */
    private Handler _handler = new Handler()
	{
		public void handleMessage( Message msg )
		{
			onGPSPosition(RenleTixService._location.getLongitude(), RenleTixService._location.getLatitude());
		}
	};
	
	@Override public void onCreate(Bundle savedInstanceState)    
	{
		super.onCreate(savedInstanceState);
		
		// remove default title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		_context = this.getApplicationContext();
		
		LayoutInflater inflater = (LayoutInflater) _context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		// Inflated by hand and passed to setContentView later, so its views can be set up first.
		View layout = inflater.inflate( R.layout.map_layout, null, false );
		
		IdeoTextView title = (IdeoTextView)layout.findViewById(R.id.title);
		
		// Retrieve the map from the XML layout
		map = (MapView)layout.findViewById(R.id.map_view); 
		
		fillUpWorkingVector(); 
		
		Logger.log("RenleTixService._isSingleLocation = " + RenleTixService._isSingleLocation);
		Logger.log("workingVector != null = " + (workingVector != null));
		Logger.log("workingVector.size = " + workingVector.size());
		
		// Single-location mode with one record shows the business name, or a generic string when
		// the name is null or starts with "NaN". Otherwise the title states the fixed 5 km radius.
		if(RenleTixService._isSingleLocation && workingVector != null && workingVector.size() > 0 && workingVector.size() <= 1)
		{
			//only 1 location, optimally it would pass the check of distance that is currently set as 5km (not more)
			BusinessData bd = workingVector.elementAt(0);
			if (bd.Name != null && !bd.Name.startsWith("NaN"))
			{
				setTitle(bd.Name);
				title.setText(bd.Name);
			}
			else
			{
				setTitle(getString(R.string.map_services));	
				title.setText(getString(R.string.map_services));
			}
		}
		else
		{
			String distanceString = String.valueOf(5);
	        // Removes doubled spaces, e.g. a resource "Near you " followed by " 5 " gives "Near
	        // you 5 ...".
	        String titleString = (getString(R.string.map_title) + " " + distanceString + " " + getString(R.string.kilometers)).replace("  ", " ");
	        
	        setTitle(titleString);
	        title.setText(titleString);
		}	
		HebrewSupporter.fixTextViewAlignment(title);
		
		// define listener for map events
		_listener = new TouchListener(_context, map);
		// TouchListener consumes single taps. Other gestures get the default map handling.
		map.setOnTouchListener( _listener );

		// Add dynamic layer to MapView
		ArcGISTiledMapServiceLayer tiledLayer = 
				new ArcGISTiledMapServiceLayer(this,dynamicMapURL);
		map.addLayer(tiledLayer);
		
		graphicsLayer = new GraphicsLayer(this);
		
		
		graphicsLayer.setId(R.id.id_101);
		graphicsLayerYellowPin = new GraphicsLayer(this);
		graphicsLayerYellowPin.setId(R.id.id_202);
		
		map.addLayer(graphicsLayerYellowPin);
		
		map.addLayer(graphicsLayer); 
		
		_bluePin = new PictureMarkerSymbol(
				_context.getResources().getDrawable(R.drawable.blue_pushpin));
		_yellowPin = new PictureMarkerSymbol(
				_context.getResources().getDrawable(R.drawable.yellow_pushpin));

		setContentView(layout);
		
		graphicsLayer.postInvalidate();
		// The first draw runs before any fix, so the zoom comes from the first business, or else
		// falls back to a box around (0,0).
		setAllPins();
		
		// Polls once a second. It can send several messages before onGPSPosition sets
		// _gotGPSPosition, and it also stops once _destroyed is set.
		Thread waiter = new Thread(new Runnable(){
			
			private void checkForPosition()
			{
				if (RenleTixService._gotGPSPosition)
					_handler.sendEmptyMessage( 0 );
			}
			
			public void run() 
			{
				while(!_gotGPSPosition && !_destroyed)
				{
					checkForPosition();
					try
					{
						Thread.sleep(1000);
					}
					catch(Exception ex)
					{
						ex.printStackTrace();
					}
				}
				
			}
		});
		waiter.start();
	}

	/**
	 * Reads the whole response in 2000-char chunks and joins them. Any exception returns "". The
	 * finally block closes the stream even after the return inside try.
	 */
	public static String getTextFromURL(String url) 
	{
		
		String outStr = "";		
		InputStream inp = null;
		try
		{
			int BUFFER_SIZE = 2000;
		    inp = Util.openHttpConnection(url);	        
		    InputStreamReader isr = new InputStreamReader(inp);
		    int charRead;
		    char[] inputBuffer = new char[BUFFER_SIZE];      
		    String readString = "";
		    while ((charRead = isr.read(inputBuffer))>0) 
		    {                    
		        readString = 
		            String.copyValueOf(inputBuffer, 0, charRead);
		        outStr += readString;
		        inputBuffer = new char[BUFFER_SIZE];
		    }
		
		    return outStr;
		}
	 	catch(Exception ex)
	 	{
	 		ex.printStackTrace();
	 	}
		finally
		{
			if (inp != null)
			{
				try
				{
					inp.close();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		return "";
	}

	/**
	 * Each record has seven '#'-separated fields, of which the first five are read: name, city,
	 * street, longitude and latitude. BusinessID is the record's starting index (0, 7, 14...).
	 * Input "nan" in any case gives an empty vector. Because the catch sits outside the loop, a
	 * bad number or a short trailing record stops parsing but keeps the earlier records.
	 */
	public static Vector<BusinessData> parseBusinessText(String businessesText)
	{
		Vector<BusinessData> workingVector = new Vector<BusinessData>();
		try
		{
			if (!businessesText.equalsIgnoreCase("nan"))
			{
				String[] businessStrings = businessesText.split("#");
				
				Logger.log("businessStrings.length = " + businessStrings.length);
				
				for (int i = 0; i < businessStrings.length; i += 7)
				{
					BusinessData businessData = new BusinessData();
					businessData.BusinessID = i;
					businessData.Name = businessStrings[i];
					businessData.City = businessStrings[i+1];
					businessData.StreetAddress = businessStrings[i+2];
					businessData.Longitude = Double.parseDouble(businessStrings[i+3]);
					businessData.Latitude = Double.parseDouble(businessStrings[i+4]);
					
					//TODO: check if this has a problem, should be always included if is single location (!)
					if(RenleTixService._location != null)
					{
						Location destination = new Location("self");
						destination.setLatitude(businessData.Latitude);
						destination.setLongitude(businessData.Longitude);
						
						float dist = RenleTixService._location.distanceTo(destination);
						// When a location is known and there are several records, only businesses
						// strictly between 0 and 5000 m are kept. For example, 3200 m is kept and
						// 7400 m is dropped. Input of exactly seven fields is always kept, and
						// without a location every record is kept.
						if(businessStrings.length > 7 && dist > 0 && dist < 5000)
						{
							workingVector.add(businessData);
						}
						else if(businessStrings.length == 7)
						{
							workingVector.add(businessData);
						}
					}
					else
					{
						workingVector.add(businessData);
					}
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return workingVector;
	}

	public void fillUpWorkingVector()
	{
		// Clearing first means that if getLocationData throws, the list is empty rather than
		// stale.
		if (workingVector.size() > 0)
			workingVector.removeAllElements(); 
		
		try
		{
			workingVector = parseBusinessText(ActivityBase.getLocationData(ArcGISMapActivity.this, RenleTixService._isSingleLocation));
		}
		catch (Exception ex) 
		{
			ex.printStackTrace();			
		}
		
		boolean isNoData = false;
		
		// calculating distance from current device location
		if(workingVector != null)
		{
			for (int i = 0; i < workingVector.size(); i++)
			{
				BusinessData businessData = workingVector.elementAt(i);
				// Uses the device coordinates at call time, which are still zero when called from
				// onCreate, so every distance is 0.
				businessData.DistanceTo = findDistanceTo(businessData.Latitude, businessData.Longitude);
				if(businessData.Latitude == 0 || businessData.Longitude == 0)
				{
					isNoData = true;
				}
			}
			
			// Warns only when there is a single entry and its latitude or longitude is zero. The
			// OK button just dismisses the dialog.
			if(isNoData && workingVector.size() == 1){
		    AlertDialog.Builder alert = new AlertDialog.Builder(ArcGISMapActivity.this);
		    alert.setMessage(getString(R.string.no_data_to_show));
		    alert.setIcon(android.R.drawable.ic_dialog_alert);
		    alert.setCancelable(true);
		    alert.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
		         public void onClick(DialogInterface dialog, int whichButton) {
		         }
		    });
		    alert.show();
			}
		}
    }
	

	/**
	 * Returns metres from Location.distanceTo when both points lie inside the box of latitude
	 * 29–40 and longitude 30–40 (exclusive). Otherwise it returns 0, e.g. for a device still at
	 * (0,0) before its first fix.
	 */
	private float findDistanceTo(double lat, double lng)
	{
		float distanceTo = 0;
		
		//checking if values within boundaries
		if(lat > 29.00 && lng > 30.00 & lat < 40.00 && lng < 40.00 && _deviceLatitude > 29 && _deviceLongitude > 30 && _deviceLatitude < 40 && _deviceLongitude < 40)
		{
			try
			{
				Location local = new Location("self");
				local.setLatitude(_deviceLatitude);
				local.setLongitude(_deviceLongitude);
				
				Location destination = new Location("self");
				destination.setLatitude(lat);
				destination.setLongitude(lng);
				
				distanceTo = local.distanceTo(destination);	
			}
			catch (Exception ex) 
			{
				ex.printStackTrace();
			}
		}
		return distanceTo;
	}

    /**
     * Called on the UI thread through _handler. Setting the flag ends the polling loop. Stored
     * DistanceTo values are not recomputed here.
     */
    public void onGPSPosition(double lon, double lat ) 
	{	    
	    _gotGPSPosition = true;
		_deviceLatitude  = lat;
		_deviceLongitude = lon;
	    
		setAllPins();
	} 
	
	/**
	 * Replaces every blue pin with one pin at the touched screen point, after converting it to map
	 * coordinates.
	 */
	public void setDot(MotionEvent e)
	{
		graphicsLayer.clear();
		Graphic graphic = new Graphic();
		
		Point mapPoint = map.toMapPoint(new Point(e.getX(), e.getY()));
		graphic.setGeometry(mapPoint);
		
		Point screenPoint = map.toScreenPoint(mapPoint);
		
		Logger.log("mapPoint(x)->" + mapPoint.getX());
		Logger.log("mapPoint(y)->" + mapPoint.getY());		
		Logger.log("screenPoint(x)->" + screenPoint.getX());
		Logger.log("screenPoint(y)->" + screenPoint.getY());
		Logger.log("MotionEvent->" + map.getExtent().getCenterX());
		
		PictureMarkerSymbol pin = new PictureMarkerSymbol(
				_context.getResources().getDrawable(R.drawable.blue_pushpin));
		
		graphicsLayer.setRenderer( new SimpleRenderer( pin ) );
		graphicsLayer.addGraphic(graphic);	
		
		map.toMapPoint(new Point(e.getX() - 10, e.getY() - pin.getHeight()/2));
		
		graphicsLayer.postInvalidate();
	}
	
	private void setAllPins()
	{
		try
		{
			BusinessData businessData = null;
			
			// first we clear all the pins from all layers 
			graphicsLayer.clear(); 
			graphicsLayerYellowPin.clear(); 
			
			// setting current device location pin
			if(_deviceLongitude > 0 && _deviceLatitude > 0)
			{
				graphicsLayerYellowPin.setRenderer( new SimpleRenderer( _yellowPin ) );
				Graphic graphicForYellowPin = new Graphic();	
				graphicForYellowPin.setGeometry(new Point(_deviceLongitude, _deviceLatitude));	
				
				graphicsLayerYellowPin.addGraphic(graphicForYellowPin);	
				graphicsLayerYellowPin.postInvalidate();	
			}
			
			//setting other business locations pins
			graphicsLayer.setRenderer( new SimpleRenderer( _bluePin ) );
			// Businesses outside the 29–40 / 30–40 box get no pin but stay in the vector.
			for (int i = 0; i < workingVector.size(); i++)
			{
				businessData = workingVector.elementAt(i);
				if(businessData.Latitude > 29.00 && businessData.Longitude > 30.00 && businessData.Latitude < 40.00 && businessData.Longitude < 40.00)
				{
					Graphic graphicForBluePin = new Graphic();	
					Logger.log("Lon: " + businessData.Longitude + " Lat: " + businessData.Latitude + "");
					
					graphicForBluePin.setGeometry(new Point(businessData.Longitude, businessData.Latitude));
					graphicsLayer.addGraphic(graphicForBluePin);	
				}
			}
			
			Envelope en = null;
			
			// After the loop, businessData is non-null only when the vector is non-empty.
			// Single-location mode zooms ±0.01° around the first business, otherwise ±0.2°. For
			// example, a first business at lon 34.78, lat 32.08 gives 34.58–34.98 by 31.88–32.28.
			if (RenleTixService._isSingleLocation)
			{
				if (businessData != null)
				{
					//setting a zoom region around the first pin
					businessData = workingVector.elementAt(0);
					if(businessData.Latitude > 29.00 && businessData.Longitude > 30.00 && businessData.Latitude < 40.00 && businessData.Longitude < 40.00)
					{
						en = new Envelope(
								businessData.Longitude - 0.01,
								businessData.Latitude - 0.01,
								businessData.Longitude + 0.01,
								businessData.Latitude + 0.01);
					}
				}
			}
			else
			{
				businessData = workingVector.isEmpty() ? null : workingVector.elementAt(0);
				if(businessData != null && businessData.Latitude > 29.00 && businessData.Longitude > 30.00 && businessData.Latitude < 40.00 && businessData.Longitude < 40.00)
				{
					en = new Envelope(
						businessData.Longitude - 0.2,
						businessData.Latitude - 0.2,
						businessData.Longitude + 0.2,
						businessData.Latitude + 0.2);
				}
			}
			
			// Falls back to ±0.02° around the device, e.g. -0.02 to 0.02 before any fix.
			if(en == null)
				en = new Envelope(
						_deviceLongitude - 0.02,
						_deviceLatitude - 0.02,
						_deviceLongitude + 0.02,
						_deviceLatitude + 0.02);
		
		map.zoomTo(en);
		
		graphicsLayer.postInvalidate();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Adds a blue pin at the centre of a ±0.01° box around the device, which is the device point,
	 * after passing it through map.toMapPoint. Existing graphics are kept.
	 */
	public void setPin(MotionEvent e)
	{
		Graphic graphic = new Graphic();	
		
		Envelope en = new Envelope(
				_deviceLongitude - 0.01,
				_deviceLatitude - 0.01,
				_deviceLongitude + 0.01,
				_deviceLatitude + 0.01);
		
		graphic.setGeometry(map.toMapPoint(en.getCenter()));		
		
		PictureMarkerSymbol pin = new PictureMarkerSymbol(
				_context.getResources().getDrawable(R.drawable.blue_pushpin));
		
		graphicsLayer.setRenderer( new SimpleRenderer( pin ) );
		graphicsLayer.addGraphic(graphic);
			
		graphicsLayer.postInvalidate();
	}
	
	class TouchListener extends MapOnTouchListener
	{

		public TouchListener(Context context, MapView view) 
		{
			super(context, view);
		}
        
        @Override
		public boolean onSingleTap(MotionEvent e) 
		{
			// Returning true marks the single tap as handled.
			return true;		
		}
	}
	
	@Override
	public Object onRetainNonConfigurationInstance() { 
		// Hands the map's state to the platform so it is kept across a configuration change.
		return map.retainState(); 
	} 
    
	@Override
	protected void onStop() {
		RUMApplicationHook.onActivityStopped(this);
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		_destroyed = true;
		// Drops any message already queued by the poller, so onGPSPosition does not run after
		// destruction.
		_handler.removeMessages(0);
		super.onDestroy();
	}	
}
