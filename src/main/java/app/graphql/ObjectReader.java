/*
 * Reads the nested water intake event object by delegating to the
 * createWaterIntakeEventFieldMapper of the CreateWaterIntakeMutation Data mapper it holds.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class ObjectReader implements ResponseReader.ObjectReader {
    final CreateWaterIntakeMutation.Data.Mapper mapper;

    ObjectReader(CreateWaterIntakeMutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object read(ResponseReader responseReader) {
        return this.mapper.createWaterIntakeEventFieldMapper.map(responseReader);
    }
}
