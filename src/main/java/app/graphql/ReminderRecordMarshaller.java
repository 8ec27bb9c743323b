/*
 * Writes one SaveBabyMutation.SaveBaby to a ResponseWriter through FIELDS indexes 0 to 4 in order.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ReminderRecordMarshaller implements ResponseFieldMarshaller {
  ReminderRecordMarshaller(SaveBabyMutation.SaveBaby reminder) {
    this.reminder = reminder;
  }

  final SaveBabyMutation.SaveBaby reminder;

  @Override public void marshal(ResponseWriter r_) {
    r_.writeString(SaveBabyMutation.SaveBaby.FIELDS[0],reminder.typename);
    r_.writeString(SaveBabyMutation.SaveBaby.FIELDS[1],reminder.name);
    // A null gender is written as null; otherwise its enum constant name is written.
    r_.writeString(SaveBabyMutation.SaveBaby.FIELDS[2],reminder.gender != null? reminder.gender.name(): null);
    // Both dates are written through custom-type fields, so FIELDS entries 3 and 4 must be
    // CustomTypeField instances or the cast fails.
    r_.writeCustom((ResponseField.CustomTypeField) SaveBabyMutation.SaveBaby.FIELDS[3],reminder.dateExpected);
    r_.writeCustom((ResponseField.CustomTypeField) SaveBabyMutation.SaveBaby.FIELDS[4],reminder.dateOfBirth);
  }
}
