/*
 * Binds a form control to a web view that renders HTML, and turns taps on special links into app
 * actions. The HTML comes from one of three places: the control's base64 encodedHtml property, its
 * source URL when that property is empty, or a service call in a background task when the content
 * is the marker "HtmlBoxFromSession". sethtml inserts a font-face style block after the first '>',
 * rescales <font size> values, stores the result as the web view's tag and loads it. Link handlers
 * in MyWebViewClient later search that tag to recover exact link text, and JsInterface, exposed as
 * "obnetec", lets page scripts raise form events or show dialogs.
 */
package com.renletix.common.ui.custom;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.hp.rum.mobile.hooks.WebViewHooks;
import com.renletix.activities.imageactivities.ImagePreview;
import com.renletix.app.PreloginHelper;
import com.renletix.app.WeakLoginHelper;
import com.renletix.common.cache.Cache;
import com.renletix.common.log.Logger;
import com.renletix.common.state.ControlState;
import com.renletix.common.state.ElementState;
import com.renletix.common.state.Event;
import com.renletix.common.state.PropertyChangedEvent;
import com.renletix.common.state.Session;
import com.renletix.common.ui.BindingManager;
import com.renletix.common.ui.ButtonListener;
import com.renletix.common.ui.ControlBinder;
import com.renletix.common.ui.ImageButtonBinder;
import com.renletix.common.util.Util;
import com.renletix.obnetec.ActivityBase;
import com.renletix.obnetec.R;
import com.renletix.common.util.Base64;
import com.renletix.tools.HttpConnector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Vector;

public class HTMLTextAreaBinder extends ControlBinder {
	
    /**
     * CSS block that declares two asset fonts, uses the first for body text and the second for <b>
     * elements; AddCutomFontHtml splices it into the HTML.
     */
    public static final String HTML_FOR_CUSTOM_FONT =
        	"<style type=\"text/css\"> \n" +
        	"   @font-face { \n" +
        	"   font-family: MyFont1; \n" +
        	"   src: url(\"file:///android_asset/Arial.ttf\") \n" +
        	"   } \n" + 
        	"   @font-face { \n" +
        	"   font-family: MyFont2; \n" +
        	"   src: url(\"file:///android_asset/ArialBold.ttf\") \n" +
        	"   } \n" +
        	"   body { \n" +
        	"       font-family: MyFont1; \n" +
        	"       font-size: medium; \n" +
        	"   } \n" +
        	"   b { \n" +
        	"       font-family: MyFont2; \n" +
        	"   } \n" +
        	"  </style> \n";
    
    /**
     * Same style block as HTML_FOR_CUSTOM_FONT, pointing at the other pair of asset font files; it
     * is chosen when the control's isObnetecFont flag is set.
     */
    public static final String HTML_FOR_CUSTOM_OBNETEC_FONT =
        	"<style type=\"text/css\"> \n" +
        	"   @font-face { \n" +
        	"   font-family: MyFont1; \n" +
        	"   src: url(\"file:///android_asset/ObnetecFontRegular.ttf\") \n" +
        	"   } \n" + 
        	"   @font-face { \n" +
        	"   font-family: MyFont2; \n" +
        	"   src: url(\"file:///android_asset/ObnetecBoldFont.ttf\") \n" +
        	"   } \n" +
        	"   body { \n" +
        	"       font-family: MyFont1; \n" +
        	"       font-size: medium; \n" +
        	"   } \n" +
        	"   b { \n" +
        	"       font-family: MyFont2; \n" +
        	"   } \n" +
        	"  </style> \n";
    
    /**
     * Uses the default style block, HTML_FOR_CUSTOM_FONT.
     */
    public static String AddCutomFontHtml(String _data) {
    	return AddCutomFontHtml(_data, false);
    }    
    
    /**
     * Inserts the style block right after the first '>' in the HTML, so "<p>Hi" becomes "<p>" +
     * style + "Hi". When there is no '>' at all, the block is prepended. A null _data throws.
     */
    public static String AddCutomFontHtml(String _data, boolean obnetecFont) {
    	int index = _data.indexOf(">");
    	if (index < 0)
    		return (obnetecFont ? HTML_FOR_CUSTOM_OBNETEC_FONT : HTML_FOR_CUSTOM_FONT) + _data;
        String htmlWithFont = _data.substring(0, index) + ">" + (obnetecFont ? HTML_FOR_CUSTOM_OBNETEC_FONT : HTML_FOR_CUSTOM_FONT) + _data.substring(index + 1);
        return htmlWithFont;
    }
    
