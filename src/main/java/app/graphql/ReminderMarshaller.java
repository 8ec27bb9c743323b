package app.graphql;

import app.model.Weekday;
import i.ResponseField;
import i.ResponseFieldMarshaller;
import i.ResponseWriter;

class ReminderMarshaller implements ResponseFieldMarshaller {
  ReminderMarshaller(GetBabyRecurringRemindersQuery.GetBabyRecurringReminder reminder) {
    this.reminder = reminder;
  }

  final GetBabyRecurringRemindersQuery.GetBabyRecurringReminder reminder;

  /**
   * Indexes follow GetBabyRecurringReminder.FIELDS, where recurring is at 3 and setDays at 4. That
   * is the reverse of CreateUserRemindersMutation.UserReminder, so copying lines between the two
   * marshallers writes values under the wrong field.
   */
  @Override public void a(ResponseWriter r_) {
    r_.f(GetBabyRecurringRemindersQuery.GetBabyRecurringReminder.FIELDS[0],reminder.typename);
    r_.c((ResponseField.CustomTypeField) GetBabyRecurringRemindersQuery.GetBabyRecurringReminder.FIELDS[1],reminder.id);
    r_.f(GetBabyRecurringRemindersQuery.GetBabyRecurringReminder.FIELDS[2],reminder.activityType != null? reminder.activityType.name(): null);
    r_.g(GetBabyRecurringRemindersQuery.GetBabyRecurringReminder.FIELDS[3],reminder.recurring);
    r_.b(GetBabyRecurringRemindersQuery.GetBabyRecurringReminder.FIELDS[4],reminder.setDays,new ResponseWriter.ListWriter() {
      @Override 
      public void a(Object object, ResponseWriter.ListItemWriter a1) {
        a1.a(((Weekday) object).name());
      }
    });
    r_.f(GetBabyRecurringRemindersQuery.GetBabyRecurringReminder.FIELDS[5],reminder.eventTime);
    r_.c((ResponseField.CustomTypeField) GetBabyRecurringRemindersQuery.GetBabyRecurringReminder.FIELDS[6],reminder.startDate);
    r_.f(GetBabyRecurringRemindersQuery.GetBabyRecurringReminder.FIELDS[7],reminder.endDate);
    r_.f(GetBabyRecurringRemindersQuery.GetBabyRecurringReminder.FIELDS[8],reminder.note);
  }
}
