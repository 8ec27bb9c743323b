/*
 * Writes an AsDiaperChangeEvent from the events-on-date query back into response form through
 * seven FIELDS slots.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class SessionEventWriter implements ResponseFieldMarshaller {
    final GetUserEventsOnDateQuery.AsDiaperChangeEvent record;

    SessionEventWriter(GetUserEventsOnDateQuery.AsDiaperChangeEvent record) {
        this.record = record;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetUserEventsOnDateQuery.AsDiaperChangeEvent.FIELDS[0], record.typename);
        writer.writeCustom((ResponseField.CustomTypeField) GetUserEventsOnDateQuery.AsDiaperChangeEvent.FIELDS[1], record.id);
        // activityType is dereferenced without a check, so it must be non-null.
        writer.writeString(GetUserEventsOnDateQuery.AsDiaperChangeEvent.FIELDS[2], record.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) GetUserEventsOnDateQuery.AsDiaperChangeEvent.FIELDS[3], record.eventTime);
        writer.writeString(GetUserEventsOnDateQuery.AsDiaperChangeEvent.FIELDS[4], record.reminderId);
        // diaperChangeType is optional: a null value is written as a null string instead of
        // calling name() on it.
        writer.writeString(GetUserEventsOnDateQuery.AsDiaperChangeEvent.FIELDS[5], (record.diaperChangeType != null) ? record.diaperChangeType.name() : null);
        writer.writeString(GetUserEventsOnDateQuery.AsDiaperChangeEvent.FIELDS[6], record.notes);
    }
}
