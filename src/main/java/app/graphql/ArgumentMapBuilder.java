/*
 * Builds the small two-entry argument maps that the operation classes here place in their
 * ResponseField definitions.
 */
package app.graphql;

import java.util.Map;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;

public final class ArgumentMapBuilder {
    // Builds an argument map holding two key/value pairs.
    public static Map create(
            int i,
            String k1,
            String v1,
            String k2,
            String v2
    ) {
        // i is handed to UnmodifiableMapBuilder as its size; the callers shown pass 2, matching
        // the two put calls.
        UnmodifiableMapBuilder builder = new UnmodifiableMapBuilder<>(i);
        builder.put(k1, v1);
        builder.put(k2, v2);
        return builder.build();
    }
}
