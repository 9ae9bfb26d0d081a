package com.esri.core.tasks.ags;

import com.esri.core.internal.io.handler.RequestHandler;
import com.esri.core.map.FeatureSet;
import com.esri.core.tasks.Task;
import com.esri.core.tasks.TaskListener;

/**
 * Executes ArcGIS Server's Query task. By executing the task, a user is
 * expected to provide query parameters and a TaskListener for receiving a JSON
 * object in FeatureSet toward a successful or failed query.
 * 
 */
public class QueryTask extends Task<FeatureSet> {

	private static final long serialVersionUID = 1L;

	/**
	 * Creates the ArcGIS Server Query instance for a given service instance
	 * with QueryParameters and specifies a listener for an event to occur once
	 * the task is finished.
	 * 
	 * @param parameters
	 *            an {@link Query} instance of the parameters.
	 * @param listener
	 *            the task listener instance to be called in an event of success
	 *            or error. The events are nested in
	 *            {@link com.esri.core.tasks.TaskListener TaskListener}.
	 */
	public QueryTask(Query parameters, TaskListener<FeatureSet> listener) {
		// Unlike IdentifyTask, there is no null check or validate() call here. Missing parameters
		// surface only in execute().
		super(parameters, listener);
	}

	/**
	 * Creates the ArcGIS Server Query for a given service instance with
	 * QueryParameters.
	 * 
	 * @param parameters
	 *            an {@link Query} instance of the parameters.
	 */
	public QueryTask(Query parameters) {
		super(parameters);
	}

	/**
	 * Appends "/query" to the stored URL on every call, so the Query URL must be the bare service
	 * URL. The JSON reply goes to FeatureSet.fromJson().
	 */
	@Override
	public FeatureSet execute() throws Exception {
		return FeatureSet.fromJson(RequestHandler.requestJson(actionInput.getUrl()
				+ "/query", actionInput.generateRequestParams()));
	}
}
