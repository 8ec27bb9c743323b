package app.graphql;

import app.model.Weekday;

class ReminderObjectWriter implements i.p_2 {
    final GetUserReminderByIdQuery.Reminder source;

    ReminderObjectWriter(GetUserReminderByIdQuery.Reminder source) {
        this.source = source;
    }

    @Override
    public void a(final i.r_2 writer) {
        // Indices follow GetUserReminderByIdQuery.Reminder.FIELDS. Entries 1 and 5 carry a
        // CustomType, which is why they are cast.
        final i.m_2[] FIELDS = GetUserReminderByIdQuery.Reminder.FIELDS;
        writer.f(FIELDS[0], this.source.typename);
        writer.c((i.m_2.c_2) FIELDS[1], this.source.id);
        writer.b(FIELDS[2], this.source.setDays, new i.r_2.b_2() {
            @Override
            public void a(final Object item, final i.r_2.a listItemWriter) {
                // Days are written by enum name, the same form that ReminderMapper turns back into
                // a Weekday with Weekday.valueOf.
                listItemWriter.a(((Weekday) item).name());
            }
        });
        writer.g(FIELDS[3], this.source.recurring);
        writer.f(FIELDS[4], this.source.eventTime);
        writer.c((i.m_2.c_2) FIELDS[5], this.source.startDate);
        writer.f(FIELDS[6], this.source.endDate);
        writer.f(FIELDS[7], this.source.note);
    }
}
