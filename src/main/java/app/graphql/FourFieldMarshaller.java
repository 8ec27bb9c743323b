/*
 * Writes a LinksByCodeQuery.Tutorial into a response as four strings, one per entry of
 * Tutorial.FIELDS, in index order.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class FourFieldMarshaller implements ResponseFieldMarshaller {
    final LinksByCodeQuery.Tutorial value;

    FourFieldMarshaller(LinksByCodeQuery.Tutorial value) {
        this.value = value;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(LinksByCodeQuery.Tutorial.FIELDS[0], this.value.title);
        writer.writeString(LinksByCodeQuery.Tutorial.FIELDS[1], this.value.time);
        writer.writeString(LinksByCodeQuery.Tutorial.FIELDS[2], this.value.link);
        // __typename is written from index 3, after the three content fields; this order follows
        // Tutorial.FIELDS and has to change with it.
        writer.writeString(LinksByCodeQuery.Tutorial.FIELDS[3], this.value.__typename);
    }
}
