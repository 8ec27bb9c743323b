package app.graphql;

class ReminderListWriter implements i.p_2 {
    final HistoryQuery.PumpHistory source;

    ReminderListWriter(HistoryQuery.PumpHistory source) {
        this.source = source;
    }

    @Override
    public void a(final i.r_2 writer) {
        // Indices follow HistoryQuery.PumpHistory.FIELDS. Reordering that array changes which
        // value each index receives.
        final i.m_2[] FIELDS = HistoryQuery.PumpHistory.FIELDS;
        writer.f(FIELDS[0], this.source.typename);
        writer.f(FIELDS[1], this.source.eventDate);
        writer.d(FIELDS[2], this.source.leftValue);
        writer.d(FIELDS[3], this.source.rightValue);
        writer.d(FIELDS[4], this.source.total);
    }
}
