/*
 * Reads the getHistory object of a GetHistoryQuery response by handing the reader to the
 * getHistory mapper held on the query's Data mapper, and returns it as a plain Object.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class ActivityFieldMarshaller implements ResponseReader.ObjectReader {
  final GetHistoryQuery.Data.Mapper mapper;

  ActivityFieldMarshaller(GetHistoryQuery.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override public Object read(ResponseReader reader) {
    return mapper.getHistoryFieldMapper.map(reader);
  }
}
