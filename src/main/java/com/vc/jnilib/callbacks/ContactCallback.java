/*
 * Receives contact notifications through IContactCallback and turns most of them into EventBus
 * events, refreshing the contact list or search state held by MyProfile first where needed. Peer
 * arrivals with an OK cause are collected into a set held by one shared runnable. Each new arrival
 * cancels that runnable and posts it again on the App handler, so it runs only once arrivals pause
 * for PEER_ARRIVED_SPAM_TIMEOUT milliseconds. Bad ids and mismatched id/alias arrays raise
 * IllegalArgumentException.
 */
package com.vc.jnilib.callbacks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.Log;

import com.vc.app.App;
import com.vc.data.contacts.MyProfile;
import com.vc.intent.EventBanListUpdated;
import com.vc.intent.EventPeerDetailesUpdated;
import com.vc.intent.EventPeerListAfterSearchUpdated;
import com.vc.intent.EventPeerListUpdated;
import com.vc.intent.EventPeerStatusUpdated;
import com.vc.intent.EventPictureUpdated;
import com.vc.jnilib.convention.IClassRegisterTag;
import com.vc.jnilib.convention.IContactCallback;

import de.greenrobot.event.EventBus;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Receiving notifications from c++
 */
public class ContactCallback extends ContextWrapper implements IClassRegisterTag, IContactCallback {
    private final static String TAG = ContactCallback.class.getSimpleName();
    private static final boolean PRINT_LOG = false;

    /**
     * Debounce delay in milliseconds given to postDelayed; each arrival restarts it, so arrivals
     * at 0 ms and 500 ms lead to a single run at 1500 ms.
     */
    private static final int PEER_ARRIVED_SPAM_TIMEOUT = 1000;

    /**
     * A single instance is kept so that removeCallbacks can cancel exactly the pending post before
     * it is posted again.
     */
    private final PeerArrivedNotifyRunnable mPeerArrivedNotifyRunnable = new PeerArrivedNotifyRunnable();

    /**
     * Integer causes delivered with OnPeerArrived; only VSS_OK and VSS_USER_EXISTS are acted on,
     * so a cause such as 1101 has no effect.
     */
    public enum PeerArrivedCause {
        VSS_OK(0),
        VSS_USER_EXISTS(205),
        VSS_DB_ERROR(1101);

        private int value;

        PeerArrivedCause(int value) {
            this.value = value;
        }

        public int toInt() {
            return value;
        }
    }

    public ContactCallback(Context base) {
        super(base);
    }

    @Override
    public String getTag() {
        return "com.trueconf.videochat.VSJActivityContactsManager";
    }

    @Override
    public void OnPeerListUpdated() {
        // The contact list is updated before the event is posted, so subscribers reacting to
        // EventPeerListUpdated read refreshed data.
        MyProfile.getContacts().update();
        EventBus.getDefault().post(new EventPeerListUpdated());
    }

    @Override
    public void OnBanListUpdated() {
        EventBus.getDefault().post(new EventBanListUpdated());
    }

    @Override
    public void OnSearchFinished() {
        // The search handler is told the search finished before subscribers are notified, in the
        // same order as OnPeerListUpdated.
        MyProfile.getSearchHandler().searchFinished();
        EventBus.getDefault().post(new EventPeerListAfterSearchUpdated());
    }

    @Override
    public void OnPeerDetailsUpdated() {
        EventBus.getDefault().post(new EventPeerDetailesUpdated());
    }

    @Override
    public void OnMyProfileDetailsUpdated(int result) {
        // The result is only logged, and only when JNI callback logging is enabled; nothing else
        // reacts to it here.
        if (App.getConfig().isLogJniCallbacks){
            Log.e("MyProfileDetailsUpdate", "result = "+result);
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public void OnMyProfilePasswordUpdate(int result) {
        if (App.getConfig().isLogJniCallbacks){
            Log.e("OnMyProfilePasswordUpdate", "result = "+result);
        }
    }

    @Override
    public void OnExternalContactsUpdate(String[] Id, String[] Alias) {

        // Ids and aliases are paired by index, so arrays of different lengths are rejected before
        // the loop; a null array throws NullPointerException on length.
        if (Id.length != Alias.length) {
            throw new IllegalArgumentException("Array length mismatch. id array length = "+Id.length+" alias array length = "+Alias.length);
        }

        HashSet<String> set = new HashSet<>();
        for (int i = 0; i < Id.length; i++) {
            String peerId = Id[i];
            String alias = Alias[i];
            // A null or empty id or alias at any index aborts the whole call, and the message
            // names that index, e.g. "Invalid 2 peer id/alias".
            if (TextUtils.isEmpty(peerId) || TextUtils.isEmpty(alias)) {
                throw new IllegalArgumentException("Invalid " + i +  " peer id/alias. id = " + peerId + " alias = "+ alias);
            }

            set.add(alias);
        }
    }

    @Override
    public void OnPeerArrived(String Id, String DisplayName, int cause) {

        // A null or empty id is rejected for every cause, before the cause is examined.
        if (TextUtils.isEmpty(Id)) {
            throw new IllegalArgumentException("Invalid peer id = "+Id);
        }

        if (cause == PeerArrivedCause.VSS_OK.toInt()) {
            // collect newly arrived peers and notify once after a short delay
            if (!MyProfile.isContactAdded(Id)) {
                // Cancel the pending run, take the set out, add the id, put the set back and post
                // again; getAndSet(null) leaves the reference empty while the set is changed.
                App.getHandler().removeCallbacks(mPeerArrivedNotifyRunnable);
                HashSet<String> set = mPeerArrivedNotifyRunnable.mPeerArrivedSet.getAndSet(null);
                set.add(Id);
                mPeerArrivedNotifyRunnable.mPeerArrivedSet.set(set);
                App.getHandler().postDelayed(mPeerArrivedNotifyRunnable, PEER_ARRIVED_SPAM_TIMEOUT);
            }
        } else if (cause == PeerArrivedCause.VSS_USER_EXISTS.toInt()) {
            // A peer that already exists gets an immediate status event, with no debounce.
            EventBus.getDefault().post(new EventPeerStatusUpdated(Id));
        }
    }

    @Override
    public void OnPictureUpdate(String PeerId) {
        // Only null is filtered; an empty id is still posted.
        if (null != PeerId) {
            EventBus.getDefault().post(new EventPictureUpdated(PeerId));
        }
    }

    private static final class PeerArrivedNotifyRunnable implements Runnable {

        /**
         * Shared with OnPeerArrived; run swaps in a fresh empty set so that the next batch starts
         * empty.
         */
        private final AtomicReference<HashSet<String>> mPeerArrivedSet =
                new AtomicReference<>(new HashSet<String>());

        @Override
        public void run() {
            HashSet<String> set = mPeerArrivedSet.getAndSet(new HashSet<String>());
        }
    }

}
