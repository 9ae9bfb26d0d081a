/*
 * Parameter carrying one string value, sent as-is in requests and read back from a JSON string
 * token.
 */
package com.esri.core.tasks.ags;

import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.JsonToken;

/**
 * Parameter to be used for string input.
 * <p>
 * You can use the value property of this object to set the input value.
 *
 */
public class GPString extends GPParameter {
  private static final long serialVersionUID = 1L;

  private String value;

  public GPString(String paramName) {
    setParamName(paramName);
    this.dataType = DATATYPE_GPSTRING;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  @Override
  public String generateValueParams() {
    // The raw string, not JSON-quoted, becomes the request value. A null value goes into the
    // request map as null.
    return value;
  }

  @Override
  public void fromJson(JsonParser jp) throws Exception {
    // Only a string token is taken. Numbers, null or other tokens leave the value unchanged.
    if (jp.getCurrentToken() == JsonToken.VALUE_STRING) {
      this.value = jp.getText();
    }
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // The hash and equality depend only on the value, not on the parameter name.
    result = prime * result + ((value == null) ? 0 : value.hashCode());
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
    GPString other = (GPString) obj;
    if (value == null) {
      if (other.value != null)
        return false;
    } else if (!value.equals(other.value))
      return false;
    return true;
  }

}
