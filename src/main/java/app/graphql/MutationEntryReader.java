package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class MutationEntryReader implements ResponseReader.ObjectReader {
    final ItemReader3 source;

    MutationEntryReader(
            ItemReader3 source
    ) {
        this.source = source;
    }

    @Override
    public Object read(
            ResponseReader reader
    ) {
        // Delegates to the mapperFactory of the source and keeps no state of its own.
        return this.source.mapperFactory.getBabyEventFieldMapper.map(reader);
    }
}
