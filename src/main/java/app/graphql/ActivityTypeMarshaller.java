/*
 * Reads one pumpHistory list item of a GetHistory response by delegating to the pump-history
 * mapper kept on the GetHistory mapper, and returns it as a plain Object.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class ActivityTypeMarshaller implements ResponseReader.ObjectReader {
  final GetHistoryQuery.GetHistory.Mapper mapper;

  ActivityTypeMarshaller(GetHistoryQuery.GetHistory.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override public Object read(ResponseReader reader) {
    return mapper.pumpHistoryFieldMapper.map(reader);
  }
}
