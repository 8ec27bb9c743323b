package app.graphql;

class ReminderUpdateMarshaller implements i.p_2 {
    final GetUserOverviewHistoryQuery.AsDiaperChangeEvent event;

    ReminderUpdateMarshaller(GetUserOverviewHistoryQuery.AsDiaperChangeEvent event) {
        this.event = event;
    }

    @Override
    public void a(i.r_2 writer) {
        writer.f(GetUserOverviewHistoryQuery.AsDiaperChangeEvent.FIELDS[0], this.event.__typename);
        writer.c((i.m_2.c_2) GetUserOverviewHistoryQuery.AsDiaperChangeEvent.FIELDS[1], this.event.id);
        writer.f(GetUserOverviewHistoryQuery.AsDiaperChangeEvent.FIELDS[2], this.event.activityType.name());
        writer.c((i.m_2.c_2) GetUserOverviewHistoryQuery.AsDiaperChangeEvent.FIELDS[3], this.event.eventTime);
        writer.f(GetUserOverviewHistoryQuery.AsDiaperChangeEvent.FIELDS[4], this.event.reminderId);
        writer.f(GetUserOverviewHistoryQuery.AsDiaperChangeEvent.FIELDS[5], this.event.diaperChangeType != null ? this.event.diaperChangeType.name() : null);
        writer.f(GetUserOverviewHistoryQuery.AsDiaperChangeEvent.FIELDS[6], this.event.notes);
    }
}
