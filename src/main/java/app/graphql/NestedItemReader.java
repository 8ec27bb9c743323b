/*
 * Reads each list element of the GetUserEventsOnDateQuery data as an object, using a new
 * ValueReaderAdapter built around this reader and its mapper.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class NestedItemReader implements ResponseReader.ListReader {

    final GetUserEventsOnDateQuery.Data.Mapper mapper;

    NestedItemReader(GetUserEventsOnDateQuery.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object read(ResponseReader.ListItemReader listItemReader) {
        return listItemReader.readObject(new ValueReaderAdapter(this));
    }

}
