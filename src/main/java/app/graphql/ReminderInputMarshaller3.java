package app.graphql;

class ReminderInputMarshaller3 implements i.p_2 {
    final GetUserOverviewHistoryQuery.AsBreastFeedEvent event;

    ReminderInputMarshaller3(GetUserOverviewHistoryQuery.AsBreastFeedEvent event) {
        this.event = event;
    }

    @Override
    public void a(i.r_2 writer) {
        writer.f(GetUserOverviewHistoryQuery.AsBreastFeedEvent.FIELDS[0], this.event.__typename);
        writer.c((i.m_2.c_2) GetUserOverviewHistoryQuery.AsBreastFeedEvent.FIELDS[1], this.event.id);
        writer.f(GetUserOverviewHistoryQuery.AsBreastFeedEvent.FIELDS[2], this.event.activityType.name());
        writer.c((i.m_2.c_2) GetUserOverviewHistoryQuery.AsBreastFeedEvent.FIELDS[3], this.event.eventTime);
        writer.f(GetUserOverviewHistoryQuery.AsBreastFeedEvent.FIELDS[4], this.event.reminderId);
        writer.d(GetUserOverviewHistoryQuery.AsBreastFeedEvent.FIELDS[5], this.event.leftDuration);
        writer.d(GetUserOverviewHistoryQuery.AsBreastFeedEvent.FIELDS[6], this.event.rightDuration);
        writer.f(GetUserOverviewHistoryQuery.AsBreastFeedEvent.FIELDS[7], this.event.notes);
        writer.g(GetUserOverviewHistoryQuery.AsBreastFeedEvent.FIELDS[8], this.event.isPreviousSession);
        writer.f(GetUserOverviewHistoryQuery.AsBreastFeedEvent.FIELDS[9], this.event.startSide != null ? this.event.startSide.name() : null);
        writer.c((i.m_2.c_2) GetUserOverviewHistoryQuery.AsBreastFeedEvent.FIELDS[10], this.event.babyId);
    }
}
