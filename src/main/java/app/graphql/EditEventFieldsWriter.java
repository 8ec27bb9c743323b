/*
 * Writes an AsWaterIntakeEvent from the baby overview history query back into response form. It
 * makes eleven writer calls in RESPONSE_FIELDS slot order, reading only the record passed to the
 * constructor.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class EditEventFieldsWriter implements ResponseFieldMarshaller {
    final BabyOverviewHistoryQuery.AsWaterIntakeEvent record;

    EditEventFieldsWriter(BabyOverviewHistoryQuery.AsWaterIntakeEvent record) {
        this.record = record;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(BabyOverviewHistoryQuery.AsWaterIntakeEvent.RESPONSE_FIELDS[0], record.typename);
        writer.writeCustom((ResponseField.CustomTypeField) BabyOverviewHistoryQuery.AsWaterIntakeEvent.RESPONSE_FIELDS[1], record.id);
        // activityType is dereferenced for its enum name, so the record must have one.
        writer.writeString(BabyOverviewHistoryQuery.AsWaterIntakeEvent.RESPONSE_FIELDS[2], record.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) BabyOverviewHistoryQuery.AsWaterIntakeEvent.RESPONSE_FIELDS[3], record.eventTime);
        writer.writeString(BabyOverviewHistoryQuery.AsWaterIntakeEvent.RESPONSE_FIELDS[4], record.reminderId);
        // volume is written as a double and the four container counts in slots 7 to 10 as ints.
        // Each write call must match the scalar kind declared at its slot.
        writer.writeDouble(BabyOverviewHistoryQuery.AsWaterIntakeEvent.RESPONSE_FIELDS[5], record.volume);
        writer.writeString(BabyOverviewHistoryQuery.AsWaterIntakeEvent.RESPONSE_FIELDS[6], record.notes);
        writer.writeInt(BabyOverviewHistoryQuery.AsWaterIntakeEvent.RESPONSE_FIELDS[7], record.glassCount);
        writer.writeInt(BabyOverviewHistoryQuery.AsWaterIntakeEvent.RESPONSE_FIELDS[8], record.bottleCount);
        writer.writeInt(BabyOverviewHistoryQuery.AsWaterIntakeEvent.RESPONSE_FIELDS[9], record.sodaWaterCount);
        writer.writeInt(BabyOverviewHistoryQuery.AsWaterIntakeEvent.RESPONSE_FIELDS[10], record.bottle1ltCount);
    }
}
