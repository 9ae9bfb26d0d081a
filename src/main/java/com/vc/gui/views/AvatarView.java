/*
 * Shows a peer's avatar in an ImageView, with a placeholder until the picture is ready. setPeerId
 * stores the id and posts loadAvatar. loadAvatar shows the placeholder, then checks a static LRU
 * cache keyed by peer id and view size. On a miss it queues a DecodeAvatarRunnable on one shared
 * background thread, and that runnable reports back through avatarLoadFinish. The callback posts
 * to the main thread, drops the result if the peer has changed, fades the bitmap in, caches it and
 * notifies the listener. The view registers with EventBus while attached, and picture-update
 * events evict that peer's cache entry and reload it.
 */
package com.vc.gui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import androidx.collection.LruCache;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vc.intent.EventPictureUpdated;
import com.vc.tasks.DecodeAvatarRunnable;
import com.vc.tasks.DecodeAvatarTask;
import com.vc.utils.OsVersionInfo;
import com.vc.videochat.R;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

public class AvatarView extends ImageView implements DecodeAvatarRunnable.AvatarStatusListener {
    /**
     * Duration in milliseconds, used both for the cross-fade and for the delay before the fade's
     * temporary background is cleared.
     */
    private final static int FADE_IN_TIME = 200;
    private static final boolean PPINT_LOG = false;
    /**
     * Shared by every instance and created on first use. With one thread, decodes run one at a
     * time in the order they are queued.
     */
    private static ExecutorService mSingleThreadPoll;

    /**
     * Shared by all instances. The key includes width and height, so the same peer shown at two
     * sizes takes two entries.
     */
    private static LruCache<AvatarCacheDescriptor, Bitmap> mAvatarsCache;

    /**
     * Placeholder resource id, where 0 means none and setDefaultImage then clears the image
     * instead.
     */
    private int mEmptyResId;

    /**
     * The peer this view currently shows. Posted completion runnables compare against it to reject
     * results for an earlier peer.
     */
    private AtomicReference<String> mPeerIdRef = new AtomicReference<String> ();

    /**
     * A strong reference taken out of the WeakReference passed to setAvatarViewListener.
     */
    private AvatarViewListener mAvatarViewListener;

    private DecodeAvatarTask mDecodeTask;

