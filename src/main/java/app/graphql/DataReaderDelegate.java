/*
 * Adapts a GetBabyReminderByIdQuery.Data.Mapper into an object reader, so the nested
 * getBabyReminderById object is read by that mapper's shared field mapper.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class DataReaderDelegate implements ResponseReader.ObjectReader {
  final GetBabyReminderByIdQuery.Data.Mapper mapper;

  DataReaderDelegate(GetBabyReminderByIdQuery.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public Object read(ResponseReader reader) {
    return mapper.getBabyReminderByIdFieldMapper.map(reader);
  }
}
