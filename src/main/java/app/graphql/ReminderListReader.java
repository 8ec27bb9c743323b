package app.graphql;

class ReminderListReader implements i.q_2.c_2 {
    final GetUserRemindersOnDateQuery.Data.DataMapper factory;

    ReminderListReader(GetUserRemindersOnDateQuery.Data.DataMapper factory) {
        this.factory = factory;
    }

    @Override
    public Object a(i.q_2.b_2 listReader) {
        // Each list element is read as a nested ReminderOnDate through ReminderReader.
        return (GetUserRemindersOnDateQuery.ReminderOnDate) listReader.a(new ReminderReader(this));
    }
}
