/*
 * Registers URL parameter names from one Param row with the URLParamFormatter singleton. Each
 * param_name column whose value is non-empty is added, so a row with several such columns
 * registers several names.
 */
package com.hp.rum.mobile.configuration;

import com.hp.rum.mobile.ParameterExtraction.URLParamFormatter;
import com.hp.rum.mobile.utils.RLog;

import java.util.Arrays;

public class URLParamHandler implements ParamHandler {

	@Override
	public void handle(String[] headers, String[] values) {
		RLog.log('d', "headers = %s params = %s", Arrays.toString(headers),
				Arrays.toString(values));
		// Unlike the extracted-parameter handler, this requires exactly as many values as headers.
		if (headers == null || headers.length == 0 || values == null
				|| !(headers.length == values.length)) {
			RLog.log('d', "header and values are not aligned!, state is url param");
			return;
		}

		for (int i = 1; i < headers.length; i++) {
			if (headers[i].equalsIgnoreCase("param_name")) {
				String parameter = values[i];
				if (parameter != null && parameter.length() > 0)
					URLParamFormatter.getInstance().addParam(parameter);
			}
		}
	}
}
