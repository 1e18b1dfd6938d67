/*
 * Serialises a string-keyed map to JSON text with org.json, for an event's meta field.
 */
package app.common.json;

import org.json.JSONObject;

import java.util.Map;

public class JsonMapper {
    /**
     * The map as a JSON object; null gives an empty string, as for an event sent without meta.
     */
    public String toJson(Map<String, ?> map) {
        return map == null ? "" : new JSONObject(map).toString();
    }
}
