package app.graphql;

/**
 * Writes the shared event fields first, then each subtype's fields. Index order must follow
 * UserEventItem.fields.
 */
class ResponseFieldsMarshaller implements i.p_2 {
    final UserEventsQuery.UserEventItem data;

    ResponseFieldsMarshaller(UserEventsQuery.UserEventItem userEventItem) {
        this.data = userEventItem;
    }

    @Override
    public void a(i.r_2 responseWriter) {
        i.m_2[] responseFieldArr = UserEventsQuery.UserEventItem.fields;
        responseWriter.f(responseFieldArr[0], this.data.typename);
        responseWriter.c((i.m_2.c_2) responseFieldArr[1], this.data.id);
        // activityType must be non-null, because name() is called without a check.
        responseWriter.f(responseFieldArr[2], this.data.activityType.name());
        responseWriter.c((i.m_2.c_2) responseFieldArr[3], this.data.eventTime);
        responseWriter.f(responseFieldArr[4], this.data.reminderId);
        // Each event subtype that is present writes its own fields.
        UserEventsQuery.BreastfeedRecord breastfeedRecord = this.data.asBreastFeedEvent;
        // Nothing here stops more than one subtype from being set. Each one that is present writes
        // to the same writer, in this fixed order.
        if (breastfeedRecord != null) {
            new ReminderInputMarshaller(breastfeedRecord).a(responseWriter);
        }
        UserEventsQuery.PumpRecord pumpRecord = this.data.asDorteTixEvent;
        if (pumpRecord != null) {
            new ReminderDetailMarshaller(pumpRecord).a(responseWriter);
        }
        UserEventsQuery.WaterRecord waterRecord = this.data.asWaterIntakeEvent;
        if (waterRecord != null) {
            new CreateWaterIntakeMarshaller(waterRecord).a(responseWriter);
        }
        UserEventsQuery.SmartPumpRecord smartPumpRecord = this.data.asSmartpumpEvent;
        if (smartPumpRecord != null) {
            new GetBabyReminderByIdMarshaller(smartPumpRecord).a(responseWriter);
        }
        UserEventsQuery.DiaperChangeEvent diaperChangeEvent = this.data.asDiaperChangeEvent;
        if (diaperChangeEvent != null) {
            new ReminderInputMarshaller2(diaperChangeEvent).a(responseWriter);
        }
        UserEventsQuery.GarsaRexEvent garsaRexEvent = this.data.asGarsaRexEvent;
        if (garsaRexEvent != null) {
            new ReminderFieldsMarshaller(garsaRexEvent).a(responseWriter);
        }
    }
}
