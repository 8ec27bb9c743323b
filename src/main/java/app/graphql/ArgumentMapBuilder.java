package app.graphql;

import java.util.Map;

public final class ArgumentMapBuilder {
    // Builds an argument map holding two key/value pairs.
    public static Map create(
            int i,
            String k1,
            String v1,
            String k2,
            String v2
    ) {
        // Every caller passes 2 for i, one per pair added below.
        k.f_2 builder = new k.f_2<>(i);
        builder.b(k1, v1);
        builder.b(k2, v2);
        return builder.a();
    }
}
