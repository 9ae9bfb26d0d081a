package com.vc.data.enums;

import com.vc.videochat.R;

public class JniConferenceCreatedResult{

	public enum Values{

		NO_ENOUGH_RESOURCES_FOR_CONFERENCE(0),
		CONFERENCE_CREATED_OK(1),
		CREATE_ACCESS_DENIED(2),
		CREATE_HAVE_NO_MONEY(3),
		
		/**
		 * Warning codes set bit 13: VSTRCL_CONF_OK is 0x2000 | 0x80 = 8320.
		 */
		VSTRCL_CONF_OK(ERR_WARN | VSTRCL_CONF), 
		/**
		 * VSTRCL_ERR << 8 is 0x1000, the same bit as ERR_RET; this code is 0x1000 | 0x80 = 4224,
		 * and each later one adds its low number, e.g. VSTRCL_CONF_NOTCR is 4225.
		 */
		VSTRCL_CONF_CALL(VSTRCL_ERR << 8 | VSTRCL_CONF), // Conferencing failed. The requested conference ID is already being used in a call. (/VSTRCL_CONF_INVP/)
		VSTRCL_CONF_NOTCR(VSTRCL_ERR << 8 | VSTRCL_CONF | 1), // Conferencing failed. Server not ready (no resources)
		VSTRCL_CONF_NOTEX(ERR_WARN | VSTRCL_CONF | 2), // Conferencing failed. The requested conference ID does not exist.
		VSTRCL_CONF_ACCDEN(VSTRCL_ERR << 8 | VSTRCL_CONF | 3), // Conferencing failed. User is not allowed to access server (no resources).
		VSTRCL_CONF_HNOMON(VSTRCL_ERR << 8 | VSTRCL_CONF | 4), // Conferencing failed. No enough money on user account.
		VSTRCL_CONF_PBUSY(VSTRCL_ERR << 8 | VSTRCL_CONF | 5), // Conferencing failed. One or more participants are busy in another conference (VSTCPF PBUSY). 
		VSTRCL_CONF_INVP(VSTRCL_ERR << 8 | VSTRCL_CONF | 6), // Conferencing failed. One or more participants are invalid (VSTCPF INVP). 
		VSTRCL_CONF_PNOTAV(VSTRCL_ERR << 8 | VSTRCL_CONF | 7), // Conferencing failed. One or more participants are not available due to technical reason.
		VSTRCL_CONF_REJBYPART(VSTRCL_ERR << 8 | VSTRCL_CONF | 8), // Conferencing failed. One or more participants rejected the conference invitation.
		VSTRCL_CONF_CONFBUSY(VSTRCL_ERR << 8 | VSTRCL_CONF | 9), // Conferencing failed. Attempt to accept conference invitation which is not current. Another conference invitation has been accepted instead, or no pending invitations (VSTCS CONFBUSY). Failed to join to conference because another conference has been joined before.
		VSTRCL_CONF_INVCONF(VSTRCL_ERR << 8 | VSTRCL_CONF | 10), // Conferencing failed due to invitation is no longer valid (it was cancelled by server). The /reason/ contains reject reason of this invite (VSTCS INVCONF). P2p may already exist. 
		VSTRCL_CONF_EXPIRED(VSTRCL_ERR << 8 | VSTRCL_CONF | 11), // Conferencing failed due to invitation has been expired (VSTCS EXPIRED). 
		VSTRCL_CONF_ACCEPTREJ(VSTRCL_ERR << 8 | VSTRCL_CONF | 12), // Conferencing failed due to send FSM_ACCEPT but FSM_REJECT already sent before (VSTCS ACCPREJ). 
		VSTRCL_CONF_NOT_STARTED(VSTRCL_ERR << 8 | VSTRCL_CONF | 13), // Conferencing failed due to an inability to start a conference (VSTCS CFNOTS); 
		VSTRCL_CONF_LOCALBUSY(VSTRCL_ERR << 8 | VSTRCL_CONF | 14), // Conferencing failed because of one of the 2..16 participants is busy in local conferencing engine (/VSTCPF LOCB/). 
		VSTRCL_CONF_NAMEUSED(VSTRCL_ERR << 8 | VSTRCL_CONF | 15), // Conferencing failed because of using of the same username (in the same mode for p2p=true) (/VSTCPF NAMEUSED/).
		VSTRCL_CONF_INVMULTI(VSTRCL_ERR << 8 | VSTRCL_CONF | 16), // Conferencing failed because of current license does not allows to create or join a multi party conference (/VSTCPF INVMULTI/).
		VSTRCL_CONF_INVPARAM(VSTRCL_ERR << 8 | VSTRCL_CONF | 17), // Conferencing failed because of invalid conference parameter (/VSTCPF INVPARAM/).
		VSTRCL_CONF_ONLINELIMIT(VSTRCL_ERR << 8 | VSTRCL_CONF | 18), // Conferencing failed because of participant count in the whole create invitation is more, then server is capable to support (VSTCS ONLINELIMIT)
		VSTRCL_CONF_PASSREQ(VSTRCL_ERR << 8 | VSTRCL_CONF | 19), // Conferencing failed because of server requires password (VSTCS PASSREQ)
		VSTRCL_CONF_PASSWRONG(VSTRCL_ERR << 8 | VSTRCL_CONF | 20), // Conferencing failed because of password (provided by /vstrcl_sconf_join/) is wrong (VSTCS PASSWRONG).
		VSTRCL_CONF_NOFRIEND(VSTRCL_ERR << 8 | VSTRCL_CONF | 21), // Conferencing failed because the caller is not a friend of callee (in not open conference) (VSTCS NOTFRIENDS).
		VSTRCL_CONF_BADRATING(VSTRCL_ERR << 8 | VSTRCL_CONF | 22), // Conferencing failed because the caller not full filled some terms (VSTCS BADRATING).
		VSTRCL_CONF_USERTIMEOUT(VSTRCL_ERR << 8 | VSTRCL_CONF | 23), // Conferencing failed because someone is not responded within  VSTL_CONF_CREATE_TIMEOUT seconds (CONF INV ANSWERTIMEOUT). Conference failed.        
		/**
		 * The low parts 0x20, 0x30 and 0x40 lie above 0..23, so these codes cannot collide with
		 * the numbered ones.
		 */
		VSTRCL_CONF_IAM_HOST(VSTRCL_ERR << 8 | VSTRCL_CONF | 0x20),
		VSTRCL_CONF_SND_FLTR(ERR_WARN | VSTRCL_CONF | 0x30), // This error obtained if /snd_filter/ in /vstrcl_conf_options_t/ structure at call to /vstrcl_sconf_create/ or /vstrcl_sconf_join/ is invalid.
		VSTRCL_CONF_INVITEREPLY(VSTRCL_ERR << 8 | VSTRCL_CONF | 0x40), // Conference invite fail. /reason/ see VSTCS_INVITE_ * constants
		;
		private int value;

