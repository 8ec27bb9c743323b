package app.graphql;

class DataEntryReader implements i.q_2.d_2 {
    final GetUserReminderByIdQuery.Data.Mapper reader;

    DataEntryReader(GetUserReminderByIdQuery.Data.Mapper reader) {
        this.reader = reader;
    }

    @Override
    public Object a(i.q_2 reader) {
        // Reuses the Mapper's one ReminderMapper instead of creating one per read.
        return this.reader.reminderFieldMapper.a(reader);
    }
}
