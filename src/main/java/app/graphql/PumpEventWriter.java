/*
 * Writes an AsDorteTixEvent from the events-on-date query back into response form, making ten
 * writer calls in FIELDS slot order.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class PumpEventWriter implements ResponseFieldMarshaller {
    final GetUserEventsOnDateQuery.AsDorteTixEvent record;

    PumpEventWriter(GetUserEventsOnDateQuery.AsDorteTixEvent record) {
        this.record = record;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetUserEventsOnDateQuery.AsDorteTixEvent.FIELDS[0], record.typename);
        writer.writeCustom((ResponseField.CustomTypeField) GetUserEventsOnDateQuery.AsDorteTixEvent.FIELDS[1], record.id);
        // activityType must be set, because name() is called on it directly.
        writer.writeString(GetUserEventsOnDateQuery.AsDorteTixEvent.FIELDS[2], record.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) GetUserEventsOnDateQuery.AsDorteTixEvent.FIELDS[3], record.eventTime);
        writer.writeString(GetUserEventsOnDateQuery.AsDorteTixEvent.FIELDS[4], record.reminderId);
        // leftQuantity, rightQuantity and duration all go through writeDouble at slots 5 to 7, and
        // each index must match its position in FIELDS.
        writer.writeDouble(GetUserEventsOnDateQuery.AsDorteTixEvent.FIELDS[5], record.leftQuantity);
        writer.writeDouble(GetUserEventsOnDateQuery.AsDorteTixEvent.FIELDS[6], record.rightQuantity);
        writer.writeDouble(GetUserEventsOnDateQuery.AsDorteTixEvent.FIELDS[7], record.duration);
        writer.writeString(GetUserEventsOnDateQuery.AsDorteTixEvent.FIELDS[8], record.notes);
        writer.writeBoolean(GetUserEventsOnDateQuery.AsDorteTixEvent.FIELDS[9], record.isPreviousSession);
    }
}
