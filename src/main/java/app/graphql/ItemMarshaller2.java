/*
 * Writes one GetUserEventsOnDateQuery.GetUserEventsOnDateEvent through a ResponseWriter. It first
 * writes the five shared fields by position in GetUserEventsOnDateEvent.FIELDS, then writes each
 * type-specific view that is present, each through its own marshaller into the same writer.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ItemMarshaller2 implements ResponseFieldMarshaller {

    final GetUserEventsOnDateQuery.GetUserEventsOnDateEvent item;

    ItemMarshaller2(GetUserEventsOnDateQuery.GetUserEventsOnDateEvent item) {
        this.item = item;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // The index order must match FIELDS: 0 typename, 1 id, 2 activityType, 3 eventTime, 4
        // reminderId.
        ResponseField[] $responseFields = GetUserEventsOnDateQuery.GetUserEventsOnDateEvent.FIELDS;
        writer.writeString($responseFields[0], item.typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], item.id);
        // activityType is written as its enum constant name. It must be non-null here, since
        // name() is called on it without a check.
        writer.writeString($responseFields[2], item.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], item.eventTime);
        writer.writeString($responseFields[4], item.reminderId);
        // Every non-null variant is marshalled, in this fixed order, after the shared fields. A
        // null variant writes nothing.
        GetUserEventsOnDateQuery.AsBreastFeedEvent $AsBreastFeedEvent = item.asBreastFeedEvent;
        if ($AsBreastFeedEvent != null) {
            new ChangeEventMarshaller($AsBreastFeedEvent).marshal(writer);
        }
        GetUserEventsOnDateQuery.AsDorteTixEvent $AsDorteTixEvent = item.asDorteTixEvent;
        if ($AsDorteTixEvent != null) {
            new PumpEventWriter($AsDorteTixEvent).marshal(writer);
        }
        GetUserEventsOnDateQuery.AsWaterIntakeEvent $AsWaterIntakeEvent = item.asWaterIntakeEvent;
        if ($AsWaterIntakeEvent != null) {
            new EditedEventWriter($AsWaterIntakeEvent).marshal(writer);
        }
        GetUserEventsOnDateQuery.AsSmartpumpEvent $AsSmartpumpEvent = item.asSmartpumpEvent;
        if ($AsSmartpumpEvent != null) {
            new ArchivedEventWriter($AsSmartpumpEvent).marshal(writer);
        }
        GetUserEventsOnDateQuery.AsDiaperChangeEvent $AsDiaperChangeEvent = item.asDiaperChangeEvent;
        if ($AsDiaperChangeEvent != null) {
            new SessionEventWriter($AsDiaperChangeEvent).marshal(writer);
        }
        GetUserEventsOnDateQuery.AsGarsaRexEvent $AsGarsaRexEvent = item.asGarsaRexEvent;
        if ($AsGarsaRexEvent != null) {
            new InputFieldsMarshaller($AsGarsaRexEvent).marshal(writer);
        }
    }
}
