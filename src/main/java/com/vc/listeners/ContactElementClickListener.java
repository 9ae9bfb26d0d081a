/*
 * Base for contact-row click handling: six View listeners, one per element kind, forward the
 * clicked view to the two-argument onClick with a fixed ContactElementType, so a subclass handles
 * avatar, chat, call, add, delete and group-chat taps in one method. The listeners are built once
 * per instance, so each getter returns the same object on every call.
 */
package com.vc.listeners;

import android.view.View;

import com.vc.gui.views.ContactMenu;
import com.vc.interfaces.ContactHolder;
import com.vc.interfaces.observer.OnContactElementClickListener;

public abstract class ContactElementClickListener implements OnContactElementClickListener {
	/**
	 * The qualified ContactElementClickListener.this call reaches the outer class's onClick, not
	 * the anonymous listener's own one-argument onClick.
	 */
	private final View.OnClickListener avatarClickListener = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			ContactElementClickListener.this.onClick(v, ContactElementType.AVATAR);
		}
	};

	private final View.OnClickListener chatClickListener = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			ContactElementClickListener.this.onClick(v, ContactElementType.CHAT_NOTIFICATION);
		}
	};

	private final View.OnClickListener callClickListener = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			ContactElementClickListener.this.onClick(v, ContactElementType.CALL_NOTIFICATION);
		}
	};

	private final View.OnClickListener addContactClickListener = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			ContactElementClickListener.this.onClick(v, ContactElementType.ADD_CONTACT);
		}
	};

	private View.OnClickListener deleteContactClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			ContactElementClickListener.this.onClick(view, ContactElementType.DELETE_CONTACT);
		}
	};

	private View.OnClickListener mGroupChatClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			ContactElementClickListener.this.onClick(view, ContactElementType.GROUP_CHAT);
		}
	};

	@Override
	public View.OnClickListener getAvatarClickListener() {
		return avatarClickListener;
	}

	@Override
	public View.OnClickListener getChatNotificationClickListener() {
		return chatClickListener;
	}

	@Override
	public View.OnClickListener getCallNotificationClickListener() {
		return callClickListener;
	}

	@Override
	public View.OnClickListener getAddNotificationClickListener() {
		return addContactClickListener;
	}

	@Override
	public View.OnClickListener getDeleteNotificationClickListener() {
		return deleteContactClickListener;
	}

	@Override
	public View.OnClickListener getGroupChatClickListener() {
		return mGroupChatClickListener;
	}

	/**
	 * Empty, so menu-button clicks are ignored unless a subclass overrides this.
	 */
	@Override
	public void onContactButtonClick(final ContactHolder holder,final ContactMenu.ContactButton button) {

	}
}