    /**
     * Replaces the &lt;font size="1".."10"&gt; values in the HTML with the device's scaled sizes.
     * @param html - the HTML
     * @return the changed HTML
     */
    public static String scaleFontInHtml(String html) {
    	// rp is the placeholder in the tag pattern; mockStr marks sizes that are already rewritten
    	// so a later pass of the loop cannot match them again.
    	String rp = "@TEXTSIZE@";
    	String mockStr = "@scaleFontInHtml:@";
    	String baseStr = "<font size=\"" + rp + "\"";
    	
    	// Each rewritten tag carries mockStr, so it no longer reads <font size="N". If size 5 were
    	// mapped to 3, the new tag would hold "@scaleFontInHtml:@3" and would not be rewritten
    	// again when i reaches 3.
    	for (int i = 10; i > 0; i--) {
    		int size;
    		// Phones and tablets use different scaling helpers, and both results are truncated to
    		// int.
    		if (!ActivityBase.isForTablet())	
    			size = (int)ElementState.getScaledSize(i, false);
    		else {
    			size = (int)ElementState.getScaledSizeForTablet(i, false, true);
    		}
    		/* avoid size 0 */
    		size = Math.max(size, 1);
    		// Only the exact text <font size="N" with double quotes and this spacing is matched;
    		// sizes written any other way are left untouched.
    		html = html.replace(baseStr.replace(rp, "" + i), baseStr.replace(rp, mockStr + size));
    	}
    	// Strips the markers, so a tag rewritten to size="@scaleFontInHtml:@7" ends as size="7".
    	html = html.replace(mockStr, "");
    	return html;
    }
    
	/**
	 * Context used for dialogs, string resources and starting activities, both by this binder and
	 * by its inner classes.
	 */
	Context _context;
	String loadedHtml;
    
	ZoomControls mZoomControl;
	
	/**
	 * Handler bound to the thread that constructs the binder. JsInterface posts to it because
	 * JavaScript-interface methods are called on a WebView background thread, not the UI thread.
	 */
	Handler mHandler = new Handler();
	
	/**
	 * Methods that page JavaScript calls as window.obnetec (registered in Init) to route actions
	 * back into the form.
	 */
	public class JsInterface {
		
		/**
		 * Finds the sibling control whose id equals id, creates a ValueChange event carrying data
		 * in property TX and then a Click event, and raises them with progress shown. An id with
		 * no match does nothing.
		 */
		@JavascriptInterface
        public void generateClickWithData(String id, String data) {

			// Only the direct children of this control's parent are searched, and the first
			// control matching the id wins.
			ControlState controlStateForm = (ControlState)_metadata.getParent();
			Vector elements = controlStateForm.getControls();
			
			int size = elements.size();
			ElementState tb = null;
			for (int i = 0; i < size; i++) {
				ElementState e = (ElementState)elements.get(i);
				if(e.getId().equals(id))
				{
					tb = e;
					break;
				}
			}
			
			if(tb!=null){
				Event ev = BindingManager.createEvent(tb, "ValueChange", true);
				ev.setProperty("TX", data);

				BindingManager.createEvent(tb, "Click", true);

				Session.isShowProgress = true;
				BindingManager.raiseEvents();
			}
		}
		
		/**
		 * Finds the sibling control by id in the same way and calls its binder's onClick directly
		 * instead of queuing an event. The matched control's tag must be an ImageButtonBinder, or
		 * the cast throws.
		 */
		@JavascriptInterface
        public void generateButtonClick(String id) {

			ControlState controlStateForm = (ControlState)_metadata.getParent();
			Vector elements = controlStateForm.getControls();
			
			int size = elements.size();
			ElementState tb = null;
			for (int i = 0; i < size; i++) {
				ElementState e = (ElementState)elements.get(i);
				if(e.getId().equals(id))
				{
					tb = e;
					break;
				}
			}
			
			if(tb!=null){
				ImageButtonBinder b = (ImageButtonBinder)tb.getTag();
				b.onClick();
			}
		}
		
