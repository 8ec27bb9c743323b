package app.graphql;

class NestedFieldReader implements i.q_2.d_2 {
    final LinksByCodeQuery.Data.Mapper adapter;

    NestedFieldReader(LinksByCodeQuery.Data.Mapper adapter) {
        this.adapter = adapter;
    }

    /**
     * Delegates the nested object to the adapter's shared reader.
     */
    @Override
    public Object a(i.q_2 reader) {
        return adapter.reader.a(reader);
    }
}
