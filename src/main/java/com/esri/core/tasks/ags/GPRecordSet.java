/*
 * Parameter holding a list of features plus a flag telling whether the result was cut at the
 * service's transfer limit. fromJson appends each feature of the "features" array and reads the
 * flag. The request map adds the flag as a string after the base name, type and value. Equality
 * treats the feature list as unordered.
 */
package com.esri.core.tasks.ags;

import com.esri.core.internal.json.JsonHelper;
import com.esri.core.io.EsriServiceException;
import com.esri.core.map.Feature;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.JsonToken;

/**
 * Parameter that is returned when output is a set of records that is not
 * visualized on a map.
 * <p>
 * It is made up of one or more records, held as features.
 *
 */
public class GPRecordSet extends GPParameter {

  private static final long serialVersionUID = 1L;
  private static final String EXCEEDED_TRANSFER_LIMIT_KEY = "exceededTransferLimit";
  private ArrayList<Feature> features = new ArrayList<Feature>();
  private boolean exceededTransferLimit;

  public GPRecordSet(String paramName) {
    setParamName(paramName);
    this.dataType = DATATYPE_GPRECORDSET;
  }

  public ArrayList<Feature> getFeatures() {
    return features;
  }

  public void setFeatures(ArrayList<Feature> features) {
    this.features = features;
  }

  public void addFeature(Feature feature) {
    // setFeatures may have stored null, so the list is recreated before adding.
    if (features == null) {
      features = new ArrayList<Feature>();
    }
    features.add(feature);
  }

  @Override
  public Map<String, String> generateRequestParams() {
    Map<String, String> params = super.generateRequestParams();

    // The base class builds a LinkedHashMap, which is a HashMap, so this cast holds. The flag
    // lands after paramName, dataType and value as "true" or "false".
    HashMap<String, String> result = (HashMap<String, String>) params;
    result.put(EXCEEDED_TRANSFER_LIMIT_KEY, String.valueOf(exceededTransferLimit));
    return result;
  }

  @Override
  public String generateValueParams() throws Exception {
    return JsonHelper.toJson(this);
  }

  @Override
  public void fromJson(JsonParser jp) throws Exception {
    if (!JsonHelper.isObjectStart(jp)) {
      throw new EsriServiceException("Unable to parse the response for this GPRecordSet.");
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldname = jp.getCurrentName();
      jp.nextToken(); // move to value, or START_OBJECT/START_ARRAY

      if ("features".equals(fieldname)) {
        // Expects "features" to hold an array. Each nextToken lands on a feature object that
        // Feature.fromJson reads, until END_ARRAY. Features are appended to any already present
        // rather than replacing them.
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          Feature f = Feature.fromJson(jp, null);
          addFeature(f);
        }
      } else if (EXCEEDED_TRANSFER_LIMIT_KEY.equals(fieldname)) {
        this.exceededTransferLimit = jp.getBooleanValue();
      } else {
        jp.skipChildren();
      }
    }
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    result = prime * result + (exceededTransferLimit ? 1231 : 1237);
    // Hashing a HashSet copy makes the hash independent of feature order. This matches equals,
    // which compares sizes and then containment.
    result = prime * result + ((features == null) ? 0 : new HashSet<Feature>(features).hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    GPRecordSet other = (GPRecordSet) obj;
    if (exceededTransferLimit != other.exceededTransferLimit)
      return false;
    if (features == null) {
      if (other.features != null)
        return false;
    } else if (other.features == null || features.size() != other.features.size())
      return false;
    else if (!this.features.containsAll(other.features))
      return false;
    return true;
  }

}
