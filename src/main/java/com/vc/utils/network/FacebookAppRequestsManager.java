/*
 * Holds only an enum naming the processing states for app requests, starting with IDLE.
 */
package com.vc.utils.network;

public class FacebookAppRequestsManager
{
    public enum FbAppRequestsProcessingState
    {
        IDLE,
        GET_APP_REQUESTS,
        SAVE_REQUESTS,
        REMOVE_APP_REQUESTS,
        RECEIVING_CONTACTS_LIST,
    }
}
