package app.graphql;

class NestedEntryReader implements i.q_2.d_2 {
    final HistoryQuery.Nested.Holder reader;

    NestedEntryReader(HistoryQuery.Nested.Holder reader) {
        this.reader = reader;
    }

    @Override
    public Object a(
            final i.q_2 reader
    ) {
        // this.reader is the held Holder. The bare reader parameter is what gets passed on.
        return this.reader.owner.entryReader.a(reader);
    }
}
