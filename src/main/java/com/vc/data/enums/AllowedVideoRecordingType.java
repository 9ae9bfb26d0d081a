/*
 * Recording policies with no integer codes, so only the ordinal or the name identifies each one.
 */
package com.vc.data.enums;

public enum AllowedVideoRecordingType{
	NEVER,
	BY_REQUEST,
	ALWAYS
}