    static {
        // Cache takes an eighth of the max heap, measured in kilobytes
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // The budget is in kilobytes. For example, a 256 MB max heap is 262144 KB, which gives
        // 32768 KB of cache.
        final int cacheSize = maxMemory / 8;
        mAvatarsCache = new LruCache<AvatarCacheDescriptor, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(AvatarCacheDescriptor key, Bitmap value) {
                // Reports each entry in kilobytes to match the budget, rounding down. For example,
                // 800 row bytes times 200 rows is 160000 bytes, which counts as 156.
                return value.getRowBytes() * value.getHeight() / 1024;
            }
        };
    }

    public void log(String msg) {
    }

    public AvatarView(Context context) {
        super(context);
        init (context, null);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Not synchronized; the executor is created on the first call and the same one is returned
     * afterwards.
     */
    private static ExecutorService getSingleThreadExecutor() {
        if (mSingleThreadPoll == null) {
            mSingleThreadPoll = Executors.newSingleThreadExecutor();
        }
        return mSingleThreadPoll;
    }

    /**
     * EventBus calls this on the main thread. Only a view showing this peer reloads it, and only
     * if the peer had a cached entry. An empty peer id leaves the view unchanged.
     */
    public void onEventMainThread(EventPictureUpdated event) {
        String peerId = event.getPeerId();
        if (!peerId.isEmpty()) {
            log ("Recive EventPictureUpdated for " + peerId);
            // Only a view whose current peer matches evicts, and it reloads only if an entry was
            // actually removed.
            Bitmap deleted = peerId.equals(mPeerIdRef.get()) ? removeAvatarFromCache (peerId) : null;
            if (deleted != null) {
                loadAvatar (peerId);
            }
        } else {
            new  IllegalArgumentException ("Got intenet with EMPTY peerId");
        }


    }
    private void init(Context context, AttributeSet attrs) {
        // Reads the emptySrc attribute and applies the placeholder at once, before the attributes
        // are recycled.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AvatarView);
        if (a != null) {
            mEmptyResId = a.getResourceId(R.styleable.AvatarView_emptySrc, 0);
            setDefaultImage();
            a.recycle();
        }
        setScaleType(ImageView.ScaleType.FIT_XY);
    }

    public void setDefaultImage () {
        if (mEmptyResId != 0) {
            setImageResource(mEmptyResId);
        } else {
            setImageBitmap(null);
        }
        // Also clears any background that showAvatarAnimation left during a fade.
        setCustomBackground(null);
    }

    /**
     * A null bitmap or a null or empty id is ignored. The key uses the view size at this moment,
     * so a later lookup hits only at the same size.
     */
    private void addAvatarToCache(Bitmap bitmap, String peerId) {
        synchronized (mAvatarsCache) {
            if (bitmap != null && peerId != null && !peerId.equals("")) {
                AvatarCacheDescriptor acd = new AvatarCacheDescriptor(peerId, getViewWidth(), getViewHeight());
                mAvatarsCache.put(acd, bitmap);
            }
        }
    }

    /**
     * Returns null on a miss or for a null or empty id.
     */
    private Bitmap getAvatarFromCache(String peerId) {
        synchronized (mAvatarsCache) {
            Bitmap bitmap = null;
            if (peerId != null && !peerId.equals("")) {
                AvatarCacheDescriptor acd = new AvatarCacheDescriptor(peerId, getViewWidth(), getViewHeight());
                bitmap = mAvatarsCache.get(acd);
            }
            return bitmap;
        }
    }

    private Bitmap removeAvatarFromCache(String peerId) {
        synchronized (mAvatarsCache) {
            if (peerId != null && !peerId.equals("")) {
                // Iterates a snapshot so that removing from the live cache does not disturb the
                // loop.
                Map<AvatarCacheDescriptor, Bitmap> currentCache = mAvatarsCache.snapshot();
                Iterator<AvatarCacheDescriptor> iterator = currentCache.keySet().iterator();
                while (iterator.hasNext()) {
                    AvatarCacheDescriptor descriptor = iterator.next();
                    if (descriptor.getPeerId().equals(peerId)) {
                        Bitmap deleted = mAvatarsCache.remove(descriptor);
                        // Returns after the first match, so other sizes cached for the same peer
                        // stay. For example, with 48x48 and 96x96 entries, only one is removed.
                        return deleted;
                    }
                }
            }
            return null;
        }
    }

    /**
     * A null ref keeps the previous listener, while a cleared ref sets it to null.
     */
    public void setAvatarViewListener (WeakReference<AvatarViewListener> ref) {
        Log.e("AvatarView", "SET LISTENER");
        if (ref != null) {
            Log.e("AvatarView", "REF NOT NULL");
            mAvatarViewListener = ref.get();
        } else {
            Log.e("AvatarView", "REF IS NULL");
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setCustomBackground (Drawable drawable) {
        // setBackground is used from Jelly Bean on, and the older setBackgroundDrawable below it.
        if (OsVersionInfo.hasJellyBean()) {
            setBackground(drawable);
        } else {
            setBackgroundDrawable(drawable);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // broadcastsOn throws if already registered, so attaching twice without a detach in
        // between fails.
        broadcastsOn();
    }

    @Override
    public void onDetachedFromWindow(){
        // The decode task is stopped before unregistering, and both happen before the superclass
        // detaches.
        stopDecodeTask();
        broadcastsOff();
        super.onDetachedFromWindow();
    }

    public void setPeerId(final String peerId, boolean urgent) {
        // The id is stored before the load is posted, so completions for an older peer are
        // discarded.
        mPeerIdRef.set(peerId);
        if (peerId != null) {
            log("Load avatar in setPeerID. PeerId is " + peerId);
            // Loading is deferred through the view's message queue and so runs later on the main
            // thread.
            post(new Runnable() {
                @Override
                public void run() {
                    loadAvatar(peerId);
                }
            });
        } else {
            log("Setted default image");
            setDefaultImage();
        }
    }

    public void setPeerId(String peerId) {
        setPeerId(peerId, false);
    }

    public void setEmptyResId (int resId) {
        mEmptyResId = resId;
        String peerId = mPeerIdRef.get();
        // The placeholder is refreshed only when no peer is set, so an avatar already shown is not
        // replaced.
        if (peerId == null || peerId.equals("")) {
            setDefaultImage();
        }
    }

    public Bitmap getBitmap() {
        return getBitmap(getDrawable());
    }

    /**
     * For a TransitionDrawable from showAvatarAnimation, the last layer holds the avatar bitmap.
     * Any other drawable gives null.
     */
    private Bitmap getBitmap(Drawable drawable) {
        if (drawable != null) {
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            } else if (drawable instanceof TransitionDrawable) {
                TransitionDrawable td = (TransitionDrawable) drawable;
                int layersCount = td.getNumberOfLayers();
                if (layersCount > 0) {
                    Drawable lastLayer = td.getDrawable(layersCount - 1);
                    if (lastLayer != null && lastLayer instanceof BitmapDrawable) {
                        return ((BitmapDrawable) lastLayer).getBitmap();
                    }
                }
            }
        }
        return null;
    }

    private void loadAvatar(String peerId) {
        int width = getViewWidth();
        int height = getViewHeight();

        // The placeholder goes up first, so the old avatar is not left visible while the new one
        // loads.
        setDefaultImage();

        log("Width " + width + " Height " + height);

        // If both dimensions are 0, no load starts and the placeholder stays.
        if (width != 0 || height != 0) {
            log("START_______TASK");
            startLoadAvatarTask(peerId, false);
        }
    }

    private int getViewWidth () {
        ViewGroup.LayoutParams params = this.getLayoutParams();
        if (params != null) {
            int width = params.width;
            // Only a positive explicit size is used, because MATCH_PARENT (-1) and WRAP_CONTENT
            // (-2) fall through to the measured size.
            if (width > 0) {
                return width;
            }
        }
        return this.getMeasuredWidth();
    }

    private int getViewHeight () {
        ViewGroup.LayoutParams params = this.getLayoutParams();
        if (params != null) {
            int height = params.height;
            if (height > 0) {
                return height;
            }
        }
        return this.getMeasuredHeight();
    }


    private void startAvatarTask(Runnable r) {
        ExecutorService executorService = getSingleThreadExecutor();
        executorService.execute(r);
    }

    /**
     * Expects a non-null id, since isEmpty is called on it directly. The only caller shown passes
     * forceAnimated as false.
     */
    private void startLoadAvatarTask(String peerId, boolean forceAnimated) {
        if (!peerId.isEmpty()) {
            log("Start load avatar task for " + peerId);
            final Bitmap avatar = getAvatarFromCache(peerId);
            if (avatar == null) {
                log("Avatar from cache is null. Start decode Task for " + peerId);
                // On a miss, this view is passed as the status listener, so the result arrives
                // through avatarLoadFinish.
                startAvatarTask(new DecodeAvatarRunnable(peerId, getViewWidth(), getViewHeight(), true, this));
            } else {
                log("Load avatar from cache for " + peerId);
                if (forceAnimated) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            showAvatarAnimation(avatar);
                        }
                    });
                } else {
                    // A cache hit is shown at once without a fade, and the listener is notified in
                    // the same call.
                    setCustomBackground(null);
                    setImageBitmap(avatar);
                }
                fireAvatarUpdated(avatar);
            }
        } else {
            setDefaultImage();
            log("PerId is null or empty");
        }
    }

    private void stopDecodeTask() {
        if (mDecodeTask != null) {
            // The listener is cleared before cancelling, so a task that is already finishing
            // cannot call back into this view.
            mDecodeTask.setDecodeListener (null);
            mDecodeTask.cancel(true);
        }
        mDecodeTask = null;
    }

    private void broadcastsOn() {
        boolean registered = EventBus.getDefault().isRegistered(this);
        if (registered) {
            // Thrown with a message taken from resources when this view is already registered.
            throw new IllegalStateException(getResources().getString(R.string.exception_eventbus));
        }
        EventBus.getDefault().register(this);
    }

    public void broadcastsOff() {
        EventBus.getDefault().unregister(this);
    }

    private void showAvatarAnimation(Bitmap bitmap) {
        if (bitmap != null) {
            Resources resources = getResources();
            // Two layers fade from the first, a ColorDrawable, to the avatar bitmap.
            TransitionDrawable td = new TransitionDrawable(new Drawable[]{
                    new ColorDrawable(android.R.color.transparent),
                    new BitmapDrawable(resources, bitmap)
            });
            // The current drawable, usually the placeholder, is kept as background so it stays
            // visible under the fade.
            setCustomBackground(getDrawable());
            setImageDrawable(td);
            td.startTransition(FADE_IN_TIME);
            // After the fade has run for FADE_IN_TIME, the temporary background is removed.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    setCustomBackground(null);
                }
            }, FADE_IN_TIME);
        }
    }

    private void fireAvatarUpdated (Bitmap bitmap) {
        if (mAvatarViewListener != null) {
            log("Avatar updated");
            mAvatarViewListener.onAvatarUpdated(bitmap);
        } else {
            log("LISTENER IS NULL");
        }
    }

    @Override
    public void avatarLoadFinish(final Bitmap avatar, final String peerId) {
        // A null result is dropped and the placeholder stays. Otherwise the view and cache are
        // updated on the main thread, unless the view has since been given another peer.
        if (avatar != null) {
            final Bitmap tempBitmap = avatar;
            log("Decode finish " + avatar.toString());
            post(new Runnable() {
                @Override
                public void run() {
                    // If the peer changed while decoding, the result is neither shown nor cached.
                    if (!peerId.equals(mPeerIdRef.get())) return;
                    showAvatarAnimation(tempBitmap);
                    addAvatarToCache(tempBitmap, peerId);
                    AvatarView.this.fireAvatarUpdated(avatar);
                }
            });
        }
    }

    /**
     * Cache key made of peer id and view size. Entries for one peer at different sizes are
     * separate.
     */
    private static class AvatarCacheDescriptor {

        private String mPeerId;
        private int mWidth;
        private int mHeight;

        public AvatarCacheDescriptor(String peerId, int width, int height) {
            mPeerId = peerId;
            mWidth = width;
            mHeight = height;
        }

        public String getPeerId() {
            return mPeerId;
        }

        public int getWidth() {
            return mWidth;
        }

        public int getHeight() {
            return mHeight;
        }

        @Override
        public int hashCode() {
            // For example, a 48x48 key gives 48*13 + 48*17 = 1440 plus the id's hash. A null peer
            // id would throw here.
            return mWidth * 13 + mHeight * 17 + mPeerId.hashCode();
        }

        @Override
        public boolean equals(Object o) {
            boolean flag = false;
            if (o instanceof AvatarCacheDescriptor) {
                AvatarCacheDescriptor acd = (AvatarCacheDescriptor) o;
                // A descriptor with a null peer id matches any peer of the same size.
                if ((mPeerId == null || mPeerId.equals(acd.getPeerId()))
                        && mWidth == acd.getWidth()
                        && mHeight == acd.getHeight()) {
                    flag = true;
                }
            }
            return flag;
        }
    }

    /**
     * Every call path shown notifies on the main thread, passing the bitmap just shown or taken
     * from the cache.
     */
    public static interface AvatarViewListener {
        public void onAvatarUpdated (Bitmap bitmap);
    }

}
