/*
 * Reads one diaperChangeHistory list item of a GetHistory response by delegating to the
 * diaper-change mapper kept on the GetHistory mapper.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class ScheduleTimeMarshaller implements ResponseReader.ObjectReader {
  final GetHistoryQuery.GetHistory.Mapper mapper;

  ScheduleTimeMarshaller(GetHistoryQuery.GetHistory.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override public Object read(ResponseReader reader) {
    return mapper.diaperChangeHistoryFieldMapper.map(reader);
  }
}
