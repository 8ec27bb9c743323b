/*
 * Adapts Apollo's ObjectReader callback for CreateBreastFeedEventMutation: DataMapper.map passes
 * this adapter to readObject, and read hands the nested reader to createBreastFeedEventMapper.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class DataFieldAdapter implements ResponseReader.ObjectReader {
  final CreateBreastFeedEventMutation.Data.DataMapper adapter;

  DataFieldAdapter(CreateBreastFeedEventMutation.Data.DataMapper adapter) {
    this.adapter = adapter;
  }

  @Override
  public Object read(ResponseReader reader) {
    return adapter.createBreastFeedEventMapper.map(reader);
  }
}
