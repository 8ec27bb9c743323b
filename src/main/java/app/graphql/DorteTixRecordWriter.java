/*
 * Writes an AsSmartpumpEvent from the baby overview history query back into response form. It
 * makes ten writer calls in RESPONSE_FIELDS slot order and holds only the event it was given.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

/**
 * Writes an UpdateDorteTixEvent into a response, one field per slot of RESPONSE_FIELDS. Each
 * index must follow that array's order, not the field names.
 */
class DorteTixRecordWriter implements ResponseFieldMarshaller {
    final BabyOverviewHistoryQuery.AsSmartpumpEvent event;

    DorteTixRecordWriter(BabyOverviewHistoryQuery.AsSmartpumpEvent event) {
        this.event = event;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Only id and eventTime go through writeCustom, with their slots cast to CustomTypeField;
        // the cast throws if either slot is not declared as a custom type.
        writer.writeString(BabyOverviewHistoryQuery.AsSmartpumpEvent.RESPONSE_FIELDS[0], event.typename);
        writer.writeCustom((ResponseField.CustomTypeField) BabyOverviewHistoryQuery.AsSmartpumpEvent.RESPONSE_FIELDS[1], event.id);
        // activityType must be non-null, because name() is called on it without a check. By
        // contrast, reminderId and notes are passed through unchecked.
        writer.writeString(BabyOverviewHistoryQuery.AsSmartpumpEvent.RESPONSE_FIELDS[2], event.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) BabyOverviewHistoryQuery.AsSmartpumpEvent.RESPONSE_FIELDS[3], event.eventTime);
        writer.writeString(BabyOverviewHistoryQuery.AsSmartpumpEvent.RESPONSE_FIELDS[4], event.reminderId);
        writer.writeDouble(BabyOverviewHistoryQuery.AsSmartpumpEvent.RESPONSE_FIELDS[5], event.leftQuantity);
        writer.writeDouble(BabyOverviewHistoryQuery.AsSmartpumpEvent.RESPONSE_FIELDS[6], event.rightQuantity);
        writer.writeDouble(BabyOverviewHistoryQuery.AsSmartpumpEvent.RESPONSE_FIELDS[7], event.duration);
        writer.writeString(BabyOverviewHistoryQuery.AsSmartpumpEvent.RESPONSE_FIELDS[8], event.notes);
        writer.writeBoolean(BabyOverviewHistoryQuery.AsSmartpumpEvent.RESPONSE_FIELDS[9], event.isPreviousSession);
    }
}
