/*
 * Base for geoprocessing parameters. Each subclass fixes a dataType string in its constructor and
 * supplies its own value encoding (generateValueParams) and value parsing (fromJson).
 * createFromJson reads a parameter object from a service response, picks the subclass from its
 * dataType and hands the value to that subclass, whatever order the three keys arrive in.
 * generateRequestParams packs the name, type and encoded value into an ordered map.
 */
package com.esri.core.tasks.ags;

import com.esri.core.internal.json.JsonHelper;
import com.esri.core.io.EsriServiceException;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.JsonToken;
import org.codehaus.jackson.annotate.JsonIgnore;

abstract public class GPParameter implements Serializable {
  private static final long serialVersionUID = 1L;
  private static final String PARAM_NAME_KEY = "paramName";
  private static final String DATA_TYPE_KEY = "dataType";
  private static final String VALUE_KEY = "value";
  
  protected static final String DATATYPE_GPFEATURERECORDSETLAYER = "GPFeatureRecordSetLayer";
  protected static final String DATATYPE_GPRECORDSET = "GPRecordSet";
  protected static final String DATATYPE_GPSTRING = "GPString";
  protected static final String DATATYPE_GPDOUBLE = "GPDouble";
  protected static final String DATATYPE_GPLONG = "GPLong";
  protected static final String DATATYPE_GPBOOLEAN = "GPBoolean";
  protected static final String DATATYPE_GPDATAFILE = "GPDataFile";
  protected static final String DATATYPE_GPRASTERDATALAYER = "GPRasterDataLayer";
  protected static final String DATATYPE_GPRASTERDATA = "GPRasterData";
  protected static final String DATATYPE_GPDATE = "GPDate";
  protected static final String DATATYPE_GPLINEARUNIT = "GPLinearUnit";

  protected String dataType;
  private String paramName;

  @JsonIgnore
  public String getDataType() {
    return dataType;
  }

  @JsonIgnore
  public String getParamName() {
    return paramName;
  }

  @JsonIgnore
  public void setParamName(String paramName) {
    // Rejects null and empty names, which is why createFromJson passes a placeholder when the type
    // arrives before the name.
    if (paramName == null || paramName.equals("")) {
      throw new EsriServiceException("the parameter name must be provided.");
    }
    this.paramName = paramName;
  }

  /**
   * Keys come out in insertion order: paramName, dataType, value. If encoding the value throws,
   * the stack trace is printed and the map is returned without a value key.
   */
  public Map<String, String> generateRequestParams() {
    Map<String, String> params = new LinkedHashMap<String, String>();
    params.put(PARAM_NAME_KEY, this.paramName);
    params.put(DATA_TYPE_KEY, this.dataType);
    try {
      params.put(VALUE_KEY, generateValueParams());
    } catch (Exception e) {
      e.printStackTrace();
    }
    return params;
  }

  public abstract String generateValueParams() throws Exception;

  public static GPParameter createFromJson(JsonParser jp) throws Exception {
    if (!JsonHelper.isObjectStart(jp)) {
      throw new EsriServiceException("Unable to parse the response for this GPParameter.");
    }
    
    GPParameter result = null;
    // Placeholder handed to the subclass constructor when dataType precedes paramName, since
    // setParamName refuses null or empty names.
    String jobParamName = "#temp#";
    // value that arrived before the data type, applied once the type is known
    JsonNode valueNode = null;
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldname = jp.getCurrentName();
      jp.nextToken(); // move to value, or START_OBJECT/START_ARRAY

      if (PARAM_NAME_KEY.equals(fieldname)) {
        // A paramName that arrives after dataType is written straight to the field, so it does not
        // pass through setParamName's empty-name check.
        if (null != result) {
          result.paramName = jp.getText();
        }
        else {
          jobParamName = jp.getText();
        }
      } else if (DATA_TYPE_KEY.equals(fieldname)) {
        // An unrecognised or absent dataType leaves result null, and the method then returns null
        // for that object.
        if (DATATYPE_GPLONG.equals(jp.getText())) {
          result = new GPLong(jobParamName);
        } else if (DATATYPE_GPBOOLEAN.equals(jp.getText())) {
          result = new GPBoolean(jobParamName);
        } else if (DATATYPE_GPDOUBLE.equals(jp.getText())) {
          result = new GPDouble(jobParamName);
        } else if (DATATYPE_GPSTRING.equals(jp.getText())) {
          result = new GPString(jobParamName);
        } else if (DATATYPE_GPDATAFILE.equals(jp.getText())) {
          result = new GPDataFile(jobParamName);
        } else if (DATATYPE_GPDATE.equals(jp.getText())) {
          result = new GPDate(jobParamName);
        } else if (DATATYPE_GPFEATURERECORDSETLAYER.equals(jp.getText())) {
          result = new GPFeatureRecordSetLayer(jobParamName);
        } else if (DATATYPE_GPLINEARUNIT.equals(jp.getText())) {
          result = new GPLinearUnit(jobParamName);
        } else if (DATATYPE_GPRASTERDATA.equals(jp.getText())) {
          result = new GPRasterData(jobParamName);
        } else if (DATATYPE_GPRASTERDATALAYER.equals(jp.getText())) {
          result = new GPRasterDataLayer(jobParamName);
        } else if (DATATYPE_GPRECORDSET.equals(jp.getText())) {
          result = new GPRecordSet(jobParamName);
        }
        // A value seen before its type was buffered as a tree. It is replayed now through a fresh
        // parser over that tree, then dropped so it cannot be applied twice.
        if(valueNode != null && result != null) {
          result.fromJson(valueNode.traverse());
          valueNode = null;
        }
      } else if( VALUE_KEY.equals(fieldname) ) {
        if (null != result) {
          result.fromJson(jp);
        } else {
          // No subclass exists yet to parse the value, so it is kept as a tree until dataType
          // arrives.
          valueNode = JsonHelper.readTree(jp);
        }
      } else {
        jp.skipChildren();
      }
    }
    return result;
  }

  public abstract void fromJson(JsonParser jp) throws Exception;

}
