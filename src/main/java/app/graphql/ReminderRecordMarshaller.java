package app.graphql;

import i.ResponseField;
import i.ResponseFieldMarshaller;
import i.ResponseWriter;

class ReminderRecordMarshaller implements ResponseFieldMarshaller {
  ReminderRecordMarshaller(SaveBabyMutation.SaveBaby reminder) {
    this.reminder = reminder;
  }

  final SaveBabyMutation.SaveBaby reminder;

  /**
   * Writes SaveBaby fields by FIELDS index. gender is written by enum name, and a null gender
   * writes null.
   */
  @Override public void a(ResponseWriter r_) {
    r_.f(SaveBabyMutation.SaveBaby.FIELDS[0],reminder.typename);
    r_.f(SaveBabyMutation.SaveBaby.FIELDS[1],reminder.name);
    r_.f(SaveBabyMutation.SaveBaby.FIELDS[2],reminder.gender != null? reminder.gender.name(): null);
    r_.c((ResponseField.CustomTypeField) SaveBabyMutation.SaveBaby.FIELDS[3],reminder.dateExpected);
    r_.c((ResponseField.CustomTypeField) SaveBabyMutation.SaveBaby.FIELDS[4],reminder.dateOfBirth);
  }
}
