/*
 * Maps one list element by reaching through its owning ListItemReader4 to that reader's mapper,
 * then calling saveBabyFieldMapper on the nested reader.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class NestedObjectReader4 implements ResponseReader.ObjectReader {
    final ListItemReader4 itemReader;

    NestedObjectReader4(ListItemReader4 itemReader) {
        this.itemReader = itemReader;
    }

    @Override
    public Object read(ResponseReader reader) {
        return itemReader.mapper.saveBabyFieldMapper.map(reader);
    }
}
