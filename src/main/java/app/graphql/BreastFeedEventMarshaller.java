package app.graphql;

class BreastFeedEventMarshaller implements i.p_2 {
  final BabyOverviewHistoryQuery.AsBreastFeedEvent event;

  BreastFeedEventMarshaller(BabyOverviewHistoryQuery.AsBreastFeedEvent event) {
    this.event = event;
  }

  @Override
  public void a(i.r_2 writer) {
    // Same layout as CreateBreastFeedEventMarshaller, plus isPreviousSession at index 8.
    // activityType must be non-null.
    i.m_2[] fields = BabyOverviewHistoryQuery.AsBreastFeedEvent.RESPONSE_FIELDS;
    writer.f(fields[0], event.typename);
    writer.c((i.m_2.c_2) fields[1], event.id);
    writer.f(fields[2], event.activityType.name());
    writer.c((i.m_2.c_2) fields[3], event.eventTime);
    writer.f(fields[4], event.reminderId);
    writer.d(fields[5], event.leftDuration);
    writer.d(fields[6], event.rightDuration);
    writer.f(fields[7], event.notes);
    writer.g(fields[8], event.isPreviousSession);
  }
}
