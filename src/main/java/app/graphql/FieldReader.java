/*
 * Reads one nested Reminders1 object by running the reminders1Builder mapper held by the owning
 * RecordReader's DataMapper, so list reads and object reads share that mapper.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class FieldReader implements ResponseReader.ObjectReader {
    final RecordReader delegate;

    FieldReader(RecordReader delegate) {
        this.delegate = delegate;
    }

    @Override
    public GetUserRemindersByDateQuery.Reminders1 read(ResponseReader reader) {
        return (GetUserRemindersByDateQuery.Reminders1)this.delegate.builder.reminders1Builder.map(reader);
    }
}
