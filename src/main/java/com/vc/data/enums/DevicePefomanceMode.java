/*
 * Rates the device CPU into a performance tier from its core count, NEON support and maximum
 * frequency, and maps the tiers to the integer codes 0 to 4.
 */
package com.vc.data.enums;

import android.util.Log;

import com.vc.app.App;
import com.vc.hwlib.DeviceInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public enum DevicePefomanceMode{
	UNKNOWN(0), LOW_FREQUENCY(1), NO_NEON(2), SINGLE_CORE(3), MULTI_CORE(4);

	private int value;

	private DevicePefomanceMode(int value){
		this.value = value;
	}

	public static DevicePefomanceMode getDefault(){
		int cores = DeviceInfo.getNumCores();
		boolean neon = DeviceInfo.isNeonCPU();
		String strFr = DeviceInfo.readCPUFrequencyMax();
		long l = 0;
		Pattern p = Pattern.compile("-?\\d+"); // \d - означает одну цифру, что эквивалентно записи [0-9], + - означает "сколько угодно"
		Matcher m = p.matcher(strFr);
		// Only the first signed integer in the frequency string is used; if none is found, l stays
		// 0 and the device is rated LOW_FREQUENCY.
		if(m.find()){
			l = Long.parseLong(m.group());
		}
		// Dividing by 1000 gives MHz, so a reading of 1800000 becomes 1800.
		long freqencyMHz = l / 1000;

		DevicePefomanceMode mode = DevicePefomanceMode.UNKNOWN;
		// Below 1000 MHz wins regardless of NEON or cores; otherwise no NEON gives NO_NEON, and
		// NEON picks SINGLE_CORE or MULTI_CORE by core count, so UNKNOWN is never returned.
		if(freqencyMHz < 1000){
			mode = DevicePefomanceMode.LOW_FREQUENCY;
		}else{
			if(neon){
				if(cores > 1){
					mode = DevicePefomanceMode.MULTI_CORE;
				}else{
					mode = DevicePefomanceMode.SINGLE_CORE;
				}
			}else{
				mode = DevicePefomanceMode.NO_NEON;
			}
		}

		if(App.getConfig().isDebug){
			Log.i("DevicePefomanceMode", (neon ? "neon" : "no neon") + " CPU current frequency = " + freqencyMHz + "MHz, cores = " + cores + " mode = " + mode);
		}

		return mode;
	}

	public static DevicePefomanceMode getType(int value){
		for(DevicePefomanceMode type : DevicePefomanceMode.values()){
			if(type.toInt() == value){
				return type;
			}
		}
		return UNKNOWN;
	}

	public int toInt(){
		return value;
	}
}
