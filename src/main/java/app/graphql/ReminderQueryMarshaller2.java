/*
 * Reads the appConfiguration object of a GetAppConfigurationQuery response by forwarding to the
 * mapper held on that query's DataMapper, and returns it as a plain Object.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class ReminderQueryMarshaller2 implements ResponseReader.ObjectReader {
  final GetAppConfigurationQuery.Data.DataMapper dataMapper;

  ReminderQueryMarshaller2(GetAppConfigurationQuery.Data.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override public Object read(ResponseReader reader) {
    return dataMapper.appConfigurationMapper.map(reader);
  }
}
