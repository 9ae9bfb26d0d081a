package com.esri.core.tasks.ags;

import com.esri.core.internal.io.handler.RequestHandler;
import com.esri.core.internal.json.JsonUtil;
import com.esri.core.io.EsriServiceException;
import com.esri.core.tasks.Task;
import com.esri.core.tasks.TaskListener;

import java.util.ArrayList;

import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.JsonToken;

/**
 * Executes ArcGIS Server's Identify task. By executing the task, a user is
 * provided identify parameters and a TaskListener to receive a JSON object in
 * {@link IdentifyResult} toward a successful or failed query.
 * 
 */
public class IdentifyTask extends Task<IdentifyResult[]> {

	private static final long serialVersionUID = 1L;

	/**
	 * Creates the ArcGIS Server Identify instance for a given service
	 * instance with IdentifyParameters and specifies a listener for an event
	 * to occur once the task is finished.
	 * 
	 * @param params
	 *            an {@link IdentifyParameters} instance of the parameters.
	 * @param listener
	 *            the task listener instance to be called in an event of success
	 *            or error. The events are nested in
	 *            {@link com.esri.core.tasks.TaskListener TaskListener}.
	 * @throws EsriServiceException
	 *             if parameters are not specified for the identify task.
	 */
	public IdentifyTask(IdentifyParameters params,
			final TaskListener<IdentifyResult[]> listener) {
		// The call to super must come first, so the null check runs only after the base
		// constructor has seen the parameters.
		super(params, listener);
		if (params == null)
			throw new EsriServiceException(
					"The identify task requires input parameters");
		// Checks run once, here. They can throw, and they may add "/identify" to the URL before
		// any request. Later changes to params are not re-checked.
		params.validate();
		this.setActionInput(params);
	}

	/**
	 * Creates the ArcGIS Server Identify instance for a given service instance
	 * with IdentifyParameters when you do not want the event to be fired.
	 * 
	 * @param params
	 *            an {@link IdentifyParameters} instance of the parameters.
	 * @throws EsriServiceException
	 *             if parameters are not specified for the identify task.
	 */
	public IdentifyTask(IdentifyParameters params) {
		this(params, null);
	}

	@Override
	public IdentifyResult[] execute() throws Exception {
		ArrayList<IdentifyResult> identifyResults = new ArrayList<IdentifyResult>();
		JsonParser parser = RequestHandler.requestJson(actionInput.getUrl(), actionInput
				.generateRequestParams());
		try {

		if (!JsonUtil.isStartObject(parser)) {
			throw new EsriServiceException(
					"Unable to parse the Identify result response.");
		}
		String key;
		// Only the "results" key is read at the top level. Every other key is skipped together
		// with its children.
		while (parser.nextToken() != JsonToken.END_OBJECT) {
			key = parser.getCurrentName();
			parser.nextToken();

			if ("results".equals(key)) {
				// Each array element becomes one IdentifyResult. A missing or empty "results"
				// array yields an empty array, never null.
				while (parser.nextToken() != JsonToken.END_ARRAY)
					identifyResults.add(new IdentifyResult().parse(parser));
			} else

			{
				parser.skipChildren();
			}
		}
		} finally {
			parser.close();
		}
		return identifyResults.toArray(new IdentifyResult[0]);
	}
}
