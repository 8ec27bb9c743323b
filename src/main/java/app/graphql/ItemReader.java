package app.graphql;

/**
 * Reads each list item as a nested object through NestedObjectReader3 and casts the result to
 * UserEventItem.
 */
class ItemReader implements i.q_2.c_2 {
    final UserEventsQuery.UserEventsData.UserEventsDataMapper mapper;

    ItemReader(UserEventsQuery.UserEventsData.UserEventsDataMapper userEventsDataMapper) {
        this.mapper = userEventsDataMapper;
    }

    @Override
    public Object a(i.q_2.b_2 itemReader) {
        return (UserEventsQuery.UserEventItem) itemReader.a(new NestedObjectReader3(this));
    }
}
