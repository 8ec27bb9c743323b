package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

/**
 * Object reader for one list item; it holds the list reader only to reach its mapperFactory.
 */
class EventFieldReader implements ResponseReader.ObjectReader {
    final EventListReader owner;

    EventFieldReader(EventListReader owner) {
        this.owner = owner;
    }

    // Maps one list item with the item mapper held by the data mapper.
    @Override
    public Object read(ResponseReader reader) {
        return owner.mapperFactory.getBabyEventFieldMapper.map(reader);
    }
}
