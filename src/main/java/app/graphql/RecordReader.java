/*
 * Reads each element of the reminders list in a GetUserRemindersByDateQuery response as a
 * Reminders1 object, passing a FieldReader that reaches back to this reader's DataMapper for the
 * actual mapping.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class RecordReader implements ResponseReader.ListReader {
    final GetUserRemindersByDateQuery.Data.DataMapper builder;

    RecordReader(GetUserRemindersByDateQuery.Data.DataMapper builder) {
        this.builder = builder;
    }

    @Override
    public GetUserRemindersByDateQuery.Reminders1 read(ResponseReader.ListItemReader listItemReader) {
        return (GetUserRemindersByDateQuery.Reminders1)listItemReader.readObject(new FieldReader(this));
    }
}
