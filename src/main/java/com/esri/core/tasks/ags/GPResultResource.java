/*
 * Result of a synchronous execute call: the output parameters and job messages read from the
 * response's "results" and "messages" arrays. Each results entry is built by
 * GPParameter.createFromJson and each message by GPJobMessage.fromJson. Any other field is
 * skipped.
 */
package com.esri.core.tasks.ags;

import com.esri.core.internal.json.JsonHelper;
import com.esri.core.io.EsriServiceException;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.JsonToken;

public class GPResultResource {

  /**
   * Stays null when the response has no results array. Entries are null wherever createFromJson
   * met an unrecognised data type.
   */
  private GPParameter[] outputParameters;
  private GPJobMessage[] messages;

  public GPParameter[] getOutputParameters() {
    return outputParameters;
  }

  public GPJobMessage[] getMessages() {
    return messages;
  }

  public static GPResultResource fromJson(JsonParser jp) throws Exception {
    if (!JsonHelper.isObjectStart(jp)) {
      throw new EsriServiceException("Unable to parse the response for this GPJobResource.");
    }
    GPResultResource result = new GPResultResource();

    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldname = jp.getCurrentName();
      jp.nextToken(); // move to value, or START_OBJECT/START_ARRAY

      if ("results".equals(fieldname)) {
        // A results value that is not an array, such as JSON null, is skipped and leaves the field
        // unset.
        if (jp.getCurrentToken() != JsonToken.START_ARRAY) {
          jp.skipChildren();
          continue;
        }
        List<GPParameter> values = new ArrayList<GPParameter>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          GPParameter value = GPParameter.createFromJson(jp);
          values.add(value);
        }
        // A repeated "results" key replaces the array read earlier.
        result.outputParameters = values.toArray(new GPParameter[0]);
      } else if ("messages".equals(fieldname)) {
        if (jp.getCurrentToken() != JsonToken.START_ARRAY) {
          jp.skipChildren();
          continue;
        }
        List<GPJobMessage> values = new ArrayList<GPJobMessage>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          GPJobMessage value = GPJobMessage.fromJson(jp);
          values.add(value);
        }
        result.messages = values.toArray(new GPJobMessage[0]);
      } else {
        jp.skipChildren();
      }

    }

    return result;
  }

}
