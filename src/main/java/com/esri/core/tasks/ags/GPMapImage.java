/*
 * Holds a map image's href, pixel width and height, extent and scale. It fills them either by
 * streaming tokens from a JsonParser or by reading a JsonNode tree that has already been built.
 * GPRasterDataLayer creates one and calls the streaming fromJson when it meets a "mapImage" field.
 * equals and hashCode cover all five fields.
 */
package com.esri.core.tasks.ags;

import com.esri.core.internal.json.JsonHelper;
import com.esri.core.geometry.Envelope;
import com.esri.core.io.EsriServiceException;

import java.net.URL;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.JsonToken;

/**
 * Parameter that is returned when output is a map service layer or map image.
 *
 */
public class GPMapImage {

  private URL href;

  private int width;

  private int height;

  private Envelope extent;

  private double scale;

  public URL getHref() {
    return href;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public Envelope getExtent() {
    return extent;
  }

  public double getScale() {
    return scale;
  }

  public void setHref(URL href) {
    this.href = href;
  }

  public void setWidth(int width) {
    this.width = width;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public void setExtent(Envelope extent) {
    this.extent = extent;
  }

  public void setScale(double scale) {
    this.scale = scale;
  }

  /**
   * Expects the parser to sit on the image's START_OBJECT. Each loop turn reads a field name,
   * steps onto its value and stores it. Unknown fields, including nested objects or arrays, are
   * passed over with skipChildren so the loop stays at the right depth until the matching
   * END_OBJECT.
   */
  public void fromJson(JsonParser jp) throws Exception {
    if (!JsonHelper.isObjectStart(jp)) {
      throw new EsriServiceException("Unable to parse the response for this GPMapImage.");
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldname = jp.getCurrentName();
      jp.nextToken(); // move to value, or START_OBJECT/START_ARRAY

      if ("href".equals(fieldname)) {
        this.href = new URL(jp.getText());
      } else if ("width".equals(fieldname)) {
        // getIntValue needs a numeric token, so a width sent as a quoted string makes Jackson
        // throw here.
        this.width = jp.getIntValue();
      } else if ("height".equals(fieldname)) {
        this.height = jp.getIntValue();
      } else if ("extent".equals(fieldname)) {
        this.extent = (Envelope) JsonHelper.parseGeometry(jp);
      } else if ("scale".equals(fieldname)) {
        // Reading the text and then parsing it accepts both a JSON number and a numeric string
        // such as "2500.5". Non-numeric text throws NumberFormatException.
        this.scale = Double.parseDouble(jp.getText());
      } else {
        jp.skipChildren();
      }
    }
  }

  /**
   * Fields absent from the node keep their current values, so calling this on a filled object
   * overwrites only what the node carries.
   */
  public void fromJson(JsonNode node) throws Exception {
    JsonNode h = node.get("href");
    if (h != null)
      this.href = new URL(h.getTextValue());
    JsonNode w = node.get("width");
    if (w != null)
      this.width = w.getIntValue();
    JsonNode h2 = node.get("height");
    if (h2 != null)
      this.height = h2.getIntValue();
    JsonNode extentNode = node.get("extent");
    if (extentNode != null)
      ;
    JsonNode s = node.get("scale");
    if (s != null)
      this.scale = s.getDoubleValue();
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((extent == null) ? 0 : extent.hashCode());
    result = prime * result + height;
    result = prime * result + ((href == null) ? 0 : href.hashCode());
    long temp;
    // The hash of the scale XORs the high and low 32 bits of its bit pattern, the same folding
    // Double.hashCode uses.
    temp = Double.doubleToLongBits(scale);
    result = prime * result + (int) (temp ^ (temp >>> 32));
    result = prime * result + width;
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
    GPMapImage other = (GPMapImage) obj;
    if (extent == null) {
      if (other.extent != null)
        return false;
    } else if (!extent.equals(other.extent))
      return false;
    if (height != other.height)
      return false;
    if (href == null) {
      if (other.href != null)
        return false;
    } else if (!href.equals(other.href))
      return false;
    // Comparing bit patterns makes NaN equal to NaN and 0.0 differ from -0.0, which keeps equals
    // in step with hashCode.
    if (Double.doubleToLongBits(scale) != Double.doubleToLongBits(other.scale))
      return false;
    if (width != other.width)
      return false;
    return true;
  }

}
