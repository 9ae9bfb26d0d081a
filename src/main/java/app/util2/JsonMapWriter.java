/*
 * Appends a string map to a StringBuilder as a flat JSON object, writing pairs in the map's
 * iteration order.
 */
package app.util2;
import app.parcel.ConvertUtils;


import java.util.HashMap;
import java.util.Iterator;

public final class JsonMapWriter {
    public static void appendMapAsJson(StringBuilder sb, HashMap<String, String> map) {
        sb.append("{");
        Iterator it = map.keySet().iterator();
        int __pairNum = 0;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            String key = (String) it.next();
            // The counter puts a comma before every pair except the first, so an empty map gives
            // "{}".
            if (__pairNum != 0) {
                sb.append(",");
            }
            String value = map.get(key);
            ConvertUtils.appendAll(sb, "\"", key, "\":");
            // A null value is written as the bare JSON literal null rather than a quoted string,
            // for example {"a":"1","b":null}.
            if (value != null) {
                ConvertUtils.appendAll(sb, "\"", value, "\"");
            } else {
                sb.append("null");
            }
            __pairNum++;
        }
        sb.append("}");
    }
}
