/*
 * Writes one user event into an Apollo response writer. It first writes the five fields every
 * event carries, indexes 0 to 4 of GetUserEvent.FIELDS. It then passes the same writer to a
 * marshaller for each subtype view that is set, so all of their output lands in the same object.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ResponseFieldsMarshaller implements ResponseFieldMarshaller {
    final UserEventsQuery.GetUserEvent data;

    ResponseFieldsMarshaller(UserEventsQuery.GetUserEvent userEventItem) {
        this.data = userEventItem;
    }

    @Override
    public void marshal(ResponseWriter responseWriter) {
        ResponseField[] responseFieldArr = UserEventsQuery.GetUserEvent.FIELDS;
        responseWriter.writeString(responseFieldArr[0], this.data.typename);
        responseWriter.writeCustom((ResponseField.CustomTypeField) responseFieldArr[1], this.data.id);
        // activityType must be non-null here, because its name is taken with no null check.
        responseWriter.writeString(responseFieldArr[2], this.data.activityType.name());
        // id at index 1 and eventTime at index 3 are written as custom scalars, so those
        // descriptors must be CustomTypeField instances.
        responseWriter.writeCustom((ResponseField.CustomTypeField) responseFieldArr[3], this.data.eventTime);
        responseWriter.writeString(responseFieldArr[4], this.data.reminderId);
        // Each event subtype that is present writes its own fields.
        UserEventsQuery.BreastFeedEvent breastfeedRecord = this.data.asBreastFeedEvent;
        // The six checks run one after another and are not exclusive: if more than one view is
        // set, each writes its fields in turn, in the order shown.
        if (breastfeedRecord != null) {
            new ReminderInputMarshaller(breastfeedRecord).marshal(responseWriter);
        }
        UserEventsQuery.DorteTixEvent pumpRecord = this.data.asDorteTixEvent;
        if (pumpRecord != null) {
            new ReminderDetailMarshaller(pumpRecord).marshal(responseWriter);
        }
        UserEventsQuery.WaterIntakeEvent waterRecord = this.data.asWaterIntakeEvent;
        if (waterRecord != null) {
            new WaterRecordMarshaller(waterRecord).marshal(responseWriter);
        }
        UserEventsQuery.SmartpumpEvent smartPumpRecord = this.data.asSmartpumpEvent;
        if (smartPumpRecord != null) {
            new FeedingEventMarshaller(smartPumpRecord).marshal(responseWriter);
        }
        UserEventsQuery.DiaperChangeEvent diaperChangeEvent = this.data.asDiaperChangeEvent;
        if (diaperChangeEvent != null) {
            new ReminderInputMarshaller2(diaperChangeEvent).marshal(responseWriter);
        }
        UserEventsQuery.GarsaRexEvent garsaRexEvent = this.data.asGarsaRexEvent;
        if (garsaRexEvent != null) {
            new ReminderFieldsMarshaller(garsaRexEvent).marshal(responseWriter);
        }
    }
}
