// Stand-in for the AppSync Android runtime's response reader (com.amazonaws:aws-android-sdk-appsync is not
// served): reads one GraphQL response object, kept as a Map of field name -> value, through the served
// com.apollographql.apollo.api.ResponseReader interface that the generated mappers call.
package com.apollographql.apollo.internal.response;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ScalarType;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RealResponseReader implements ResponseReader {
    private final Operation.Variables variables;
    private final Map<String, Object> record;

    public RealResponseReader(Operation.Variables variables, Map<String, Object> record) {
        this.variables = variables;
        this.record = record;
    }

    private Object value(ResponseField field) {
        return record == null ? null : record.get(field.responseName());
    }

    @Override public String readString(ResponseField field) {
        Object v = value(field);
        return v == null ? null : v.toString();
    }

    @Override public Integer readInt(ResponseField field) {
        Object v = value(field);
        return v == null ? null : ((Number) v).intValue();
    }

    @Override public Long readLong(ResponseField field) {
        Object v = value(field);
        return v == null ? null : ((Number) v).longValue();
    }

    @Override public Double readDouble(ResponseField field) {
        Object v = value(field);
        return v == null ? null : ((Number) v).doubleValue();
    }

    @Override public Boolean readBoolean(ResponseField field) {
        return (Boolean) value(field);
    }

    /** The backend answers a root field with its matching records; a single-object field reads the first. */
    @SuppressWarnings("unchecked")
    @Override public <T> T readObject(ResponseField field, ObjectReader<T> objectReader) {
        Object v = value(field);
        // A list value is read as its first element, or as null when it is empty; Apollo's reader
        // does not unwrap lists for a single-object field.
        if (v instanceof List) v = ((List<?>) v).isEmpty() ? null : ((List<?>) v).get(0);
        return v == null ? null : objectReader.read(new RealResponseReader(variables, (Map<String, Object>) v));
    }

    @Override public <T> List<T> readList(ResponseField field, ListReader<T> listReader) {
        Object v = value(field);
        if (v == null) return null;
        List<T> result = new ArrayList<>();
        // A value that is not a list is wrapped as a one-item list instead of failing as Apollo's
        // reader would.
        for (Object item : v instanceof List ? (List<?>) v : java.util.Collections.singletonList(v)) result.add(item == null ? null : listReader.read(new ItemReader(item)));
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override public <T> T readCustomType(ResponseField.CustomTypeField field) {
        return (T) value(field);
    }

    /** An inline fragment reads the same object when its __typename is one the fragment names. */
    @SuppressWarnings("unchecked")
    @Override public <T> T readConditional(ResponseField field, ConditionalTypeReader<T> conditionalTypeReader) {
        Object typename = record == null ? null : record.get("__typename");
        if (typename == null) return null;
        if (field.type() == ResponseField.Type.INLINE_FRAGMENT) {
            boolean matches = false;
            for (ResponseField.Condition c : field.conditions()) {
                if (c instanceof ResponseField.TypeNameCondition
                        && ((ResponseField.TypeNameCondition) c).typeName().equals(typename.toString())) matches = true;
            }
            if (!matches) return null;
        }
        return conditionalTypeReader.read(typename.toString(), this);
    }

    private class ItemReader implements ListItemReader {
        private final Object item;

        ItemReader(Object item) { this.item = item; }

        @Override public String readString() { return item.toString(); }
        @Override public Integer readInt() { return ((Number) item).intValue(); }
        @Override public Long readLong() { return ((Number) item).longValue(); }
        @Override public Double readDouble() { return ((Number) item).doubleValue(); }
        @Override public Boolean readBoolean() { return (Boolean) item; }
        @SuppressWarnings("unchecked")
        @Override public <T> T readCustomType(ScalarType scalarType) { return (T) item; }
        @SuppressWarnings("unchecked")
        @Override public <T> T readObject(ObjectReader<T> objectReader) {
            return objectReader.read(new RealResponseReader(variables, (Map<String, Object>) item));
        }
        @Override public <T> List<T> readList(ListReader<T> listReader) {
            List<T> result = new ArrayList<>();
            for (Object o : (List<?>) item) result.add(o == null ? null : listReader.read(new ItemReader(o)));
            return result;
        }
    }
}
