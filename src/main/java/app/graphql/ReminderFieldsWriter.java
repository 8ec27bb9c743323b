/*
 * Writes a GetBabyEventsQuery.AsSmartpumpEvent back out as response fields, with one writer call
 * per entry of that type's FIELDS array in index order from 0 to 9. id and eventTime go through
 * writeCustom as custom scalars, activityType is written through name(), and the three quantities
 * and duration are written as doubles.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ReminderFieldsWriter implements ResponseFieldMarshaller {
    final GetBabyEventsQuery.AsSmartpumpEvent source;

    ReminderFieldsWriter(GetBabyEventsQuery.AsSmartpumpEvent source) {
        this.source = source;
    }

    @Override
    public void marshal(final ResponseWriter writer) {
        final ResponseField[] FIELDS = GetBabyEventsQuery.AsSmartpumpEvent.FIELDS;
        writer.writeString(FIELDS[0], this.source.__typename);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], this.source.id);
        // name() is called on activityType, so a null activityType fails here instead of being
        // written as null.
        writer.writeString(FIELDS[2], this.source.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], this.source.eventTime);
        writer.writeString(FIELDS[4], this.source.reminderId);
        writer.writeDouble(FIELDS[5], this.source.leftQuantity);
        writer.writeDouble(FIELDS[6], this.source.rightQuantity);
        writer.writeDouble(FIELDS[7], this.source.duration);
        writer.writeString(FIELDS[8], this.source.notes);
        writer.writeBoolean(FIELDS[9], this.source.isPreviousSession);
    }
}
