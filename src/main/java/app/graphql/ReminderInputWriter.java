package app.graphql;

class ReminderInputWriter implements i.p_2 {
    final GetBabyEventsQuery.AsWaterIntakeEvent source;

    ReminderInputWriter(GetBabyEventsQuery.AsWaterIntakeEvent source) {
        this.source = source;
    }

    @Override
    public void a(final i.r_2 writer) {
        // Indices follow GetBabyEventsQuery.AsWaterIntakeEvent.FIELDS, and entries 1 and 3 are
        // cast to i.m_2.c_2. activityType is dereferenced, so it must not be null.
        final i.m_2[] FIELDS = GetBabyEventsQuery.AsWaterIntakeEvent.FIELDS;
        writer.f(FIELDS[0], this.source.typename);
        writer.c((i.m_2.c_2) FIELDS[1], this.source.id);
        writer.f(FIELDS[2], this.source.activityType.name());
        writer.c((i.m_2.c_2) FIELDS[3], this.source.eventTime);
        writer.f(FIELDS[4], this.source.reminderId);
        writer.d(FIELDS[5], this.source.volume);
        writer.f(FIELDS[6], this.source.notes);
        writer.a(FIELDS[7], this.source.glassCount);
        writer.a(FIELDS[8], this.source.bottleCount);
        writer.a(FIELDS[9], this.source.sodaWaterCount);
        writer.a(FIELDS[10], this.source.bottle1ltCount);
    }
}
