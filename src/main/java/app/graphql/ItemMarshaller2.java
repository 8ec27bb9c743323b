package app.graphql;

class ItemMarshaller2 implements i.p_2 {

    final GetUserEventsOnDateQuery.GetUserEventsOnDateEvent item;

    ItemMarshaller2(GetUserEventsOnDateQuery.GetUserEventsOnDateEvent item) {
        this.item = item;
    }

    @Override
    public void a(i.r_2 writer) {
        // Indices 0 to 4 must follow the order of GetUserEventsOnDateEvent.$responseFields.
        i.m_2[] $responseFields = GetUserEventsOnDateQuery.GetUserEventsOnDateEvent.$responseFields;
        writer.f($responseFields[0], item.__typename);
        writer.c((i.m_2.c_2) $responseFields[1], item.id);
        // activityType is dereferenced with no null check, so it must be set. The enum is written
        // by its constant name.
        writer.f($responseFields[2], item.activityType.name());
        writer.c((i.m_2.c_2) $responseFields[3], item.eventTime);
        writer.f($responseFields[4], item.reminderId);
        // Each fragment is written only when present. If several are set on one item, all of them
        // are written in the order below.
        GetUserEventsOnDateQuery.AsBreastFeedEvent $AsBreastFeedEvent = item.asBreastFeedEvent;
        if ($AsBreastFeedEvent != null) {
            new ChangeEventMarshaller($AsBreastFeedEvent).a(writer);
        }
        GetUserEventsOnDateQuery.AsDorteTixEvent $AsDorteTixEvent = item.asDorteTixEvent;
        if ($AsDorteTixEvent != null) {
            new PumpEventWriter($AsDorteTixEvent).a(writer);
        }
        GetUserEventsOnDateQuery.AsWaterIntakeEvent $AsWaterIntakeEvent = item.asWaterIntakeEvent;
        if ($AsWaterIntakeEvent != null) {
            new EditedEventWriter($AsWaterIntakeEvent).a(writer);
        }
        GetUserEventsOnDateQuery.AsSmartpumpEvent $AsSmartpumpEvent = item.asSmartpumpEvent;
        if ($AsSmartpumpEvent != null) {
            new ArchivedEventWriter($AsSmartpumpEvent).a(writer);
        }
        GetUserEventsOnDateQuery.AsDiaperChangeEvent $AsDiaperChangeEvent = item.asDiaperChangeEvent;
        if ($AsDiaperChangeEvent != null) {
            new SessionEventWriter($AsDiaperChangeEvent).a(writer);
        }
        GetUserEventsOnDateQuery.AsGarsaRexEvent $AsGarsaRexEvent = item.asGarsaRexEvent;
        if ($AsGarsaRexEvent != null) {
            new InputFieldsMarshaller($AsGarsaRexEvent).a(writer);
        }
    }
}
