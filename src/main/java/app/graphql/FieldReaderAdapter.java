package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class FieldReaderAdapter implements ResponseReader.ObjectReader {
  final GetSignUpLinkByCodeQuery.Data.Mapper adapter;

  FieldReaderAdapter(GetSignUpLinkByCodeQuery.Data.Mapper adapter) {
    this.adapter = adapter;
  }

  @Override
  public Object read(ResponseReader reader) {
    // Delegates the nested read to the owning mapper's getSignUpLinkFieldMapper instance.
    return adapter.getSignUpLinkFieldMapper.map(reader);
  }
}
