package app.graphql;

class ReminderFieldsWriter implements i.p_2 {
    final GetBabyEventsQuery.AsSmartpumpEvent source;

    ReminderFieldsWriter(GetBabyEventsQuery.AsSmartpumpEvent source) {
        this.source = source;
    }

    @Override
    public void a(final i.r_2 writer) {
        // Indices follow GetBabyEventsQuery.AsSmartpumpEvent.FIELDS, and entries 1 and 3 are cast
        // to i.m_2.c_2. activityType is dereferenced, so it must not be null.
        final i.m_2[] FIELDS = GetBabyEventsQuery.AsSmartpumpEvent.FIELDS;
        writer.f(FIELDS[0], this.source.typename);
        writer.c((i.m_2.c_2) FIELDS[1], this.source.id);
        writer.f(FIELDS[2], this.source.activityType.name());
        writer.c((i.m_2.c_2) FIELDS[3], this.source.eventTime);
        writer.f(FIELDS[4], this.source.reminderId);
        writer.d(FIELDS[5], this.source.leftQuantity);
        writer.d(FIELDS[6], this.source.rightQuantity);
        writer.d(FIELDS[7], this.source.duration);
        writer.f(FIELDS[8], this.source.notes);
        writer.g(FIELDS[9], this.source.isPreviousSession);
    }
}