		private Values(int value){
			this.value = value;
		}

		public int toInt(){
			return value;
		}

		/**
		 * Unmatched codes fall back to NO_ENOUGH_RESOURCES_FOR_CONFERENCE, so an unknown failure
		 * is reported as a resource shortage. Codes 0..3 sit far below the flagged codes, which
		 * all include 0x80.
		 */
		public static Values getType(int resCreateInt){
			try{
				for(Values type : Values.values()){
					if(type.toInt() == resCreateInt){
						return type;
					}
				}
			}catch(Exception ex){
			}
			return NO_ENOUGH_RESOURCES_FOR_CONFERENCE;
		}

		/**
		 * Returns 0, meaning no string resource, for CONFERENCE_CREATED_OK and for every code not
		 * listed here.
		 */
		public int getDescriptionResId(){
			int descResId = 0;
			switch(this){
			case CONFERENCE_CREATED_OK:
				break;
			case NO_ENOUGH_RESOURCES_FOR_CONFERENCE:
			case VSTRCL_CONF_NOTCR:
				descResId = R.string.conf_create_no_resources;
				break;
			case VSTRCL_CONF_NOTEX:
				descResId = R.string.conf_create_no_exist;
				break;
			case CREATE_ACCESS_DENIED:
			case VSTRCL_CONF_ACCDEN:
				descResId = R.string.conf_create_access_denied;
				break;
			case VSTRCL_CONF_INVPARAM:
				descResId = R.string.conf_create_invalid_conf_id;
				break;
			case CREATE_HAVE_NO_MONEY:
			case VSTRCL_CONF_HNOMON:
				descResId = R.string.conf_create_no_money;
				break;
			case VSTRCL_CONF_INVCONF:
				descResId = R.string.conf_create_invalid_conf;
				break;
			case VSTRCL_CONF_CONFBUSY:
				descResId = R.string.conf_create_busy;
				break;
			case VSTRCL_CONF_EXPIRED:
				descResId = R.string.conf_create_expired;
				break;
			case VSTRCL_CONF_ACCEPTREJ:
				descResId = R.string.conf_create_deleted;
				break;
			case VSTRCL_CONF_NOT_STARTED:
				descResId = R.string.conf_create_not_started;
				break;
			}
			return descResId;
		}
	}

	/**
	 * These must stay compile-time constants: the enum entries above read them before this point
	 * in the text, which Java only allows for constant variables.
	 */
	private static final int VSTRCL_ERR = 0x00000010;
	private static final int VSTRCL_CONF = 128;
	private static final int ERR_RET = 1 << 12;
	private static final int ERR_WARN = 1 << 13;

}
