/*
 * Turns JSON object text into nested HashMaps and turns maps back into JSON text. fromJson parses
 * the text, then toMap walks each key and hands each value to toValue. toValue recurses into
 * nested objects and arrays. fromHashMap goes the other way through JSONObject's map constructor.
 * Instances hold no state.
 */
package com.adobe.air;

import com.veldano.utils.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * JSON text to HashMap and back: nested objects become HashMaps, arrays ArrayLists.
 */
public class Hashon {

    /**
     * Null for null input or text that is not a JSON object.
     */
    public HashMap<String, Object> fromJson(String json) {
        // A null input returns null before any parsing.
        if (json == null) {
            return null;
        }
        try {
            return toMap(new JSONObject(json));
        } catch (JSONException e) {
            // Both bad syntax and a top-level value that is not an object end here, so the caller
            // gets the same null as for null input.
            LogUtil.e("Hashon fromJson: " + e.getMessage());
            return null;
        }
    }

    public String fromHashMap(HashMap map) {
        return new JSONObject(map).toString();
    }

    private HashMap<String, Object> toMap(JSONObject object) throws JSONException {
        HashMap<String, Object> map = new HashMap<>();
        // The result is a HashMap, so the key order of the text is not kept.
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toValue(object.get(key)));
        }
        return map;
    }

    /**
     * Nested objects become HashMaps and arrays become ArrayLists, one element at a time. Strings,
     * numbers and booleans are returned unchanged. For example, [1,{"b":null}] becomes [1,
     * {b=null}].
     */
    private Object toValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.get(i)));
            }
            return list;
        }
        // JSONObject.NULL is replaced by null, so {"a":null} gives a map that holds key a with a
        // null value.
        return value == JSONObject.NULL ? null : value;
    }
}
