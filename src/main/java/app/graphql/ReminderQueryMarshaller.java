/*
 * Writes a DorteTix event into a ResponseWriter as ten values, paired by index with
 * AsDorteTixEvent.FIELDS. The values are the type name, ID, activity type name, event time,
 * reminder ID, left and right quantities, duration, notes and the previous-session flag.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ReminderQueryMarshaller implements ResponseFieldMarshaller {
    final GetUserOverviewHistoryQuery.AsDorteTixEvent event;

    ReminderQueryMarshaller(GetUserOverviewHistoryQuery.AsDorteTixEvent event) {
        this.event = event;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetUserOverviewHistoryQuery.AsDorteTixEvent.FIELDS[0], this.event.typename);
        writer.writeCustom((ResponseField.CustomTypeField) GetUserOverviewHistoryQuery.AsDorteTixEvent.FIELDS[1], this.event.id);
        // activityType has no null check, so a null value stops marshal() with
        // NullPointerException.
        writer.writeString(GetUserOverviewHistoryQuery.AsDorteTixEvent.FIELDS[2], this.event.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) GetUserOverviewHistoryQuery.AsDorteTixEvent.FIELDS[3], this.event.eventTime);
        writer.writeString(GetUserOverviewHistoryQuery.AsDorteTixEvent.FIELDS[4], this.event.reminderId);
        // Indices 5 to 7 are all written as doubles, so those FIELDS entries must describe double
        // fields.
        writer.writeDouble(GetUserOverviewHistoryQuery.AsDorteTixEvent.FIELDS[5], this.event.leftQuantity);
        writer.writeDouble(GetUserOverviewHistoryQuery.AsDorteTixEvent.FIELDS[6], this.event.rightQuantity);
        writer.writeDouble(GetUserOverviewHistoryQuery.AsDorteTixEvent.FIELDS[7], this.event.duration);
        writer.writeString(GetUserOverviewHistoryQuery.AsDorteTixEvent.FIELDS[8], this.event.notes);
        // The last index is 9; any field added to AsDorteTixEvent.FIELDS would need its own write
        // here.
        writer.writeBoolean(GetUserOverviewHistoryQuery.AsDorteTixEvent.FIELDS[9], this.event.isPreviousSession);
    }
}
