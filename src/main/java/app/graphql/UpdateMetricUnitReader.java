/*
 * Reads the nested updateMetricUnit object for UpdateMetricUnitMutation.Data.Mapper by calling
 * that mapper's mapperFactory, an UpdateMetricUnit.Mapper.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class UpdateMetricUnitReader implements ResponseReader.ObjectReader {
    final UpdateMetricUnitMutation.Data.Mapper mapper;

    UpdateMetricUnitReader(UpdateMetricUnitMutation.Data.Mapper mapper2) {
        this.mapper = mapper2;
    }

    @Override
    public Object read(ResponseReader responseReader) {
        return this.mapper.mapperFactory.map(responseReader);
    }
}
