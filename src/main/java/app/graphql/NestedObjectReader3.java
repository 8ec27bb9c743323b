/*
 * Maps one nested response object by calling the userEventsMapper held by the ItemReader's mapper,
 * so each list element goes through that mapper.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class NestedObjectReader3 implements ResponseReader.ObjectReader {
    final ItemReader holder;

    NestedObjectReader3(ItemReader itemReader) {
        this.holder = itemReader;
    }

    @Override
    public Object read(ResponseReader responseReader) {
        return this.holder.mapper.userEventsMapper.map(responseReader);
    }
}
