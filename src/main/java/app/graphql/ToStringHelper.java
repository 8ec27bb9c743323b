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
}
