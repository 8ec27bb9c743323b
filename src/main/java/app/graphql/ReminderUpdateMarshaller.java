/*
 * Writes a diaper-change event into a ResponseWriter as seven values, paired by index with
 * AsDiaperChangeEvent.FIELDS. Both enums are written by name, and the ID and event time go through
 * the custom-scalar writer.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ReminderUpdateMarshaller implements ResponseFieldMarshaller {
    final GetUserOverviewHistoryQuery.AsDiaperChangeEvent event;

    ReminderUpdateMarshaller(GetUserOverviewHistoryQuery.AsDiaperChangeEvent event) {
        this.event = event;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetUserOverviewHistoryQuery.AsDiaperChangeEvent.FIELDS[0], this.event.typename);
        writer.writeCustom((ResponseField.CustomTypeField) GetUserOverviewHistoryQuery.AsDiaperChangeEvent.FIELDS[1], this.event.id);
        // activityType must be non-null, because name() is called on it without a check.
        writer.writeString(GetUserOverviewHistoryQuery.AsDiaperChangeEvent.FIELDS[2], this.event.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) GetUserOverviewHistoryQuery.AsDiaperChangeEvent.FIELDS[3], this.event.eventTime);
        writer.writeString(GetUserOverviewHistoryQuery.AsDiaperChangeEvent.FIELDS[4], this.event.reminderId);
        // A null diaperChangeType is written as a null string rather than causing an exception.
        writer.writeString(GetUserOverviewHistoryQuery.AsDiaperChangeEvent.FIELDS[5], this.event.diaperChangeType != null ? this.event.diaperChangeType.name() : null);
        writer.writeString(GetUserOverviewHistoryQuery.AsDiaperChangeEvent.FIELDS[6], this.event.notes);
    }
}
