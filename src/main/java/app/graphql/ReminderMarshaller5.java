/*
 * Writes one GetUserRemindersOnDateQuery.ReminderOnDate back into response form, field by field in
 * the order of that class's FIELDS array, turning enums into their constant names.
 */
package app.graphql;

import app.model.Weekday;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ReminderMarshaller5 implements ResponseFieldMarshaller {

		ReminderMarshaller5(GetUserRemindersOnDateQuery.ReminderOnDate reminder){
			this.reminder = reminder;
		}

final GetUserRemindersOnDateQuery.ReminderOnDate reminder;

@Override public void marshal(ResponseWriter responseWriter) {
responseWriter.writeString(GetUserRemindersOnDateQuery.ReminderOnDate.FIELDS[0], this.reminder.typename);
// id is written through writeCustom with a CustomTypeField cast, as is startDate below.
responseWriter.writeCustom((ResponseField.CustomTypeField) GetUserRemindersOnDateQuery.ReminderOnDate.FIELDS[1], this.reminder.id);
// activityType is written by enum constant name so it can be read back with valueOf; a null type
// is written as null.
responseWriter.writeString(GetUserRemindersOnDateQuery.ReminderOnDate.FIELDS[2], this.reminder.activityType != null ? this.reminder.activityType.name() : null);
responseWriter.writeList(GetUserRemindersOnDateQuery.ReminderOnDate.FIELDS[3], this.reminder.setDays, new ResponseWriter.ListWriter() {
@Override public void write(Object o, ResponseWriter.ListItemWriter listItemWriter) {
// Each Weekday in setDays is written as its constant name.
listItemWriter.writeString(((Weekday) o).name());
}
});
responseWriter.writeBoolean(GetUserRemindersOnDateQuery.ReminderOnDate.FIELDS[4], this.reminder.recurring);
responseWriter.writeString(GetUserRemindersOnDateQuery.ReminderOnDate.FIELDS[5], this.reminder.eventTime);
responseWriter.writeCustom((ResponseField.CustomTypeField) GetUserRemindersOnDateQuery.ReminderOnDate.FIELDS[6], this.reminder.startDate);
responseWriter.writeString(GetUserRemindersOnDateQuery.ReminderOnDate.FIELDS[7], this.reminder.endDate);
responseWriter.writeString(GetUserRemindersOnDateQuery.ReminderOnDate.FIELDS[8], this.reminder.note);
}
}
