/*
 * Reads each element of the reminders list in a GetBabyFutureRemindersQuery response as an object,
 * through a ListItemReader3 that receives this reader and so its Data.Mapper builder.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class ChildObjectReader implements ResponseReader.ListReader {
    final GetBabyFutureRemindersQuery.Data.Mapper builder;

    ChildObjectReader(GetBabyFutureRemindersQuery.Data.Mapper builder) {
        this.builder = builder;
    }

    @Override
    public GetBabyFutureRemindersQuery.Reminder read(ResponseReader.ListItemReader listItemReader) {
        return (GetBabyFutureRemindersQuery.Reminder)listItemReader.readObject(new ListItemReader3(this));
    }
}
