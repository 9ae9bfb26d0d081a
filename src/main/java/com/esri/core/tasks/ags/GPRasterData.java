/*
 * Parameter holding the URL and format of a raster dataset. fromJson fills both from a JSON
 * object, and generateValueParams serialises the whole object through JsonHelper.toJson.
 * GPRasterDataLayer also keeps one of these internally for its url and format.
 */
package com.esri.core.tasks.ags;

import com.esri.core.internal.json.JsonHelper;
import com.esri.core.io.EsriServiceException;

import java.net.MalformedURLException;
import java.net.URL;

import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.JsonToken;

/**
 * Parameter that is returned when output is a raster dataset.
 *
 */
public class GPRasterData extends GPParameter {
  private static final long serialVersionUID = 1L;

  private URL url;

  private String format;

  public URL getUrl() {
    return url;
  }

  public String getFormat() {
    return format;
  }

  /**
   * A malformed URL is only printed, and url keeps its previous value. fromJson, by contrast,
   * throws on the same input.
   */
  public void setUrl(String rasterDataUrl) {
    try {
      this.url = new URL(rasterDataUrl);
    } catch (MalformedURLException e) {
      e.printStackTrace();
    }
  }

  public void setFormat(String format) {
    this.format = format;
  }

  public GPRasterData(String paramName) {
    setParamName(paramName);
    this.dataType = DATATYPE_GPRASTERDATA;
  }

  @Override
  public String generateValueParams() throws Exception {
    return JsonHelper.toJson(this);
  }

  @Override
  public void fromJson(JsonParser jp) throws Exception {
    if (!JsonHelper.isObjectStart(jp)) {
      throw new EsriServiceException("Unable to parse the response for this GPRasterData.");
    }
    // Reads each field name, moves onto its value and skips any unknown field with its children,
    // stopping at END_OBJECT.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldname = jp.getCurrentName();
      jp.nextToken(); // move to value, or START_OBJECT/START_ARRAY

      if ("url".equals(fieldname)) {
        this.url = new URL(jp.getText());
      } else if ("format".equals(fieldname)) {
        this.format = jp.getText();
      } else {
        jp.skipChildren();
      }
    }
  }

  /**
   * Only url and format take part in the hash and in equals. Two parameters with different names
   * but the same raster are therefore equal. URL.hashCode and URL.equals may resolve host names,
   * so both calls can wait on the network.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((format == null) ? 0 : format.hashCode());
    result = prime * result + ((url == null) ? 0 : url.hashCode());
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
    GPRasterData other = (GPRasterData) obj;
    if (format == null) {
      if (other.format != null)
        return false;
    } else if (!format.equals(other.format))
      return false;
    if (url == null) {
      if (other.url != null)
        return false;
    } else if (!url.equals(other.url))
      return false;
    return true;
  }

}
