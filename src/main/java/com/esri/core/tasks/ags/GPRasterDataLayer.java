/*
 * Parameter for a raster layer output that may carry a raster part and a GPMapImage. The raster
 * part (url and format) lives in a GPRasterData that the setters and fromJson create on first use,
 * and its getters return null until then. When encoding, the inner raster data is serialised if
 * present, otherwise this object itself is, with null properties left out under the class
 * annotation.
 */
package com.esri.core.tasks.ags;

import com.esri.core.internal.json.JsonHelper;
import com.esri.core.io.EsriServiceException;

import java.net.URL;

import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.JsonToken;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonWriteNullProperties;

/**
 * Parameter that is returned when output specifies a raster dataset or map service layer.
 * <p>
 * The mapImage property holds the map image returned by the service.
 *
 */
@JsonWriteNullProperties(false)
public class GPRasterDataLayer extends GPParameter {
  private static final long serialVersionUID = 1L;
  private GPMapImage mapImage = null;
  private GPRasterData rasterData = null;

  public GPRasterDataLayer(String paramName) {
    setParamName(paramName);
    this.dataType = DATATYPE_GPRASTERDATALAYER;
  }

  /**
   * Set the url to the rasterData file
   *
   * @param rasterDataUrl the url of the raster data
   */
  @JsonIgnore
  public void setRasterDataUrl(String rasterDataUrl) {
    // The inner object copies the layer's name when it is created. A later change to the layer's
    // name is not passed on to it.
    if (rasterData == null) {
      rasterData = new GPRasterData(getParamName());
    }
    rasterData.setUrl(rasterDataUrl);
  }

  /**
   * Set the format of the rasterDataFile
   *
   * @param format the format of the raster data
   */
  @JsonIgnore
  public void setFormat(String format) {
    if (rasterData == null) {
      rasterData = new GPRasterData(getParamName());
    }
    rasterData.setFormat(format);
  }

  @JsonIgnore
  public URL getRasterDataUrl() {
    return (null == rasterData) ? null : rasterData.getUrl();
  }

  @JsonIgnore
  public String getFormat() {
    return (null == rasterData) ? null : rasterData.getFormat();
  }

  public void setMapImage(GPMapImage mapImage) {
    this.mapImage = mapImage;
  }

  public GPMapImage getMapImage() {
    return mapImage;
  }

  @Override
  public String generateValueParams() throws Exception {
    // For example, after setFormat("tif") the value is the GPRasterData JSON. With neither url nor
    // format ever set, the layer itself, including any map image, is serialised instead.
    return (null != rasterData) ? JsonHelper.toJson(rasterData) : JsonHelper.toJson(this);
  }

  @Override
  public void fromJson(JsonParser jp) throws Exception {
    if (!JsonHelper.isObjectStart(jp)) {
      throw new EsriServiceException("Unable to parse the response for this GPRasterDataLayer.");
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldname = jp.getCurrentName();
      jp.nextToken(); // move to value, or START_OBJECT/START_ARRAY

      if ("mapImage".equals(fieldname)) {
        // An existing map image is reused, so its fields missing from the new JSON keep their old
        // values.
        if (mapImage == null) {
          mapImage = new GPMapImage();
        }
        mapImage.fromJson(jp);
      } else if ("url".equals(fieldname)) {
        if (rasterData == null) {
          rasterData = new GPRasterData(getParamName());
        }
        // Goes through setUrl, so a malformed url is printed and ignored here rather than thrown.
        rasterData.setUrl(jp.getText());
      } else if ("format".equals(fieldname)) {
        if (rasterData == null) {
          rasterData = new GPRasterData(getParamName());
        }
        rasterData.setFormat(jp.getText());
      } else {
        jp.skipChildren();
      }
    }
  }

  /**
   * Only rasterData and mapImage feed the hash and equality. Parameter name and data type are
   * ignored.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((rasterData == null) ? 0 : rasterData.hashCode());
    result = prime * result + ((mapImage == null) ? 0 : mapImage.hashCode());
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
    GPRasterDataLayer other = (GPRasterDataLayer) obj;
    if (rasterData == null) {
      if (other.rasterData != null)
        return false;
    } else if (!rasterData.equals(other.rasterData))
      return false;
    if (mapImage == null) {
      if (other.mapImage != null)
        return false;
    } else if (!mapImage.equals(other.mapImage))
      return false;
    return true;
  }

}
