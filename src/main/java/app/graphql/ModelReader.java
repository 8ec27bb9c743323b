package app.graphql;

class ModelReader implements i.q_2.d_2 {
    final ReminderListReader2 reader;

    ModelReader(ReminderListReader2 reader) {
        this.reader = reader;
    }

    @Override
    public Object a(i.q_2 reader) {
        // Reaches the factory through the list reader's delegate rather than holding it directly.
        return this.reader.delegate.factory.a(reader);
    }
}
