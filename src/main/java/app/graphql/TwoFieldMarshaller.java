/*
 * Writes a LinksByCodeQuery.Resource into a response as two strings, __typename and link, at
 * indexes 0 and 1 of Resource.FIELDS, which must keep that order.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class TwoFieldMarshaller implements ResponseFieldMarshaller {
    final LinksByCodeQuery.Resource value;

    TwoFieldMarshaller(LinksByCodeQuery.Resource value) {
        this.value = value;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(LinksByCodeQuery.Resource.FIELDS[0], this.value.__typename);
        writer.writeString(LinksByCodeQuery.Resource.FIELDS[1], this.value.link);
    }
}
