/*
 * Reads one breastFeedHistory list item of a GetHistory response by delegating to the breast-feed
 * history mapper kept on the GetHistory mapper.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class RecurrenceMarshaller implements ResponseReader.ObjectReader {
  final GetHistoryQuery.GetHistory.Mapper mapper;

  RecurrenceMarshaller(GetHistoryQuery.GetHistory.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override public Object read(ResponseReader reader) {
    return mapper.breastFeedHistoryFieldMapper.map(reader);
  }
}
