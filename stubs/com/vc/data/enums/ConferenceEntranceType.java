// Stand-in for the video-call engine SDK (com.vc, not served by any registry): how a conference is joined.
package com.vc.data.enums;

public enum ConferenceEntranceType {
    BY_CONFERENCE_ID;
}
