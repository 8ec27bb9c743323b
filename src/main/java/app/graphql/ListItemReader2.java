/*
 * Reads one nested response object by delegating to the mapperFactory reached through the
 * dataMapper field of the CreateGrowthEventDataMapper it was given.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class ListItemReader2 implements ResponseReader.ObjectReader {
    final CreateGrowthEventDataMapper mapper;

    ListItemReader2(CreateGrowthEventDataMapper createGrowthEventDataMapper) {
        this.mapper = createGrowthEventDataMapper;
    }

    @Override
    public Object read(ResponseReader responseReader) {
        return this.mapper.dataMapper.mapperFactory.map(responseReader);
    }
}
