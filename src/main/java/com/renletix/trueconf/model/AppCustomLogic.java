/*
 * Customizes the base app logic: only URIs whose scheme is one of two fixed strings are handled,
 * chat notifications use a raw sound resource from this package, and the buzz popup is switched
 * off.
 */
package com.renletix.trueconf.model;

import android.net.Uri;

import java.util.HashSet;

public class AppCustomLogic extends com.vc.model.AppCustomLogic {

	private static final HashSet<String> SCHEME_SET = new HashSet<String>();

	static {
		SCHEME_SET.add("trueconf");
		SCHEME_SET.add("visicall");
	}
	
	@Override
	protected boolean isNeedHandle(Uri uri) {
		return SCHEME_SET.contains(uri.getScheme());
	}
	
	@Override
	public Uri getChatNotificationSound() {
		return Uri.parse("android.resource://"+getPackageName()+"/"+com.vc.videochat.R.raw.chat_message);
	        
	}

    @Override
    public boolean isShowBuzzPopup() {
        return false;
    }
}
