package com.esri.core.tasks.ags;

import android.util.Log;

import com.esri.core.internal.http.request.RequestHandler;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.JsonParser;

/**
 * Geoprocessing allows you to execute an analytic model as a service and return
 * results.
 * <p>
 * The GeoProcessor class manages the synchronous and asynchronous execution of
 * geoprocessing models:
 * <br>
 * 1. execute: runs the model synchronously and returns its results. <br>
 * 2. submitJob: submits an asynchronous job and returns its job resource. <br>
 * checkJobStatus: used with the submitJob operation to obtain the job status. <br>
 * 3. getResultData: obtains a result data value of a job. <br>
 * 4. getResultImage: obtains an image returned as a result of a job.<br>
 * <p>
 * The output and processing spatial references are sent with execute and
 * submitJob only when they are not 0.
 */
public class GeoProcessor {

  /**
   * 0 means unset: execute and submitJob leave out env:outSR and env:processSR when these are 0.
   */
  private int outSR;

  private int processSR;

  private String url;

  public GeoProcessor(String url) {
    this.url = url;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public int getOutSR() {
    return outSR;
  }

  public int getProcessSR() {
    return processSR;
  }

  public void setOutSR(int outSR) {
    this.outSR = outSR;
  }

  public void setProcessSR(int processSR) {
    this.processSR = processSR;
  }

  /**
   * Each parameter becomes one entry keyed by its name, holding its value only. A repeated name
   * overwrites the earlier value but keeps the first position. A parameter whose value generation
   * throws is left out.
   */
  private Map<String, String> buildParams(List<GPParameter> paramList) {
    LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
    for (GPParameter p : paramList) {
      try {
        params.put(p.getParamName(), p.generateValueParams());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // The environment keys are added after all parameters.
    if (outSR != 0) {
      params.put("env:outSR", String.valueOf(outSR));
    }
    if (processSR != 0) {
      params.put("env:processSR", String.valueOf(processSR));
    }
    // Logs every parameter value at debug level under the tag "identify".
    Log.d("identify", params.toString());
    return params;
  }

  /**
   * Synchronously executes the Geoprocessing model.
   *
   * @param paramList the list of GPParameters
   * @return The result for the GP task
   */
  public GPResultResource execute(List<GPParameter> paramList) throws Exception {
    // The operation path is appended directly, so a url ending in a slash produces a double slash.
    String url = this.url + "/execute";
    JsonParser parser = RequestHandler.requestJson(url, buildParams(paramList));
    GPResultResource jobResource = GPResultResource.fromJson(parser);
    return jobResource;
  }

  /**
   * Submits a Geoprocessing Job and returns a GPJobResource object.
   *
   * @param paramList the list of GPParameters
   * @return The GPJobResource to describe the Job
   */
  public GPJobResource submitJob(List<GPParameter> paramList) throws Exception {
    String url = this.url + "/submitJob";
    JsonParser parser = RequestHandler.requestJson(url, buildParams(paramList));
    GPJobResource jobResource = GPJobResource.fromJson(parser);
    return jobResource;
  }

  /**
   * Returns the current status of the specified asynchronous Geoprocessing job.
   *
   * @param jobId The job ID
   * @return The GPJobResource to describe the Job
   */
  public GPJobResource checkJobStatus(String jobId) throws Exception {
    // jobId is concatenated without encoding.
    String url = this.url + "/jobs/" + jobId;
    // The cast picks the Map overload of requestJson for the null argument.
    JsonParser parser = RequestHandler.requestJson(url, (Map<String, String>) null);
    GPJobResource jobResource = GPJobResource.fromJson(parser);
    return jobResource;
  }

  /**
   * Returns the results from the specified asynchronous Geoprocessing job.
   *
   * @param jobId The job ID
   * @param paramName The name of the Geoprocessing parameter to be obtained
   * @return The result GPParameter
   */
  public GPParameter getResultData(String jobId, String paramName) throws Exception {
    String url = this.url + "/jobs/" + jobId + "/results/" + paramName;
    Map<String, String> params = new HashMap<String, String>();
    // returnType=data asks for the result's data; getResultImage omits it.
    params.put("returnType", "data");
    // Unlike buildParams, outSR is sent even when it is 0.
    params.put("outSR", String.valueOf(outSR));
    JsonParser parser = RequestHandler.requestJson(url, params);
    // Null when the response has no dataType field or an unknown one.
    GPParameter parameter = GPParameter.createFromJson(parser);
    return parameter;
  }

  /**
   * Returns images from the specified Geoprocessing job.
   *
   * @param jobId The job ID
   * @param paramName The name of the Geoprocessing parameter to be obtained
   * @return The result GPParameter
   */
  public GPParameter getResultImage(String jobId, String paramName) throws Exception {
    String url = this.url + "/jobs/" + jobId + "/results/" + paramName;
    Map<String, String> params = new HashMap<String, String>();
    params.put("outSR", String.valueOf(outSR));
    JsonParser parser = RequestHandler.requestJson(url, params);
    GPParameter parameter = GPParameter.createFromJson(parser);
    return parameter;
  }

}
