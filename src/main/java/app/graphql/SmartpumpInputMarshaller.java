/*
 * Writes a history event to a ResponseWriter. First come the five fields every event shares, then
 * the fields of each concrete variant that is set. input.activityType must be non-null, because
 * name() is called on it.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

/**
 * Writes an EventsItem. The shared fields come from positions 0 to 4 of
 * BabyOverviewHistoryQuery.GetBabyEvent.RESPONSE_FIELDS.
 */
class SmartpumpInputMarshaller implements ResponseFieldMarshaller {
    final BabyOverviewHistoryQuery.GetBabyEvent input;

    SmartpumpInputMarshaller(BabyOverviewHistoryQuery.GetBabyEvent inputs) {
        this.input = inputs;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        ResponseField[] fields = BabyOverviewHistoryQuery.GetBabyEvent.RESPONSE_FIELDS;
        writer.writeString(fields[0], input.typename);
        writer.writeCustom((ResponseField.CustomTypeField) fields[1], input.id);
        writer.writeString(fields[2], input.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) fields[3], input.eventTime);
        writer.writeString(fields[4], input.reminderId);

        // The seven variant checks are independent, not else-if. If more than one variant is
        // non-null, each writes its fields in this fixed order after the shared ones, and if none
        // is set only the shared five fields are written.
        if(input.asBreastFeedEvent != null) {
            new BreastFeedEventMarshaller(input.asBreastFeedEvent).marshal(writer);
        }

        if(input.asDorteTixEvent != null) {
            new DiaperChangeInputFieldsMarshaller(input.asDorteTixEvent).marshal(writer);
        }

        if(input.asWaterIntakeEvent != null) {
            new EditEventFieldsWriter(input.asWaterIntakeEvent).marshal(writer);
        }

        if(input.asSmartpumpEvent != null) {
            new DorteTixRecordWriter(input.asSmartpumpEvent).marshal(writer);
        }

        if(input.asDiaperChangeEvent != null) {
            new BreastFeedDataMarshaller(input.asDiaperChangeEvent).marshal(writer);
        }

        if(input.asGarsaRexEvent != null) {
            new BreastFeedInputMarshaller(input.asGarsaRexEvent).marshal(writer);
        }

        if(input.asGrowthEvent != null) {
            new DiaperChangeInputMarshaller(input.asGrowthEvent).marshal(writer);
        }
    }
}
