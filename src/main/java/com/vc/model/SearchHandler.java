/*
 * Builds the result list for a contact search typed by the user. Local contacts are matched by
 * prefix. Server results are fetched through the JNI manager once the same text was sent earlier
 * with search(). A synthetic special entry and a loading marker may also be added. The intended
 * order is search(text) to start the server lookup (state IN_PROGRESS), searchFinished() when it
 * ends (IDLE), and getImageOfContacts(text) to read the merged list; the two text fields carry the
 * query between these calls.
 */
package com.vc.model;

import android.text.TextUtils;
import android.util.Log;

import com.vc.app.App;
import com.vc.data.contacts.MyProfile;
import com.vc.data.contacts.PeerDescription;
import com.vc.data.contacts.PeerListWrapper;
import com.vc.data.contacts.PeerStorage;
import com.vc.jnilib.convention.JniMethodConvention;
import com.vc.utils.log.TraceHelper;

import java.util.ArrayList;
import java.util.Locale;

public class SearchHandler {

    /**
     * IN_PROGRESS lasts from a successful search() until searchFinished(). While it holds,
     * getImageOfContacts appends a loading entry at the end of the list.
     */
    private enum SearchState {
        IDLE,
        IN_PROGRESS
    }

    private static final boolean PRINT_LOG = false;
    private static final String TAG = SearchHandler.class.getSimpleName();
    /**
     * Matches a non-empty text made only of ASCII letters, digits, underscore, '#', '@', '.', '-'
     * and ':'. For example, "bob@srv" matches, while "Bob Smith" fails because of the space.
     */
    private static final String REGEX_SPECIAL_CONTACT = "^[a-zA-Z0-9_#@\\.\\-:]+$";

    /**
     * Cleared by every new server search and by clear(); size() reports its count.
     */
    private final PeerStorage searchedContacts;
    private SearchState mState;
    /**
     * Last text sent to the server. search() ignores a repeat of this exact text, so an identical
     * query is not sent twice.
     */
    private String mPreviousSearchText;
    /**
     * Text whose server results are expected. search() sets it together with mPreviousSearchText.
     */
    private String mSearchText;

    public SearchHandler() {
        searchedContacts = new PeerStorage();
        mState = SearchState.IDLE;
    }

    public int size() {
        return searchedContacts.size();
    }

    public void clear() {
        searchedContacts.clear();
    }

    /**
     * A null or empty text returns an empty wrapper at once, without reading contacts or the
     * server.
     */
    public PeerListWrapper getImageOfContacts(String searchText) {
        TraceHelper.printTraceMethodName(PRINT_LOG);
        if (TextUtils.isEmpty(searchText)) {
            return new PeerListWrapper(new ArrayList<PeerDescription>());
        }

        long startTime = System.currentTimeMillis();

        // Local matches keep the order of this sorted contact list, and they come before any
        // server results.
        ArrayList<PeerDescription> contacts = MyProfile.getContacts().getSortedImageOfContacts().getPeerList();
        ArrayList<PeerDescription> searchResults = new ArrayList<PeerDescription>();

        // SPECIAL CONTACT HANDLE
        boolean isSpecialLocalContact = searchText.length() >= 1 ? searchText.matches(REGEX_SPECIAL_CONTACT) : false;

        // INTERNAL
        for (PeerDescription user : contacts) {
            // A contact is included if its id, or any space-separated word of its display name,
            // starts with the text.
            if (isSearchedABPeer(user, searchText)) {
                searchResults.add(user);
            }
        }

        // WEB
        if (mSearchText != null
                && ((mSearchText.length() == 0 && searchText != null && mPreviousSearchText != null
                && searchText.equals(mPreviousSearchText)) || (searchText != null && searchText
                .equals(mSearchText)))) {
            ArrayList<PeerDescription> serverContacts = new ArrayList<PeerDescription>();

            // A null array is only logged, so the list keeps its local matches alone.
            String[] serverPeerIds = getJniManager().GetSearchResults();
            if (serverPeerIds != null) {
                for (String id : serverPeerIds) {
                    // Empty ids are skipped. The status and display name of each id are fetched
                    // with separate JNI calls.
                    if (!TextUtils.isEmpty(id)) {
                        serverContacts.add(new PeerDescription(id,
                                getJniManager().GetStatus(id),
                                getJniManager().GetDisplayName(id), true));
                    }
                }
            } else {
                Log.e(TAG, "wrong search result");
            }

            // Drops server entries whose id equals a local match ignoring case, so the local entry
            // is the one kept.
            for (PeerDescription addedUser : searchResults) {
                serverContacts = removeDuplicates(serverContacts, addedUser);
            }

            searchResults.addAll(serverContacts);
        }

        // SPECIAL CONTACT HANDLE
        boolean isNobodyIs100PercentMatched = false;
        // The flag turns true once any result's id, or its part before the first '@', equals the
        // text ignoring case. For example, the text "bob" with the id "Bob@srv" sets it, so no
        // special entry is added.
        for (PeerDescription user : searchResults) {
            if (isSpecialLocalContact && !isNobodyIs100PercentMatched) {
                String id = user.getId();
                if (searchText.equalsIgnoreCase(id)) {
                    isNobodyIs100PercentMatched = true;
                } else {
                    String[] idArr = id.split("@");
                    if (idArr.length > 0 && idArr[0] != null && searchText.equalsIgnoreCase(idArr[0])) {
                        isNobodyIs100PercentMatched = true;
                    }
                }
            }
        }
        // The special entry goes to index 0, so it comes before all local and server results.
        if (isSpecialLocalContact && !isNobodyIs100PercentMatched) {
            searchResults.add(0, new PeerDescription(searchText, searchText, PeerDescription.ContactTypes.SPECIAL));
        }

        if (App.getConfig().isDebug) {
            long endTime = System.currentTimeMillis() - startTime;
        }

        // The loading entry is added last, after the special-entry check, so it is never taken as
        // an exact match.
        if (mState == SearchState.IN_PROGRESS) {
            searchResults.add(new PeerDescription(searchText, searchText, PeerDescription.ContactTypes.SERVER_LOADING));
        }

        return new PeerListWrapper(searchResults);
    }

