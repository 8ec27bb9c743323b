package app.graphql;

class ReminderQueryMarshaller implements i.p_2 {
    final GetUserOverviewHistoryQuery.AsDorteTixEvent event;

    ReminderQueryMarshaller(GetUserOverviewHistoryQuery.AsDorteTixEvent event) {
        this.event = event;
    }

    @Override
    public void a(i.r_2 writer) {
        writer.f(GetUserOverviewHistoryQuery.AsDorteTixEvent.FIELDS[0], this.event.__typename);
        writer.c((i.m_2.c_2) GetUserOverviewHistoryQuery.AsDorteTixEvent.FIELDS[1], this.event.id);
        writer.f(GetUserOverviewHistoryQuery.AsDorteTixEvent.FIELDS[2], this.event.activityType.name());
        writer.c((i.m_2.c_2) GetUserOverviewHistoryQuery.AsDorteTixEvent.FIELDS[3], this.event.eventTime);
        writer.f(GetUserOverviewHistoryQuery.AsDorteTixEvent.FIELDS[4], this.event.reminderId);
        writer.d(GetUserOverviewHistoryQuery.AsDorteTixEvent.FIELDS[5], this.event.leftQuantity);
        writer.d(GetUserOverviewHistoryQuery.AsDorteTixEvent.FIELDS[6], this.event.rightQuantity);
        writer.d(GetUserOverviewHistoryQuery.AsDorteTixEvent.FIELDS[7], this.event.duration);
        writer.f(GetUserOverviewHistoryQuery.AsDorteTixEvent.FIELDS[8], this.event.notes);
        writer.g(GetUserOverviewHistoryQuery.AsDorteTixEvent.FIELDS[9], this.event.isPreviousSession);
    }
}
