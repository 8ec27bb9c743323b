package app.graphql;

/**
 * Hands each list item to a ValueReaderAdapter built around this reader, which keeps mapper
 * reachable.
 */
class NestedItemReader implements i.q_2.c_2 {

    final GetUserEventsOnDateQuery.GetUserEventsOnDateData.GetUserEventsOnDateDataMapper mapper;

    NestedItemReader(GetUserEventsOnDateQuery.GetUserEventsOnDateData.GetUserEventsOnDateDataMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(i.q_2.b_2 listItemReader) {
        return listItemReader.a(new ValueReaderAdapter(this));
    }

}
