package app.graphql;

import app.model.Weekday;
import i.ResponseField;
import i.ResponseFieldMarshaller;
import i.ResponseWriter;

class UserReminderMarshaller implements ResponseFieldMarshaller {
  UserReminderMarshaller(CreateUserRemindersMutation.UserReminder reminder) {
    this.reminder = reminder;
  }

  final CreateUserRemindersMutation.UserReminder reminder;

  /**
   * Mirrors UserReminder.FIELDS, with setDays at 3 and recurring at 4. Enums are written by
   * name(), the form Mapper parses back with valueOf, so a written reminder reads back equal.
   */
  @Override public void a(ResponseWriter r_) {
    r_.f(CreateUserRemindersMutation.UserReminder.FIELDS[0],reminder.typename);
    r_.c((ResponseField.CustomTypeField) CreateUserRemindersMutation.UserReminder.FIELDS[1],reminder.id);
    r_.f(CreateUserRemindersMutation.UserReminder.FIELDS[2],reminder.activityType != null? reminder.activityType.name(): null);
    r_.b(CreateUserRemindersMutation.UserReminder.FIELDS[3],reminder.setDays,new ResponseWriter.ListWriter() {
      @Override
      public void a(Object object, ResponseWriter.ListItemWriter a1) {
        a1.a(((Weekday) object).name());
      }
    });
    r_.g(CreateUserRemindersMutation.UserReminder.FIELDS[4],reminder.recurring);
    r_.f(CreateUserRemindersMutation.UserReminder.FIELDS[5],reminder.eventTime);
    r_.c((ResponseField.CustomTypeField) CreateUserRemindersMutation.UserReminder.FIELDS[6],reminder.startDate);
    r_.f(CreateUserRemindersMutation.UserReminder.FIELDS[7],reminder.endDate);
    r_.f(CreateUserRemindersMutation.UserReminder.FIELDS[8],reminder.note);
  }
}
