package app.graphql;

import app.model.Weekday;

class SecondaryEventMarshaller implements i.p_2 {
  final GetUserRemindersByDateQuery.Reminders1 event;

  SecondaryEventMarshaller(GetUserRemindersByDateQuery.Reminders1 event) {
    this.event = event;
  }

  @Override
  public void a(i.r_2 writer) {
    i.m_2[] fields = GetUserRemindersByDateQuery.Reminders1.RESPONSE_FIELDS;
    writer.f(fields[0], event.typename);
    writer.c((i.m_2.c_2) fields[1], event.id);
    // activityType may be null for reminders, so it is guarded here.
    writer.f(fields[2], event.activityType != null ? event.activityType.name() : null);
    writer.g(fields[3], event.recurring);
    // Each setDays element is cast to Weekday and written by enum name. Any other element type
    // throws ClassCastException.
    writer.b(fields[4], event.setDays, new i.r_2.b_2() {
      @Override
      public void a(Object o, i.r_2.a listItem) {
        listItem.a(((Weekday) o).name());
      }
    });
    writer.f(fields[5], event.eventTime);
    writer.c((i.m_2.c_2) fields[6], event.startDate);
    writer.f(fields[7], event.endDate);
    writer.f(fields[8], event.note);
  }
}
