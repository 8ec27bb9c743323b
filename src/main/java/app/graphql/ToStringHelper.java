package app.graphql;

import java.util.List;

public final class ToStringHelper {
    /**
     * A null list prints as "null". The return value is the whole buffer, prefix included.
     */
    public static String appendList(StringBuilder stringBuilder, List list, String string) {
        stringBuilder.append(list);
        stringBuilder.append(string);
        return stringBuilder.toString();
    }

    /** Appends value's text and the suffix and returns the whole buffer. */
    public static String append(StringBuilder stringBuilder, Object value, String string) {
        return stringBuilder.append(value).append(string).toString();
    }
}
