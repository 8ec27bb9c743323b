/*
 * Lets NestedItemReader act as an Apollo ObjectReader by passing every read to the
 * getUserEventsOnDateEventFieldMapper held by the adapter's mapper.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class ValueReaderAdapter implements ResponseReader.ObjectReader {
    final NestedItemReader adapter;

    ValueReaderAdapter(NestedItemReader adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object read(ResponseReader responseReader) {
        return adapter.mapper.getUserEventsOnDateEventFieldMapper.map(responseReader);
    }
}
