/*
 * Serves as the object reader for one reminder. read() passes the nested reader to the
 * GetUserReminder.Mapper reached as eventResponseMapper.fieldMapper.eventFieldMapper and returns
 * the built GetUserReminder.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class ReminderFieldReader implements ResponseReader.ObjectReader {
  final EventResponseMapper eventResponseMapper;

  ReminderFieldReader(EventResponseMapper eventResponseMapper) {
    this.eventResponseMapper = eventResponseMapper;
  }

  @Override
  public Object read(ResponseReader reader) {
    return eventResponseMapper.fieldMapper.eventFieldMapper.map(reader);
  }
}
