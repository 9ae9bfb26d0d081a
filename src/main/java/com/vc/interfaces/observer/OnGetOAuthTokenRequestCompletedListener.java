package com.vc.interfaces.observer;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Receives the outcome of an OAuth token request, either completed or canceled.
 */
public interface OnGetOAuthTokenRequestCompletedListener {
	/**
	 * Метод, который отдает результат обработки запроса токена для OAuth
	 */
	public void onRequestCompleted(boolean success, String accessToken,
			List<NameValuePair> additionalProperties);

	/**
	 * Запрос токена был отменён
	 */
	public void onRequestCanceled();
}
