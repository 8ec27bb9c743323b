/*
 * Writes one CreateUserRemindersMutation.UserReminder to a ResponseWriter in the order of that
 * class's FIELDS indexes 0 to 8; Data.marshaller in the mutation uses it for each list item. Each
 * write call's kind must match its FIELDS entry, or the cast or the write fails.
 */
package app.graphql;

import app.model.Weekday;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class UserReminderMarshaller implements ResponseFieldMarshaller {
  UserReminderMarshaller(CreateUserRemindersMutation.UserReminder reminder) {
    this.reminder = reminder;
  }

  final CreateUserRemindersMutation.UserReminder reminder;

  @Override public void marshal(ResponseWriter r_) {
    r_.writeString(CreateUserRemindersMutation.UserReminder.FIELDS[0],reminder.typename);
    r_.writeCustom((ResponseField.CustomTypeField) CreateUserRemindersMutation.UserReminder.FIELDS[1],reminder.id);
    // A null activityType is written as null; otherwise its constant name is written, the same
    // form that Mapper.map reads back with ActivityType.valueOf.
    r_.writeString(CreateUserRemindersMutation.UserReminder.FIELDS[2],reminder.activityType != null? reminder.activityType.name(): null);
    // Each Weekday is written as its constant name, which Weekday.valueOf in Mapper.map turns back
    // into the same constant.
    r_.writeList(CreateUserRemindersMutation.UserReminder.FIELDS[3],reminder.setDays,new ResponseWriter.ListWriter() {
      @Override
      public void write(Object object, ResponseWriter.ListItemWriter a1) {
        a1.writeString(((Weekday) object).name());
      }
    });
    r_.writeBoolean(CreateUserRemindersMutation.UserReminder.FIELDS[4],reminder.recurring);
    r_.writeString(CreateUserRemindersMutation.UserReminder.FIELDS[5],reminder.eventTime);
    // startDate is written through the AWSDATE custom-type field, while endDate at index 7 is
    // written as a plain string.
    r_.writeCustom((ResponseField.CustomTypeField) CreateUserRemindersMutation.UserReminder.FIELDS[6],reminder.startDate);
    r_.writeString(CreateUserRemindersMutation.UserReminder.FIELDS[7],reminder.endDate);
    r_.writeString(CreateUserRemindersMutation.UserReminder.FIELDS[8],reminder.note);
  }
}
