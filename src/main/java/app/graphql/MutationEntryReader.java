package app.graphql;

class MutationEntryReader implements i.q_2.d_2 {
    final ItemReader3 source;

    MutationEntryReader(
            ItemReader3 source
    ) {
        this.source = source;
    }

    @Override
    public Object a(
            i.q_2 reader
    ) {
        // Delegates to the mapperFactory of the source's owner and keeps no state of its own.
        return this.source.owner.mapperFactory.a(reader);
    }
}
