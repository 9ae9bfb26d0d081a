/*
 * Selects an audio rendering backend by the integer code 0 to 2; unknown codes decode to AUTO.
 */
package com.vc.data.enums;

public enum AudioRenderType{
	AUTO(0),
	AUDIO_TRACK(1),
	CPP(2);

	private int value;

	private AudioRenderType(int value){
		this.value = value;
	}

	public static AudioRenderType getType(int value){
		for(AudioRenderType type : AudioRenderType.values()){
			if(type.toInt() == value){
				return type;
			}
		}
		return AUTO;
	}

	public int toInt(){
		return value;
	}
}
