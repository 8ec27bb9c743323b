/*
 * Adapts GetUserReminderByIdQuery.Data.Mapper to ObjectReader: read forwards the nested reader to
 * that Mapper's ReminderMapper and returns the Reminder it builds.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class DataEntryReader implements ResponseReader.ObjectReader {
    final GetUserReminderByIdQuery.Data.Mapper reader;

    DataEntryReader(GetUserReminderByIdQuery.Data.Mapper reader) {
        this.reader = reader;
    }

    @Override
    public Object read(ResponseReader reader) {
        return this.reader.reminderFieldMapper.map(reader);
    }
}
