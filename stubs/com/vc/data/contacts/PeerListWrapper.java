// Stand-in for the video-call engine SDK (com.vc, not served by any registry): a snapshot of a peer list.
package com.vc.data.contacts;

import java.util.ArrayList;

public class PeerListWrapper {
    private final ArrayList<PeerDescription> mPeerList;

    public PeerListWrapper(ArrayList<PeerDescription> peerList) {
        mPeerList = peerList;
    }

    public ArrayList<PeerDescription> getPeerList() {
        return mPeerList;
    }
}
