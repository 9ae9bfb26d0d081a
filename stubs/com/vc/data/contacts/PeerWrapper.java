// Stand-in for the video-call engine SDK (com.vc, not served by any registry): a copy of one peer, or none.
package com.vc.data.contacts;

public class PeerWrapper {
    private final PeerDescription mPeer;

    public PeerWrapper(PeerDescription peer) {
        mPeer = peer;
    }

    public PeerDescription getPeer() {
        return mPeer;
    }
}
