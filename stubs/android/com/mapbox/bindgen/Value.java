// Stand-in for Mapbox Maps v10 (com.mapbox.bindgen): a value wrapper holding plain Java objects.
package com.mapbox.bindgen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Value {
    private final Object contents;

    private Value(Object contents, boolean raw) { this.contents = contents; }

    public Value(boolean value) { this(value, true); }
    public Value(long value) { this(value, true); }
    public Value(double value) { this(value, true); }
    public Value(String value) { this(value, true); }
    public Value(List<Value> value) { this(value, true); }
    public Value(HashMap<String, Value> value) { this(value, true); }

    public static Value nullValue() { return new Value(null, true); }

    public Object getContents() { return contents; }

    /** Unwraps nested values into plain lists, maps and primitives. */
    public Object toAny() {
        if (contents instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) contents) out.add(o instanceof Value ? ((Value) o).toAny() : o);
            return out;
        }
        if (contents instanceof Map) {
            HashMap<String, Object> out = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) contents).entrySet())
                out.put(String.valueOf(e.getKey()), e.getValue() instanceof Value ? ((Value) e.getValue()).toAny() : e.getValue());
            return out;
        }
        return contents;
    }

    @Override public String toString() { return String.valueOf(contents); }
}
