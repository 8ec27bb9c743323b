/*
 * Serves as the object reader for the createDiaperChangeEvent field. read() forwards the nested
 * reader to the CreateDiaperChangeEvent.Mapper held by the owning CreateDiaperMutation.Data.Mapper
 * and returns the built object.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class DataReader implements ResponseReader.ObjectReader {
  final CreateDiaperMutation.Data.Mapper mapper;

  DataReader(CreateDiaperMutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public Object read(ResponseReader reader) {
    return mapper.createDiaperChangeEventFieldMapper.map(reader);
  }
}
