/*
 * Reads each element of a GetBabyEventsQuery list as an object through a MutationEntryReader and
 * casts it to GetBabyEvent, keeping the DataMapper so that object reader can reach it.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class ItemReader3 implements ResponseReader.ListReader {
    final GetBabyEventsQuery.Data.DataMapper mapperFactory;

    ItemReader3(GetBabyEventsQuery.Data.DataMapper mapperFactory) {
        this.mapperFactory = mapperFactory;
    }

    @Override
    public Object read(ResponseReader.ListItemReader listReader) {
        return (GetBabyEventsQuery.GetBabyEvent) listReader.readObject(new MutationEntryReader(this));
    }
}
