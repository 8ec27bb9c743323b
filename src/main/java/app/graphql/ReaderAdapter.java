/*
 * Maps one nested response object by delegating to adapter.mapper.reminderMapper, so this class
 * holds no mapping logic of its own.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class ReaderAdapter implements ResponseReader.ObjectReader {
  final ListItemReader adapter;

  ReaderAdapter(ListItemReader listItemReader) {
    this.adapter = listItemReader;
  }

  @Override
  public Object read(ResponseReader reader) {
    return adapter.mapper.reminderMapper.map(reader);
  }
}
