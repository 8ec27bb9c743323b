// Stand-in for the AppSync Android runtime's variable and response writers (not served): collects what an
// operation's variables marshaller or a Data marshaller writes into plain maps, lists and scalars.
package com.amazonaws.mobileconnectors.appsync;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.ScalarType;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MapWriter implements InputFieldWriter, ResponseWriter {
    final Map<String, Object> map = new LinkedHashMap<>();

    /** A value as JSON would hold it: input objects as maps, enums by name, numbers as Double. */
    static Object plain(Object v) {
        try {
            if (v instanceof Input) return plain(((Input<?>) v).value);
            if (v instanceof InputType) return marshal(((InputType) v).marshaller());
            if (v instanceof Enum) return ((Enum<?>) v).name();
            // Integers and longs are stored as Double, so writeInt(k, 3) leaves 3.0 in the map.
            // The runtime's JSON writer would write the number 3, so compare such values as
            // Double.
            if (v instanceof Number) return ((Number) v).doubleValue();
            if (v instanceof List) {
                List<Object> out = new ArrayList<>();
                for (Object o : (List<?>) v) out.add(plain(o));
                return out;
            }
            if (v instanceof Map) {
                Map<String, Object> out = new LinkedHashMap<>();
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) out.put(String.valueOf(e.getKey()), plain(e.getValue()));
                return out;
            }
            return v == null || v instanceof Boolean || v instanceof String ? v : v.toString();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, Object> marshal(InputFieldMarshaller m) throws IOException {
        if (m == null) return null;
        MapWriter w = new MapWriter();
        m.marshal(w);
        return w.map;
    }

    static Map<String, Object> marshal(ResponseFieldMarshaller m) {
        if (m == null) return null;
        MapWriter w = new MapWriter();
        m.marshal(w);
        return w.map;
    }

    @Override public void writeString(String k, String v) { map.put(k, v); }
    @Override public void writeInt(String k, Integer v) { map.put(k, plain(v)); }
    @Override public void writeLong(String k, Long v) { map.put(k, plain(v)); }
    @Override public void writeDouble(String k, Double v) { map.put(k, v); }
    @Override public void writeBoolean(String k, Boolean v) { map.put(k, v); }
    @Override public void writeCustom(String k, ScalarType t, Object v) { map.put(k, plain(v)); }
    @Override public void writeObject(String k, InputFieldMarshaller m) throws IOException { map.put(k, marshal(m)); }
    @Override public void writeList(String k, InputFieldWriter.ListWriter w) throws IOException {
        if (w == null) { map.put(k, null); return; }
        Items items = new Items();
        w.write(items);
        map.put(k, items.list);
    }

    @Override public void writeString(ResponseField f, String v) { map.put(f.responseName(), v); }
    @Override public void writeInt(ResponseField f, Integer v) { map.put(f.responseName(), plain(v)); }
    @Override public void writeLong(ResponseField f, Long v) { map.put(f.responseName(), plain(v)); }
    @Override public void writeDouble(ResponseField f, Double v) { map.put(f.responseName(), v); }
    @Override public void writeBoolean(ResponseField f, Boolean v) { map.put(f.responseName(), v); }
    @Override public void writeCustom(ResponseField.CustomTypeField f, Object v) { map.put(f.responseName(), plain(v)); }
    @Override public void writeObject(ResponseField f, ResponseFieldMarshaller m) {
        if (f.type() != ResponseField.Type.FRAGMENT && f.type() != ResponseField.Type.INLINE_FRAGMENT) {
            map.put(f.responseName(), marshal(m));
        } else if (m != null) {
            m.marshal(this);
        }
    }
    @Override public void writeList(ResponseField f, List values, ResponseWriter.ListWriter w) {
        if (values == null) { map.put(f.responseName(), null); return; }
        Items items = new Items();
        for (Object v : values) {
            if (v == null) items.list.add(null);
            else w.write(v, items);
        }
        map.put(f.responseName(), items.list);
    }

    private static final class Items implements InputFieldWriter.ListItemWriter, ResponseWriter.ListItemWriter {
        final List<Object> list = new ArrayList<>();

        @Override public void writeString(String v) { list.add(v); }
        @Override public void writeInt(Integer v) { list.add(plain(v)); }
        @Override public void writeLong(Long v) { list.add(plain(v)); }
        @Override public void writeDouble(Double v) { list.add(v); }
        @Override public void writeBoolean(Boolean v) { list.add(v); }
        @Override public void writeCustom(ScalarType t, Object v) { list.add(plain(v)); }
        @Override public void writeObject(InputFieldMarshaller m) throws IOException { list.add(marshal(m)); }
        @Override public void writeString(Object v) { list.add(plain(v)); }
        @Override public void writeInt(Object v) { list.add(plain(v)); }
        @Override public void writeLong(Object v) { list.add(plain(v)); }
        @Override public void writeDouble(Object v) { list.add(plain(v)); }
        @Override public void writeBoolean(Object v) { list.add(plain(v)); }
        @Override public void writeObject(ResponseFieldMarshaller m) { list.add(marshal(m)); }
    }
}
