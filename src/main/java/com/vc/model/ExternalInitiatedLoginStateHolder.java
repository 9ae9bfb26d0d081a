/*
 * Tracks progress of sign-ins that hand off to Google or Facebook, plus a flag for logging in
 * right after registration and the registration credentials. Each value sits in its own
 * AtomicReference, so single reads and writes are atomic and visible across threads, but separate
 * fields are never updated together as one unit. The boolean checks compare the current enum
 * value, and setters overwrite it with no check of the previous state.
 */
package com.vc.model;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.http.NameValuePair;

public class ExternalInitiatedLoginStateHolder {
				
	public enum GoogleTokenState
	{
		NONE(0),
		GOOD(1), //we got token
		BAD(2), //Need to enter google login/password
		WAIT(3), //initiate google login
		GET_CANCELED(4); //Token request was cancelled

		private int value;

		GoogleTokenState(int value) {
			this.value = value;
		}

		/**
		 * Returns the code fixed in the constructor, for example WAIT gives 3; the codes are
		 * explicit, so reordering the constants would not change them.
		 */
		public int toInt() {
			return value;
		}
	}

	public static enum LoginAfterRegisterState
	{
		NONE(0),
		REGISTER(1); //need to login after successful registration

		private int value;

		LoginAfterRegisterState(int value) {
			this.value = value;
		}

		public int toInt() {
			return value;
		}
	}

	public static enum FacebookAuthState
	{
		IDLE(0), //fb start state.
		WAIT_FOR_FB_APP(1); //initiate login and stay in this state.

		private int value;

		FacebookAuthState(int value) {
			this.value = value;
		}

		public int toInt() {
			return value;
		}
	}

	/**
	 * Starts at NONE, so every Google check returns false until a setter runs.
	 */
	private final AtomicReference<GoogleTokenState>googleTokenState = new AtomicReference<>(GoogleTokenState.NONE);
	private final AtomicReference<FacebookAuthState>facebookAuthState = new AtomicReference<>(FacebookAuthState.IDLE);
	private final AtomicReference<LoginAfterRegisterState>loginAfterRegisterState = new AtomicReference<>(LoginAfterRegisterState.NONE);
	/**
	 * Null until setGoodGoogleTokenState runs, so getGoogleParameters returns null before a token
	 * has been received.
	 */
	private final AtomicReference<List<NameValuePair>> googleTokenInfo = new AtomicReference<>();
	private final AtomicReference<String> regPassword = new AtomicReference<>();
	private final AtomicReference<String> regLogin = new AtomicReference<>();

	public boolean isCatchedGoogleToken() {
		return googleTokenState.get() == GoogleTokenState.GOOD;
	}

	public boolean isCanceledGoogleToken() {
		return googleTokenState.get() == GoogleTokenState.GET_CANCELED;
	}

	public boolean isNeedGoogleWebAuthorization() {
		return googleTokenState.get() == GoogleTokenState.BAD;
	}

	public boolean isWaitForGoogleToken() {
		return googleTokenState.get() == GoogleTokenState.WAIT;
	}

	public boolean isNeedLoginAfterRegister() {
		return loginAfterRegisterState.get() == LoginAfterRegisterState.REGISTER;
	}

	public void setFacebookAuthState(FacebookAuthState state)
	{
		facebookAuthState.set(state);
	}

	public boolean isWaitForFbApp() {
		return facebookAuthState.get() == FacebookAuthState.WAIT_FOR_FB_APP;
	}

	/**
	 * Reads two independent references, so the result is not one snapshot of both states.
	 */
	public boolean isWaitForExternalApp() {
		return isWaitForGoogleToken() || isWaitForFbApp();
	}

	public void setGoogleTokenState(GoogleTokenState state)
	{
		googleTokenState.set(state);
	}

	/**
	 * The parameters are stored before the state becomes GOOD, so a thread that sees GOOD through
	 * the volatile read also sees these parameters.
	 */
	public void setGoodGoogleTokenState(List<NameValuePair>par)
	{
		googleTokenInfo.set(par);
		googleTokenState.set(GoogleTokenState.GOOD);
	}

	public void setRegisterLoginData(String login, String password)
	{
		regLogin.set(login);
		regPassword.set(password);
	}

	/**
	 * Afterwards both getters return null; loginAfterRegisterState is left untouched and needs its
	 * own reset.
	 */
	public void clearRegisterLoginData()
	{
		regLogin.set(null);
		regPassword.set(null);

	}

	public String getRegPassword() {
		return regPassword.get();
	}

	public String getRegLogin() {
		return regLogin.get();
	}

	public List<NameValuePair> getGoogleParameters() {
		return googleTokenInfo.get();
	}

	public void setLoginAfterRegisterState(LoginAfterRegisterState state)
	{
		loginAfterRegisterState.set(state);
	}

	public GoogleTokenState getGoogleTokenState() {
		return googleTokenState.get();
	}
}
