/*
 * List reader for GetUserRemindersOnDateQuery that reads each element as an object through a
 * ReminderReader, which reaches the reminder mapper through the DataMapper kept here.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class ReminderListReader implements ResponseReader.ListReader {
    final GetUserRemindersOnDateQuery.Data.DataMapper factory;

    ReminderListReader(GetUserRemindersOnDateQuery.Data.DataMapper factory) {
        this.factory = factory;
    }

    @Override
    public Object read(ResponseReader.ListItemReader listReader) {
        return (GetUserRemindersOnDateQuery.ReminderOnDate) listReader.readObject(new ReminderReader(this));
    }
}
