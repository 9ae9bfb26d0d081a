/*
 * Turns one Param row into a parameter-extraction rule. Columns are matched by header name,
 * ignoring case, starting at index 1 because index 0 holds the row token. The source column
 * chooses which RMParametersExtractor method receives the rule; a row with an unknown source adds
 * nothing.
 */
package com.hp.rum.mobile.configuration;

import com.hp.rum.mobile.ParameterExtraction.RMParametersExtractor;
import com.hp.rum.mobile.utils.RLog;
import com.hp.rum.mobile.utils.SystemHelpers;

import java.util.Arrays;
import java.util.List;

public class ExtractedParamHandler implements ParamHandler {

	@Override
	public void handle(String[] headers, String[] fields) {
		RLog.log('d', "headers = %s params = %s", Arrays.toString(headers),
				Arrays.toString(fields));
		String name = "";
		String pattern1 = "";
		String pattern2 = "";
		String source = "";
		List<String> urls = null;
		// Accepts fields equal in length to the headers or one shorter; for example, 5 headers
		// accept 4 or 5 fields, and anything else is logged and ignored.
		if (headers == null
				|| headers.length == 0
				|| fields == null
				|| !(headers.length == fields.length || headers.length == fields.length + 1)) {
			RLog.log('d', "header and values are not aligned!, state is Extract param");
			return;
		}
		for (int i = 1; i < headers.length; i++) {
			RLog.log('d', "processing header: %s", headers[i]);
			if (headers[i].equalsIgnoreCase("name")) {
				name = fields[i];
			} else if (headers[i].equalsIgnoreCase("pattern1")) {
				pattern1 = fields[i];
			} else if (headers[i].equalsIgnoreCase("pattern2")) {
				pattern2 = fields[i];
			} else if (headers[i].equalsIgnoreCase("source")) {
				source = fields[i];
			} else if (headers[i].equalsIgnoreCase("url_list")
					&& fields.length == headers.length) {
				// Expects the form <a><b>: splitting on >< gives [<a, b>], and trimming the first
				// and last characters yields [a, b]. A single <a> becomes a from both trims.
				String[] urlsList = fields[i].split("><");
				urlsList[0] = urlsList[0].substring(1);
				urlsList[urlsList.length - 1] = urlsList[urlsList.length - 1]
						.substring(0, urlsList[urlsList.length - 1].length() - 1);
				urls = Arrays.asList(urlsList);
			}
		}
		try {
			// hReq, hRes and post need both name and pattern1, while url needs only name and
			// passes no pattern2.
			if (source.equalsIgnoreCase("hReq")
					&& SystemHelpers.isValidString(name)
					&& SystemHelpers.isValidString(pattern1)) {
				RMParametersExtractor.addRequestParam(name, pattern1,
						pattern2, urls);
			} else if (source.equalsIgnoreCase("hRes")
					&& SystemHelpers.isValidString(name)
					&& SystemHelpers.isValidString(pattern1)) {
				RMParametersExtractor.addResponseParam(name, pattern1,
						pattern2, urls);
			} else if (source.equalsIgnoreCase("post")
					&& SystemHelpers.isValidString(name)
					&& SystemHelpers.isValidString(pattern1)) {
				RMParametersExtractor.addPostParam(name, pattern1,
						pattern2, urls);
			} else if (source.equalsIgnoreCase("url")
					&& SystemHelpers.isValidString(name)) {
				RMParametersExtractor.addUrlParam(name, pattern1,
						urls);
			}
		} catch (Exception e) {
			// A rule the extractor rejects is logged, and only that row is skipped.
			RLog.logWithException('w', e,
					"Skipping illegal dynamic paramter pattern");
		}

	}
}
