/*
 * Translates peer status codes into Android resource IDs. The int overloads convert the code with
 * PeerStatus.getType and switch on the result to pick a status drawable or a description string,
 * and any status without a case falls back to the offline resource. The address-book variant
 * substitutes the not-in-address-book icon for contacts outside the book. Own-status and
 * own-avatar lookups return 0, a value Android never assigns to a real resource.
 */
package com.renletix.trueconf.gui.logic;

import com.renletix.obnetec.R;
import com.vc.data.enums.PeerStatus;
import com.vc.interfaces.ContactResources;

public class ContactResourcesHelper implements ContactResources {

    @Override
    public int getStatusResId( int status )
    {
        // Overload resolution sends the converted value to the PeerStatus version below, not back
        // to this method.
        return getStatusResId( PeerStatus.getType( status ) );
    }

    @Override
    public int getStatusResId( int status, boolean isInAddressBook )
    {
        // For contacts outside the address book the status is not consulted at all.
        if ( isInAddressBook == true )
        {
            return getStatusResId( status );
        }
        else
        {
            return getNotInAbResId();
        }
    }

    @Override
    public int getGroupChatStatusResId( boolean isInAb )
    {
        // Every group chat gets the same avatar; the flag does not affect the result.
        return R.drawable.avatar_groupchat_list;
    }

    @Override
    public int getOwnStatusResId( int status )
    {
        return 0;
    }

    @Override
    public int getStatusDescriptionResId( int status )
    {
        PeerStatus type = PeerStatus.getType( status );
        // Offline is the default for any status without a case. PUBLIC, VIP_PUBLIC and BUSY all
        // read as in conference, and MULTIHOST reads as conference holder. These strings come from
        // the com.vc.videochat resource class, while the drawables come from the app's own R.
        int resourceId = com.vc.videochat.R.string.profile_status_offline;
        switch ( type )
        {
            case ONLINE:
                resourceId = com.vc.videochat.R.string.profile_status_online;
                break;
            case PUBLIC:
                resourceId = com.vc.videochat.R.string.profile_status_in_conference;
                break;
            case MULTIHOST:
                resourceId = com.vc.videochat.R.string.profile_status_conference_holder;
                break;
            case VIP_PUBLIC:
                resourceId = com.vc.videochat.R.string.profile_status_in_conference;
                break;
            case BUSY:
                resourceId = com.vc.videochat.R.string.profile_status_in_conference;
                break;
            default:
                break;
        }
        return resourceId;
    }

    @Override
    public int getNotInAbResId()
    {
        return R.drawable.ic_status_not_in_ab;
    }

    public int getStatusResId( PeerStatus status )
    {
        // Unlisted statuses show the offline icon; PUBLIC, VIP_PUBLIC and BUSY share the busy
        // icon, and MULTIHOST gets its own.
        int resourceId = R.drawable.ic_status_offline;
        switch ( status )
        {
            case ONLINE:
                resourceId = R.drawable.ic_status_online;
                break;
            case PUBLIC:
                resourceId = R.drawable.ic_status_busy;
                break;
            case MULTIHOST:
                resourceId = R.drawable.ic_status_headingconf;
                break;
            case VIP_PUBLIC:
                resourceId = R.drawable.ic_status_busy;
                break;
            case BUSY:
                resourceId = R.drawable.ic_status_busy;
                break;
            default:
                break;
        }
        return resourceId;
    }

	@Override
	public int getOwnAvatarStubResId(int status) {
		return 0;
	}
}
