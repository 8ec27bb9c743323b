package app.graphql;

class UserMarshaller implements i.p_2 {

    final GetBabyEventsQuery.GetBabyEvent user;

    UserMarshaller(GetBabyEventsQuery.GetBabyEvent user) {
        this.user = user;
    }

    @Override
    public void a(i.r_2 writer) {
        writer.f(GetBabyEventsQuery.GetBabyEvent.FIELDS[0], user.typename);
        writer.c((i.m_2.c_2) GetBabyEventsQuery.GetBabyEvent.FIELDS[1], user.id);
        // activityType must be non-null here, or name() throws NullPointerException.
        writer.f(GetBabyEventsQuery.GetBabyEvent.FIELDS[2], user.activityType.name());
        writer.c((i.m_2.c_2) GetBabyEventsQuery.GetBabyEvent.FIELDS[3], user.eventTime);
        writer.f(GetBabyEventsQuery.GetBabyEvent.FIELDS[4], user.reminderId);
        // Each type-specific part is written only when it is set. If several are set, all of them
        // are written, in this fixed order, after the common fields.
        GetBabyEventsQuery.AsBreastFeedEvent asBreastFeedEvent = user.asBreastFeedEvent;
        if (asBreastFeedEvent != null) {
            new ReminderEventMarshaller(asBreastFeedEvent).a(writer);
        }
        GetBabyEventsQuery.AsDorteTixEvent asDorteTixEvent = user.asDorteTixEvent;
        if (asDorteTixEvent != null) {
            new ReminderDetailMarshaller2(asDorteTixEvent).a(writer);
        }
        GetBabyEventsQuery.AsWaterIntakeEvent asWaterIntakeEvent = user.asWaterIntakeEvent;
        if (asWaterIntakeEvent != null) {
            new ReminderInputWriter(asWaterIntakeEvent).a(writer);
        }
        GetBabyEventsQuery.AsSmartpumpEvent asSmartpumpEvent = user.asSmartpumpEvent;
        if (asSmartpumpEvent != null) {
            new ReminderFieldsWriter(asSmartpumpEvent).a(writer);
        }
        GetBabyEventsQuery.AsDiaperChangeEvent asDiaperChangeEvent = user.asDiaperChangeEvent;
        if (asDiaperChangeEvent != null) {
            new ReminderOutputMarshaller(asDiaperChangeEvent).a(writer);
        }
        GetBabyEventsQuery.AsGarsaRexEvent asGarsaRexEvent = user.asGarsaRexEvent;
        if (asGarsaRexEvent != null) {
            new ReminderInputMarshaller4(asGarsaRexEvent).a(writer);
        }
        GetBabyEventsQuery.AsGrowthEvent asGrowthEvent = user.asGrowthEvent;
        if (asGrowthEvent != null) {
            new ReminderSummaryMarshaller(asGrowthEvent).a(writer);
        }
    }
}
