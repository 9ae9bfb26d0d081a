/*
 * Tracks which contact action was pressed last and returns to IDLE after that action's delay. Each
 * blockButtonsAfter method sets the mode, cancels any pending unblock runnable on the app handler
 * and reposts it with its own delay, so the latest press restarts the timer; when the runnable
 * fires it resets to IDLE and notifies the listener if one was given.
 */
package com.vc.model;

import com.vc.app.App;
import com.vc.interfaces.observer.OnActionFinished;

public class ContactButtonsBlocker {

	public enum ContactsButtonsMode {
		IDLE, CALL_PRESSED, CHAT_PRESSED, INVITE_PRESSED
	};

	private ContactsButtonsMode buttonsMode = ContactsButtonsMode.IDLE;
	private long callBlockTime;
	private long chatBlockTime;
	private long inviteBlockTime;
	private OnActionFinished onActionFinishedListener;

	public ContactButtonsBlocker(long callBlockTime, long chatBlockTime,
			long inviteBlockTime, OnActionFinished onActionFinishedListener) {
		this.callBlockTime = callBlockTime;
		this.chatBlockTime = chatBlockTime;
		this.inviteBlockTime = inviteBlockTime;
		this.onActionFinishedListener = onActionFinishedListener;
	}

	/**
	 * Only clears the mode; an unblock runnable already posted still fires later and calls the
	 * listener.
	 */
	public void reset() {
		buttonsMode = ContactsButtonsMode.IDLE;
	}

	public boolean isIdle() {
		return buttonsMode == ContactsButtonsMode.IDLE;
	}

	private Runnable unblockRunnable = new Runnable() {

		@Override
		public void run() {
			reset();
			if (onActionFinishedListener != null) {
				onActionFinishedListener.onActionFinished();
			}
		}
	};
	
	public void blockButtonsAfterCall(){
		buttonsMode = ContactsButtonsMode.CALL_PRESSED;
		App.getHandler().removeCallbacks(unblockRunnable);
		App.getHandler().postDelayed(unblockRunnable, callBlockTime);
	}
	
	public void blockButtonsAfterChat(){
		buttonsMode = ContactsButtonsMode.CHAT_PRESSED;
		App.getHandler().removeCallbacks(unblockRunnable);
		App.getHandler().postDelayed(unblockRunnable, chatBlockTime);
	}
	
	public void blockButtonsAfterInvite(){
		buttonsMode = ContactsButtonsMode.INVITE_PRESSED;
		App.getHandler().removeCallbacks(unblockRunnable);
		App.getHandler().postDelayed(unblockRunnable, inviteBlockTime);
	}

}
