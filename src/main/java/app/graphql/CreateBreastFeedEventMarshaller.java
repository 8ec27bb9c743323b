package app.graphql;

class CreateBreastFeedEventMarshaller implements i.p_2 {
  final CreateBreastFeedEventMutation.CreateBreastFeedEvent event;

  CreateBreastFeedEventMarshaller(CreateBreastFeedEventMutation.CreateBreastFeedEvent event) {
    this.event = event;
  }

  @Override
  public void a(i.r_2 writer) {
    // Indexes must match CreateBreastFeedEvent.FIELDS. activityType.name() relies on the
    // constructor having checked activityType.
    i.m_2[] fields = CreateBreastFeedEventMutation.CreateBreastFeedEvent.FIELDS;
    writer.f(fields[0], event.typename);
    writer.c((i.m_2.c_2) fields[1], event.id);
    writer.f(fields[2], event.activityType.name());
    writer.c((i.m_2.c_2) fields[3], event.eventTime);
    writer.f(fields[4], event.reminderId);
    writer.d(fields[5], event.leftDuration);
    writer.d(fields[6], event.rightDuration);
    writer.f(fields[7], event.notes);
  }
}
