/*
 * Holds one options-menu entry: a numeric id, a display name, a group and an optional icon taken
 * from ResourceCache or downloaded on demand. Names starting with cmd_exit_ mark exit items and
 * lose that prefix.
 */
package com.renletix.common.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.renletix.common.cache.ResourceCache;
import com.renletix.common.state.Session;
import com.renletix.common.util.Util;
import com.renletix.obnetec.ActivityBase;

/**
 * Options menu items.
 */
public class OptionsMenuItem {
	// What group do the menu items belong to.
	public static final int REGULAR_GROUP = 0;
	public static final int EXIT_GROUP = 1;
	public static final int MORE_GROUP = 2;
	public static final int XML_GROUP = 3;

	private final String EXIT_COMMAND_PREFIX = "cmd_exit_";
	private BitmapDrawable _icon;
	private boolean isExitOption;
	private int group;
	private int _id;
	private String _name;

	public OptionsMenuItem(String name, String id, String imageName) {
		// A non-numeric id throws NumberFormatException out of the constructor.
		_id = Integer.parseInt(id);
		// Try to convert the image name to a WG image.
		// Make sure the image is cached.
		if (Util.isNullOrEmpty(imageName) == false
				&& imageName.equalsIgnoreCase("nan") == false) {
			Bitmap iconBitmap = ResourceCache.get(imageName);
			if (iconBitmap == null) {
				StringBuilder normURL = new StringBuilder();
				// Adds only the missing parts: logo becomes Images.logo.wgx, while Images.logo.wgx
				// stays unchanged. The cache key is still the raw name.
				if (imageName.indexOf("Images.") < 0) {
					normURL.append("Images.");
				}
				normURL.append(imageName);
				if (imageName.indexOf(".wgx") < 0) {
					normURL.append(".wgx");
				}
				iconBitmap = Util.downloadImage(Session.getInstance()
						.getResourceUri(normURL.toString()),
						Session._connTimeout / 2, ActivityBase.getInstance());
				// On success the bitmap is cached under the raw name. On failure a 1x1 placeholder
				// is used and not cached, so a later item with the same name tries the download
				// again.
				if (iconBitmap != null) {
					ResourceCache.put(imageName, iconBitmap);
				} else {
					// TODO: invalid URL -> log.
					iconBitmap = Bitmap.createBitmap(1, 1,
							Bitmap.Config.ARGB_8888);
				}
			}
			// Marks the bitmap as 240 dpi so that BitmapDrawable scales it relative to the screen
			// density.
			iconBitmap.setDensity(240);
			_icon = new BitmapDrawable(iconBitmap);
		}
		// Example: cmd_exit_Quit gives the name Quit in EXIT_GROUP; any other name is kept whole
		// in REGULAR_GROUP.
		if (name.startsWith(EXIT_COMMAND_PREFIX)) {
			isExitOption = true;
			_name = name.substring(EXIT_COMMAND_PREFIX.length());
			group = EXIT_GROUP;
		} else {
			isExitOption = false;
			_name = name;
			group = REGULAR_GROUP;
		}
	}

	public String getName() {
		return _name;
	}

	public int getId() {
		return _id;
	}

	public BitmapDrawable getIcon() {
		return _icon;
	}

	public boolean isExit() {
		return isExitOption;
	}

	public int getGroup() {
		return group;
	}
}
