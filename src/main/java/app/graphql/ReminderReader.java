/*
 * Builds each reminder by passing the reader to the reminderMapper of the DataMapper that its
 * ReminderListReader holds.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class ReminderReader implements ResponseReader.ObjectReader {
    final ReminderListReader reader;

    ReminderReader(ReminderListReader reader) {
        this.reader = reader;
    }

    @Override
    public Object read(ResponseReader reader) {
        return this.reader.factory.reminderMapper.map(reader);
    }
}
