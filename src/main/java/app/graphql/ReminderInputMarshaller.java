package app.graphql;

import i.m_2;
import i.p_2;
import i.r_2;

/**
 * Writes a BreastfeedRecord field by field; indexes 1, 3 and 10 are cast to m_2.c_2, so those
 * FIELDS entries must be of that type.
 */
class ReminderInputMarshaller implements p_2 {
    final UserEventsQuery.BreastfeedRecord reminder;

    ReminderInputMarshaller(UserEventsQuery.BreastfeedRecord breastfeedEventRecordInput) {
        reminder = breastfeedEventRecordInput;
    }

    // Writes the record's fields in the order of its FIELDS.
    @Override
    public void a(r_2 writer) {
        writer.f(UserEventsQuery.BreastfeedRecord.FIELDS[0], reminder.typename);
        writer.c((m_2.c_2) UserEventsQuery.BreastfeedRecord.FIELDS[1], reminder.id);
        // activityType must not be null here, while startSide below may be; only startSide is
        // guarded.
        writer.f(UserEventsQuery.BreastfeedRecord.FIELDS[2], reminder.activityType.name());
        writer.c((m_2.c_2) UserEventsQuery.BreastfeedRecord.FIELDS[3], reminder.eventTime);
        writer.f(UserEventsQuery.BreastfeedRecord.FIELDS[4], reminder.reminderId);
        writer.d(UserEventsQuery.BreastfeedRecord.FIELDS[5], reminder.leftDuration);
        writer.d(UserEventsQuery.BreastfeedRecord.FIELDS[6], reminder.rightDuration);
        writer.f(UserEventsQuery.BreastfeedRecord.FIELDS[7], reminder.notes);
        writer.g(UserEventsQuery.BreastfeedRecord.FIELDS[8], reminder.isPreviousSession);
        writer.f(UserEventsQuery.BreastfeedRecord.FIELDS[9], reminder.startSide != null? reminder.startSide.name() : null);
        writer.c((m_2.c_2) UserEventsQuery.BreastfeedRecord.FIELDS[10], reminder.babyId);
    }
}
