/*
 * Reads the getUser object of a GetUserProfileQuery response by forwarding to the getUser mapper
 * held on the query's DataMapper, and returns it as a plain Object.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class DataQueryMarshaller implements ResponseReader.ObjectReader {
  final GetUserProfileQuery.Data.DataMapper dataMapper;

  DataQueryMarshaller(GetUserProfileQuery.Data.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override public Object read(ResponseReader reader) {
    return dataMapper.getUserMapper.map(reader);
  }
}
