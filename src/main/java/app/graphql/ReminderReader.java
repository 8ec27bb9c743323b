package app.graphql;

class ReminderReader implements i.q_2.d_2 {
    final ReminderListReader reader;

    ReminderReader(ReminderListReader reader) {
        this.reader = reader;
    }

    @Override
    public Object a(i.q_2 reader) {
        // Uses the mapper held by the DataMapper, so it is shared across items.
        return this.reader.factory.reminderMapper.a(reader);
    }
}
