/*
 * Writes an AsWaterIntakeEvent from the events-on-date query back into response form, making one
 * writer call for each of the eleven slots in its FIELDS array.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class EditedEventWriter implements ResponseFieldMarshaller {
    final GetUserEventsOnDateQuery.AsWaterIntakeEvent record;

    EditedEventWriter(GetUserEventsOnDateQuery.AsWaterIntakeEvent record) {
        this.record = record;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // The slot order matches the overview-history water-intake writer, but this class indexes
        // into GetUserEventsOnDateQuery's own FIELDS, so the two arrays must each be kept in step
        // with their own writer.
        writer.writeString(GetUserEventsOnDateQuery.AsWaterIntakeEvent.FIELDS[0], record.typename);
        writer.writeCustom((ResponseField.CustomTypeField) GetUserEventsOnDateQuery.AsWaterIntakeEvent.FIELDS[1], record.id);
        writer.writeString(GetUserEventsOnDateQuery.AsWaterIntakeEvent.FIELDS[2], record.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) GetUserEventsOnDateQuery.AsWaterIntakeEvent.FIELDS[3], record.eventTime);
        writer.writeString(GetUserEventsOnDateQuery.AsWaterIntakeEvent.FIELDS[4], record.reminderId);
        writer.writeDouble(GetUserEventsOnDateQuery.AsWaterIntakeEvent.FIELDS[5], record.volume);
        writer.writeString(GetUserEventsOnDateQuery.AsWaterIntakeEvent.FIELDS[6], record.notes);
        // The counts go through writeInt, and slots 7 to 10 must keep this order for each count to
        // land on the right field.
        writer.writeInt(GetUserEventsOnDateQuery.AsWaterIntakeEvent.FIELDS[7], record.glassCount);
        writer.writeInt(GetUserEventsOnDateQuery.AsWaterIntakeEvent.FIELDS[8], record.bottleCount);
        writer.writeInt(GetUserEventsOnDateQuery.AsWaterIntakeEvent.FIELDS[9], record.sodaWaterCount);
        writer.writeInt(GetUserEventsOnDateQuery.AsWaterIntakeEvent.FIELDS[10], record.bottle1ltCount);
    }
}
