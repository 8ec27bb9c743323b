/*
 * Writes one GetBabyRecurringRemindersQuery.GetBabyRecurringReminder to a ResponseWriter,
 * following that class's FIELDS indexes 0 to 8 in order. Here recurring sits at index 3 and
 * setDays at index 4, the reverse of CreateUserRemindersMutation.UserReminder, so indexes cannot
 * be copied between the two marshallers.
 */
package app.graphql;

import app.model.Weekday;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ReminderMarshaller implements ResponseFieldMarshaller {
  ReminderMarshaller(GetBabyRecurringRemindersQuery.GetBabyRecurringReminder reminder) {
    this.reminder = reminder;
  }

  final GetBabyRecurringRemindersQuery.GetBabyRecurringReminder reminder;

  @Override public void marshal(ResponseWriter r_) {
    r_.writeString(GetBabyRecurringRemindersQuery.GetBabyRecurringReminder.FIELDS[0],reminder.typename);
    r_.writeCustom((ResponseField.CustomTypeField) GetBabyRecurringRemindersQuery.GetBabyRecurringReminder.FIELDS[1],reminder.id);
    // A null activityType is written as null; otherwise its constant name is written.
    r_.writeString(GetBabyRecurringRemindersQuery.GetBabyRecurringReminder.FIELDS[2],reminder.activityType != null? reminder.activityType.name(): null);
    r_.writeBoolean(GetBabyRecurringRemindersQuery.GetBabyRecurringReminder.FIELDS[3],reminder.recurring);
    // Each Weekday in the list is written as its enum constant name.
    r_.writeList(GetBabyRecurringRemindersQuery.GetBabyRecurringReminder.FIELDS[4],reminder.setDays,new ResponseWriter.ListWriter() {
      @Override 
      public void write(Object object, ResponseWriter.ListItemWriter a1) {
        a1.writeString(((Weekday) object).name());
      }
    });
    r_.writeString(GetBabyRecurringRemindersQuery.GetBabyRecurringReminder.FIELDS[5],reminder.eventTime);
    // startDate is written through its custom-type field, while endDate is written as a plain
    // string.
    r_.writeCustom((ResponseField.CustomTypeField) GetBabyRecurringRemindersQuery.GetBabyRecurringReminder.FIELDS[6],reminder.startDate);
    r_.writeString(GetBabyRecurringRemindersQuery.GetBabyRecurringReminder.FIELDS[7],reminder.endDate);
    r_.writeString(GetBabyRecurringRemindersQuery.GetBabyRecurringReminder.FIELDS[8],reminder.note);
  }
}
