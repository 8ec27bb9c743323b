/*
 * Writes one AsSmartpumpEvent record from the events-on-date query back into response form. It
 * makes ten writer calls, in the slot order of AsSmartpumpEvent.FIELDS, and keeps no state beyond
 * the record it was given.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ArchivedEventWriter implements ResponseFieldMarshaller {
    final GetUserEventsOnDateQuery.AsSmartpumpEvent record;

    ArchivedEventWriter(GetUserEventsOnDateQuery.AsSmartpumpEvent record) {
        this.record = record;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Each value is tied to its field by array index, not by name, so every index here must
        // match the position of that field in FIELDS.
        writer.writeString(GetUserEventsOnDateQuery.AsSmartpumpEvent.FIELDS[0], record.typename);
        writer.writeCustom((ResponseField.CustomTypeField) GetUserEventsOnDateQuery.AsSmartpumpEvent.FIELDS[1], record.id);
        // activityType must be non-null, because its enum name() is called without a check and
        // written as a plain string.
        writer.writeString(GetUserEventsOnDateQuery.AsSmartpumpEvent.FIELDS[2], record.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) GetUserEventsOnDateQuery.AsSmartpumpEvent.FIELDS[3], record.eventTime);
        writer.writeString(GetUserEventsOnDateQuery.AsSmartpumpEvent.FIELDS[4], record.reminderId);
        writer.writeDouble(GetUserEventsOnDateQuery.AsSmartpumpEvent.FIELDS[5], record.leftQuantity);
        writer.writeDouble(GetUserEventsOnDateQuery.AsSmartpumpEvent.FIELDS[6], record.rightQuantity);
        writer.writeDouble(GetUserEventsOnDateQuery.AsSmartpumpEvent.FIELDS[7], record.duration);
        writer.writeString(GetUserEventsOnDateQuery.AsSmartpumpEvent.FIELDS[8], record.notes);
        writer.writeBoolean(GetUserEventsOnDateQuery.AsSmartpumpEvent.FIELDS[9], record.isPreviousSession);
    }
}