		/**
		 * Shows msg in a non-cancelable alert with a single OK button. The dialog is built inside
		 * mHandler.post because this method runs off the UI thread.
		 */
		@JavascriptInterface
        public void showMessage(final String msg) {			
			mHandler.post(new Runnable() {
				@Override
				public void run() {
			AlertDialog.Builder alertBuilder = new AlertDialog.Builder(_context);
			alertBuilder.setCancelable(false);
			alertBuilder.setMessage(msg);
			alertBuilder.setPositiveButton(_context.getString(R.string.ok), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();					
				}
			});			
			
			alertBuilder.show();
				}
			});
		}		
		
    }

	/**
	 * Creates a MyCustomWebView as the bound control and loads its content at once through Init;
	 * the is flag is not read here.
	 */
	public HTMLTextAreaBinder(Handler handler, Context context, ControlState metadata, boolean is) {
		super(handler, new MyCustomWebView(context,metadata), metadata);
		
		_metadata = metadata;
		_context = context;
		
		Init();
		
	}
	
	/**
	 * Reloads the content whenever encodedHtml changes, after the base class has handled the
	 * change.
	 */
	@Override
	protected void handlePropertyChangedInternal(PropertyChangedEvent e) {
		Logger.log("HTMLTextAreaBinder==>handlePropertyChangedInternal changed property:" + e.getProperty());
		super.handlePropertyChangedInternal(e);
		if ("encodedHtml".equals(e.getProperty())) {
			Init();
		}
	}
	
	/**
	 * Init clears this when the content already contains <font size=, so tablets then skip the
	 * LARGER text setting. Nothing sets it back to true, so once any load had font tags, every
	 * later load on this binder also stays unenlarged.
	 */
	boolean largerFont = true;
	
	/**
	 * Runs from the constructor and again on every encodedHtml change, so each setting below is
	 * reapplied and a new JsInterface and client are registered on every reload.
	 */
	public void Init() {
		
		// URL of the control's source; it is used only when encodedHtml is empty.
		String URL = Session.getInstance().getURL(_metadata.getSource());
		
		MyCustomWebView mMyCustomWebView = (MyCustomWebView)getControl();
		android.webkit.WebView wv = mMyCustomWebView.getWebView();
		wv.setFocusable(false);
		
		int zoomType = _metadata.getZoomType();
		Logger.log("HTMLTextAreaBinder(zoomType)--->"+zoomType);
		// Any non-zero zoom type turns on zoom support and built-in zoom controls; zero leaves the
		// web view's defaults.
		if (zoomType != 0) {
			wv.getSettings().setBuiltInZoomControls(true);
			wv.getSettings().setSupportZoom(true);
		}
		
		// Fully transparent background, so whatever lies behind the view shows through.
		wv.setBackgroundColor(0x00000000);
		// Software layer rendering on API 11 and up, where setLayerType exists.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
			wv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
        
		String html = _metadata.getencodedHtml();
		String outputStr;
		
        // An empty encodedHtml means the HTML is fetched from URL synchronously on this thread;
        // otherwise the property is base64 text decoded as UTF-8. Any failure, including a null
        // property, falls back to empty content.
        try{
        	if (html.length() == 0) {
				outputStr = Util.getTextFromURL(URL);
			}
			else {
				byte[] tmp = Base64.decode(html);
				String s = new String(tmp,"UTF-8");
				outputStr = s;
			}        	
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        	outputStr = "";
        }

		// Progress is shown before either load path; MyWebViewClient.onPageFinished hides it.
		mMyCustomWebView.showProgress();
		
		//start download if needed
		if(outputStr.equals("HtmlBoxFromSession")){
			
			// Content equal to the marker "HtmlBoxFromSession" means the real HTML comes from a
			// service. The URL is built from the base URL and the service path, then the security
			// token when logged in (full login is checked before weak login), then the method path
			// and the marker name. It is kept in the static serviceURL, which getHtmlFromService
			// reads in the background.
			serviceURL = new StringBuffer();
			
			String baseUrl = Session.getInstance().getBaseURL();
			String aspService = _context.getResources().getString(R.string.obnetec_service);
			String aspMethod = _context.getResources().getString(R.string.app_pdf_method);
			
			serviceURL.append(baseUrl);
			serviceURL.append(aspService);
			
			if(Session.isPostLogin){
				serviceURL.append("/");		
				serviceURL.append(PreloginHelper.SECURITY_TOKEN);
			}
			else if (Session.isPostWeakLogin) {
				serviceURL.append("/");		
				serviceURL.append(WeakLoginHelper.SECURITY_TOKEN);
			}
			
			serviceURL.append(aspMethod);
			serviceURL.append("HtmlBoxFromSession");
			
			// The download runs in the background, and its onPostExecute calls sethtml on the UI
			// thread.
			new DownloadHTMLTask().execute(mMyCustomWebView, _metadata);			 		
		}
		else{	
			// A case-insensitive check for explicit font sizes, which decides the tablet text size
			// below.
			if(outputStr.toLowerCase().contains("<font size=")) {
				largerFont = false;
			}
			
			Logger.log("sethtml--->outputStr: " + largerFont);
			sethtml(wv, _metadata, outputStr);
		}
		
		wv.getSettings().setJavaScriptEnabled(true);
		wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		wv.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		// Resources that the page references are loaded without using the HTTP cache.
		wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		// Exposes the bridge to page scripts as window.obnetec.
		wv.addJavascriptInterface(new JsInterface(), "obnetec");		
		
		MyWebViewClient webClient = new MyWebViewClient(mMyCustomWebView);
		
		// The same client instance is registered with WebViewHooks and set on the web view.
		WebViewHooks.WebView_setWebViewClient(wv, webClient);
		wv.setWebViewClient(webClient);
		
		// Text is enlarged only on tablets, and only when no load so far had <font size= tags.
		if(ActivityBase.isForTablet() && largerFont)
			wv.getSettings().setTextSize(WebSettings.TextSize.LARGER);
		
		wv.setHorizontalScrollBarEnabled(false);
		
		// Values other than 0, 1 and 2 change nothing in this switch.
		int scrollBarsDisplay = _metadata.getScrollBarsDisplay();
		switch(scrollBarsDisplay)
		{
		case 0: //Scroll when needed 
			wv.setVerticalScrollBarEnabled(true);
			wv.setScrollbarFadingEnabled(false);
			wv.setVerticalFadingEdgeEnabled(false);
			break;
		case 1: //Fade when not scrolling
			wv.setVerticalScrollBarEnabled(true);
			wv.setScrollbarFadingEnabled(true);
			wv.setVerticalFadingEdgeEnabled(true);
			break;
		case 2: //Never display
			wv.setHorizontalScrollBarEnabled(false);
			wv.setVerticalScrollBarEnabled(false);
			wv.setVerticalFadingEdgeEnabled(false);
			wv.setVerticalScrollbarOverlay(false);
			wv.setHorizontalScrollbarOverlay(false);
			break;
		}
		
		// Every value other than 0 and 2, unknown values included, ends with the vertical fading
		// edge turned on.
		if (scrollBarsDisplay != 0 && scrollBarsDisplay != 2)
			wv.setVerticalFadingEdgeEnabled(true);
		// The fading edge length is fixed in pixels, whatever the scroll bar mode.
		wv.setFadingEdgeLength(50);
	}

	
	//gets HTML from service
	static StringBuffer serviceURL;
	/**
	 * Blocking download of the service response. It is called only from DownloadHTMLTask's
	 * background step and relies on Init having filled serviceURL.
	 */
	private static String getHtmlFromService(){
				
		String retVal = Util.downloadFromURL(serviceURL.toString(), true, ActivityBase.getInstance());
		Logger.log("getHtmlFromService==>retVal:"+ retVal);
		return retVal;
	}
	
	/**
	 * Raw AsyncTask whose parameters are the custom web view and the control state. Its fields
	 * carry the view, metadata and decoded HTML from the background step to onPostExecute.
	 */
	private static class DownloadHTMLTask extends AsyncTask{		
		WebView wv;
		ControlState metadata;
		String html;
		@Override
		protected Object doInBackground(Object... obj) {
			try{
				MyCustomWebView mMyCustomWebView = (MyCustomWebView) obj[0];
				wv = mMyCustomWebView.getWebView();
				metadata = (ControlState)obj[1];			
				html = getHtmlFromService();					
				// The service returns base64 text. A download or decode failure leaves html empty,
				// so an empty page is loaded.
				html = new String(Base64.decode(html), "UTF-8");
				Logger.log("DownloadHTMLTask==> decoded html:"+ html);
			}
			catch(Exception e){
				e.printStackTrace();
				Logger.log("Tamar:  exception on download detected!");
				html = "";
			}
			
			return null;
		}
		
		/**
		 * Runs on the UI thread, where loading into the web view is allowed.
		 */
		protected void onPostExecute(Object obj){
			try{
				sethtml(wv, metadata, html);
			}
			catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Final step of both load paths. Fonts are injected before sizes are rescaled; the style block
	 * has no font tags, so the size pass leaves it alone. The finished HTML is stored as the
	 * view's tag before loading, because link handling later searches it for original-case link
	 * text. The view is then sized with absolute-layout params from the control's position and
	 * size.
	 */
	protected static void sethtml(WebView wv, ControlState metadata, String html) {
		String outputStr = html;
		Logger.log("getTextFromURL--->outputStr: " + outputStr);
		
		try {
			String finalHtml = scaleFontInHtml(AddCutomFontHtml(outputStr, metadata.isObnetecFont()));
			Logger.log("HTMLTextAreaBinder--- to load:\n" + finalHtml);
			wv.setTag(finalHtml);
			
			// Notifies WebViewHooks of the load before the real load call, which uses a null base
			// URL.
			WebViewHooks.WebView_loadDataWithBaseURL(wv, null, finalHtml);
			wv.loadDataWithBaseURL(null, finalHtml, "text/html", "UTF-8", null);
			  
			  wv.setLayoutParams(new AbsoluteLayout.LayoutParams(metadata.getWidth(),metadata.getHeight(),metadata.getLeft(),metadata.getTop()));
			  wv.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
			  wv.setScrollbarFadingEnabled(false);
			  wv.setVerticalFadingEdgeEnabled(true);
		}catch(Exception ee){
        	Logger.log("HTMLTextAreaBinder---Exception...");
			 ee.printStackTrace();
		}
	}
	
	Runnable showZoomControl = new Runnable() {
		@Override
		public void run() {
			if(mZoomControl.isShown()){
				mZoomControl.hide();
			}else{
				mZoomControl.show();
			}
		}
	};
	
	/**
	 * Handles page-load callbacks and intercepts link navigation, turning custom link schemes into
	 * dialogs, downloads, previews and form events.
	 */
	class MyWebViewClient extends WebViewClient {
		
		/**
		 * Progress dialog for direct PDF downloads; DownloadFileAsync creates it and dismisses it
		 * when the download ends.
		 */
		private ProgressDialog mProgressDialog;
		/**
		 * Never changed after construction, so onPageFinished installs the touch listener on every
		 * page load.
		 */
		boolean fixScrollIssue = true;
		
		MyCustomWebView _myCustomWebView;
		
		public MyWebViewClient (MyCustomWebView myCustomWebView) {
			_myCustomWebView = myCustomWebView;
			_myCustomWebView.getWebView().setFocusable(false);
		}
		
        /**
         * Hides both the activity-wide progress and the view's own progress, then installs the
         * touch listener.
         */
        @Override
        public void onPageFinished(final WebView view, String url) {
        	WebViewHooks.WebViewClient_onPageFinished(this, view, url);	
            ActivityBase.getInstance().hideProgress();
            
            _myCustomWebView.hideProgress();
            
            if(fixScrollIssue)
            {
            	// On API levels above 18, a move event is consumed when the content is shorter
            	// than the view, so short pages do not scroll. Content height 300 with view height
            	// 400 returns true and blocks the move; taller pages and other events go on to the
            	// web view.
            	view.setOnTouchListener(new View.OnTouchListener() {
            		public boolean onTouch(View v, MotionEvent motionEvent) {
            			boolean scrollEvent = false;
            			if(Build.VERSION.SDK_INT>Build.VERSION_CODES.JELLY_BEAN_MR2 && motionEvent.getAction() == MotionEvent.ACTION_MOVE)
            			{
            				// CustomWebView instances use getContentH for the comparison instead
            				// of getContentHeight.
            				if(view instanceof CustomWebView)
            				{
            					Logger.log("WebView==>MOVE EVENT: ContentHeight=" + ((CustomWebView)view).getContentH() + "  WebView.Height=" + view.getHeight());
            					scrollEvent = ((CustomWebView)view).getContentH() < view.getHeight();
            				}
            				else
            				{
		            			Logger.log("WebView==>MOVE EVENT: ContentHeight=" + view.getContentHeight() + "  WebView.Height=" + view.getHeight());
		            			scrollEvent = view.getContentHeight() < view.getHeight() ? true : false;
            				}
            			}
		            	return scrollEvent;
            		}
            	});
            }
        }
        
    	/**
    	 * Requires a download to have created mProgressDialog; it is called when DownloadFileAsync
    	 * finishes.
    	 */
    	public void dismissProgressDialog() {
    		mProgressDialog.dismiss();
		}
    	
       @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
           super.onPageStarted(view, url, favicon); 
           WebViewHooks.WebViewClient_onPageStarted(this, view, url);
        }
       
       /**
        * WebViewHooks may rewrite the URL. If it throws a RuntimeException, the navigation is
        * blocked with no further handling; otherwise the custom handler decides and the end hook
        * is notified.
        */
       @Override
       public boolean shouldOverrideUrlLoading(WebView view, String url) {
    	   boolean retVal = false;
			try{
				url = WebViewHooks.WebViewClient_shouldOverrideUrlLoading(this, view, url);
			}
			catch (RuntimeException e){
				retVal = true;
			}
			if (!retVal){
				retVal = HP_WRAP_shouldOverrideUrlLoading(view, url);
				WebViewHooks.shouldOverrideUrlLoadingEndHook(view, url);
			}
			return retVal;
       }
       private boolean HP_WRAP_shouldOverrideUrlLoading(final WebView view, String url) {
        	try 
        	{    		
        		Logger.log("HTMLTextAreaBinder==>shouldOverrideUrlLoading(url):" + url);
        		
    			// A single trailing slash is dropped before matching, so "tel:123/" becomes
    			// "tel:123".
    			if(url.endsWith("/"))
    				url=url.substring(0, url.length() -1);
    			
        		if(url.startsWith("tel:") ||
        				url.startsWith("http://tel:"))
        		{
        			url = url.replace("http://tel:", "tel:");
        			
        			if(url.endsWith("/"))
        				url=url.substring(0, url.length() -1);
        			final String telString = url;

        			String dialAction = Intent.ACTION_DIAL;
        			Intent intent = new Intent(dialAction, Uri.parse(telString));
        			_context.startActivity(intent);
        			return true;
        		}
        		
        		// ConfirmMessage links hold base64 parts separated by underscores. The URL passed
        		// in may differ in case from the page, and base64 is case-sensitive. So the link
        		// is found case-insensitively in the stored HTML, and the substring of the same
        		// length is taken to recover its original text; "%3D" is first turned back into
        		// base64 padding.
        		if(url.toLowerCase().startsWith("confirmmessage") ||
        				url.toLowerCase().startsWith("http://confirmmessage"))
        		{
        			url = url.replace("%3D", "=");
        			String wvHtml = (String) view.getTag();
        			// A link missing from the stored HTML gives index -1, and substring then
        			// throws; the outer catch makes the method return false.
        			int index = wvHtml.toLowerCase().indexOf(url.toLowerCase());
        			String newUrl = wvHtml.substring(index,url.length()+index);
        			url = newUrl;
        			
        			Logger.log("HTMLTextAreaBinder==>shouldOverrideUrlLoading(new url):" + url);
        			
        			url = url.replace("http://ConfirmMessage", "ConfirmMessage");
        			// Token 0 is the scheme, token 1 the message and token 2 the command run after
        			// confirmation, as in ConfirmMessage_<b64 msg>_<b64 cmd>.
        			String urlTokens[] = url.split("_");
        			
        			String msg = new String(Base64.decode(urlTokens[1]),"UTF-8");
        			final String afterConfirmationCommand = new String(Base64.decode(urlTokens[2]),"UTF-8");
        			
        			// Dialogs are built on the current activity instance rather than on _context.
        			AlertDialog.Builder alert = new AlertDialog.Builder(ActivityBase.getInstance());
            		alert.setMessage(msg);
            		
            		alert.setPositiveButton(ActivityBase.getInstance().getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
	            			try{
	            				// The decoded command is passed as is, with no lookup in the page
	            				// HTML, and it asks for a screen refresh afterwards.
	            				handlePdfCommand(view, afterConfirmationCommand, false, true);
	            			}
	            			catch(Exception ex)
	            			{
	            				ex.printStackTrace();
	            			}
							
						}
					});
            		
            		alert.setNegativeButton(ActivityBase.getInstance().getString(R.string.cancel), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					});
            		
            		alert.create().show();
            		
        			return true;
        		}
        		
        		// Same recovery and decoding as ConfirmMessage, but tokens 1 and 2 are the title
        		// and body of a plain information dialog.
        		if(url.toLowerCase().startsWith("message") ||
        				url.toLowerCase().startsWith("http://message"))
        		{
        			url = url.replace("%3D", "=");
        			String wvHtml = (String) view.getTag();
        			int index = wvHtml.toLowerCase().indexOf(url.toLowerCase());
        			String newUrl = wvHtml.substring(index,url.length()+index);
        			url = newUrl;
        			
        			Logger.log("HTMLTextAreaBinder==>shouldOverrideUrlLoading(new url):" + url);
        			
        			url = url.replace("http://message", "message");
        			String urlTokens[] = url.split("_");
        			
        			String msgTitle = new String(Base64.decode(urlTokens[1]),"UTF-8");
        			String msgBody = new String(Base64.decode(urlTokens[2]),"UTF-8");
        			
        			AlertDialog.Builder alert = new AlertDialog.Builder(ActivityBase.getInstance());
            		alert.setMessage(msgBody);
            		alert.setTitle(msgTitle);
            		alert.setPositiveButton(ActivityBase.getInstance().getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					});
            		
            		alert.create().show();
            		
        			return true;
        		}
        		
        		// PDF service commands are matched by case-sensitive prefixes. Only the
        		// obligations variant asks for a screen refresh, and all of them are resolved
        		// against the page HTML in handlePdfCommand.
        		if(url.startsWith("GetPDFDoc") ||
        		    url.startsWith("http://GetPDFDoc") ||
        		    url.startsWith("GetObligationsPDF") ||
        		    url.startsWith("http://GetObligationsPDF") ||
        		    url.startsWith("GetInfantPDF") ||
        		    url.startsWith("http://GetInfantPDF"))
        		{
        			boolean shouldRefreshScreen = url.startsWith("GetObligationsPDF") || url.startsWith("http://GetObligationsPDF");
        			handlePdfCommand(view, url, true, shouldRefreshScreen);
        			return true;
        		}
        		
        		// Direct .pdf links are downloaded into a pdf folder under the cache directory,
        		// named after the last path segment, and then opened in a viewer.
        		if(url.toLowerCase().endsWith(".pdf"))
        		{
        			String filename = url.substring(url.lastIndexOf("/") + 1);
        			File cacheDir = new File(Cache.DIR.toString()); 
        	        if (!cacheDir.exists()) 
        	                  cacheDir.mkdirs(); 

        	        File cacheDir1 = new File(Cache.DIR.toString() + File.separator + "pdf");
        	        if (!cacheDir1.exists()) 
        	            cacheDir1.mkdirs();         			
        			
        			String filePath = Cache.DIR.toString() + File.separator + "pdf" + File.separator + filename;
        			new DownloadFileAsync().execute(url, filePath);
        			return true;
        		}
        		
        		// Word documents open in the browser through an online document viewer page, with
        		// the original URL encoded as a query parameter.
        		if(url.toLowerCase().endsWith(".doc")) {
					String docIntentUrl;
					try {
						docIntentUrl = "http://docs.google.com/viewer?url=" + URLEncoder.encode(url, "UTF-8") + "&embedded=true";
						
						ActivityBase.getInstance().startWeb(docIntentUrl);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}

        			
        			return true;
        		}

        		// Preview links are recovered from the page HTML as ConfirmMessage links are, then
        		// split on underscores. Tokens 1 to 3 identify an attached image, which opens
        		// read-only in ImagePreview and shows a title only when it has one. Failures are
        		// printed and still count as handled.
        		if(url.toLowerCase().startsWith("preview") ||
        		    url.toLowerCase().startsWith("http://preview")) {
        			try {
        				url = url.replace("%3D", "=");
        				String wvHtml = (String) view.getTag();
        				int index = wvHtml.toLowerCase().indexOf(url.toLowerCase());
        				String newUrl = wvHtml.substring(index,url.length()+index);
        				url = newUrl;

            			Logger.log("HTMLTextAreaBinder==>shouldOverrideUrlLoading(new url):" + url);

            			url = url.replace("http://preview", "preview");
            			String urlTokens[] = url.split("_");

        				AttachmentImage imgFile = AttachImagesPanelBinder.getAttachmentImageFromAttachedFile(urlTokens[1], urlTokens[2], urlTokens[3]);
    					Intent intent = new Intent(ActivityBase.getInstance(), ImagePreview.class);
    					intent.putExtra(ImagePreview.AttachmentImageHolder, imgFile);
    					intent.putExtra(ImagePreview.ShouldHaveTitle, imgFile.getImageTitle().length() > 0);
    					intent.putExtra(ImagePreview.IsInEditMode, false);
    					ActivityBase.getInstance().startActivity(intent);
        			} catch (Exception e) {
        				e.printStackTrace();
        			}
        			
        			return true;
        		}
        		
        		if(!url.toLowerCase().startsWith("http://generatedoubleclick"))
        		{
	        		//When the url isn't GenerateDoubleClick - open browser
	        		ActivityBase.getInstance().startWeb(url);
	        		return true;
        		}
        		
        		try
        		{
	    			String rowIndex = url.substring("http://generatedoubleclick".length());
	    			// only numeric row indexes raise the double click
	    			Integer.parseInt(rowIndex);
	    			// Raises a DoubleClick on the form with button R, X set to the
	    			// generate-double-click marker and Y set to the row index.
	    			Event e = BindingManager.createEvent(Session.getInstance().getFormState(), "DoubleClick", true);
	    			e.setProperty("BTN", "R");        			
	    			e.setProperty("X",Event.EVENT_ON_GENERATE_DOUBLE_CLICK);
	    			Session.isShowProgress = true;
	    			e.setProperty("Y",rowIndex);
	    			BindingManager.raiseEvents();
	    			return true;
        		}
        		catch(Exception exception)
        		{
        			//not a row index - ignore
        		}
        		
        	} 
        	catch (Exception e) 
        	{
        		e.printStackTrace();
        	}
        	
        	return false;
        }

		/**
		 * Downloads a URL to a file path, shown by a cancellable horizontal progress dialog, then
		 * opens the file as a PDF. Its parameters are the URL and the destination path.
		 */
		class DownloadFileAsync extends AsyncTask<String, String, String> {
			String filePath = "";

			public void showProgressDialog() {
				mProgressDialog = new ProgressDialog(ActivityBase.getInstance());
				mProgressDialog.setMessage(ActivityBase.getInstance().getString(R.string.loading_doc));
				mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				mProgressDialog.setCancelable(true);
				// Cancelling the dialog cancels the task, and a cancelled AsyncTask skips
				// onPostExecute, so openPdf does not run.
				mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener(){                 
					@Override
					public void onCancel(DialogInterface dialog) {
						cancel(true);
					}
				});										
				mProgressDialog.show();
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				showProgressDialog();
			}

			@Override
			protected String doInBackground(String... aurl) {
				try {
					filePath = aurl[1];
					File file = new File(filePath);
					// Any old copy is deleted first, so if the request fails before writing,
					// openPdf finds no file and does nothing.
					if (file.exists())
						file.delete();

					HttpConnector.Response r = HttpConnector.newRequest(aurl[0], _context)
							.setRequestProgressListener(new HttpConnector.RequestProgressListener() {
								@Override
								public void downloadProgress(long bytesDownloaded, long contentLength, Object state) {
									// Percent complete: 512 of 2048 bytes gives 25. The whole
									// response is held in memory and written to the file in one go
									// afterwards.
									publishProgress(""+(int)((bytesDownloaded*100)/contentLength));
								}
							}).get();

					OutputStream out = new FileOutputStream(filePath);
					out.write(r.getResponseBytes());
					out.flush();
					out.close();		
				} catch (Exception e) {
					e.printStackTrace();
				}

				return null;
			}

			@Override
			protected void onProgressUpdate(String... progress) {
				// Runs on the UI thread with the percentage published by the progress listener.
				mProgressDialog.setProgress(Integer.parseInt(progress[0]));
			}

			@Override
			protected void onPostExecute(String unused) {

				dismissProgressDialog();
				openPdf();
			}

			/**
			 * Opens the file in any app that handles PDFs. If none is installed, it shows a toast
			 * and opens a store listing for a PDF reader.
			 */
			public void openPdf()
			{
				File file = new File(filePath);
				if(file.exists()) {
					Uri path = Uri.fromFile(file);
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(path, "application/pdf");
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					try {
						ActivityBase.getInstance().startActivity(intent);
					} 
					catch(ActivityNotFoundException e) {
						e.printStackTrace();
						Toast.makeText(ActivityBase.getInstance(), ActivityBase.getInstance().getString(R.string.no_pdf_app), Toast.LENGTH_SHORT).show();
						Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.adobe.reader"));
						ActivityBase.getInstance().startActivity(market);
					}
				}
			}
		}
    }
	
	public void handlePdfCommand(WebView view, String url, boolean findInOriginalHtml, boolean shouldRefreshScreen)
	{
		url = url.replace("%3D", "=");
		String newUrl = url;
		if(findInOriginalHtml)
		{
			String wvHtml = (String) view.getTag();
			int index = wvHtml.toLowerCase().indexOf(url.toLowerCase());
			newUrl = wvHtml.substring(index,url.length()+index);
		}
		String temp = newUrl.replace("http://GetPDFDoc", "GetPDFDoc").replace("http://GetObligationsPDF", "GetObligationsPDF").replace("http://GetInfantPDF", "GetInfantPDF");
		if (temp.endsWith("/"))
			temp = temp.substring(0, temp.length()-1);
		// Shows the PDF with a loading message and passes the refresh flag through.
		ButtonListener.DisplayPdfFromService(_context, temp, shouldRefreshScreen, _context.getResources().getString(com.vc.videochat.R.string.loading));
	}
}
