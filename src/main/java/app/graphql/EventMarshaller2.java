package app.graphql;

import app.model.Weekday;

class EventMarshaller2 implements i.p_2 {
  final GetUserRemindersByDateQuery.Reminders2 event;

  EventMarshaller2(GetUserRemindersByDateQuery.Reminders2 event) {
    this.event = event;
  }

  @Override
  public void a(i.r_2 writer) {
    i.m_2[] fields = GetUserRemindersByDateQuery.Reminders2.RESPONSE_FIELDS;
    writer.f(fields[0], event.typename);
    writer.c((i.m_2.c_2) fields[1], event.id);
    // Same layout as SecondaryEventMarshaller but for Reminders2. A null activityType is written
    // as null.
    writer.f(fields[2], event.activityType != null ? event.activityType.name() : null);
    writer.g(fields[3], event.recurring);
    // Elements must be Weekday values and are written by name. Any other element type throws
    // ClassCastException.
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
