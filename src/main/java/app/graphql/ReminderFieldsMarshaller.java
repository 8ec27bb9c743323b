package app.graphql;

import i.m_2;
import i.p_2;
import i.r_2;

/**
 * Writes a GarsaRexEvent; indexes 1 and 3 are cast to m_2.c_2, so those FIELDS entries must be
 * of that type.
 */
class ReminderFieldsMarshaller implements p_2 {
    final UserEventsQuery.GarsaRexEvent reminder;

    ReminderFieldsMarshaller(UserEventsQuery.GarsaRexEvent garsaRexEvent) {
        reminder = garsaRexEvent;
    }

    // Writes the event's fields in the order of its FIELDS.
    @Override
    public void a(r_2 writer) {
        writer.f(UserEventsQuery.GarsaRexEvent.FIELDS[0], reminder.typename);
        writer.c((m_2.c_2) UserEventsQuery.GarsaRexEvent.FIELDS[1], reminder.id);
        // activityType must not be null; name() is called on it without a guard.
        writer.f(UserEventsQuery.GarsaRexEvent.FIELDS[2], reminder.activityType.name());
        writer.c((m_2.c_2) UserEventsQuery.GarsaRexEvent.FIELDS[3], reminder.eventTime);
        writer.f(UserEventsQuery.GarsaRexEvent.FIELDS[4], reminder.reminderId);
        writer.d(UserEventsQuery.GarsaRexEvent.FIELDS[5], reminder.volume);
        writer.f(UserEventsQuery.GarsaRexEvent.FIELDS[6], reminder.notes);
    }
}
