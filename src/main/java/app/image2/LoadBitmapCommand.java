/*
 * Starts one bitmap decode for a uri at a requested size, at most once per command, and records
 * the callback in a shared registry keyed by uri. When the registry already holds that uri, only
 * the callback is replaced and no second decode task starts.
 */
package app.image2;

import android.content.Context;
import android.net.Uri;

import crop.image.BitmapDecodeTask;
import crop.image.BitmapRequestRegistry;
import crop.image.BitmapRequestRegistry.RequestCallback;

public final class LoadBitmapCommand {

	/**
	 * Set only once a decode is actually requested, so a call rejected for zero size can be
	 * repeated later.
	 */
	public boolean started;
	
    public int height;
    public int width;
    public Uri uri;
    public RequestCallback callback;
    
    /**
     * Creates command that loads a bitmap
     *
     * @param uri  - image uri
     * @param w    - requested width
     * @param h    - requested height
     * @param cb   - callback for bitmap decode process updates
     */
    public LoadBitmapCommand(Uri uri, int w, int h, RequestCallback cb) {
        started = false;
        this.uri = uri;
        width = w;
        height = h;
        callback = cb;
    }
    
    /**
     * Starts the command execution.
     */
    public final void execute2(Context context) {
        if (started) {
            return;
        }
        // Only zero is rejected, and negative sizes pass. On zero the command logs and returns
        // with started still false.
        boolean validSize = width != 0 && height != 0;
        if (validSize) {
            started = true;
            BitmapRequestRegistry instance = BitmapRequestRegistry.INSTANCE;
            Uri uri = this.uri;
            RequestCallback callback = this.callback;
            // The lookup and the put run under the registry lock, so two commands for the same uri
            // cannot both see it missing and both start a decode. The newer callback overwrites
            // the older one in either case.
            synchronized(instance.lock) {
            	boolean contained = instance.requests.containsKey(uri);
            	instance.requests.put(uri, callback);
            	
            	if (contained) {
            		AppLog.logDebug("request for {%s} is already in progress", uri.toString());
            		return;
            	}
            }
            
            AppLog.logDebug("load bitmap request for {%s}", uri.toString());
                        
            // load bitmap
            BitmapDecodeTask loadTask = new BitmapDecodeTask(context.getApplicationContext(), uri, width, height);
            loadTask.execute(new Void[0]);
            
        } else {
        	AppLog.logDebug("LoadBitmapCommand for %s delayed, wrong dimensions {width=%d, height=%d}", uri.toString(), width, height);
        }
        
    }
    
}
