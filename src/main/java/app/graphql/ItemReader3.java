package app.graphql;

class ItemReader3 implements i.q_2.c_2 {
    final GetBabyEventsQuery.Data.DataMapper mapperFactory;

    ItemReader3(GetBabyEventsQuery.Data.DataMapper mapperFactory) {
        this.mapperFactory = mapperFactory;
    }

    @Override
    public Object a(i.q_2.b_2 listReader) {
        // Each list element is read as a nested object and cast to GetBabyEvent.
        return (GetBabyEventsQuery.GetBabyEvent) listReader.a(new BabyEventReader(this));
    }
}
