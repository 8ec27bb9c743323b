/*
 * Reads each list item as an object through a new ReminderFieldReader, which is given this
 * instance and, through it, fieldMapper.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class EventResponseMapper implements ResponseReader.ListReader {
    final GetUserRemindersQuery.EventsResult.EventsResultMapper fieldMapper;

    EventResponseMapper(GetUserRemindersQuery.EventsResult.EventsResultMapper fieldMapper) {
        this.fieldMapper = fieldMapper;
    }

    @Override
    public Object read(ResponseReader.ListItemReader reader) {
        return reader.readObject(new ReminderFieldReader(this));
    }
}
