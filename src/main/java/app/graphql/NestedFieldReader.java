/*
 * Builds each object by passing the reader to the getLinksByCodeMapper held by the given
 * LinksByCodeQuery mapper.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class NestedFieldReader implements ResponseReader.ObjectReader {
    final LinksByCodeQuery.Data.Mapper adapter;

    NestedFieldReader(LinksByCodeQuery.Data.Mapper adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object read(ResponseReader reader) {
        return adapter.getLinksByCodeMapper.map(reader);
    }
}
