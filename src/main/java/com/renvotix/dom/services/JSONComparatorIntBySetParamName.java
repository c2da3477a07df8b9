/*
 * Orders JSON objects by an integer field named at construction, ascending by default or
 * descending when revers is set.
 */
package com.renvotix.dom.services;

import java.util.Comparator;

import org.json.JSONObject;

public class JSONComparatorIntBySetParamName implements Comparator<JSONObject> {
    private final String paramName;
    private  final boolean revers;

    public JSONComparatorIntBySetParamName(String paramName, boolean revers) {
        this.paramName = paramName;
        this.revers = revers;
    }

    @Override
    public int compare(JSONObject o1, JSONObject o2) {
        // optInt returns 0 when the key is missing or not convertible, so such objects sort as if
        // their value were 0.
        Integer object1val = o1.optInt(paramName);
        Integer object2val = o2.optInt(paramName);
        if (revers) {
            return -object1val.compareTo(object2val);
        }
        return object1val.compareTo(object2val);
    }
}
