/*
 * Converts the integer reject codes 0 to 16 into causes and picks a string resource to show for
 * each cause.
 */
package com.vc.data.enums;

import com.vc.videochat.R;

public enum CallRejectCause{
	REJECTED_BY_PARTICIPANT(0),
	CONFERENCE_IS_BUSY(1),
	PARTISIPANT_IS_BUSY(2),
	PARTISIPANT_NOT_AVAILABLE_NOW(3),
	INVALID_CONFERENCE(4),
	INVALID_PARTISIPANT(5),
	JOIN_OK(6),
	REACH_MONEY_LIMIT(7),
	REJECTED_BY_ACCESS_DENIED(8),
	REJECTED_BY_LOGOUT(9),
	REJECTED_BY_RESOURCE_LIMIT(10),
	REJECTED_BY_LOCAL_RES(11),
	CONFERENCE_PASSWORD_REQUIRED(12),
	REJECTED_BY_WRONG_PASSWORD(13),
	REJECTED_BY_NOFRIEND(14),
	REJECTED_BY_BADRATING(15),
	REJECTED_BY_TIMEOUT(16);

	private final int value;

	private CallRejectCause(int value){
		this.value = value;
	}

	public final int toInt(){
		return value;
	}

	/**
	 * Five causes get their own message, and CONFERENCE_IS_BUSY and PARTISIPANT_IS_BUSY share one;
	 * every other cause, JOIN_OK included, falls to the default message.
	 */
	public final int getMessageId(){
		int messageId;
		switch(this){
		case REJECTED_BY_PARTICIPANT:
			messageId = R.string.msg_call_reject_cause_0;
			break;
		case REJECTED_BY_ACCESS_DENIED:
			messageId = R.string.msg_call_reject_cause_2;
			break;
		case PARTISIPANT_NOT_AVAILABLE_NOW:
			messageId = R.string.msg_call_reject_cause_3;
			break;
		case REACH_MONEY_LIMIT:
			messageId = R.string.msg_call_reject_cause_4;
			break;
		case REJECTED_BY_TIMEOUT:
			messageId = R.string.msg_call_reject_cause_1;
			break;
		case CONFERENCE_IS_BUSY:
		case PARTISIPANT_IS_BUSY:
			messageId = R.string.msg_peer_is_busy;
			break;
		default:
			messageId = R.string.msg_call_reject_cause_5;
			break;
		}
		return messageId;
	}

	/**
	 * Decodes by ordinal rather than by the stored value, which works because each code equals its
	 * declaration position. Out-of-range input such as 17 or -1 throws an index exception that is
	 * swallowed, so defaultCause is returned.
	 */
	public static CallRejectCause fromInt(int value, CallRejectCause defaultCause){
		CallRejectCause result = defaultCause;
		try{
			result = CallRejectCause.values()[value];
		}catch(Exception ex){
			// just wrong value
		}

		return result;
	}
}
