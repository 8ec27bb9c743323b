package app.graphql;

import i.m_2;
import i.p_2;
import i.r_2;

/**
 * Writes an EventsItem. The shared fields come from positions 0 to 4 of
 * BabyOverviewHistoryQuery.EventsItem.$responseFields.
 */
class SmartpumpInputMarshaller implements p_2 {
    final BabyOverviewHistoryQuery.EventsItem input;

    SmartpumpInputMarshaller(BabyOverviewHistoryQuery.EventsItem inputs) {
        this.input = inputs;
    }

    @Override
    public void a(r_2 writer) {
        m_2[] fields = BabyOverviewHistoryQuery.EventsItem.$responseFields;
        writer.f(fields[0], input.typename);
        writer.c((m_2.c_2) fields[1], input.id);
        // activityType must be non-null. It is written as the name of its enum constant.
        writer.f(fields[2], input.activityType.name());
        writer.c((m_2.c_2) fields[3], input.eventTime);
        writer.f(fields[4], input.reminderId);

        // Each non-null view adds its own fields after the shared ones. If several views are set,
        // all of them are written, in this order.
        if(input.asBreastFeedEvent != null) {
            new BreastFeedEventMarshaller(input.asBreastFeedEvent).a(writer);
        }

        if(input.asDorteTixEvent != null) {
            new DiaperChangeInputFieldsMarshaller(input.asDorteTixEvent).a(writer);
        }

        if(input.asWaterIntakeEvent != null) {
            new EditEventFieldsWriter(input.asWaterIntakeEvent).a(writer);
        }

        if(input.asSmartpumpEvent != null) {
            new DorteTixRecordWriter(input.asSmartpumpEvent).a(writer);
        }

        if(input.asDiaperChangeEvent != null) {
            new BreastFeedDataMarshaller(input.asDiaperChangeEvent).a(writer);
        }

        if(input.asGarsaRexEvent != null) {
            new BreastFeedInputMarshaller(input.asGarsaRexEvent).a(writer);
        }

        if(input.asGrowthEvent != null) {
            new DiaperChangeInputMarshaller(input.asGrowthEvent).a(writer);
        }
    }
}
