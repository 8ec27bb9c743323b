/*
 * Reads the nested createGarsaRexEvent object by calling back into the aseventsFieldMapper of the
 * CreateGarsaRexMutation.Data.Mapper that created this reader.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class MapperReader implements ResponseReader.ObjectReader {
    final CreateGarsaRexMutation.Data.Mapper mapper;

    MapperReader(CreateGarsaRexMutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public CreateGarsaRexMutation.Asevents read(ResponseReader reader) {
        return (CreateGarsaRexMutation.Asevents)this.mapper.aseventsFieldMapper.map(reader);
    }
}
