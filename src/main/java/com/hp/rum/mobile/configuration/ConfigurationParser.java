/*
 * Parses a newline-separated configuration message into parameter definitions. Each line is split
 * on the message delimiter. A header line (ExtractParam or URLParam) stores its fields as the
 * column headers and sets the parsing mode. Each later Param line is passed, with those headers,
 * to the handler for that mode. The mode is a static field and survives between parseData calls on
 * the singleton, but the headers are local to each call.
 */
package com.hp.rum.mobile.configuration;

import com.hp.rum.mobile.rmservice.RMSettings;
import com.hp.rum.mobile.utils.RLog;

import java.util.Arrays;

public class ConfigurationParser {

	public static final String DELIMITER = RMSettings.MESSAGE_DELIMITER;

	public static final String CONFIG_START_TOKEN = "StartConfig";
	public static final String PARAM_TOKEN = "Param";
	public static final String EXTRACT_PARAM_HEADER_TOKEN = "ExtractParam";
	public static final String URL_PARAM_HEADER_TOKEN = "URLParam";

	private enum CONFIG_STATE {
		EXTRACTED(0), URL(1);

		private int code;

		private CONFIG_STATE(int code) {
			this.code = code;
		}

		public int getValue() {
			return code;
		}
	}

	private static volatile ConfigurationParser instance = null;
	private static CONFIG_STATE state;
	private ExtractedParamHandler extractedParamHandler;
	private URLParamHandler urlParamHandler;

	/**
	 * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
	 * built instance, and the second check inside the lock stops two threads from each creating
	 * one.
	 */
	public static ConfigurationParser getInstance() {
		if (instance == null) {
			synchronized (ConfigurationParser.class) {
				if (instance == null) {
					instance = new ConfigurationParser();
				}
			}
		}
		return instance;
	}

	private ConfigurationParser() {
		extractedParamHandler = new ExtractedParamHandler();
		urlParamHandler = new URLParamHandler();
		// Clears the mode, so Param lines are skipped until a header line has been seen.
		state = null;
	}

	public void parseData(String msgData) {
		String[] lines = msgData.split("\\n");
		String[] headers = null;

		for (String line : lines) {
			// Only the exact, case-sensitive text StartConfig;; is skipped; other spellings fall
			// through to the unknown-line warning.
			if (!line.equals(CONFIG_START_TOKEN + ";;")) {
				// String.split treats DELIMITER as a regular expression, so any regex
				// metacharacters in it take effect.
				String[] fields = line.split(DELIMITER);
				RLog.log('d', "parsing line : %s", line);
				if (fields[0].equalsIgnoreCase(EXTRACT_PARAM_HEADER_TOKEN)) {
					RLog.log('d', "Extract params headers = %s",
							Arrays.toString(fields));
					headers = fields;
					state = CONFIG_STATE.EXTRACTED;
				} else if (fields[0].equalsIgnoreCase(URL_PARAM_HEADER_TOKEN)) {
					RLog.log('d', "URL params headers = %s",
							Arrays.toString(fields));
					headers = fields;
					state = CONFIG_STATE.URL;
				} else if (fields[0].equalsIgnoreCase(PARAM_TOKEN)) {
					// A Param line that arrives before any header line is dropped here instead of
					// reaching a handler with null headers.
					if (state == null) {
						RLog.log('d',
								"Parsing state not defined, skipping param config for line: %s",
								Arrays.toString(fields));
						continue;
					}
					// If a Param line opens a later call, the mode left from the earlier call
					// routes it here with null headers, and both handlers reject null headers.
					switch (state) {
					case EXTRACTED:
						extractedParamHandler.handle(headers, fields);
						break;
					case URL:
						urlParamHandler.handle(headers, fields);
						break;
					default:
						RLog.log(
								'd',
								"Parsing state not defined, skipping param config for line: %s",
								Arrays.toString(fields));
						break;
					}
				} else {
					RLog.log('w',
							"Unknown configuration or received before start token - ignoring %s",
							fields[0]);
				}
			}
		}
	}


}
