/*
 * Value object for one conference participant: its id, a raw role index and four flags. The role
 * is kept as the native integer and converted to a ParticipantRole on every getRole call, which
 * isOnPodium, isLeader and toString build on. Instances are filled at construction or overwritten
 * in place by Update, and clone produces a separate object with the same values.
 */
package com.vc.data.contacts;

import com.vc.jnilib.callbacks.ConferenceCallback;

public class PeerConference implements Cloneable {
	/**
	 * Implemented by types that can hand out the PeerConference they hold.
	 */
	public interface PeerConferenceSource {

		public PeerConference getPeerConference();

	}

	private static final String TAG = PeerConference.class.getSimpleName();

	private static final boolean PRINT_LOG = false;

	private String PeerId;

	private int Role;

	private boolean Broadcast;

	private boolean SlideShowFlag;

	private boolean DesktopSharingFlag;

	private boolean UnknownFlag;

	/**
	 * Leaves every field at its default: null id, role index 0 and all flags false.
	 */
	public PeerConference() {
		super();
	}

	public PeerConference(String peerId, int role, boolean Broadcast, boolean SlideShowFlag, boolean DesktopSharingFlag,
			boolean UnknownFlag) {
		super();
		this.PeerId = peerId;
		this.Role = role;
		this.Broadcast = Broadcast;
		this.SlideShowFlag = SlideShowFlag;
		this.DesktopSharingFlag = DesktopSharingFlag;
		this.UnknownFlag = UnknownFlag;
	}

	@Override
	public PeerConference clone() {
		// Strings are immutable, so copying the references still gives a copy whose later Update
		// calls do not affect this object.
		return new PeerConference(PeerId, Role, Broadcast, SlideShowFlag, DesktopSharingFlag, UnknownFlag);
	}

	public void Update(String peerId, int role, boolean Broadcast, boolean SlideShowFlag, boolean DesktopSharingFlag,
			boolean UnknownFlag) {
		PeerId = peerId;
		Role = role;
		this.Broadcast = Broadcast;
		this.SlideShowFlag = SlideShowFlag;
		this.DesktopSharingFlag = DesktopSharingFlag;
		this.UnknownFlag = UnknownFlag;
	}

	public String getPeerId() {
		return PeerId;
	}

	public ConferenceCallback.ParticipantRole getRole() {
		final ConferenceCallback.ParticipantRole type = ConferenceCallback.ParticipantRole.getRoleByIndex(Role);
		return type;
	}

	public boolean isOnPodium() {
		final ConferenceCallback.ParticipantRole role = getRole();
		// Both the podium and the reporter role count as being on the podium.
		return role == ConferenceCallback.ParticipantRole.PR_PODIUM || role == ConferenceCallback.ParticipantRole.PR_REPORTER;
	}

	public boolean isLeader() {
		final ConferenceCallback.ParticipantRole role = getRole();
		return role == ConferenceCallback.ParticipantRole.PR_LEADER;
	}

	public boolean isBroadcast() {
		return Broadcast;
	}

	public boolean isSlideShowFlag() {
		return SlideShowFlag;
	}

	public boolean isDesktopSharingFlag() {
		return DesktopSharingFlag;
	}

	public boolean isUnknownFlag() {
		return UnknownFlag;
	}

	@Override
	public String toString() {
		// Prints both the mapped role and the raw index it came from.
		return "PeerConference [PeerId=" + PeerId + ", Role=" + getRole() + " " + Role + ", Broadcast=" + Broadcast
				+ ", SlideShowFlag=" + SlideShowFlag + ", DesktopSharingFlag=" + DesktopSharingFlag + ", UnknownFlag="
				+ UnknownFlag + "]";
	}

}
