/*
 * Names audio output routes with the integer codes 0 to 6, gets each route's icon from the
 * application's GUI helper, and decodes codes back into routes.
 */
package com.vc.data.enums;

import com.vc.app.App;

import java.util.HashSet;
import java.util.Set;

public enum AudioOutDevice{

	QUIET_SPEAKER(0),
	SPEAKERPHONE(1),
	BLUETOOTH_HEADPHONES(2),
	BLUETOOTH_HEADSET(3),
	WIRED_HEADPHONES(4),
	WIRED_HEADSET(5),
	MIRACAST(6);

	private int value;

	private AudioOutDevice(int value){
		this.value = value;
	}

	public int toInt(){
		return value;
	}

	/**
	 * Delegates to App.getGuiHelper(), passing this route and the on/off flag.
	 */
	public int getIcon(boolean isOn){
		return App.getGuiHelper().getAudioOutDeviceIcon(this, isOn);
	}

	/**
	 * Routes that share an icon id collapse into one entry, so the set can hold fewer than seven
	 * ids.
	 */
	public static Set<Integer> getIconSet(boolean isOn){
		Set<Integer> iconSet = new HashSet<Integer>();
		for(AudioOutDevice audioOutDevice : AudioOutDevice.values()){
			iconSet.add(audioOutDevice.getIcon(isOn));
		}
		return iconSet;
	}

	/**
	 * Keeps declaration order, so index i holds the icon for values()[i]; for example, index 6 is
	 * MIRACAST.
	 */
	public static int[] getIconArr(boolean isOn){
		AudioOutDevice[] values = AudioOutDevice.values();
		int[] iconArr = new int[values.length];
		for(int i = 0; i < values.length; i++){
			iconArr[i] = values[i].getIcon(isOn);
		}
		return iconArr;
	}

	public static AudioOutDevice getType(int value){
		AudioOutDevice result = null;
		// A non-negative code returns the matching route, or null if none matches; for example, 9
		// gives null.
		if(value >= 0){
			for(AudioOutDevice audioOutDevice : AudioOutDevice.values()){
				if(audioOutDevice.toInt() == value){
					result = audioOutDevice;
					break;
				}
			}
		}else{
			// Any negative code picks the route with the highest code, which is MIRACAST.
			for(AudioOutDevice audioOutDevice : AudioOutDevice.values()){
				if(result == null || (result.toInt() < audioOutDevice.toInt())){
					result = audioOutDevice;
				}
			}
		}

		return result;
	}
}
