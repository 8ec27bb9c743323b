/*
 * Writes one GetBabyEvent: first its five common fields in FIELDS order, then every type-specific
 * part that is present, each through its own marshaller onto the same writer.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class UserMarshaller implements ResponseFieldMarshaller {

    final GetBabyEventsQuery.GetBabyEvent user;

    UserMarshaller(GetBabyEventsQuery.GetBabyEvent user) {
        this.user = user;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetBabyEventsQuery.GetBabyEvent.FIELDS[0], user.__typename);
        writer.writeCustom((ResponseField.CustomTypeField) GetBabyEventsQuery.GetBabyEvent.FIELDS[1], user.id);
        // activityType is written by constant name with no null check, so a GetBabyEvent that
        // reaches this line with a null activityType throws NullPointerException.
        writer.writeString(GetBabyEventsQuery.GetBabyEvent.FIELDS[2], user.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) GetBabyEventsQuery.GetBabyEvent.FIELDS[3], user.eventTime);
        writer.writeString(GetBabyEventsQuery.GetBabyEvent.FIELDS[4], user.reminderId);
        // Each as...Event field is checked on its own rather than in an if-else chain, so if
        // several are non-null, all are written in the order shown; if none is set, only the
        // common fields are written.
        GetBabyEventsQuery.AsBreastFeedEvent asBreastFeedEvent = user.asBreastFeedEvent;
        if (asBreastFeedEvent != null) {
            new ReminderEventMarshaller(asBreastFeedEvent).marshal(writer);
        }
        GetBabyEventsQuery.AsDorteTixEvent asDorteTixEvent = user.asDorteTixEvent;
        if (asDorteTixEvent != null) {
            new ReminderDetailMarshaller2(asDorteTixEvent).marshal(writer);
        }
        GetBabyEventsQuery.AsWaterIntakeEvent asWaterIntakeEvent = user.asWaterIntakeEvent;
        if (asWaterIntakeEvent != null) {
            new ReminderInputWriter(asWaterIntakeEvent).marshal(writer);
        }
        GetBabyEventsQuery.AsSmartpumpEvent asSmartpumpEvent = user.asSmartpumpEvent;
        if (asSmartpumpEvent != null) {
            new ReminderFieldsWriter(asSmartpumpEvent).marshal(writer);
        }
        GetBabyEventsQuery.AsDiaperChangeEvent asDiaperChangeEvent = user.asDiaperChangeEvent;
        if (asDiaperChangeEvent != null) {
            new ReminderOutputMarshaller(asDiaperChangeEvent).marshal(writer);
        }
        GetBabyEventsQuery.AsGarsaRexEvent asGarsaRexEvent = user.asGarsaRexEvent;
        if (asGarsaRexEvent != null) {
            new ReminderInputMarshaller4(asGarsaRexEvent).marshal(writer);
        }
        GetBabyEventsQuery.AsGrowthEvent asGrowthEvent = user.asGrowthEvent;
        if (asGrowthEvent != null) {
            new ReminderSummaryMarshaller(asGrowthEvent).marshal(writer);
        }
    }
}
