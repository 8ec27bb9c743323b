/*
 * Reads one list item as a nested object and hands it to an EventFieldReader, which maps it with
 * the item mapper held by mapperFactory.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class EventListReader implements ResponseReader.ListReader {
    final BabyOverviewHistoryQuery.Data.DataMapper mapperFactory;

    EventListReader(BabyOverviewHistoryQuery.Data.DataMapper mapperFactory) {
        this.mapperFactory = mapperFactory;
    }

    @Override
    public Object read(ResponseReader.ListItemReader reader) {
        return reader.readObject(new EventFieldReader(this));
    }
}