    private JniMethodConvention getJniManager() {
        return App.getManagers().getAppLogic().getJniManager();
    }

    /**
     * Each removeDuplicate pass removes at most one entry and rescans from the start. The loop
     * repeats until a pass removes nothing; with two copies of an id, the passes remove one, then
     * one, then stop.
     */
    private ArrayList<PeerDescription> removeDuplicates(ArrayList<PeerDescription> serverContacts, PeerDescription addedUser) {
        int size;
        do {
            size = serverContacts.size();
            serverContacts = removeDuplicate(serverContacts, addedUser);
        } while (serverContacts.size() != size);
        return serverContacts;
    }

    private ArrayList<PeerDescription> removeDuplicate(ArrayList<PeerDescription> serverContacts, PeerDescription addedUser) {
        for (int i = 0; i < serverContacts.size(); i++) {
            if (addedUser.getId().equalsIgnoreCase(serverContacts.get(i).getId())) {
                serverContacts.remove(i);
                return serverContacts;
            }
        }
        return serverContacts;
    }

    /**
     * Case-insensitive prefix test using the default locale. For example, "ann" matches the
     * display name "Maria Annova" through its second word.
     */
    private boolean isSearchedABPeer(PeerDescription user, String searchText) {
        boolean result = false;
        String id = user.getId();
        if (id.toLowerCase(Locale.getDefault()).startsWith(searchText.toLowerCase(Locale.getDefault()))) {
            return true;
        }
        String[] fio = user.getDisplayName().split(" ");
        for (int i = 0; i < fio.length; ++i) {
            if (fio[i].toLowerCase(Locale.getDefault()).startsWith(searchText.toLowerCase(Locale.getDefault()))) {
                return true;
            }
        }

        return result;
    }

    /**
     * Starts a server lookup only for non-null, non-empty text that differs from the previous one,
     * and returns true. A repeat or empty text returns false and leaves state unchanged.
     */
    public boolean search(String searchText) {
        TraceHelper.printTraceMethodName(PRINT_LOG, searchText);
        if (searchText != null && searchText.length() != 0 && (mPreviousSearchText == null || !searchText.equals(mPreviousSearchText))) {
            mPreviousSearchText = searchText;
            searchedContacts.clear();
            if (App.getConfig().isDebug) {
                Log.e(TAG, "run web search");
            }
            mState = SearchState.IN_PROGRESS;
            mSearchText = searchText;

            // The text is sent only as the name; the id and email are empty.
            String peerId = "";
            String peerName = searchText;
            String email = "";
            if (App.getConfig().isDebug) {
                Log.e(TAG, "FindUser peerId = " + peerId + " peerName = " + peerName + " email = " + email);
            }
            getJniManager().FindUser(peerId, peerName, email);
            return true;
        }
        return false;
    }

    /**
     * True from a successful search() until searchFinished() is called.
     */
    public boolean isInProgress() {
        return mState == SearchState.IN_PROGRESS;
    }

    public void searchFinished() {
        mState = SearchState.IDLE;
    }
}
