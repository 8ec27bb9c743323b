package app.graphql;

import app.model.Weekday;

class ReminderMarshaller4 implements i.p_2 {
    final CreateBabyRemindersMutation.CreateBabyReminder reminder;

    ReminderMarshaller4(CreateBabyRemindersMutation.CreateBabyReminder reminder) {
        this.reminder = reminder;
    }

    /**
     * Fields are written in FIELDS order. Enums are written by name() so valueOf can read them
     * back.
     */
    @Override
    public void a(i.r_2 writer) {
        writer.f(CreateBabyRemindersMutation.CreateBabyReminder.FIELDS[0], reminder.typename);
        writer.c((i.m_2.c_2) CreateBabyRemindersMutation.CreateBabyReminder.FIELDS[1], reminder.id);
        // A null activityType is written as null rather than dereferenced.
        writer.f(CreateBabyRemindersMutation.CreateBabyReminder.FIELDS[2], reminder.activityType != null ? reminder.activityType.name() : null);
        writer.b(CreateBabyRemindersMutation.CreateBabyReminder.FIELDS[3], reminder.setDays, new i.r_2.b_2() {
            @Override
            public void a(Object item, i.r_2.a listItemWriter) {
                // Every list item must be a Weekday, or the cast throws ClassCastException.
                listItemWriter.a(((Weekday) item).name());
            }
        });
        writer.g(CreateBabyRemindersMutation.CreateBabyReminder.FIELDS[4], reminder.recurring);
        writer.f(CreateBabyRemindersMutation.CreateBabyReminder.FIELDS[5], reminder.eventTime);
        writer.c((i.m_2.c_2) CreateBabyRemindersMutation.CreateBabyReminder.FIELDS[6], reminder.startDate);
        writer.f(CreateBabyRemindersMutation.CreateBabyReminder.FIELDS[7], reminder.endDate);
        writer.f(CreateBabyRemindersMutation.CreateBabyReminder.FIELDS[8], reminder.note);
    }
}
