/*
 * Reads one element of the user events list by handing that element's object to a
 * NestedObjectReader3 built around this reader.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class ItemReader implements ResponseReader.ListReader {
    final UserEventsQuery.UserEventsData.UserEventsDataMapper mapper;

    ItemReader(UserEventsQuery.UserEventsData.UserEventsDataMapper userEventsDataMapper) {
        this.mapper = userEventsDataMapper;
    }

    @Override
    public Object read(ResponseReader.ListItemReader itemReader) {
        // The cast requires the mapped object to be a GetUserEvent.
        return (UserEventsQuery.GetUserEvent) itemReader.readObject(new NestedObjectReader3(this));
    }
}
