package app.graphql;

class BreastFeedInputMarshaller implements i.p_2 {
  final BabyOverviewHistoryQuery.AsGarsaRexEvent input;

  /**
   * Takes a bottle-feed event despite the class name.
   */
  BreastFeedInputMarshaller(BabyOverviewHistoryQuery.AsGarsaRexEvent input) {
    this.input = input;
  }

  @Override
  public void a(i.r_2 writer) {
    // Writes by index into AsGarsaRexEvent.RESPONSE_FIELDS. activityType is dereferenced
    // unguarded and must be non-null.
    i.m_2[] fields = BabyOverviewHistoryQuery.AsGarsaRexEvent.RESPONSE_FIELDS;
    writer.f(fields[0], input.typename);
    writer.c((i.m_2.c_2) fields[1], input.id);
    writer.f(fields[2], input.activityType.name());
    writer.c((i.m_2.c_2) fields[3], input.eventTime);
    writer.f(fields[4], input.reminderId);
    writer.d(fields[5], input.volume);
    writer.f(fields[6], input.notes);
  }
}
