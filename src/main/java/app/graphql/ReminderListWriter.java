/*
 * Writes a GetHistoryQuery.PumpHistory back out as five response fields: __typename and eventDate
 * as strings, then leftValue, rightValue and total as doubles, each to the ResponseField at the
 * matching position.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ReminderListWriter implements ResponseFieldMarshaller {
    final GetHistoryQuery.PumpHistory source;

    ReminderListWriter(GetHistoryQuery.PumpHistory source) {
        this.source = source;
    }

    @Override
    public void marshal(final ResponseWriter writer) {
        // Indices follow GetHistoryQuery.PumpHistory.$fields. Reordering that array changes which
        // value each index receives.
        final ResponseField[] FIELDS = GetHistoryQuery.PumpHistory.$fields;
        writer.writeString(FIELDS[0], this.source.__typename);
        writer.writeString(FIELDS[1], this.source.eventDate);
        writer.writeDouble(FIELDS[2], this.source.leftValue);
        writer.writeDouble(FIELDS[3], this.source.rightValue);
        writer.writeDouble(FIELDS[4], this.source.total);
    }
}
