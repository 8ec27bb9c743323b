package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

/**
 * Reads the nested createDorteTixEvent object by delegating to the DataMapper's single
 * EventMapper.
 */
class DataFieldReader2 implements ResponseReader.ObjectReader {
    final CreateDorteTixMutation.CreateDorteTixData.DataMapper mapper;

    DataFieldReader2(CreateDorteTixMutation.CreateDorteTixData.DataMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object read(ResponseReader reader) {
        return mapper.eventMapper.map(reader);
    }
}
