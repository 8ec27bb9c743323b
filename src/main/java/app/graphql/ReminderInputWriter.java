/*
 * Writes a GetBabyEventsQuery.AsWaterIntakeEvent back out as response fields, with one call per
 * entry of that type's FIELDS array, covering indices 0 to 10. id and eventTime are written as
 * custom scalars, activityType through name(), volume as a double, and the four container counts
 * as ints.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ReminderInputWriter implements ResponseFieldMarshaller {
    final GetBabyEventsQuery.AsWaterIntakeEvent source;

    ReminderInputWriter(GetBabyEventsQuery.AsWaterIntakeEvent source) {
        this.source = source;
    }

    @Override
    public void marshal(final ResponseWriter writer) {
        final ResponseField[] FIELDS = GetBabyEventsQuery.AsWaterIntakeEvent.FIELDS;
        writer.writeString(FIELDS[0], this.source.__typename);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], this.source.id);
        // name() is called on activityType, so a null activityType fails here instead of being
        // written as null.
        writer.writeString(FIELDS[2], this.source.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], this.source.eventTime);
        writer.writeString(FIELDS[4], this.source.reminderId);
        writer.writeDouble(FIELDS[5], this.source.volume);
        writer.writeString(FIELDS[6], this.source.notes);
        writer.writeInt(FIELDS[7], this.source.glassCount);
        writer.writeInt(FIELDS[8], this.source.bottleCount);
        writer.writeInt(FIELDS[9], this.source.sodaWaterCount);
        writer.writeInt(FIELDS[10], this.source.bottle1ltCount);
    }
}
