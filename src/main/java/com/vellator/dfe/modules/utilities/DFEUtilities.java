package com.vellator.dfe.modules.utilities;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JSON helpers of the SDK.
 *
 * <p>{@link #jsonToGraphql(String)} builds the GraphQL field selection that each model's queryAll() returns, from
 * the Gson JSON of a template instance of the model. Rules, applied in the order of the JSON (Gson writes fields in
 * declaration order, so the result is the same on every call):
 * <ul>
 * <li>every key becomes a field name, separated by one space;</li>
 * <li>a non-empty object value becomes the key followed by its own selection in braces;</li>
 * <li>an array value is read as its first element (templates hold one element per list), so a list of objects
 * becomes a sub-selection and a list of strings or numbers a plain field;</li>
 * <li>strings, numbers, booleans, empty objects and empty arrays give the plain field name; nulls do not appear
 * (Gson leaves null fields out).</li>
 * </ul>
 * Example: {@code {"uid":"","year":0,"h":{"tid":"","s":""},"b":[{"scope":""}],"tags":[""]}} gives
 * {@code { uid year h { tid s } b { scope } tags }}. The SDK sends {@code { <root>(<args>) <selection> }}.
 */
public class DFEUtilities {

    /** True for null and an object without keys. */
    public static boolean isNullJSON(JSONObject jsonObject) {
        return jsonObject == null || jsonObject.length() == 0;
    }

    /** True for null, JSONObject.NULL and an object without keys; any other value is not null. */
    public static boolean isNullJSON(Object object) {
        if (object instanceof JSONObject) {
            return isNullJSON((JSONObject) object);
        }
        return object == null || object == JSONObject.NULL;
    }

    /** True for an array with at least one element. */
    public static boolean isListNotNull(JSONArray jsonArray) {
        return jsonArray != null && jsonArray.length() > 0;
    }

    /** The object as a map: nested objects become maps, arrays lists, JSON null becomes null. */
    public static HashMap<String, Object> addToHashMap(JSONObject jsonObject) {
        HashMap<String, Object> map = new HashMap<>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toJava(jsonObject.opt(key)));
        }
        return map;
    }

    private static Object toJava(Object value) {
        if (value instanceof JSONObject) {
            return addToHashMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toJava(array.opt(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }

    /** The field names as a selection, in the form jsonToGraphql gives: {@code { a b }}. */
    public static String fieldToGraphql(Field[] fields) {
        StringBuilder selection = new StringBuilder("{");
        for (Field field : fields) {
            selection.append(' ').append(field.getName());
        }
        return selection.append(" }").toString();
    }

    /** The GraphQL field selection for the Gson JSON of a template model; the rules are at the top of this class. */
    public static String jsonToGraphql(String json) {
        StringBuilder selection = new StringBuilder();
        appendSelection(com.google.gson.JsonParser.parseString(json).getAsJsonObject(), selection);
        return selection.toString();
    }

    private static void appendSelection(JsonObject object, StringBuilder selection) {
        selection.append('{');
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            selection.append(' ').append(entry.getKey());
            JsonElement value = entry.getValue();
            if (value.isJsonArray() && value.getAsJsonArray().size() > 0) {
                value = value.getAsJsonArray().get(0);
            }
            if (value.isJsonObject() && value.getAsJsonObject().size() > 0) {
                selection.append(' ');
                appendSelection(value.getAsJsonObject(), selection);
            }
        }
        selection.append(" }");
    }

    /**
     * A UTC time "yyyy-MM-dd'T'HH:mm:ss'Z'" rewritten in the device's time zone with the same pattern, so that
     * parsing it with that pattern in the default zone gives the right instant; "" when it is not in that form.
     */
    public static String getUTCTime(String time) {
        return toLocalPattern(time, "yyyy-MM-dd'T'HH:mm:ss'Z'");
    }

    /** As getUTCTime, for times with milliseconds: "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'". */
    public static String getEventUTCTime(String time) {
        return toLocalPattern(time, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    }

    private static String toLocalPattern(String time, String pattern) {
        if (time == null || time.trim().isEmpty()) {
            return "";
        }
        SimpleDateFormat utc = new SimpleDateFormat(pattern);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = utc.parse(time);
            return new SimpleDateFormat(pattern).format(date);
        } catch (ParseException e) {
            return "";
        }
    }
}
